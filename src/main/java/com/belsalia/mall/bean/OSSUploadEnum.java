/*
 * Enum of upload targets, each a fixed key/value pair.
 */
package com.belsalia.mall.bean;

/**
 * Upload targets; key and value form the request parameter that asks for an upload policy.
 */
public enum OSSUploadEnum {
    /**
     * The only target: key "product", value "mall-product".
     */
    UPLOAD_PRODUCT("product", "mall-product");

    private final String key;
    private final String value;

    OSSUploadEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
