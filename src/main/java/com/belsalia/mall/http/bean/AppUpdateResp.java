/*
 * App update reply: the version the server offers, where its APK is, and whether the update is
 * forced.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * The newest app version the server offers.
 */
public class AppUpdateResp extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * An int, so 0 when missing.
         */
        private int versioncode;
        private String versionname;
        /**
         * Download address of the APK.
         */
        private String url;
        /**
         * 1 forces the update.
         */
        private Integer forcedUpdateFlag;

        public int getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getUrl() {
            return url;
        }

        public Integer getForcedUpdateFlag() {
            return forcedUpdateFlag;
        }
    }
}
