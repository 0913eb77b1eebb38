/*
 * Picks the push service for this phone's maker and registers with that maker's SDK. Every token
 * the SDKs or receivers deliver goes through onToken, which saves it and reports it to the backend
 * once the user is logged in. init detects the vendor once and subscribes to EventBus, so a login
 * event retries reporting and a logout event unbinds the user. Xiaomi and OPPO also poll for their
 * token with growing delays, and vivo queries its token after turnOnPush and again after one
 * second. Honor, Xiaomi, OPPO and vivo setup runs on a single-thread executor, and timers run on
 * the main looper.
 */
package com.belsalia.mall.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.LoginSuccess;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.utils.SPUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 厂商推送统一管理器。
 * <p>
 * 负责按设备厂商初始化推送、缓存设备 token，并在登录成功后上报给业务后台。
 */
public class VendorPushManager {

    private static final String TAG = "VendorPushManager";

    /**
     * 小米 / OPPO 的 token 拉取接口可能存在短暂延迟，
     * 因此使用递增间隔轮询，避免一次失败后就彻底丢失 regId。
     */
    private static final long[] TOKEN_POLL_DELAYS = new long[]{
            1000L,
            3000L,
            10000L,
            30000L
    };

    /**
     * Eager singleton shared by init, the SDK callbacks and the receivers, so all of them use the
     * same token store and the same flags.
     */
    private static final VendorPushManager INSTANCE = new VendorPushManager();

    /**
     * Runs the poll timers and the delayed vivo query on the main looper. pollToken moves the
     * actual fetch back onto the executor.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs the queued tasks in order, so Xiaomi's registerPush always runs before
     * the first poll fetch that is queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final PushTokenStore tokenStore = new PushTokenStore();
    private final PushTokenReporter tokenReporter = new PushTokenReporter();

    /**
     * Set by init. The register methods, fetchToken and queryVivoToken all read it, so they depend
     * on init having run first.
     */
    private Context appContext;
    /**
     * Set to true before registration, even when the vendor is UNKNOWN, so vendor detection and
     * SDK registration happen at most once per process.
     */
    private boolean initialized;
    private PushVendor currentVendor = PushVendor.UNKNOWN;

    private VendorPushManager() {
    }

    public static VendorPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化当前设备对应厂商的推送 SDK。
     * <p>
     * 该方法可重复调用：
     * 1. 首次进入会完成厂商探测与 SDK 注册；
     * 2. 后续调用仅补发一次“存储 token 上报”检查，用于覆盖冷启动时已有 token 但用户此前未登录的场景。
     */
    public synchronized void init(Context context) {
        // The application context is kept instead of the caller's context because this singleton
        // holds it for the life of the process.
        appContext = context.getApplicationContext();
        // EventBus throws if the same subscriber is registered twice, so repeated init calls must
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (initialized) {
            LogHelper.i(TAG, "init initialized ");
            reportStoredTokenIfPossible();
            return;
        }
        currentVendor = VendorPushDetector.detect();
        initialized = true;
        LogHelper.i(TAG, "init vendor " + currentVendor.getValue());
        if (currentVendor == PushVendor.UNKNOWN) {
            LogHelper.w(TAG, "currentVendor not found");
            return;
        }
        // The report after registration sends a token the store already holds; a new token from
        // registration arrives later through onToken.
        registerCurrentVendor();
        reportStoredTokenIfPossible();
    }

    /**
     * 厂商 SDK 回调 token 后，统一走这里：先保存 token，再尝试上报给业务后台。
     */
    public void onToken(PushVendor vendor, String token) {
        // Empty tokens and the UNKNOWN vendor are dropped, so they never overwrite a token that
        // was stored earlier.
        if (vendor == PushVendor.UNKNOWN || TextUtils.isEmpty(token)) {
            LogHelper.i(TAG, "onToken empty");
            return;
        }
        LogHelper.i(TAG, "onToken vendor " + vendor.getValue() + " token "+token);
        // The token is saved before the report is tried, so if the user is logged out now, a later
        // login event can still report it.
        tokenStore.saveToken(vendor, token);
        reportStoredTokenIfPossible();
    }

