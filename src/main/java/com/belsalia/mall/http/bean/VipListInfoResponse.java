/*
 * Lists every VIP level with its discount and consumption bounds. Each VipLevel carries three
 * start/end pairs, and a caller picks the pair that matches the consume type and compares spending
 * against it.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * All VIP levels with their monthly consumption bounds.
 */
public class VipListInfoResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VipLevel> list;

        public List<VipLevel> getList() {
            return list;
        }

        /**
         * Bounds are decimal strings; which pair applies follows the consume type (REVENUE,
         * PETFECT, or the plain start/end).
         */
        public static class VipLevel {
            /**
             * An int id, unlike the string ids elsewhere; it reads 0 when absent.
             */
            private int id;
            private String name;
            /**
             * The discount is a string as sent; parse it before any arithmetic.
             */
            private String discount;
            /**
             * The bounds stay strings, so parse them (for example with BigDecimal) before
             * comparing; compared as strings, "10000" sorts before "9000".
             */
            private String start;
            private String end;
            private String revenueStart;
            private String revenueEnd;
            private String petfectStart;
            private String petfectEnd;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDiscount() {
                return discount;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getRevenueStart() {
                return revenueStart;
            }

            public String getRevenueEnd() {
                return revenueEnd;
            }

            public String getPetfectStart() {
                return petfectStart;
            }

            public String getPetfectEnd() {
                return petfectEnd;
            }
        }
    }
}
