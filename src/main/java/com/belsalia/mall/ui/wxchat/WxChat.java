/*
 * Wraps the WeChat Open SDK for the app: registering the app id, sending text and mini-program
 * share messages, opening customer service, launching a mini program, starting a payment and
 * passing the payment result intent to a handler. init must run before sendMsg, shareWithPath or
 * share, because those use the api field that regToWx creates. The other SDK calls build their own
 * IWXAPI each time. The share methods run on a new thread because they download and compress a
 * thumbnail over the network before sending.
 */
package com.belsalia.mall.ui.wxchat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.http.bean.WxPayBean;
import com.belsalia.mall.utils.SPUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 微信聊天
 */
public class WxChat {
    private static final String TAG = "WxChat";

    private static WxChat instance;
    /**
     * Created in regToWx and reused by sendMsg and both share methods. It stays null until init
     * runs.
     */
    private IWXAPI api;

    private static final String APP_ID = "YOUR_WX_APP_ID";//appId

    private static final String CORP_ID = "YOUR_CORP_ID";// 企业ID

    /**
     * 单例
     */
    public static WxChat getInstance() {
        // Double-checked lazy creation. The second check inside the lock stops two threads that
        // both saw null from each building an instance.
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new WxChat();
                }
            }
        }
        return instance;
    }

    private WxChat() {
    }

    public void init() {
        regToWx();
    }

    /**
     * 注册appId，并在微信刷新时重新注册
     */
    private void regToWx() {
        LogHelper.i(TAG, "regToWx START");
        //注册appId
        api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID, true);
        api.registerApp(APP_ID);

        //rigister api
        if (Build.VERSION.SDK_INT >= 26) {//8.0及以上
            // The registerReceiver overload that takes flags exists only from API 26, which is why
            // older devices take the two-argument branch below.
            MyApplication.getAppContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogHelper.i(TAG, "regToWx receive type1");
                    // The receiver reads the api field when the broadcast arrives, so it
                    // re-registers through whichever api object init created most recently.
                    api.registerApp(APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), 2);
        } else {//8.0以下
            MyApplication.getAppContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogHelper.i(TAG, "regToWx receive type2");
                    api.registerApp(APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * 发送文本
     */
    public void sendMsg(String text) {
        LogHelper.i(TAG, "sendMsg start");

        //创建文本对象
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;

        //构建消息
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        msg.description = text;

        //请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());//唯一值即可
        req.message = msg;
        //发送到聊天界面 WXSceneSession
        //发送到朋友圈 WXSceneTimeline
        //发送到收藏 WXSceneFavorite
        req.scene = SendMessageToWX.Req.WXSceneSession;//发送到聊天界面

        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 进入客服聊天会话
     */
    public void toWxService() {
        LogHelper.i(TAG, "sendMsg start");
        // Builds a local IWXAPI here instead of reading the api field, so this call does not
        // depend on the field that init sets.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();

        req.corpId = CORP_ID; // 企业ID
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; //客服URL

        api.sendReq(req);
    }

    /**
     * 微信订单咨询
     */
    public void toWxOrderService(Activity context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://work.weixin.qq.com/ca/YOUR_CONTACT_ID"));
        // NEW_TASK lets the link start in its own task. The URL goes to whatever installed app
        // resolves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转小程序
     */
    public void toWxMiniApp() {
        LogHelper.i(TAG, "toWxMiniApp start");
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 支付
     */
    public void toWxPay(WxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID);

        // Each PayReq field is copied unchanged from the bean and nothing is computed or checked
        // here, so the bean must already carry the complete, signed payment parameters.
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.packageValue = bean.getPackageValue();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();

        api.sendReq(request);
    }

    /**
     * A fresh IWXAPI is built from the supplied context. The SDK then decodes the intent and calls
     * back the given handler.
     */
    public void handleWxPayBack(Context context, Intent intent, IWXAPIEventHandler handler) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.handleIntent(intent, handler);
    }

    /**
     * 分享小程序指定页面
     *
     * @param shareTitle 标题
     * @param shareImg   缩略图地址
     * @param path       小程序页面路径
     */
    public void shareWithPath(String shareTitle, String shareImg, String path) {
        // Runs off the calling thread because getThumb opens an HTTP connection. If the download
        // fails, only the thumbnail is lost and the message is still sent without it.
        new Thread(() -> {
            //小程序消息封装
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com";//非小程序微信客户端，兼容网页页面，打开一个web页。
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径；对于老版本客户端，统一打开小程序首页
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareTitle;                    // 小程序消息title
            msg.description = shareTitle;               // 小程序消息desc
            //从url下載圖片，並压缩成缩略图
            try {
                msg.thumbData = getThumb(shareImg);
            } catch (IOException e) {
                LogHelper.w(TAG, "thumbData err" + e);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
            api.sendReq(req);
        }).start();
    }

    /**
     * 分享商品
     *
     * @param goodsId
     */
    public void share(String goodsId, String shareImg, String shareTitle) {
        LogHelper.i(TAG, "share " + goodsId);
        LogHelper.i(TAG, "share imgUrl " + shareImg);
        // Same steps as shareWithPath, except that the page path is fixed to the goods description
        // page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //小程序消息封装
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";//非小程序微信客户端，兼容网页页面，打开一个web页。
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                // goodsId is appended to the query unencoded. For example, 42 gives
                // /mall/pages/description/description?id=42.
                miniProgramObj.path = "/mall/pages/description/description?id=" + goodsId;            //小程序页面路径；对于老版本客户端，统一打开小程序首页
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = shareTitle;                    // 小程序消息title
                msg.description = shareTitle;               // 小程序消息desc
                //从url下載圖片，並压缩成缩略图
                try {
                    msg.thumbData = getThumb(shareImg);
                } catch (IOException e) {
                    LogHelper.w(TAG, "thumbData err" + e);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * Downloads the image and returns it as JPEG thumbnail bytes. If BitmapFactory cannot decode
     * the stream it returns null, which is turned into an IOException after the stream and
     * connection are closed, so callers see a single failure type.
     */
    private byte[] getThumb(String url) throws IOException {
        URL mURL = new URL(url);
        HttpURLConnection con = (HttpURLConnection) mURL.openConnection();
        con.connect();
        InputStream is = con.getInputStream();

        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (bitmap == null) {
            is.close();
            con.disconnect();
            throw new IOException("decode thumb failed");
        }
        byte[] bytes = compressBitmapToThumbData(bitmap);
        is.close();
        con.disconnect();
        return bytes;
    }

    /**
     * For example, "miniProgram" gives miniProgram_, then the current millis, an underscore and
     * the first 8 characters of a random UUID. Those 8 characters are the UUID's first hex group,
     * so they contain no hyphen, and they keep two calls in the same millisecond apart.
     */
    public static String buildTransaction(final String type) {
        return type + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Scales to a fixed 240x240 without keeping the aspect ratio, then re-encodes as JPEG at
     * falling quality until the bytes fit in 32 KB.
     */
    private byte[] compressBitmapToThumbData(Bitmap bitmap) {
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 240, 240, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        LogHelper.i(TAG, "compressBitmapToThumbData size " + baos.toByteArray().length);
        // 缩略图不超过32KB，逐步降低质量
        while (baos.toByteArray().length > 32 * 1024 && quality > 0) {
            baos.reset();
            quality = quality - 5;
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            LogHelper.i(TAG, "compressBitmapToThumbData quality " + quality);
        }

        // Both bitmaps are recycled, so the caller's decoded bitmap must not be used after this
        // call. createScaledBitmap can return the source itself when the size already matches, and
        // the isRecycled checks stop it being recycled twice.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (!thumbBmp.isRecycled()) {
            thumbBmp.recycle();
        }

        return baos.toByteArray();
    }

    public void openOfficialAccountBySchema(Context context, String schemaContent) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemaContent));

            // resolveActivity returns null when no installed app handles the scheme. That case
            // shows the install-WeChat toast instead of throwing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show();
        }
    }
}
