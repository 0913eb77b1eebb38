/*
 * Unlike QueryUnionPayResp, payData here is a structured WxPayBean rather than a string, and
 * payOrderId comes alongside it.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * A started WeChat payment: the parameters for the WeChat app and the pay order id.
 */
public class QueryUnionPayWXResp extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private WxPayBean payData;
        private String payOrderId;

        public WxPayBean getPayData() {
            return payData;
        }

        public String getPayOrderId() {
            return payOrderId;
        }
    }
}
