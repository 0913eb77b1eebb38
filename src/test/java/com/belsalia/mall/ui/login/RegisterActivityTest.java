/*
 * Walks the register flow from the login screen through the shop-type chooser to the form, and
 * checks the form's validation order, its layout and the backend's answers. pick finds the region
 * picker among the shown dialogs, clicks one row in each column and confirms; collect flattens a
 * view tree for it. submit waits one second of main-looper time before each tap, because the
 * register button ignores taps that come too close together. register is a full, successful
 * registration that the reset-password test reuses to create a fresh account.
 */
package com.belsalia.mall.ui.login;

import static com.belsalia.mall.ui.login.LoginActivityTest.text;
import static com.belsalia.mall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.view.RoundCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopBackend;

/** Register a shop; and the form's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        // Each test gets its own backend, which supplies the SMS codes that register reads.
        backend = AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * The tile id picks the shop type the form opens with; the tile-to-type mapping is checked in
     * eachShopTypeOpensTheFormWithItsType.
     */
    static RegisterActivity openRegister(int tile) {
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterChooseActivity choose = AppRun.follow(login, RegisterChooseActivity.class);
        choose.findViewById(tile).performClick();
        RegisterActivity register = AppRun.follow(choose, RegisterActivity.class);
        // Lets the form finish its first layout and loading before the caller touches it.
        AppRun.settle(300);
        return register;
    }

    /** Picks the named rows in the open province / city / district picker and confirms. */
    public static void pick(String... labels) {
        // Ends up holding every view of the last shown dialog that contains a ListView, walked
        // depth-first.
        List<View> views = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) { // the picker among whatever else is up
            List<View> in = new ArrayList<>();
            if (d.isShowing()) collect(d.getWindow().getDecorView(), in);
            // Later matches overwrite earlier ones, so if two pickers were open the last one in
            // the list wins.
            if (in.stream().anyMatch(v -> v instanceof ListView)) views = in;
        }
        // Each ListView met in tree order is one column and takes the next label; there must be at
        // least as many labels as lists, or indexing past the end throws.
        int column = 0;
        for (View v : views) {
            if (!(v instanceof ListView)) continue;
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Clicks every row whose text equals the label, not just the first one, and
                // silently skips a column where nothing matches.
                if (list.getAdapter().getItem(i).toString().equals(labels[column])) list.performItemClick(null, i, i);
            }
            column++;
        }
        for (View v : views) {
            // Taps the confirm button found by its text, "确定".
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // Runs the work the confirm posted, so the chosen address is on the form when pick
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<View> out) {
        // Pre-order: a parent comes before its children, which keeps the columns in the
        // left-to-right order pick relies on.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps register a second after the last tap (the button ignores double taps) and returns the toast. */
    static String submit(Activity a) {
        // Moves the main looper a full second ahead, so this tap is never dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return LoginActivityTest.toastAfter(a, R.id.tv_to_register);
    }

    /** The app's registration of a shop of type "宠物店铺" (3) in 广州 越秀区; ends on home. */
    public static HomePageActivity register(ShopBackend backend, String mobile, String company) {
        // R.id.cwdp is the tile the choose test maps to type 3.
        RegisterActivity register = openRegister(R.id.cwdp);
        AppRun.press(register.findViewById(R.id.tv_address_choose));
        pick("广东省", "广州市", "越秀区");
        // The three picked names are joined with " - ".
        assertEquals("广东省 - 广州市 - 越秀区", text(register, R.id.tv_address_choose));
        type(register, R.id.et_compony_name, company);
        type(register, R.id.et_phone, mobile);
        AppRun.press(register.findViewById(R.id.tv_get_code));
        assertTrue(AppRun.waitFor(() -> text(register, R.id.tv_get_code).startsWith("再次发送"), 5000));
        // The countdown label must still be readable on its button.
        assertTrue(AppRun.readable(register.findViewById(R.id.tv_get_code)));   // the countdown on its button
        AppRun.screenshot(register, "register-05-countdown");
        // The code is read from the backend's log only after the countdown has started, which
        // means it was sent.
        type(register, R.id.et_code, backend.smsCode(mobile));
        register.findViewById(R.id.iv_agree_privacy).performClick();
        // Leaves a second before the register tap, as submit does, so it is not ignored as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.press(register.findViewById(R.id.tv_to_register));
        // The form finishing means registration succeeded and home was started.
        assertTrue(AppRun.waitFor(register::isFinishing, 5000));
        return AppRun.follow(register, HomePageActivity.class);
    }

    @Test
    public void newShopRegistersAndIsLoggedIn() {
        // A phone number not used by the other tests, so the registration is new.
        HomePageActivity home = register(backend, "13712340001", "新开宠物医院");
        assertTrue(SPUtil.getInstance().isLogin());
        home.findViewById(R.id.fl_tab_mine).performClick();
        // The mine tab shows the new shop's own name, which proves the session belongs to the
        // registered account.
        assertTrue(AppRun.waitFor(() -> "新开宠物医院".equals(text(home, R.id.tv_name)), 5000));
    }

    @Test
    public void eachShopTypeOpensTheFormWithItsType() {
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterChooseActivity choose = AppRun.follow(login, RegisterChooseActivity.class);
        // The three arrays run in parallel: tile i should start the form with types[i] and carry
        // only the label words[i], for example xsds with 1 and "线上电商".
        int[] tiles = {R.id.fl_cwyy, R.id.cwdp, R.id.cwyf, R.id.xsws, R.id.xsds};
        int[] types = {2, 3, 4, 5, 1};
        String[] words = {"宠物医院", "宠物店铺", "宠物药房", "线上微商", "线上电商"};
        assertTrue(AppRun.titleShows(choose, "用户注册"));
        AppRun.screenshot(choose, "register-05-choose");
        for (int i = 0; i < tiles.length; i++) {
            View tile = choose.findViewById(tiles[i]);
            // The tile must be visible, laid out with a height, and show no text besides its
            // label.
            assertTrue(words[i], tile.isShown() && tile.getHeight() > 0 && AppRun.texts(tile).equals(List.of(words[i])));
            tile.performClick();
            // getNextStartedActivity removes the intent as it reads it, so each round sees only
            // the intent from its own tile.
            Intent next = shadowOf(choose).getNextStartedActivity();
            assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
            // A missing "param" extra reads as 0, which matches none of the expected types.
            assertEquals(types[i], next.getIntExtra("param", 0));
        }
    }

    @Test
    public void formChecksRunInOrderAndTheServerRefusesABadCode() {
        RegisterActivity register = openRegister(R.id.xsds);
        assertTrue(AppRun.titleShows(register, "用户注册"));
        // The four fields must appear in this order on screen.
        assertTrue(AppRun.inOrder(register, R.id.tv_address_choose, R.id.et_compony_name, R.id.et_phone, R.id.et_code));
        for (int id : new int[]{R.id.tv_address_choose, R.id.tv_get_code, R.id.tv_to_register, R.id.tv_to_login})
            assertTrue(AppRun.readable(register.findViewById(id)));
        // The register button spans more than 80% of the window's width.
        assertTrue(register.findViewById(R.id.tv_to_register).getWidth() > 0.8 * register.getWindow().getDecorView().getWidth());
        AppRun.screenshot(register, "register-05-form");
        // With nothing filled in, the address is the first thing checked.
        assertEquals("请选择您的地址", submit(register));
        register.findViewById(R.id.tv_address_choose).performClick();
        pick("北京市", "北京市", "海淀区");
        assertEquals("请填写机构名称", submit(register));
        // A name made only of spaces is refused like an empty one.
        type(register, R.id.et_compony_name, "  ");
        assertEquals("请填写机构名称", submit(register));
        type(register, R.id.et_compony_name, "宠物店");
        assertEquals("请填写手机号码", submit(register));
        // The get-code button runs the same phone check as submit.
        assertEquals("请填写手机号码", LoginActivityTest.toastAfter(register, R.id.tv_get_code));
        type(register, R.id.et_phone, AppRun.DEMO);
        // The server refuses to send a register code to a phone that already has an account.
        assertEquals("400:该手机号已注册，请直接登录", LoginActivityTest.toastAfter(register, R.id.tv_get_code));
        assertEquals("请输入验证码", submit(register));
        type(register, R.id.et_code, "123456");

        ShadowToast.reset();
        // With the agreement unticked, submit opens the privacy dialog instead of showing a toast,
        // so its result is ignored.
        submit(register);
        AppRun.settle(200);
        assertNotNull(AppRun.dialog(register, "privacy"));
        AppRun.dialog(register, "privacy").getView().findViewById(R.id.tv_agree).performClick();
        assertTrue(((RoundCheckBox) register.findViewById(R.id.iv_agree_privacy)).isChecked());
        // Once agreed, the form reaches the server, which refuses the made-up code.
        assertEquals("400:验证码错误或已过期", submit(register));

        AppRun.press(register.findViewById(R.id.tv_to_login));
        Intent back = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP brings back the login screen that is already in the stack
        // instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }
}
