/*
 * Tests the reset-password form: a full reset for a newly registered account, and the field checks
 * that run before anything is sent. The reset helper fills one form with an SMS code from the
 * backend and submits it, then waits for the form to close. The first test first caches the RSA
 * key through the splash, registers through RegisterActivityTest.register, logs out, and recovers
 * the login screen from the intents home started. It resets the password twice and checks that
 * only the last password works.
 */
package com.belsalia.mall.ui.login;

import static com.belsalia.mall.ui.login.LoginActivityTest.toastAfter;
import static com.belsalia.mall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopBackend;

/** Reset the password; and the form's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResetPswActivityTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        // The per-test backend is where reset reads the SMS code that was sent to the phone.
        backend = AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * Fills and submits one reset form; it requires a registered mobile, because the code is read
     * from the backend after the countdown shows that it was sent.
     */
    private void reset(ResetPswActivity reset, String mobile, String password) {
        type(reset, R.id.et_phone, mobile);
        AppRun.press(reset.findViewById(R.id.tv_get_code));
        assertTrue(AppRun.waitFor(() -> LoginActivityTest.text(reset, R.id.tv_get_code).startsWith("再次发送"), 5000));
        assertTrue(AppRun.readable(reset.findViewById(R.id.tv_get_code)));   // the countdown on its button
        AppRun.screenshot(reset, "reset-06-countdown");
        type(reset, R.id.et_code, backend.smsCode(mobile));
        type(reset, R.id.et_psw_1, password);
        type(reset, R.id.et_psw_2, password);
        AppRun.press(reset.findViewById(R.id.btn_sure));
        // The form only closes when the reset was accepted, so finishing is the success signal.
        assertTrue(AppRun.waitFor(reset::isFinishing, 5000));
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        // Password login needs the cached RSA key, so the splash runs first and the test waits
        // until the key is stored.
        Robolectric.buildActivity(SplashActivity.class).setup(); // fetches the RSA key
        assertTrue(AppRun.waitFor(() -> !SPUtil.getInstance().getRsaPublicKey().isEmpty(), 5000));
        String mobile = "13712340002";
        // Registers a fresh account, so no other test's password change affects it.
        HomePageActivity home = RegisterActivityTest.register(backend, mobile, "重置密码店");
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(500);
        // The logout button is only tapped after 500 ms of settling, so the mine tab is laid out.
        home.findViewById(R.id.tv_logout).performClick();
        assertTrue(AppRun.waitFor(() -> !SPUtil.getInstance().isLogin(), 5000));
        android.content.Intent next;
        // Reads started intents in order and skips those without a component or not aimed at
        // LoginActivity; if the queue empties, next is null and the assertion fails.
        do {   // what register and the tabs started before the log-out comes first
            next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName())));
        assertTrue(next != null);
        // Builds the login screen from the very intent that logout started, extras included.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        // Two resets in a row: only the second password should be accepted.
        for (String password : new String[]{"first111", "second22"}) {
            login.findViewById(R.id.tv_forget_psw).performClick();
            reset(AppRun.follow(login, ResetPswActivity.class), mobile, password);
        }
        login.findViewById(R.id.fl_login_psw).performClick();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_input_psw, "first111");
        login.findViewById(R.id.fl_privacy).performClick();
        // The first password was replaced, so it is refused with the server's 400.
        assertEquals("400:手机号或密码错误", toastAfter(login, R.id.tv_login));
        type(login, R.id.et_input_psw, "second22");
        assertEquals("登录成功", toastAfter(login, R.id.tv_login));
        assertTrue(SPUtil.getInstance().isLogin());
    }

    @Test
    public void formChecksEachFieldAndThatThePasswordsMatch() {
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_forget_psw).performClick();
        ResetPswActivity reset = AppRun.follow(login, ResetPswActivity.class);
        assertTrue(AppRun.titleShows(reset, "重置密码"));
        assertTrue(AppRun.inOrder(reset, R.id.et_phone, R.id.et_code, R.id.et_psw_1, R.id.et_psw_2));
        assertTrue(AppRun.readable(reset.findViewById(R.id.tv_get_code)) && AppRun.readable(reset.findViewById(R.id.btn_sure)));
        assertTrue(reset.findViewById(R.id.btn_sure).getWidth() > 0.8 * reset.getWindow().getDecorView().getWidth());
        AppRun.screenshot(reset, "reset-06-form");
        // The checks below run synchronously on the tap, so each toast is read straight away
        // without waiting.
        ShadowToast.reset();
        AppRun.press(reset.findViewById(R.id.tv_get_code));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AppRun.press(reset.findViewById(R.id.btn_sure));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_phone, "13712349999");
        // A number with no account is refused by the server when a code is requested.
        assertEquals("400:该手机号未注册", toastAfter(reset, R.id.tv_get_code));
        // The rest of the checks run locally, one field at a time, and each toast names the first
        // field that is still missing.
        assertEquals("请输入验证码", toastAfter(reset, R.id.btn_sure));
        type(reset, R.id.et_code, "123456");
        assertEquals("请输入登录密码", toastAfter(reset, R.id.btn_sure));
        type(reset, R.id.et_psw_1, "abc12345");
        assertEquals("请再次登录密码", toastAfter(reset, R.id.btn_sure));
        // The trailing space makes the second entry differ, so the two passwords are compared as
        // typed, without trimming.
        type(reset, R.id.et_psw_2, "abc12345 ");
        assertEquals("两次输入的密码不一致", toastAfter(reset, R.id.btn_sure));
        // A failed check keeps the form open.
        assertFalse(reset.isFinishing());
    }
}
