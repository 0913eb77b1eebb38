package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * Provinces with their cities and districts; label is the name, value the id.
 */
public class ProvinceCityResponse extends CommonResponse {

    private List<ProvinceBean> data;

    public List<ProvinceBean> getData() {
        return data;
    }

    public static class ProvinceBean {
        private String label;
        private String value;
        private List<CityBean> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /** The name the picker shows. */
        @Override
        public String toString() {
            return label;
        }

        public List<CityBean> getChildren() {
            return children;
        }
    }

    public static class CityBean {
        private String label;
        private String value;
        private List<DistrictBean> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /** The name the picker shows. */
        @Override
        public String toString() {
            return label;
        }

        public List<DistrictBean> getChildren() {
            return children;
        }
    }

    public static class DistrictBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /** The name the picker shows. */
        @Override
        public String toString() {
            return label;
        }
    }
}
