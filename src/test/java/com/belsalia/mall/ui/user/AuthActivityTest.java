/*
 * Drives a newly registered, uncertified shop through certification from start to finish. The home
 * screen's certification prompt leads to the form, and the form's validation toasts are checked
 * one field at a time. A picture is then written to the URI the app handed to the camera, and the
 * stub backend's recognition fills in the form before it is submitted. The test ends by checking
 * the finish screen and that reopening the mine tab no longer shows the prompt. Each step depends
 * on the screen the previous step left in front, so the steps cannot be reordered.
 */
package com.belsalia.mall.ui.user;

import static com.belsalia.mall.ui.login.LoginActivityTest.text;
import static com.belsalia.mall.ui.login.LoginActivityTest.toastAfter;
import static com.belsalia.mall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivityTest;
import com.belsalia.mall.ui.login.RegisterActivityTest;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

import shopstub.ShopBackend;

/** A shop that is not certified is asked to certify, sends its licence and becomes certified. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthActivityTest {
    /**
     * Stub backend from AppRun, fetched again before every test by setUp and passed to the
     * register helper.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // Privacy consent is stored before any screen is built, so the activities created later
        // start with it already given.
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    @Test
    public void uncertifiedShopSendsItsLicenceAndIsCertified() throws Exception {
        // A fresh phone number gives a shop that has never been certified, which is what makes the
        // certification prompt appear on home.
        HomePageActivity home = RegisterActivityTest.register(backend, "13712340003", "待认证宠物店");
        View prompt = UserCenterFragmentTest.authPrompt(home).getView();
        // Its two buttons show, each with its own art and the word over it.
        ImageView go = prompt.findViewById(R.id.btn_go_auth), again = prompt.findViewById(R.id.btn_re_login);
        // A positive height shows both buttons were actually laid out, not only inflated; both
        // must also carry a drawable.
        assertTrue(go.getHeight() > 0 && again.getHeight() > 0 && go.getDrawable() != null && again.getDrawable() != null);
        // Distinct constant states mean the two buttons use different art, not one shared
        // drawable.
        assertNotEquals(go.getDrawable().getConstantState(), again.getDrawable().getConstantState());
        // getLabelFor ties each caption text view to its button id, proving each word belongs to
        // the button beneath it.
        assertEquals(R.id.btn_go_auth, ((TextView) AppRun.find(prompt, "去认证")).getLabelFor());
        assertEquals(R.id.btn_re_login, ((TextView) AppRun.find(prompt, "重新登录")).getLabelFor());
        AppRun.screenshot(home, "auth-07-prompt");
        go.performClick();
        // The click must start AuthActivity; from here on the test works on that instance.
        AuthActivity auth = AppRun.follow(home, AuthActivity.class);
        // Gives layout time to finish before the title and the vertical order of the fields are
        // read.
        AppRun.settle(500);
        assertTrue(AppRun.titleShows(auth, "资质认证"));
        assertTrue(AppRun.inOrder(auth, R.id.etName, R.id.etPersonName, R.id.etCode, R.id.etAddress, R.id.ivLicense));
        assertTrue(((ImageView) auth.findViewById(R.id.ivLicense)).getDrawable() != null); // the placeholder to tap
        AppRun.screenshot(auth, "auth-07-form");

        // The form's own checks, in order.
        assertEquals("请输入工商名称", toastAfter(auth, R.id.tvSave));
        type(auth, R.id.etName, "某某");
        assertEquals("请输入法人名称", toastAfter(auth, R.id.tvSave));
        type(auth, R.id.etPersonName, "某人");
        assertEquals("请填写统一社会信用码", toastAfter(auth, R.id.tvSave));
        type(auth, R.id.etCode, "123");
        assertEquals("请输入注册地址", toastAfter(auth, R.id.tvSave));
        type(auth, R.id.etAddress, "某地");
        assertEquals("请上传营业执照", toastAfter(auth, R.id.tvSave));

        // Photograph the licence: the camera writes the picture where the app asked.
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(AppRun.readable((TextView) AppRun.find(auth.getWindow().getDecorView(), "点击上传营业执照")));   // the box's word
        AppRun.press(auth.getWindow().getDecorView(), "点击上传营业执照");
        // dialogWith returns the showing dialog that contains the given view id; clicking its
        // take-picture entry starts the capture.
        LoginActivityTest.dialogWith(R.id.dialog_take_picture).findViewById(R.id.dialog_take_picture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output URI is chosen by the app, not the test. A 40×30 white JPEG is written to it
        // through the content resolver, as a camera app would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = auth.getContentResolver().openOutputStream(output)) {
            Bitmap licence = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            licence.eraseColor(Color.WHITE);
            licence.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data matches the capture contract, where the image sits at
        // EXTRA_OUTPUT rather than in the result intent.
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Uploaded to the OSS host, then recognised: the form is filled from the licence.
        assertTrue(AppRun.waitFor(() -> "待认证宠物店".equals(text(auth, R.id.etName)), 10000));
        assertEquals("张三", text(auth, R.id.etPersonName));
        assertEquals("91440101MA52340003", text(auth, R.id.etCode));
        assertEquals("广东省广州市越秀区示例路1号", text(auth, R.id.etAddress));
        // The manager field is not filled by recognition, so it is typed by hand before saving.
        type(auth, R.id.etManager, "王经理");
        auth.findViewById(R.id.tvSave).performClick();
        // A successful submit finishes the form; the test then follows the screen it started.
        assertTrue(AppRun.waitFor(auth::isFinishing, 5000));
        AuthFinishActivity finish = AppRun.follow(auth, AuthFinishActivity.class);
        assertTrue(AppRun.titleShows(finish, "提交成功"));
        AppRun.screenshot(finish, "auth-07-finish");

        // Back home, the user info now reports the shop certified and the prompt goes away.
        home.findViewById(R.id.fl_tab_mine).performClick();
        // Reopening the mine tab reloads the user info. authDialog returning null means no added
        // prompt fragment remains.
        assertTrue(AppRun.waitFor(() -> UserCenterFragmentTest.authDialog(home) == null, 5000));
    }
}
