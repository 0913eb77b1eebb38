/*
 * Wraps the result of an express-price calculation. It is a CommonResponse whose data holds one
 * Data object with a confirmed order id and several price amounts. The accessors only store and
 * return values, and nothing here computes or cross-checks the prices.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

public class CalcExpressPriceResponse extends CommonResponse {
    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Every amount is a primitive float, so a value that was never set reads as 0 rather than
     * null, and callers cannot tell an absent price from a zero one. A float holds about seven
     * significant digits, so large amounts may be rounded.
     */
    public static class Data {
        private float confirmActionAmount;
        /**
         * The only non-numeric field, and it may be null.
         */
        private String confirmOrderId;
        private float confirmPrice;
        private float couponPrice;
        private float expressPrice;
        private float originalExpressPrice;
        private float vipPrice;

        public float getConfirmActionAmount() {
            return confirmActionAmount;
        }

        public void setConfirmActionAmount(float confirmActionAmount) {
            this.confirmActionAmount = confirmActionAmount;
        }

        public String getConfirmOrderId() {
            return confirmOrderId;
        }

        public void setConfirmOrderId(String confirmOrderId) {
            this.confirmOrderId = confirmOrderId;
        }

        public float getConfirmPrice() {
            return confirmPrice;
        }

        public void setConfirmPrice(float confirmPrice) {
            this.confirmPrice = confirmPrice;
        }

        public float getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(float couponPrice) {
            this.couponPrice = couponPrice;
        }

        public float getExpressPrice() {
            return expressPrice;
        }

        public void setExpressPrice(float expressPrice) {
            this.expressPrice = expressPrice;
        }

        public float getOriginalExpressPrice() {
            return originalExpressPrice;
        }

        public void setOriginalExpressPrice(float originalExpressPrice) {
            this.originalExpressPrice = originalExpressPrice;
        }

        public float getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(float vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
