// Stand-in for the vivo push SDK (not served): a notification message.
package com.vivo.push.model;

/**
 * Only msgId here; vivo's class also carries the title and content.
 */
public class UPSNotificationMessage {
    private final long msgId;

    public UPSNotificationMessage(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }
}
