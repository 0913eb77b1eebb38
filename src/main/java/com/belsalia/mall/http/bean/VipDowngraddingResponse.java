/*
 * Says whether to show the VIP-drop warning and supplies the days remaining and the month range
 * for its text.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * Whether to warn the user that the VIP level will drop.
 */
public class VipDowngraddingResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * 1 shows the warning.
         */
        private Integer popUpStatus;
        private Integer daysRemaining;
        private String monthStart;
        private String monthEnd;

        /**
         * A boxed Integer that is null when absent, so compare it with equals instead of unboxing
         * it.
         */
        public Integer getPopUpStatus() {
            return popUpStatus;
        }

        public Integer getDaysRemaining() {
            return daysRemaining;
        }

        public String getMonthStart() {
            return monthStart;
        }

        public String getMonthEnd() {
            return monthEnd;
        }
    }
}
