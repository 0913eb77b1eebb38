/*
 * Unchecked exception carrying the server's error code and message.
 */
package com.belsalia.mall.http;

/**
 * A request that failed with a code and message from the server.
 */
public class DataResultException extends RuntimeException {

    private final int code;
    private final String msg;

    public DataResultException(int code, String msg) {
        // Passing msg to super makes getMessage() return the same text as getMsg().
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
