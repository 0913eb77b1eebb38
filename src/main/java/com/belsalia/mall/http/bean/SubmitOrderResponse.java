/*
 * Returns the id the server gave to the order just submitted; getData is null if no data came
 * back.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * A submitted order.
 */
public class SubmitOrderResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
