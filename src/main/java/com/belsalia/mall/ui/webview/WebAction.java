/*
 * Describes an action message sent by a web page: an action name plus an optional ActionData
 * payload with a title, path, phone, image URL and a free-form info map. The string constants are
 * the action names that handlers compare with getAction. For example, HomeWebFragment matches
 * ACTION_NEW_PAGE and reads getData().getPath().
 */
package com.belsalia.mall.ui.webview;

import java.util.HashMap;

public class WebAction<T> {

    public static final String ACTION_BACK = "back";
    public static final String ACTION_GOOD_SHARE = "share";
    public static final String ACTION_CALL_PHONE = "phone";
    public static final String ACTION_PREVIEW_INVOICE = "openpdf";
    public static final String ACTION_UPDATE_CART = "updateCart";
    public static final String ACTION_NEW_PAGE = "newPage";
    public static final String ACTION_LOG_OUT = "logout";
    public static final String ACTION_PRODUCT_DETAIL = "proDetail";

    public static final String ACTION_TO_WXMINI = "jumpToWXMiniProgram";
    public static final String ACTION_BEIAN = "jumpToBeian";
    public static final String ACTION_WEB_BACK = "webBack";
    public static final String ACTION_UPLOAD_LOGS = "uploadlogs";
    public static final String ACTION_TO_HOME = "home";

    private String action;
    /**
     * Stays null unless filled in. The shown methods only read it.
     */
    private ActionData data;

    public static class ActionData<T> {
        private String title;
        private String path;
        private String phone;
        private String imageUrl;
        private HashMap<String, Object> info;

        /**
         * The constructor sets only imageUrl, so title, path, phone and info stay null unless they
         * are filled in by other means.
         */
        public ActionData(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the map as held, not a copy, so changes made by a caller are visible through
         * this payload.
         */
        public HashMap<String, Object> getInfo() {
            return info;
        }
    }

    /**
     * Callers must check for a null payload before reading fields such as the path.
     */
    public ActionData getData() {
        return data;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
