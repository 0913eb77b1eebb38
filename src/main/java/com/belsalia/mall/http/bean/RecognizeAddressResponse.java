/*
 * Holds what the server pulled out of a free-text address: person, phone, three region names and
 * the street. AddressAddActivity copies each non-empty field into its form and matches the region
 * names against the picker labels, so only an exact match selects a region.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * The reply to an address text sent for recognition: the parts found in it.
 */
public class RecognizeAddressResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String receiptPersonName;
        private String receiptMobile;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String receiptAddress;

        public String getReceiptPersonName() {
            return receiptPersonName;
        }

        public String getReceiptMobile() {
            return receiptMobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }
    }
}
