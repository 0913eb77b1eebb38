/*
 * The Application subclass: onCreate stores the static instance, then initialises utilcodex, XLog
 * with console and file printers, and BigImageViewer. It then runs doWorkAfterAgreePrivacy only if
 * SPUtil already holds privacy consent. The same public method can be called again when consent is
 * given, so the consent-gated setup lives in one place.
 */
package com.belsalia.mall.base;

import android.app.Application;

import com.belsalia.mall.push.VendorPushManager;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.belsalia.mall.utils.SPUtil;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import java.io.File;

public class MyApplication extends Application {

    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code run during the init calls below can already use
        // getAppContext().
        sInstance = this;
        // utilcodex (ActivityUtils.startActivity, its top-activity tracking) is bound to this application;
        // its own manifest provider does this where the library manifest is merged.
        com.blankj.utilcode.util.Utils.init(this);
        // LogHelper writes through XLog; the files land where LogUploader collects them.
        XLog.init(LogLevel.ALL, new AndroidPrinter(),
                new FilePrinter.Builder(new File(getExternalCacheDir(), "sysxMallLog").getPath()).build());
        // The detail-image list cancels its big-image loads through BigImageViewer.imageLoader().
        BigImageViewer.initialize(GlideImageLoader.with(this));
        // Once consent is stored, later starts do the same setup as the moment of consent.
        if (SPUtil.getInstance().getIsAgreePrivacy()) {
            doWorkAfterAgreePrivacy();
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getAppContext() {
        return sInstance;
    }

    /**
     * Starts the SDKs that may only run after the user accepted the privacy policy: WeChat
     * registration and vendor push (which reports its token only while logged in).
     */
    public void doWorkAfterAgreePrivacy() {
        WxChat.getInstance().init();
        VendorPushManager.getInstance().init(this);
    }
}
