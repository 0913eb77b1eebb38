/*
 * Address-list reply; each address carries its province, city and area as separate objects.
 * formatAddress joins their names and the street part into one display line.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The user's receipt addresses.
 */
public class AddressListResponse extends CommonResponse {

    private List<OneAddress> data;

    public List<OneAddress> getData() {
        return data;
    }

    public static class OneAddress {

        private String userReceiptAddressId;
        private String receiptPersonName;
        private String receiptMobile;
        /**
         * The street part; province, city and area come as their own objects.
         */
        private String receiptAddress;
        /**
         * 1 for the default address.
         */
        private int isDefault;
        /**
         * Province, city and area are each null when absent; formatAddress checks every level.
         */
        private Province province;
        private City city;
        private Area area;

        /**
         * Province, city and area names (each only when present and non-empty) followed by the
         * street part, with no separator.
         */
        public static String formatAddress(OneAddress address) {
            StringBuilder sb = new StringBuilder();
            // Each level is added only if both the object and its name are non-null. For example,
            // province "P", a null city, area "A" and street "S" give "PAS".
            if (address.getProvince() != null && address.getProvince().getProvinceName() != null) {
                sb.append(address.getProvince().getProvinceName());
            }
            if (address.getCity() != null && address.getCity().getCityName() != null) {
                sb.append(address.getCity().getCityName());
            }
            if (address.getArea() != null && address.getArea().getAreaName() != null) {
                sb.append(address.getArea().getAreaName());
            }
            if (address.getReceiptAddress() != null) {
                sb.append(address.getReceiptAddress());
            }
            // Empty when all four parts are missing.
            return sb.toString();
        }

        public String getUserReceiptAddressId() {
            return userReceiptAddressId;
        }

        public String getReceiptPersonName() {
            return receiptPersonName;
        }

        public String getReceiptMobile() {
            return receiptMobile;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }

        /**
         * 0 when the JSON omits the field, so such an address is treated as not default.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public Province getProvince() {
            return province;
        }

        public City getCity() {
            return city;
        }

        public Area getArea() {
            return area;
        }

        /**
         * Province, City and Area each wrap a single name field.
         */
        public static class Province {
            private String provinceName;

            public String getProvinceName() {
                return provinceName;
            }
        }

        public static class City {
            private String cityName;

            public String getCityName() {
                return cityName;
            }
        }

        public static class Area {
            private String areaName;

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
