/*
 * Robolectric tests of the mine tab inside home and of the edit-profile page. A logged-in demo
 * shop sees its name and coupon count, and every link opens the right screen with the expected
 * extras or web path. Logged out, the links lead to login, except About and Contact. A new shop
 * claims its free membership, and a VIP2 shop gets a downgrade warning that survives a rebuild.
 * Logout works from the tab and from the auth dialog. The helpers share one pattern: mine()
 * switches tabs and clears the started-activity queue, and open() clicks a view and takes the one
 * intent it started.
 */
package com.belsalia.mall.ui.user;

import static com.belsalia.mall.ui.login.LoginActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.address.AddressActivity;
import com.belsalia.mall.ui.backend.BackendMainActivity;
import com.belsalia.mall.ui.dialog.AuthDialogFragment;
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.home.fragment.AdDialogFragment;
import com.belsalia.mall.ui.iou.IOUMainActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.login.LoginActivityTest;
import com.belsalia.mall.ui.login.RegisterActivityTest;
import com.belsalia.mall.ui.order.MyOrderActivity;
import com.belsalia.mall.ui.user.coupon.MyCouponActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopstub.ShopBackend;

/** The mine tab, the edit profile page, and logging out from the mine tab and the auth dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class UserCenterFragmentTest {
    /**
     * The stub server used to log in or register the shop each test starts with.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    private static HomePageActivity mine(HomePageActivity home) {
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        // Empties the queue of started intents so that each later open() reads only the intent its
        // own click produced.
        while (shadowOf(home).getNextStartedActivity() != null) { } // what the home tab opened before
        return home;
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent open(HomePageActivity home, int id) {
        home.findViewById(id).performClick();
        // peek waits without taking the intent, and get then takes it. If nothing starts within
        // the limit, the result is null and target() throws a NullPointerException.
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Shown above the tab bar as the tab first opens. */
    private static boolean onFirstScreen(View v) {
        // Compares the view's bottom edge with the top of the mine tab, using the second
        // coordinate from AppRun.at. For example, a view at 400 with height 60 ends at 460 and
        // passes when the tab starts at 1400.
        return v.isShown() && AppRun.at(v)[1] + v.getHeight() <= AppRun.at(v.getRootView().findViewById(R.id.fl_tab_mine))[1];
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheShopAndEachLinkOpensItsScreen() {
        HomePageActivity home = mine(LoginActivityTest.smsLogin(backend, AppRun.DEMO));
        assertTrue(AppRun.waitFor(() -> "示例宠物店".equals(text(home, R.id.tv_name)), 5000));
        // The coupon count is digits followed by 张 with no space, unlike the logged-out 0 张.
        assertTrue(text(home, R.id.tv_coupon_num).matches("\\d+张"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_logout).getVisibility());
        AppRun.screenshot(home, "mine-54-shop");
        for (int id : new int[]{R.id.tv_name, R.id.tv_finish_info, R.id.tv_all_order, R.id.tv_order_service}) {
            assertTrue(onFirstScreen(home.findViewById(id)));   // what the tab is for, on its first screen
        }
        assertEquals("完善资料", text(home, R.id.tv_finish_info));
        assertFalse(home.findViewById(R.id.to_wait_pay_to_pay).isShown());   // nothing to pay

        int[] orders = {R.id.tv_all_order, R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_arrive, R.id.tv_order_finish, R.id.tv_order_service};
        // These values run parallel to orders: all orders expects 999 and the other buttons expect
        // 1, 4, 5, 2 and 6 as the param extra.
        int[] tabs = {999, 1, 4, 5, 2, 6};
        for (int i = 0; i < orders.length; i++) {
            Intent o = open(home, orders[i]);
            assertEquals(MyOrderActivity.class.getName(), target(o));
            assertEquals(tabs[i], o.getIntExtra("param", 0));
        }
        Intent address = open(home, R.id.tv_address);
        assertEquals(AddressActivity.class.getName(), target(address));
        assertTrue(address.getBooleanExtra("onlyView", false));
        Intent warehouse = open(home, R.id.tv_my_warehouse);
        assertEquals(BackendMainActivity.class.getName(), target(warehouse));
        assertTrue(warehouse.getBooleanExtra("param", false)); // the demo shop has its warehouse opened
        assertEquals(IOUMainActivity.class.getName(), target(open(home, R.id.tv_my_iou)));
        assertEquals(MyCouponActivity.class.getName(), target(open(home, R.id.cl_my_coupon)));
        assertEquals(FirstDiscountActivity.class.getName(), target(open(home, R.id.first_discount)));

        // These web-page links run parallel to paths; each URL must contain its route and end with
        // the session token.
        int[] pages = {R.id.tv_favor, R.id.tv_finish_info, R.id.iv_recommend_office, R.id.tv_feedback, R.id.tv_about_us, R.id.tv_my_invoice};
        String[] paths = {"#/user/favor?", "#/user/myInfo?", "#/product/recommendProList?", "#/user/feedback?", "#/user/aboutOus?", "#/invoice/invoice?companyId="};
        for (int i = 0; i < pages.length; i++) {
            Intent web = open(home, pages[i]);
            assertEquals(WebActivity.class.getName(), target(web));
            String url = web.getStringExtra(WebActivity.PARAM_URL);
            assertTrue(url, url.contains(paths[i]) && url.endsWith("token=" + SPUtil.getInstance().getToken()));
        }

        home.findViewById(R.id.tv_contact_server).performClick();
        Dialog contact = LoginActivityTest.dialogWith(R.id.tv_value);
        assertTrue(((TextView) contact.findViewById(R.id.tv_value)).getText().toString().contains("000-55501234"));
        contact.dismiss();
        // The area manager's card loads after the contact dialog has been closed.
        assertTrue(AppRun.waitFor(() -> "王经理".equals(text(home, R.id.tv_manager_name)), 5000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_vip_area_manager).getVisibility());
        home.findViewById(R.id.tv_manager_phone).performClick();
        LoginActivityTest.dialogWith(R.id.tv_call_phone).findViewById(R.id.tv_call_phone).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        // Confirming the call starts an ACTION_DIAL intent with the manager's number as a tel URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }

    @Test
    public void loggedOutEveryMineLinkAsksForLoginExceptContactAndAbout() {
        HomePageActivity home = mine(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        assertEquals("登录/注册", text(home, R.id.tv_name));
        assertEquals("当前版本： 1.6.1", text(home, R.id.tv_cur_version));
        assertFalse(home.findViewById(R.id.to_wait_pay_to_pay).isShown());
        AppRun.screenshot(home, "mine-54-logged-out");
        // Each of these links must start LoginActivity while logged out.
        int[] links = {R.id.tv_name, R.id.tv_all_order, R.id.tv_address, R.id.tv_my_warehouse, R.id.tv_my_iou,
                R.id.tv_favor, R.id.tv_get_free, R.id.cl_my_coupon, R.id.first_discount, R.id.tv_my_invoice};
        for (int id : links) {
            assertEquals(LoginActivity.class.getName(), target(open(home, id)));
        }
        // About opens even when logged out, and Contact still shows its dialog.
        assertEquals(WebActivity.class.getName(), target(open(home, R.id.tv_about_us)));
        home.findViewById(R.id.tv_contact_server).performClick();
        assertTrue(LoginActivityTest.dialogWith(R.id.tv_value).isShowing());
    }

    @Test
    public void aNewShopClaimsItsFreeMembership() {
        HomePageActivity home = mine(RegisterActivityTest.register(backend, "13712340007", "领会员店"));
        assertTrue(AppRun.waitFor(() -> "领会员店".equals(text(home, R.id.tv_name)), 5000));
        assertEquals("1张", text(home, R.id.tv_coupon_num)); // the new-shop coupon
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_vip_no).getVisibility());
        assertEquals("领取成功", LoginActivityTest.toastAfter(home, R.id.tv_get_free));
        // Claiming the free membership swaps the no-VIP panel for the VIP panel.
        assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.fl_vip_yes).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, home.findViewById(R.id.fl_vip_no).getVisibility());
    }

    /** A VIP2 shop that has not spent its level's start this month is warned on the mine tab; 知道了 closes it. */
    @Test
    public void aVipShortOfItsLevelThisMonthIsWarnedOfTheDowngrade() {
        AppRun.login("13800000002");
        org.robolectric.android.controller.ActivityController<HomePageActivity> screen = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = mine(screen.get());
        // Finds the mine-tab fragment among home's fragments; get() throws if it is missing.
        androidx.fragment.app.Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserCenterFragment).findFirst().get();
        assertTrue(AppRun.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("vipDownGrade") != null, 8000));
        // The texts are captured before the rebuild so they can be compared with the restored
        // popup.
        java.util.List<String> shown = AppRun.texts(tab.getChildFragmentManager().findFragmentByTag("vipDownGrade").getView());
        // The warning is rebuilt with its text when the screen is (a rotation, say).
        androidx.fragment.app.Fragment again = screen.recreate().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserCenterFragment).findFirst().get();
        AppRun.settle(1000);
        // The popup is looked up in the new fragment's child manager, so the restored instance is
        // the one whose texts and close button are checked.
        VipDowngradeFragment popup = (VipDowngradeFragment) again.getChildFragmentManager().findFragmentByTag("vipDownGrade");
        assertEquals(shown, AppRun.texts(popup.getView()));
        // the VIP2 band, the days left this month
        assertEquals("2000-5000", shown.get(0));
        // The second text must name a whole number of days.
        assertTrue(shown.get(1), shown.get(1).matches("您的商城权益\n还有 \\d+ 天到期"));
        popup.getView().findViewById(R.id.iv_done).performClick();
        AppRun.settle(300);
        // Tapping iv_done removes the popup from its fragment manager.
        assertFalse(popup.isAdded());
    }

    @Test
    public void logOutFromTheMineTabEndsTheSession() {
        HomePageActivity home = mine(LoginActivityTest.smsLogin(backend, AppRun.DEMO));
        assertTrue(AppRun.waitFor(() -> "示例宠物店".equals(text(home, R.id.tv_name)), 5000));
        home.findViewById(R.id.tv_logout).performClick();
        // Logging out clears the stored login, opens the login screen and resets the tab to its
        // logged-out texts.
        assertTrue(AppRun.waitFor(() -> !SPUtil.getInstance().isLogin(), 5000));
        assertEquals(LoginActivity.class.getName(), target(shadowOf(home).getNextStartedActivity()));
        assertTrue(AppRun.waitFor(() -> "登录/注册".equals(text(home, R.id.tv_name)), 3000));
        // Logged out, the coupon text has a space before 张, unlike the logged-in format.
        assertEquals("0 张", text(home, R.id.tv_coupon_num));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void reLoginFromTheAuthDialogLogsOut() {
        HomePageActivity home = RegisterActivityTest.register(backend, "13712340004", "重新登录店");
        AuthDialogFragment dialog = authPrompt(home);
        // Re-login dismisses the dialog, clears the session and starts LoginActivity.
        dialog.getView().findViewById(R.id.btn_re_login).performClick();
        AppRun.settle(300);
        assertFalse(dialog.isAdded());
        assertFalse(SPUtil.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), target(shadowOf(home).getNextStartedActivity()));
    }

    /** Waits for home's certification prompt, closing the start-up ad first if it is in front. */
    static AuthDialogFragment authPrompt(HomePageActivity home) {
        assertTrue(AppRun.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                // The ad is closed on each poll whenever its view exists, because it can cover the
                // auth prompt; the wait ends once an added AuthDialogFragment is found.
                if (f instanceof AdDialogFragment && f.getView() != null) f.getView().findViewById(R.id.btn_close).performClick();
            }
            return authDialog(home) != null;
        }, 8000));
        return authDialog(home);
    }

    static AuthDialogFragment authDialog(HomePageActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only an added fragment counts, so a prompt that has been dismissed is not returned.
            if (f instanceof AuthDialogFragment && f.isAdded()) return (AuthDialogFragment) f;
        }
        return null;
    }

    @Test
    public void editProfilePageOpens() {
        // Built directly, without logging in or going through home.
        EditUserInfoActivity page = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertTrue(AppRun.titleShows(page, "完善资料"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_save).getVisibility());
        assertFalse(page.isFinishing());
    }
}
