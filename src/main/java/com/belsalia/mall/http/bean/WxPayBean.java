/*
 * Holds the signed fields returned for a WeChat app payment, which a caller copies into the pay
 * request. Changing any value would no longer match the signature in sign.
 */
package com.belsalia.mall.http.bean;

/**
 * The parameters of a WeChat pay request.
 */
public class WxPayBean {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
