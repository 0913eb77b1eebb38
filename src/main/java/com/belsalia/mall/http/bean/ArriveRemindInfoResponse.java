/*
 * Arrival-reminder reply. Its setters let the client set the flag and product id on the data
 * object.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * Whether the user asked to be told when a sold-out product is back.
 */
public class ArriveRemindInfoResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * 2 when a reminder is set, 1 when not.
         */
        private int reminderFlag;
        private String mallProductId;

        /**
         * Per the flag rule, 2 means a reminder is set and 1 means not; an absent field reads as
         * 0.
         */
        public int getReminderFlag() {
            return reminderFlag;
        }

        public void setReminderFlag(int reminderFlag) {
            this.reminderFlag = reminderFlag;
        }

        public void setMallProductId(String mallProductId) {
            this.mallProductId = mallProductId;
        }
    }
}
