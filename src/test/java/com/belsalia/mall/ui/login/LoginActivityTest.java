/*
 * Drives the login screen the way a person would: through the home page's tabs, typing into
 * fields, tapping buttons, then reading the resulting toasts, preferences and started activities.
 * The static helpers (openLogin, type, text, toastAfter, smsLogin, clickIn) are shared with the
 * register, reset and order tests. Each test takes its SMS codes from the backend returned by
 * AppRun, and every wait goes through AppRun.waitFor with a time limit. One test swaps RxJava's
 * computation scheduler for a TestScheduler and must restore it, so the countdown can be driven
 * second by second.
 */
package com.belsalia.mall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.splash.SplashActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import shopstub.ShopBackend;

/** Log in with an SMS code, a password, one tap; and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Taken fresh in setUp, so each test reads SMS codes from the backend AppRun hands out for
     * that run.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // Stores the privacy flag as agreed before any screen opens, so screens that read this
        // preference find it already set.
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /** Home, then the cart tab, which sends a logged-out person to the login screen. */
    public static LoginActivity openLogin() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Gives the home page 300 ms to finish its start-up work before the cart tab is tapped.
        AppRun.settle(300);
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        // Returns the LoginActivity that home started, so the caller can keep driving it.
        return AppRun.follow(home, LoginActivity.class);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown dialog holding the view (home's own popups may be up as well). */
    public static android.app.Dialog dialogWith(int id) {
        // Returns the first dialog that is still showing and holds the view; dialogs that have
        // already closed are skipped.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        // Fails the test rather than returning null, so a missing dialog is reported here and not
        // later as a NullPointerException.
        throw new AssertionError("no dialog shows " + id);
    }

    /** Clicks and waits for the toast it gives. */
    public static String toastAfter(Activity a, int id) {
        // Clears earlier toasts, so the text read below can only come from this click.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // The wait's result is ignored: if no toast comes within 5 s, the method returns null and
        // the caller's assertEquals reports the mismatch.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's SMS login for mobile (code from the stand-in's SMS log); ends on home. */
    public static HomePageActivity smsLogin(ShopBackend backend, String mobile) {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, mobile);
        login.findViewById(R.id.tv_get_code).performClick();
        // A label starting with "再次发送" means the countdown began, which only happens after the
        // backend accepted the send; only then is a code in its SMS log.
        assertTrue(AppRun.waitFor(() -> text(login, R.id.tv_get_code).startsWith("再次发送"), 5000));
        type(login, R.id.et_code, backend.smsCode(mobile));
        // Tapping this frame toggles the agreement box, which was unticked on the freshly opened
        // screen.
        login.findViewById(R.id.fl_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // The screen finishing is the sign that login succeeded and home was started.
        assertTrue(AppRun.waitFor(login::isFinishing, 5000));
        return AppRun.follow(login, HomePageActivity.class);
    }

    @Test
    public void smsCodeLogsInAndOpensHome() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, AppRun.DEMO);
        login.findViewById(R.id.tv_get_code).performClick();
        // Waits for both the backend's SMS record and the countdown label, because either one can
        // land first.
        assertTrue(AppRun.waitFor(() -> backend.smsCode(AppRun.DEMO) != null && text(login, R.id.tv_get_code).startsWith("再次发送"), 5000));
        // While the countdown runs, the button is not clickable, so a second code cannot be
        // requested.
        assertFalse(login.findViewById(R.id.tv_get_code).isClickable());
        type(login, R.id.et_code, backend.smsCode(AppRun.DEMO));
        login.findViewById(R.id.fl_privacy).performClick();

        assertEquals("登录成功", toastAfter(login, R.id.tv_login));
        assertTrue(AppRun.waitFor(login::isFinishing, 5000));
        assertTrue(SPUtil.getInstance().isLogin());
        HomePageActivity home = AppRun.follow(login, HomePageActivity.class);
        home.findViewById(R.id.fl_tab_mine).performClick();
        // The mine tab shows the shop name of the DEMO account once its profile has loaded.
        assertTrue(AppRun.waitFor(() -> "示例宠物店".equals(text(home, R.id.tv_name)), 5000));
    }

    @Test
    public void passwordLoginUsesTheKeyFetchedAtSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next activity only after its start-up calls, so by then the RSA
        // public key is already cached.
        assertTrue(AppRun.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000));
        assertFalse(SPUtil.getInstance().getRsaPublicKey().isEmpty());
        HomePageActivity home = AppRun.follow(splash, HomePageActivity.class);
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        // A logged-out tap on the name on the mine tab opens the login screen.
        home.findViewById(R.id.tv_name).performClick();
        LoginActivity login = AppRun.follow(home, LoginActivity.class);

        // Switches to password mode: the password field is shown and the code field is gone.
        login.findViewById(R.id.fl_login_psw).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.fl_input_psw).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.fl_input_code).getVisibility());
        type(login, R.id.et_phone, AppRun.DEMO);
        type(login, R.id.et_input_psw, "abc123456");
        // Ticks the agreement box directly instead of through the fl_privacy frame.
        login.findViewById(R.id.iv_agree_privacy).performClick();
        // Server refusals come back as "code:message", here a 400, and they leave the user logged
        // out.
        assertEquals("400:手机号或密码错误", toastAfter(login, R.id.tv_login));
        assertFalse(SPUtil.getInstance().isLogin());

        // The same screen, with the same typed phone, can retry with the right password without
        // reopening.
        type(login, R.id.et_input_psw, "abc12345");
        assertEquals("登录成功", toastAfter(login, R.id.tv_login));
        assertTrue(SPUtil.getInstance().isLogin());
        AppRun.follow(login, HomePageActivity.class);
    }

    @Test
    public void oneTapLoginSignsInTheCarrierNumber() {
        // One-tap login needs READ_PHONE_STATE and a line number on the TelephonyManager before
        // the login screen opens and checks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("13900000001");
        LoginActivity login = openLogin();
        // The one-tap entry becomes visible only after the screen has read the carrier number, so
        // the test waits for it.
        assertTrue(AppRun.waitFor(() -> login.findViewById(R.id.tv_one_key_login).getVisibility() == View.VISIBLE, 3000));

        login.findViewById(R.id.tv_one_key_login).performClick();
        AppRun.settle(200);
        // The dialog is found by its fragment tag.
        DialogFragment dialog = AppRun.dialog(login, "oneKeyLoginDialog");
        View root = dialog.getView();
        // The number is masked to its first three and last four digits, with four asterisks
        // between them.
        assertEquals("139****0001", ((TextView) root.findViewById(R.id.tv_phone)).getText().toString());
        // With the box unticked, the dialog refuses locally and the server is not asked.
        assertEquals("请先阅读并同意用户协议", clickIn(root, R.id.btn_login));
        root.findViewById(R.id.cb_agree).performClick();
        assertEquals("400:一键登录失败，请使用验证码登录", clickIn(root, R.id.btn_login)); // 13900000001 has no account
        assertFalse(SPUtil.getInstance().isLogin());

        // The line number is changed while the dialog stays open, so the next tap sends the
        // account's number.
        shadowOf(tm).setLine1Number(AppRun.DEMO);
        assertEquals("登录成功", clickIn(root, R.id.btn_login));
        assertTrue(SPUtil.getInstance().isLogin());
        // The screen is already finishing by the time the success toast has shown.
        assertTrue(login.isFinishing());
        AppRun.follow(login, HomePageActivity.class);
    }

    /**
     * Works like toastAfter, but looks the view up under any root, here the dialog fragment's
     * view.
     */
    static String clickIn(View root, int id) {
        ShadowToast.reset();
        root.findViewById(id).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeIsSentOnlyForAnAcceptedPhoneAndCountsDownSixtySeconds() {
        // Replacing the computation scheduler freezes the countdown's clock until the test moves
        // it by hand.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            LoginActivity login = openLogin();
            // An empty phone number is refused locally, before any request is made.
            assertEquals("请填写手机号码", toastAfter(login, R.id.tv_get_code));
            type(login, R.id.et_phone, "13912345678");
            assertEquals("400:该手机号未注册", toastAfter(login, R.id.tv_get_code));
            // A refused number leaves no code in the SMS log and leaves the button's label as it
            // was.
            assertNull(backend.smsCode("13912345678"));
            assertEquals("获取验证码", text(login, R.id.tv_get_code));

            type(login, R.id.et_phone, AppRun.DEMO);
            login.findViewById(R.id.tv_get_code).performClick();
            assertTrue(AppRun.waitFor(() -> {
                // triggerActions runs work already due at time zero, such as the countdown's first
                // tick, without moving the clock forward.
                clock.triggerActions();
                return "再次发送(60s)".equals(text(login, R.id.tv_get_code));
            }, 5000));
            // 30 one-second steps take the countdown from 60 down to 30.
            seconds(clock, 30);
            assertEquals("再次发送(30s)", text(login, R.id.tv_get_code));
            // 30 more steps reach zero: the label goes back to "获取验证码" and the button is clickable
            // again.
            seconds(clock, 30);
            assertEquals("获取验证码", text(login, R.id.tv_get_code));
            assertTrue(login.findViewById(R.id.tv_get_code).isClickable());
        } finally {
            // Restores the default schedulers even if an assertion failed, so later tests run on
            // real time.
            RxJavaHooks.reset();
        }
    }

    /** Lets the countdown's clock run, one second at a time as a device would. */
    static void seconds(TestScheduler clock, int n) {
        for (int i = 0; i < n; i++) {
            // Moves one second at a time, so every tick fires on its own and not as a single
            // batch.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Runs the UI updates the tick posted to the main thread, so the label can be read
            // after each step.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginChecksPhoneCodeAndAgreementBeforeAskingTheServer() {
        LoginActivity login = openLogin();
        // Ticks the agreement box first, so each later toast comes from the field checks and not
        // from the privacy prompt.
        login.findViewById(R.id.fl_privacy).performClick();
        assertEquals("请填写手机号码", toastAfter(login, R.id.tv_login));
        // Ten digits fail the format check, one short of eleven.
        type(login, R.id.et_phone, "1380000000");
        assertEquals("手机号码格式不正确", toastAfter(login, R.id.tv_login));
        // Eleven digits that start with 2 also fail, so the check is about more than the length.
        type(login, R.id.et_phone, "23800000000");
        assertEquals("手机号码格式不正确", toastAfter(login, R.id.tv_login));
        type(login, R.id.et_phone, AppRun.DEMO);
        assertEquals("请输入验证码", toastAfter(login, R.id.tv_login));
        type(login, R.id.et_code, "000000");
        // Only a well-formed code reaches the server, which refuses it with a 400.
        assertEquals("400:验证码错误或已过期", toastAfter(login, R.id.tv_login));
        // In password mode the code is no longer checked, and the empty password is refused next.
        login.findViewById(R.id.fl_login_psw).performClick();
        assertEquals("请输入密码", toastAfter(login, R.id.tv_login));

        // Without the agreement ticked the privacy dialog asks first; agreeing ticks the box.
        login.findViewById(R.id.fl_privacy).performClick();
        // This tap follows the second frame tap, which unticked the box.
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle(200);
        DialogFragment privacy = AppRun.dialog(login, "privacy");
        assertNotNull(privacy);
        privacy.getView().findViewById(R.id.tv_agree).performClick();
        // Agreeing in the dialog ticks the screen's box, yet the test asserts that no login has
        // happened yet.
        assertTrue(((com.belsalia.mall.view.RoundCheckBox) login.findViewById(R.id.iv_agree_privacy)).isChecked());
        assertFalse(SPUtil.getInstance().isLogin());
    }

    @Test
    public void passwordLoginFetchesAMissingKeyOnceAndRetries() {
        // Home opened without the splash: no key is cached, so encryption fails and the key is fetched.
        LoginActivity login = openLogin();
        // Shows that nothing cached the key beforehand, which is the case this test depends on.
        assertTrue(SPUtil.getInstance().getRsaPublicKey().isEmpty());
        login.findViewById(R.id.fl_login_psw).performClick();
        type(login, R.id.et_phone, AppRun.DEMO);
        type(login, R.id.et_input_psw, "abc12345");
        login.findViewById(R.id.fl_privacy).performClick();
        assertEquals("登录成功", toastAfter(login, R.id.tv_login));
        // The key the login fetched stays cached for later password logins.
        assertFalse(SPUtil.getInstance().getRsaPublicKey().isEmpty());
    }
}