    /**
     * 解绑当前用户与设备 token 的关系。
     * <p>
     * 仍处于登录态时携带当前登录 token 通知服务端清理推送关联，成功后清除本地上报标记；
     * 未登录时直接清除本地上报标记。
     */
    public void unbindCurrentUser() {
        PushVendor vendor = tokenStore.getVendor();
        // The vendor that produced the stored token wins. If no token was ever saved on, say, a
        // Xiaomi phone, the detected XIAOMI is used instead.
        if (vendor == PushVendor.UNKNOWN) vendor = currentVendor;

        if (vendor == PushVendor.UNKNOWN) {
            tokenStore.clearReported();
            return;
        }
        if(SPUtil.getInstance().isLogin()){ // 如果登录了通知后台
            String token = SPUtil.getInstance().getToken();
            // Sends an empty device token together with the login token. The reported mark is
            // cleared only on success, so after a failed unbind the mark stays.
            tokenReporter.report(vendor, "", token, reported -> {
                if (reported) {
                    tokenStore.clearReported();
                }
            });
        }else{
            // With no login session there is nothing to send to the server, so only the local mark
            // is reset.
            tokenStore.clearReported();
        }
    }

    /**
     * 登录成功后补上一次 token 上报。
     * 这样可以覆盖“先拿到厂商 token，再稍后登录”的时机差问题。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccess event) {
        reportStoredTokenIfPossible();
    }

    /**
     * 退出登录事件，解绑当前用户。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(UserLogoutBean event) {
        unbindCurrentUser();
    }

    /**
     * UNKNOWN cannot reach this switch, because init returns before calling it.
     */
    private void registerCurrentVendor() {
        switch (currentVendor) {
            case HUAWEI:
                registerHuawei();
                break;
            case HONOR:
                registerHonor();
                break;
            case XIAOMI:
                registerXiaomi();
                break;
            case OPPO:
                registerOppo();
                break;
            case VIVO:
                registerVivo();
                break;
            default:
                LogHelper.w(TAG, "registerCurrentVendor not found " + currentVendor);
                break;
        }
    }

    // 开启自动初始化并主动打开华为推送能力。
    private void registerHuawei() {
        if (TextUtils.isEmpty("YOUR_HUAWEI_APP_ID")) {
            LogHelper.w(TAG, "skip huawei push, empty appId");
            return;
        }
        try {
            // Unlike the other vendors, this runs on the calling thread. It requests no token
            // itself; it only turns on auto-init and push.
            HmsMessaging hmsMessaging = HmsMessaging.getInstance(appContext);
            hmsMessaging.setAutoInitEnabled(true);
            hmsMessaging.turnOnPush();
            LogHelper.i(TAG, "registerHuawei");
        } catch (Exception e) {
            LogHelper.w(TAG, "registerHuawei error " + e);
        }
    }

    private void registerHonor() {
        if (TextUtils.isEmpty("YOUR_HONOR_APP_ID")) {
            LogHelper.w(TAG, "skip honor push, empty appId");
            return;
        }
        // 在子线程初始化 Honor SDK 并获取 token。
        executor.execute(() -> {
            try {
                HonorPushClient client = HonorPushClient.getInstance();
                // init must come before the support check. On devices without Honor support the
                // method stops here and never asks for a token.
                client.init(appContext, true);
                Log.d(TAG,"honor-chushihua");
                if (!client.checkSupportHonorPush(appContext)) {
                    LogHelper.w(TAG, "skip honor push, not support");
                    return;
                }
                client.getPushToken(honorCallback());
                Log.d(TAG,"honor-huoqutoken");
            } catch (Exception e) {
                LogHelper.w(TAG, "registerHonor error " + e);
            }
        });
    }

