/*
 * Receives the result of a WeChat SDK pay request. Each incoming intent goes to
 * WxChat.handleWxPayBack with this activity as the IWXAPIEventHandler, so the callbacks arrive in
 * onReq or onResp; a pay response's code is stored in PaySessionStore, and the activity finishes
 * on every callback.
 */
package com.belsalia.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsalia.mall.ui.wxchat.PaySessionStore;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's pay callback: after WxChat.toWxPay, WeChat starts this activity (it must be named
 * {package}.wxapi.WXPayEntryActivity) with the result. The result code goes to the pay session,
 * from which the order detail asks the server to confirm the payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxChat.getInstance().handleWxPayBack(this, getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused, so later reads see the
        // new result rather than the first.
        setIntent(intent);
        WxChat.getInstance().handleWxPayBack(this, intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are recorded, with errCode as received; finish runs for every
        // response type, so the activity never stays on screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PaySessionStore.getInstance().markWxResult(resp.errCode);
        }
        finish();
    }
}
