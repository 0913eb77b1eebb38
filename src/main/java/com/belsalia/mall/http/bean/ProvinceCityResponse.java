/*
 * Holds the region tree for the address picker: provinces hold cities, cities hold districts, and
 * all three share PlaceBean's label and value. AddressAddActivity matches labels against region
 * names and sends values as the province, city and area ids.
 */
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

    /** A province, city or district. */
    public static class PlaceBean {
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

    public static class ProvinceBean extends PlaceBean {
        private List<CityBean> children;

        public List<CityBean> getChildren() {
            return children;
        }
    }

    public static class CityBean extends PlaceBean {
        private List<DistrictBean> children;

        public List<DistrictBean> getChildren() {
            return children;
        }
    }

    /**
     * Adds no children list, so districts end the tree.
     */
    public static class DistrictBean extends PlaceBean {
    }
}
