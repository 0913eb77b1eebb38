/*
 * Maps one page of the order list: data holds the page's orders and an int total. Each
 * OneOrderItem carries its ids, the handOverFlag status code, money amounts and its product lines.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class QueryOrderPageResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<OneOrderItem> list;
        /**
         * An int, so it reads 0 when the field is absent.
         */
        private int total;

        public List<OneOrderItem> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class OneOrderItem {
            private String orderId;
            private String orderNo;
            private String refundNo;
            /**
             * 1 to pay, 2 done, 3 cancelled or after-sale, 4 to ship, 5 shipped, 6 in after-sale,
             * 7 paying.
             */
            private Integer handOverFlag;
            /**
             * Payment deadline of an unpaid order.
             */
            private String expireDate;
            /**
             * The amounts are floats and carry binary rounding, so format them to two decimals for
             * display rather than printing the raw value.
             */
            private float orderPrice;
            private float originalPrice;
            private float discount;
            private float expressPrice;
            private float refundPrice;
            private int totalProducts;
            /**
             * Nothing here defaults details to an empty list, so it is null when absent.
             */
            private List<Detail> details;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getRefundNo() {
                return refundNo;
            }

            /**
             * A boxed Integer that is null when absent, so check for null or compare with equals
             * before unboxing it in a switch.
             */
            public Integer getHandOverFlag() {
                return handOverFlag;
            }

            /**
             * Kept as a string, so any countdown must parse it first.
             */
            public String getExpireDate() {
                return expireDate;
            }

            public float getOrderPrice() {
                return orderPrice;
            }

            public float getOriginalPrice() {
                return originalPrice;
            }

            public float getDiscount() {
                return discount;
            }

            public float getExpressPrice() {
                return expressPrice;
            }

            public float getRefundPrice() {
                return refundPrice;
            }

            public int getTotalProducts() {
                return totalProducts;
            }

            public List<Detail> getDetails() {
                return details;
            }

            /**
             * One product line of the order.
             */
            public static class Detail {
                private String proIcon;
                private String proName;
                private String proBrand;
                private String proModel;

                public String getProIcon() {
                    return proIcon;
                }

                public String getProName() {
                    return proName;
                }

                public String getProBrand() {
                    return proBrand;
                }

                public String getProModel() {
                    return proModel;
                }
            }
        }
    }
}
