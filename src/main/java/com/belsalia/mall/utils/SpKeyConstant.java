/*
 * Holds the string keys for entries in the store named by SP_NAME, so all callers spell each key
 * the same; changing a value strands data saved under the old one.
 */
package com.belsalia.mall.utils;

public interface SpKeyConstant {
    String SP_NAME = "buff_game";

    String IS_FIRST_SHOW = "is_first_splash_show";
    String ENTER_STATUS = "enter_status";
    String LOGIN_RESPONSE_DATA = "login_response_data";
    String USER_ID = "user_id";
    /**
     * The key is the two literals joined into one string, so editing either part changes the
     * stored key.
     */
    String UM_PUSH_TOKEN = "um_push_tokec" + "om.example.scan_manual_inn";
    String CASE_EVENT_ANIM_TAG = "case_event_anim_tag";
    String CASE_EVENT_ANIM_VICE_TAG = "case_event_anim_vice_tag";
    String CASE_EVENT_ANIM_THREE_TAG = "case_event_anim_three_tag";
    String KEFU_PHONE = "kefu_phone";
    String KEFU_QQ = "kefu_qq";
    String TOKEN ="token";
    String LOCATION = "location";
    String DEVICE_ID = "deviceId";
    String IS_AGREE_PRIVACY = "is_agree_privacy";
    String IS_SHOW_PROTOCOL = "is_show_protocol";
    String IS_SHOW_PRESENT_TIP = "is_show_present_tip";
    String IS_SHOW_COMBINE_TIP = "is_show_combine_tip";
    String IS_SHOW_DISCOUNT_TIP = "is_show_discount_tip";
    String TIME_LAST_AD_SHOW = "time_last_ad_show";

        /**
         * The stored key differs from the constant's name, so renaming the constant is harmless
         * but editing the literal is not.
         */
        String TIME_UPDATA_SHOWN = "KEY_LAST_SHOWN_DATE";

    String KEY_AGREED = "KEY_AGREED";
    String KEY_RSA_PUBLIC_KEY = "KEY_RSA_PUBLIC_KEY";
    String EXPIRE_TIME = "expire_time";
    String NOT_THE_FIRST_TIME = "notTheFirstTime";
    String TEMP_TOKEN = "temp_token";
}
