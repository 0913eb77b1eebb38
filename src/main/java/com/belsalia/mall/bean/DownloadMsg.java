/*
 * Immutable download event whose msg meaning depends on type.
 */
package com.belsalia.mall.bean;

/**
 * EventBus event about the APK download: type 1 is a failure with msg as its text, type 3 the
 * end with msg as the file path.
 */
public class DownloadMsg {

    /**
     * Per the type rule above, 1 means msg is an error text and 3 means msg is the file path.
     */
    private final int type;
    private final String msg;

    public DownloadMsg(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
