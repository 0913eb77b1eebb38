/*
 * Handles Xiaomi push callbacks. Register results and general command results both go to
 * handleCommand, which forwards the regId of a successful register to the manager's onToken. A
 * notification click passes the "intent" extra to deep-link handling. Other messages and
 * permission requests are only logged.
 */
package com.belsalia.mall.push;

import android.content.Context;
import android.text.TextUtils;

import com.belsalia.mall.base.LogHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 小米推送消息接收器。
 */
public class XiaomiPushReceiver extends PushMessageReceiver {

    private static final String TAG = "XiaomiPushReceiver";

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // The same register result may also arrive through onCommandResult. Both go through
        // onToken, and the manager decides whether to report again.
        handleCommand(message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Only the "register" command has any effect in handleCommand. Results of other commands
        // are only logged.
        handleCommand(message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogHelper.i(TAG, "onReceivePassThroughMessage "+messageId(message));
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogHelper.i(TAG, "onNotificationMessageArrived "+messageId(message));
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogHelper.i(TAG, "onNotificationMessageClicked "+messageId(message));
        // A null message or a null extras map gives an empty intent URI instead of failing.
        Map<String, String> extras = message == null ? null : message.getExtra();
        String intentUri = extras == null ? "" : extras.get("intent");
        PushDeepLinkHandler.handleClick(context, PushVendor.XIAOMI, intentUri);
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        LogHelper.w(TAG, "onRequirePermissions " + Arrays.toString(permissions));
    }

    private void handleCommand(MiPushCommandMessage message) {
        if (message == null) {
            return;
        }
        String command = message.getCommand();
        LogHelper.i(TAG, "handleCommand " + command + " code " + message.getResultCode());
        // A result code of 0 means success. The regId is the first command argument, so an
        // argument list of ["abc"] gives "abc", and a null or empty list gives "" and returns
        // early.
        if ("register".equals(command)
                && message.getResultCode() == 0L) {
            List<String> arguments = message.getCommandArguments();
            String regId = arguments == null || arguments.isEmpty() ? "" : arguments.get(0);
            if (TextUtils.isEmpty(regId)) {
                LogHelper.w(TAG, "register regId empty");
                return;
            }
            VendorPushManager.getInstance().onToken(PushVendor.XIAOMI, regId);
        }
    }

    /**
     * Null-safe, so the log lines above can print an id even when the message is null.
     */
    private String messageId(MiPushMessage message) {
        return message == null ? "" : message.getMessageId();
    }
}
