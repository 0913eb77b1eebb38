/*
 * Licence text-recognition reply: four text fields, each null if that field was not read.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * What text recognition read from a business licence image.
 */
public class BusinessLicenseResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Field names are as the server sends them, since Gson maps them by name.
         */
        private String gongshangName;
        private String legalPerson;
        private String businessLicense;
        private String companyAddress;

        public String getGongshangName() {
            return gongshangName;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }
    }
}
