/*
 * Walks the IOU screens from the mine tab: orders split by status tab, search by order number, the
 * page for an account with no credit, an order's detail and settlement, refunds, and an unknown
 * order. Each test logs in through AppRun and builds its activities with Robolectric. The public
 * static helpers are shared steps that other tests can call. mine opens the home page on the mine
 * tab. myIOU goes from there to IOUMainActivity. tab selects a status tab. page finds the
 * ViewPager2's current page by the fragment tag FragmentStateAdapter gives it. type drives a tap
 * and the soft keyboard so that keyboard listeners react as on a device.
 */
package com.belsalia.mall.ui.iou;

import static com.belsalia.mall.AppRun.findContaining;
import static com.belsalia.mall.AppRun.open;
import static com.belsalia.mall.AppRun.row;
import static com.belsalia.mall.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/** IOU (白条) orders by status and search, detail and settlement, refunds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class IOUJobsTest {

    @Before
    public void setUp() {
        // Robolectric keeps the main thread's animation clock from the test before (a later time than this test's
        // clock starts at); read it once on this test's clock, or a pager's smooth scroll to the next tab stalls.
        AnimationUtils.currentAnimationTimeMillis();
        // The backend starts after the clock read, so a test's first activity is built on this
        // test's animation clock.
        AppRun.backend();
    }

    @Test
    public void iouOrdersByStatusTab() {
        // Each tab must show its own order and no longer the previous tab's. pageShows looks only
        // at the current page, so pages kept off screen do not count.
        IOUMainActivity iou = myIOU();
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202501020001") && pageShows(iou, "FS202412200005"), 8000));
        tab(iou, 1);
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202502010004"), 8000));
        assertFalse(pageShows(iou, "FS202501020001"));
        tab(iou, 3);
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202501080002"), 8000));
        assertFalse(pageShows(iou, "FS202502010004"));
        tab(iou, 4);
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202412200005"), 8000));
        assertFalse(pageShows(iou, "FS202501080002"));

        AppRun.screenshot(iou, "iou-41-tabs");
    }

    @Test
    public void searchByOrderNumberWhenTheKeyboardCloses() {
        IOUMainActivity iou = myIOU();
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202501020001") && pageShows(iou, "FS202501080002"), 8000));
        EditText search = iou.findViewById(R.id.search_input);
        // Spaces surround the number, and the field ends up holding just "0002".
        type(iou, search, " 0002 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key: the screen closes the keyboard
        // A partial number matches only the order ending in 0002, and 0001 must drop out.
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202501080002") && !pageShows(iou, "FS202501020001"), 8000));
        assertEquals("0002", search.getText().toString());
    }

    @Test
    public void accountWithoutCreditGetsTheNotOpenedPage() {
        // This account has a shop but no credit line, so the IOU entry leads to the not-opened
        // page.
        HomePageActivity home = mine("13800000001", "新开宠物店");
        home.findViewById(R.id.tv_my_iou).performClick();
        IOUNoOpenActivity page = open(home, IOUNoOpenActivity.class);
        page.findViewById(R.id.tv_contact_server).performClick();
        // The contact number shows in a plain Dialog, not a DialogFragment, so it is found through
        // ShadowDialog.
        assertTrue(AppRun.waitFor(() -> dialogShows("000-12345678"), 8000));
    }

    @Test
    public void openAnIOUOrderAndSettleItByAlipay() {
        IOUMainActivity iou = myIOU();
        tab(iou, 2);
        assertTrue(AppRun.waitFor(() -> pageShows(iou, "FS202501150003"), 8000));
        // row lifts the order number's text view to its whole row, which is what takes the click.
        row(findContaining(page(iou), "FS202501150003")).performClick();
        IOUOrderDetailActivity detail = open(iou, IOUOrderDetailActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(detail, "福来恩猫用滴剂") && shows(detail, "待结款"), 8000));
        assertTrue(shows(detail, "快件已从广州仓发出"));
        assertTrue(AppRun.titleShows(detail, "待结款"));
        AppRun.screenshot(detail, "iou-42-detail");

        detail.findViewById(R.id.btn_pay).performClick();
        AppRun.settle(300);
        // The pay dialog is searched through nested child managers as well, since it may have been
        // added by a fragment rather than by the activity.
        DialogFragment pay = (DialogFragment) deep(detail.getSupportFragmentManager(), "IOUPaySelectDialog");
        View ali = pay.getDialog().findViewById(R.id.ll_pay_ali);
        assertTrue(ali.getHeight() > 0 && AppRun.texts(ali).contains("支付宝支付"));   // each pay way a row with its word
        // The iv_wechat_check option starts selected, before the other row is chosen below.
        assertTrue(pay.getDialog().findViewById(R.id.iv_wechat_check).isSelected());
        AppRun.screenshot(detail, "iou-pay-select");
        ali.performClick();
        pay.getDialog().findViewById(R.id.btn_pay).performClick();
        // An array lets the lambda keep the intent, because getNextStartedActivity hands each
        // started intent out only once.
        Intent[] alipay = {null};
        assertTrue(AppRun.waitFor(() -> (alipay[0] = shadowOf(detail).getNextStartedActivity()) != null, 8000));
        assertEquals(Intent.ACTION_VIEW, alipay[0].getAction());
        // After the view intent, the same detail screen must switch to the settled status.
        assertTrue(AppRun.waitFor(() -> shows(detail, "已结款"), 8000));

        // A fresh IOU screen shows the order under tab 3, so the new status reaches the list as
        // well.
        IOUMainActivity again = myIOU();
        tab(again, 3);
        assertTrue(AppRun.waitFor(() -> pageShows(again, "FS202501150003"), 8000));
    }

    @Test
    public void refundsOfAnIOUOrder() {
        AppRun.login(AppRun.DEMO);
        // Order 9701 is opened straight from its id in "param", skipping the list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IOUOrderDetailActivity.class).putExtra("param", "9701");
        IOUOrderDetailActivity detail = Robolectric.buildActivity(IOUOrderDetailActivity.class, i).setup().get();
        // The refund block may not be inflated yet, so it is checked for null before its
        // visibility.
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.comp_refund_fee) != null
                && detail.findViewById(R.id.comp_refund_fee).getVisibility() == View.VISIBLE, 8000));
        AppRun.screenshot(detail, "iou-43-detail");
        AppRun.press(detail.getWindow().getDecorView(), "查看退款单");   // the refunds line, its label, amount and where it goes
        IOURefundOrderListActivity refunds = open(detail, IOURefundOrderListActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(refunds, "FRFS202501020001") && shows(refunds, "拜宠清犬用驱虫片"), 8000));
        assertTrue(shows(refunds, "x1"));   // the refunded count
        assertTrue(AppRun.titleShows(refunds, "退货退款"));
        AppRun.screenshot(refunds, "iou-43-refunds");
    }

    @Test
    public void unknownIOUOrderShowsOrderInfoError() {
        AppRun.login(AppRun.DEMO);
        // 9999 is an id the order lookup does not know, so the screen only raises the error toast.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IOUOrderDetailActivity.class).putExtra("param", "9999");
        IOUOrderDetailActivity detail = Robolectric.buildActivity(IOUOrderDetailActivity.class, i).setup().get();
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("订单信息异常"), 8000));
        // No settle button text may show for an order that failed to load.
        assertFalse(shows(detail, "去结款"));
    }

    // ------------------------------------------------------------------ steps

    /** The home screen on the mine tab, the account logged in and its shop's name shown (its user info is in). */
    public static HomePageActivity mine(String mobile, String shop) {
        // Login comes before the build, so the home page starts with the account already signed
        // in.
        AppRun.login(mobile);
        // Show type 4 opens the home page on the mine tab.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra(HomePageActivity.PARAM_SHOW_TYPE, 4);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, i).setup().get();
        // Waiting for the shop's name makes sure the user info has loaded before any tap on the
        // page.
        assertTrue(AppRun.waitFor(() -> shows(home, shop), 8000));
        return home;
    }

    /**
     * Taps the field and types the text, the soft keyboard playing its part as on a device: while it shows, the
     * window's visible frame is shorter by its height, and the window lays out again each time it shows or hides
     * (what KeyboardUtils' soft-input listener measures). Robolectric does not track the activity's focused view
     * itself, so the test tells it.
     */
    public static void type(Activity a, EditText field, String text) {
        Display display = ShadowDisplay.getDefaultDisplay();
        // The full height is read once, before the handler is installed, so repeated shows never
        // take 900 off twice.
        int full = display.getHeight();
        shadowOf(a.getSystemService(InputMethodManager.class)).setSoftInputVisibilityHandler(shown -> {
            // While the keyboard shows, the display is 900 px shorter, and hiding it puts the full
            // height back.
            shadowOf(display).setHeight(shown ? full - 900 : full);
            // A layout pass is requested after each change, so listeners that measure the visible
            // frame see the new height.
            a.getWindow().getDecorView().requestLayout();
        });
        long t = SystemClock.uptimeMillis();
        // Down and up at (10, 10), 50 ms apart, make one tap inside the field, which is what makes
        // it ask for the keyboard.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRun.settle(300);
        assertTrue("the keyboard shows", shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        shadowOf(a).setCurrentFocus(field);
        // The text is set only after focus is recorded, so code that reads the current focus finds
        // the field.
        field.setText(text);
        AppRun.settle(300);
    }

    /** The person closes the soft keyboard (its own hide key). */
    public static void closeKeyboard(Activity a, EditText field) {
        // Hiding the keyboard runs the handler that type installed, so the display gets its full
        // height back if type ran earlier on this activity.
        a.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(field.getWindowToken(), 0);
        AppRun.settle(300);
    }

    /** The mine tab's 我的白条 entry. */
    static IOUMainActivity myIOU() {
        // This is the demo account, whose shop name appears once its user info is in.
        HomePageActivity home = mine(AppRun.DEMO, "示例宠物店");
        home.findViewById(R.id.tv_my_iou).performClick();
        return open(home, IOUMainActivity.class);
    }

    public static void tab(FragmentActivity iou, int index) {
        TabLayout tabs = iou.findViewById(R.id.tab_layout);
        // The index must name an existing tab, or getTabAt returns null. The settle gives the
        // pager time to scroll and create that page.
        tabs.getTabAt(index).select();
        AppRun.settle(500);
    }

    public static View page(FragmentActivity iou) {
        int at = ((ViewPager2) iou.findViewById(R.id.view_pager)).getCurrentItem();
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, and by default the
        // item id is the position. This returns null until that page has been created.
        Fragment f = iou.getSupportFragmentManager().findFragmentByTag("f" + at);
        return f == null ? null : f.getView();
    }

    public static boolean pageShows(FragmentActivity iou, String text) {
        return findContaining(page(iou), text) != null;
    }

    public static Fragment deep(androidx.fragment.app.FragmentManager fm, String tag) {
        // This manager is checked first, then the child managers of its added fragments, depth
        // first. The first match wins, and null means the tag is nowhere in the tree.
        if (fm.findFragmentByTag(tag) != null) return fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) {
            Fragment found = f.isAdded() ? deep(f.getChildFragmentManager(), tag) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** A shown dialog (not a DialogFragment) shows this text. */
    public static boolean dialogShows(String text) {
        // Dialogs already dismissed can still be in the shown list, so only those still showing
        // are searched.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && findContaining(d.getWindow().getDecorView(), text) != null) return true;
        return false;
    }

}
