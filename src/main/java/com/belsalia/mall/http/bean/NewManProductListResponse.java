/*
 * Maps one page of an activity product list: data wraps the page's products and a lastPage flag
 * that a pager can stop on. Each ListProduct has fields for both the freshman activity id and the
 * flash-sale id, so one bean serves both lists. Prices stay strings, so any arithmetic needs a
 * parse first.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * One page of activity products (new-user zone and flash sale).
 */
public class NewManProductListResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ListProduct> list;
        /**
         * A boxed Boolean, so it is null when absent; compare it with Boolean.TRUE rather than
         * unboxing it.
         */
        private Boolean lastPage;

        public List<ListProduct> getList() {
            return list;
        }

        public Boolean getLastPage() {
            return lastPage;
        }
    }

    public static class ListProduct {
        private String productId;
        private String freshmanActivityProductId;
        private String mallFlashProductId;
        private String name;
        private String originName;
        private String proBrand;
        private String model;
        private String picUrl;
        /**
         * Prices are decimal strings.
         */
        private String price;
        private String flashPrice;
        private String originPrice;
        /**
         * Least quantity to buy.
         */
        private int quantity;
        /**
         * Most quantity the user may still buy.
         */
        private int canBuyNum;
        /**
         * End of the activity, "yyyy-MM-dd HH:mm:ss".
         */
        private String endDate;

        public String getProductId() {
            return productId;
        }

        public String getFreshmanActivityProductId() {
            return freshmanActivityProductId;
        }

        public String getMallFlashProductId() {
            return mallFlashProductId;
        }

        public String getName() {
            return name;
        }

        public String getOriginName() {
            return originName;
        }

        public String getProBrand() {
            return proBrand;
        }

        public String getModel() {
            return model;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getFlashPrice() {
            return flashPrice;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        /**
         * A primitive int, so an absent quantity reads as 0, not null.
         */
        public int getQuantity() {
            return quantity;
        }

        /**
         * Also 0 when absent, which a caller cannot tell apart from a real limit of zero.
         */
        public int getCanBuyNum() {
            return canBuyNum;
        }

        /**
         * Returned exactly as sent; parsing it with the stated pattern is left to the caller.
         */
        public String getEndDate() {
            return endDate;
        }
    }
}
