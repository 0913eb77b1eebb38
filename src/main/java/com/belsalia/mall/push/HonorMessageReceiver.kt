/*
 * Receives Honor push data messages and writes each message's id and payload to the debug log,
 * returning early when the message is null; the new-token callback has an empty body.
 */
package com.belsalia.mall.push

import android.util.Log
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import kotlin.text.trimIndent

class HonorMessageReceiver : HonorMessageService() {

    val tag = "HonorMessage"

    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        Log.d("LimitedTimeSeckillAdapter","收到荣耀推送消息："+msg)
        if (msg == null) {
            Log.d("LimitedTimeSeckillAdapter", "HonorPushDataMessage is null")
            return
        }
        // trimIndent drops the blank first and last lines and the shared leading spaces, so the
        // log shows two lines, "messageId: …" and "payload: …".
        Log.d("LimitedTimeSeckillAdapter", ("\n" +
                "            messageId: ${msg.msgId}\n" +
                "            payload: ${msg.data}\n" +
                "        ").trimIndent())
    }

    override fun onNewToken(pushToken: String?) {

    }

}