    /**
     * A failure is only logged. Honor is neither polled nor retried, so a failed getPushToken
     * leaves no token until the next registration.
     */
    private HonorPushCallback<String> honorCallback() {
        return new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                if (TextUtils.isEmpty(token)) {
                    LogHelper.w(TAG, "honor token empty");
                    return;
                }
                onToken(PushVendor.HONOR, token);
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                LogHelper.w(TAG, "honor token failure " + errorCode + " " + errorString);
            }
        };
    }

    private void registerXiaomi() {
        LogHelper.i(TAG, "registerXiaomi start");
        if (TextUtils.isEmpty("YOUR_XIAOMI_APP_ID")
                || TextUtils.isEmpty("YOUR_XIAOMI_APP_KEY")) {
            LogHelper.w(TAG, "skip xiaomi push, empty appId/appKey");
            return;
        }
        // 仅在应用主进程注册小米推送。
        if (!isMainProcess()) {
            LogHelper.i(TAG, "skip xiaomi push, not main process");
            return;
        }
        executor.execute(() -> {
            try {
                MiPushClient.registerPush(
                        appContext,
                        "YOUR_XIAOMI_APP_ID",
                        "YOUR_XIAOMI_APP_KEY"
                );
            } catch (Exception e) {
                LogHelper.w(TAG, "registerXiaomi error " + e);
            }
        });
        // The poll starts whether or not the receiver's register callback later delivers the
        // regId. Both paths end in onToken.
        pollToken(PushVendor.XIAOMI, 0);
    }

    private void registerOppo() {
        LogHelper.i(TAG, "registerOppo start");
        if (TextUtils.isEmpty("YOUR_OPPO_APP_KEY")
                || TextUtils.isEmpty("YOUR_OPPO_APP_SECRET")) {
            LogHelper.w(TAG, "skip oppo push, empty appKey/appSecret");
            return;
        }
        executor.execute(() -> {
            try {
                // Runs on the executor, before the poll's first fetch, which is queued after it.
                HeytapPushManager.init(appContext, false);
                if (!HeytapPushManager.isSupportPush(appContext)) {
                    LogHelper.w(TAG, "skip oppo push, not support");
                    return;
                }
                LogHelper.i(TAG, "registerOppo call register");
                HeytapPushManager.register(
                        appContext,
                        "YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET",
                        oppoCallback()
                );
                LogHelper.i(TAG, "registerOppo register called");
            } catch (Exception e) {
                LogHelper.w(TAG, "registerOppo error " + e);
            }
        });
        // Polling starts even if the device later turns out not to support OPPO push. In that case
        // each fetch is expected to return nothing, and polling ends after the last delay.
        pollToken(PushVendor.OPPO, 0);
    }

    private ICallBackResultService oppoCallback() {
        return new ICallBackResultService() {
            @Override
            public void onRegister(int code, String registerId, String packageName, String miniProgramPkg) {
                LogHelper.i(TAG, "oppo onRegister code " + code
                        + " packageName " + packageName
                        + " miniProgramPkg " + miniProgramPkg);
                // Only code 0 with a non-empty registerId counts as success. Every other result is
                // only logged.
                if (code == 0 && !TextUtils.isEmpty(registerId)) {
                    onToken(PushVendor.OPPO, registerId);
                    return;
                }
                LogHelper.w(TAG, "oppo register failed code " + code
                        + " registerId empty " + TextUtils.isEmpty(registerId));
            }

            // The remaining callbacks only log. Only onRegister feeds the token flow.
            @Override
            public void onUnRegister(int code, String packageName, String miniProgramPkg) {
                LogHelper.i(TAG, "oppo onUnRegister code " + code);
            }

            @Override
            public void onSetPushTime(int code, String s) {
                LogHelper.i(TAG, "oppo onSetPushTime code " + code);
            }

            @Override
            public void onGetPushStatus(int code, int status) {
                LogHelper.i(TAG, "oppo onGetPushStatus code " + code + " status " + status);
            }

            @Override
            public void onGetNotificationStatus(int code, int status) {
                LogHelper.i(TAG, "oppo onGetNotificationStatus code " + code + " status " + status);
            }

            @Override
            public void onError(int code, String message, String packageName, String miniProgramPkg) {
                LogHelper.w(TAG, "oppo onError code " + code
                        + " message " + message);
            }
        };
    }

    private void registerVivo() {
        if (TextUtils.isEmpty("YOUR_VIVO_APP_ID")
                || TextUtils.isEmpty("YOUR_VIVO_APP_KEY")) {
            LogHelper.w(TAG, "skip vivo push, empty appId/appKey");
            return;
        }
        executor.execute(() -> {
            try {
                PushClient pushClient = PushClient.getInstance(appContext);
                PushConfig config = new PushConfig.Builder()
                        // 统一开启同意隐私声明，之后通过 getRegId 获取最新 token。
                        .agreePrivacyStatement(true)
                        .build();
                pushClient.initialize(config);
                pushClient.turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        LogHelper.i(TAG, "vivo turnOnPush state " + state);
                        // The token is queried after any state change, not only a successful one.
                        queryVivoToken();
                    }
                });
            } catch (Exception e) {
                LogHelper.w(TAG, "registerVivo error " + e);
            }
        });
        // This second query, one second later, covers a listener that fires late or never. A regId
        // that arrives twice passes through onToken twice, and reportStoredTokenIfPossible skips a
        // pair that is already marked reported.
        mainHandler.postDelayed(this::queryVivoToken, TOKEN_POLL_DELAYS[0]);
    }

    /**
     * Runs on the main thread when the timer calls it, and on whatever thread the vivo SDK uses
     * when the turnOnPush listener calls it. Failures are only logged, with no retry.
     */
    private void queryVivoToken() {
        try {
            PushClient.getInstance(appContext).getRegId(new IPushQueryActionListener() {
                @Override
                public void onSuccess(String regId) {
                    if (TextUtils.isEmpty(regId)) {
                        LogHelper.w(TAG, "vivo regId empty");
                        return;
                    }
                    onToken(PushVendor.VIVO, regId);
                }

                @Override
                public void onFail(Integer errorCode) {
                    LogHelper.w(TAG, "vivo getRegId fail " + errorCode);
                }
            });
        } catch (Exception e) {
            LogHelper.w(TAG, "query vivo token error " + e);
        }
    }

    /**
     * 对拿 token 会有延迟的厂商做轮询补偿。
     */
    private void pollToken(PushVendor vendor, int index) {
        // Makes one attempt per delay. Index 0 waits 1 s, fetches, and on a miss schedules index 1
        // (3 s), then 10 s and 30 s. Index 4 stops, so there are at most four fetches, the last
        // about 44 s after registration plus the time the fetches take.
        LogHelper.i(TAG, "pollToken in " + index);
        if (index >= TOKEN_POLL_DELAYS.length) {
            LogHelper.i(TAG, "pollToken index out");
            return;
        }
        // The wait happens on the main handler and the fetch on the executor, which keeps the SDK
        // query off the main thread. The next attempt is scheduled from inside the executor task.
        mainHandler.postDelayed(() -> executor.execute(() -> {
            String token = fetchToken(vendor);
            if (!TextUtils.isEmpty(token)) {
                onToken(vendor, token);
                return;
            }
            LogHelper.i(TAG, "pollToken in no token"+index);
            pollToken(vendor, index + 1);
        }), TOKEN_POLL_DELAYS[index]);
    }

    /**
     * Only XIAOMI and OPPO can be fetched. Every other vendor, and any exception, returns an empty
     * string, which pollToken treats as a miss. A null result is also a miss, because
     * TextUtils.isEmpty accepts null.
     */
    private String fetchToken(PushVendor vendor) {
        LogHelper.i(TAG, "fetchToken in "+vendor);
        try {
            switch (vendor) {
                case XIAOMI:
                    return MiPushClient.getRegId(appContext);
                case OPPO:
                    return HeytapPushManager.getRegisterID();
                default:
                    LogHelper.i(TAG, "fetchToken in default "+vendor);
                    return "";
            }
        } catch (Exception e) {
            LogHelper.w(TAG, "fetchToken " + vendor.getValue() + " error " + e);
            return "";
        }
    }


    /**
     * Called from init, onToken and onLoginSuccess. Three gates run in order: a stored vendor and
     * token, a login session, then a pair not yet reported. The pair is marked only on success, so
     * a failed report is retried on the next call.
     */
    private void reportStoredTokenIfPossible() {
        PushVendor vendor = tokenStore.getVendor();
        String token = tokenStore.getToken();
        if (vendor == PushVendor.UNKNOWN || TextUtils.isEmpty(token)) {
            LogHelper.i(TAG, "reportStoredTokenIfPossible empty");
            return;
        }
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "skip report, not login");
            return;
        }
        if (tokenStore.isReported(vendor, token)) {
            LogHelper.i(TAG, "skip report, token already reported");
            return;
        }
        LogHelper.i(TAG,  "skip report start");
        tokenReporter.report(vendor, token, reported -> {
            if (reported) {
                tokenStore.markReported(vendor, token);
            }
        });
    }

    /**
     * Compares the app's main process name from ApplicationInfo with the running process name for
     * this pid. A process named like "package:remote" gives false. When the system data is
     * missing, the method answers true, so registration still goes ahead.
     */
    private boolean isMainProcess() {
        String packageName = appContext.getApplicationInfo().processName;
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            LogHelper.i(TAG, "isMainProcess activityManager null ");
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        if (processInfos == null) {
            LogHelper.i(TAG, "isMainProcess processInfos null ");
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == pid) {
                return TextUtils.equals(packageName, info.processName);
            }
        }
        // The current pid is not in the list, which is also treated as the main process.
        return true;
    }
}
