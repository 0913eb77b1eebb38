// Stand-in for the vivo push SDK (not served): a pass-through message.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private final long msgId;

    public UnvarnishedMessage(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }
}
