/*
 * Carries a cart price summary. The data field holds one Data object with several totals, a
 * shortfall amount, a flag and an untyped activity price list. Every numeric field is boxed, so
 * any of them can be null when unset. Values are only stored and returned.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

public class CartShopTotalPriceResponse extends CommonResponse {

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

    public static class Data {
        /**
         * The element type is left open as List<?>, so callers can read elements only as Object
         * and must check them before casting. Nothing except null can be added through this type.
         */
        private List<?> activityPriceList;
        /**
         * Float, not float. Unboxing a null total into a primitive, for example in arithmetic,
         * throws NullPointerException.
         */
        private Float calcTotalPrice;
        private Float coldOriginPrice;
        /**
         * An Integer flag with no meaning assigned in this class. Compare it with equals, since ==
         * on two Integers compares references.
         */
        private Integer expressPriceFlag;
        private Float freeShippingShortfall;
        private Float productTotalPrice;
        private Float reducedTotalPrice;

        public List<?> getActivityPriceList() {
            return activityPriceList;
        }

        public void setActivityPriceList(List<?> activityPriceList) {
            this.activityPriceList = activityPriceList;
        }

        public Float getCalcTotalPrice() {
            return calcTotalPrice;
        }

        public void setCalcTotalPrice(Float calcTotalPrice) {
            this.calcTotalPrice = calcTotalPrice;
        }

        public Float getColdOriginPrice() {
            return coldOriginPrice;
        }

        public void setColdOriginPrice(Float coldOriginPrice) {
            this.coldOriginPrice = coldOriginPrice;
        }

        public Integer getExpressPriceFlag() {
            return expressPriceFlag;
        }

        public void setExpressPriceFlag(Integer expressPriceFlag) {
            this.expressPriceFlag = expressPriceFlag;
        }

        public Float getFreeShippingShortfall() {
            return freeShippingShortfall;
        }

        public void setFreeShippingShortfall(Float freeShippingShortfall) {
            this.freeShippingShortfall = freeShippingShortfall;
        }

        public Float getProductTotalPrice() {
            return productTotalPrice;
        }

        public void setProductTotalPrice(Float productTotalPrice) {
            this.productTotalPrice = productTotalPrice;
        }

        public Float getReducedTotalPrice() {
            return reducedTotalPrice;
        }

        public void setReducedTotalPrice(Float reducedTotalPrice) {
            this.reducedTotalPrice = reducedTotalPrice;
        }
    }
}
