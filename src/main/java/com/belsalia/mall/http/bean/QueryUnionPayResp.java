/*
 * Returns the payData string of a started payment; getData is null when the reply carries no data
 * object.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * A started payment whose payData is an address to open (Alipay / CMB QR).
 */
public class QueryUnionPayResp extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String payData;

        public String getPayData() {
            return payData;
        }
    }
}
