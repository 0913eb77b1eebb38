/*
 * Base class of every reply; subclasses add only their data field.
 */
package com.belsalia.mall.http;

/**
 * The reply envelope {"errorcode":..., "msg":..., "data":...}; errorcode 0 is success. Each
 * subclass declares its own data field.
 */
public class CommonResponse {

    /**
     * Defaults to 0 when the JSON omits it.
     */
    private int errorcode;
    private String msg;

    public int getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }
}
