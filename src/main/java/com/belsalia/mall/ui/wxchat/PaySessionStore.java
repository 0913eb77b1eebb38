/*
 * Keeps one process-wide active payment session and moves it through its statuses as a WeChat
 * payment is launched, answered and closed. Every public instance method is synchronized on the
 * store, so launching, recording the result and reading happen one at a time. Creating a session
 * always replaces the previous one, and marks it closed if it belonged to another pay order. Both
 * readers return copies, so callers cannot change the stored session through them.
 */
package com.belsalia.mall.ui.wxchat;

import android.text.TextUtils;

import com.belsalia.mall.base.LogHelper;

public class PaySessionStore {
    private static final String TAG = "PaySessionStore";

    private static volatile PaySessionStore instance;

    private PaySession activeSession;

    /**
     * Lazy double-checked singleton. The volatile field makes a fully built store visible to
     * threads that skip the lock.
     */
    public static PaySessionStore getInstance() {
        if (instance == null) {
            synchronized (PaySessionStore.class) {
                if (instance == null) {
                    instance = new PaySessionStore();
                }
            }
        }
        return instance;
    }

    public synchronized PaySession createOrReplaceSession(String payOrderId) {
        return createOrReplaceSession(payOrderId, null);
    }

    public synchronized PaySession createOrReplaceSession(String payOrderId, String orderId) {
        // Only a session for a different pay order is marked closed. Launching the same pay order
        // again just drops the old object, and its status stays as it was.
        if (activeSession != null && !TextUtils.equals(activeSession.getPayOrderId(), payOrderId)) {
            LogHelper.i(TAG, "close previous session orderId=" + activeSession.getPayOrderId());
            activeSession.setStatus(PaySession.STATUS_CLOSED);
        }
        PaySession req = new PaySession();
        req.setPayOrderId(payOrderId);
        req.setOrderId(orderId);
        req.setStatus(PaySession.STATUS_WX_LAUNCHED);
        activeSession = req;
        return req;
    }

    public synchronized void markWxResult(int errCode) {
        if (activeSession == null) {
            LogHelper.i(TAG, "markWxResult skip, no active session");
            return;
        }
        // Once a session is closed, a late result cannot reopen it: an errCode of 0 that arrives
        // after closeSession is ignored.
        if (TextUtils.equals(activeSession.getStatus(), PaySession.STATUS_CLOSED)) {
            LogHelper.i(TAG, "markWxResult skip, session status=" + activeSession.getStatus());
            return;
        }
        activeSession.setWxResultCode(errCode);
        if (errCode == 0) {
            activeSession.setStatus(PaySession.STATUS_WX_SUCCESS);
        } else {
            activeSession.setStatus(PaySession.STATUS_WX_FAIL);
        }
    }

    public synchronized PaySession getPendingNotifySession(String payOrderId) {
        if (activeSession == null) {
            return null;
        }
        // Only a recorded code of exactly 0 counts. A null code, meaning no result has been
        // recorded yet, or any non-zero code returns null.
        if (activeSession.getWxResultCode() == null || activeSession.getWxResultCode() != 0) {
            return null;
        }
        if (TextUtils.equals(activeSession.getStatus(), PaySession.STATUS_CLOSED)) {
            return null;
        }
        return new PaySession(activeSession);
    }

    public synchronized void closeSession(String payOrderId) {
        if (activeSession == null) {
            return;
        }
        if (!TextUtils.equals(activeSession.getPayOrderId(), payOrderId)) {
            return;
        }
        activeSession.setStatus(PaySession.STATUS_CLOSED);
    }

    public synchronized PaySession getActiveSession() {
        if (activeSession == null) {
            return null;
        }
        if (TextUtils.isEmpty(activeSession.getPayOrderId())) {
            return null;
        }
        if (!TextUtils.equals(activeSession.getStatus(), PaySession.STATUS_WX_SUCCESS)) {
            return null;
        }
        return new PaySession(activeSession);
    }
}
