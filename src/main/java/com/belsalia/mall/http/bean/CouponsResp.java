/*
 * Coupon page reply: list holds this page's coupons and total is a separate count from the server.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * One page of coupons.
 */
public class CouponsResp extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null if the server sends no list.
         */
        private List<OneCouponBean> list;
        /**
         * 0 when missing, so paging based on it sees no further pages.
         */
        private int total;

        public List<OneCouponBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
