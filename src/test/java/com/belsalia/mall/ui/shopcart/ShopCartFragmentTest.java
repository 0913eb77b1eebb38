/*
 * Tests the home screen's cart tab against the backend from AppRun. openCart logs in, puts two
 * products in the cart and opens the tab, and most tests start from that state; the over-size test
 * builds its own cart. The tests check the title count, the tab badge, the payable total and the
 * checkout count after quantity, tick, delete and spec changes, and they also check where views
 * sit in a line. row, cart and text all read through the home field, so that field must be set
 * before they are called.
 */
package com.belsalia.mall.ui.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belsalia.mall.AppRun.at;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.AddToShipCartDialog;
import com.belsalia.mall.ui.goods.ShopRun;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The fixed screen size and native graphics give the views laid-out sizes and positions. The
 * position checks, the swipe distances and the screenshots depend on these.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ShopCartFragmentTest {
    /**
     * Set by openCart or by the over-size test; it is null until then, so the helpers throw if
     * called first.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /** Home -> cart tab (login first) with 皇家室内成猫粮 2kg ×1 and 冠能幼猫奶糕粮 ×2 in the stand-in's cart. */
    private void openCart() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(500);
        home.findViewById(R.id.fl_tab_shop_cart).performClick();   // not logged in: the login screen first
        // The loop that follows empties every queued started intent. Later getNextStartedActivity
        // checks then see only starts made after it.
        ShopRun.loginFrom(home);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the login screen's way back home
        ShopRun.putInCart("3001", 1);
        ShopRun.putInCart("3004", 2);
        // The second tab tap loads the cart, and both rows must be bound within 10 s.
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        assertTrue(AppRun.waitFor(() -> cart() != null && row(0) != null && row(1) != null, 10000));
    }

    private View row(int i) {
        RecyclerView rv = cart().findViewById(R.id.rv);
        // Null while that position has no bound holder, such as during loading, which lets waitFor
        // poll on it.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    private View cart() {
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag("shopCartFragment");
        return f == null ? null : f.getView();
    }

    private String text(int id) {
        // The tab badge lives in the activity, outside the cart fragment, so only its id is looked
        // up in home.
        View v = id == R.id.tv_tab_shop_cart_num ? home.findViewById(id) : cart().findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void cartListsChangesDeletesAndChecksOut() {
        openCart();
        assertEquals("购物车(2)", text(R.id.tv_title));
        assertEquals("2", text(R.id.tv_tab_shop_cart_num));
        // newest first: 冠能幼猫奶糕粮 99 × 2, then 皇家室内成猫粮 128 × 1; both ticked, totals from the stand-in
        assertEquals("冠能幼猫奶糕粮", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        // Worked total: 99 × 2 + 128 × 1 = 326.0.
        assertTrue(AppRun.waitFor(() -> text(R.id.tv_real_pay).equals("326.0"), 10000));
        assertEquals("去结算(2)", text(R.id.btn_to_pay));
        // a line reads picture, then beside it name, spec, price, then its controls
        View line = row(0), spec = line.findViewById(line.findViewById(R.id.tv_spec).isShown() ? R.id.tv_spec : R.id.iv_spec);
        // Index 0 of AppRun.at is compared as horizontal and index 1 as vertical. The picture must
        // sit left of the title, and title, spec, price and plus must run top to bottom.
        assertTrue(at(line.findViewById(R.id.iv))[0] < at(line.findViewById(R.id.tv_title))[0]);
        assertTrue(at(line.findViewById(R.id.tv_title))[1] < at(spec)[1] && at(spec)[1] < at(line.findViewById(R.id.tv_price))[1]
                && at(line.findViewById(R.id.tv_price))[1] < at(line.findViewById(R.id.tv_plus))[1]);
        AppRun.screenshot(home, "cart-lines");

        cart().findViewById(R.id.tv_detail).performClick();  // 明细: the price breakdown
        // Both values are private and read by reflection: mPopup on the fragment and amount on the
        // total view, which must be 326.
        Object popup = field(home.getSupportFragmentManager().findFragmentByTag("shopCartFragment"), "mPopup");
        assertTrue(((razerdp.basepopup.BasePopupWindow) popup).isShowing());
        View total = ((razerdp.basepopup.BasePopupWindow) popup).getContentView().findViewById(R.id.tv_total);
        assertEquals(326f, (float) field(total, "amount"), 0.001);
        ((razerdp.basepopup.BasePopupWindow) popup).dismiss();

        AppRun.press(row(0).findViewById(R.id.tv_plus));   // step = minimum 2 × multiple 2
        // The step is 4, so 3004 goes from 2 to 6, and 6 × 99 + 128 = 722.0.
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3004") == 6 && text(R.id.tv_real_pay).equals("722.0"), 10000));

        row(0).findViewById(R.id.iv_select).performClick(); // untick: only 128 left to pay
        assertTrue(AppRun.waitFor(() -> text(R.id.tv_real_pay).equals("128.0"), 10000));
        assertEquals("去结算(1)", text(R.id.btn_to_pay));
        // Select all ticks 冠能 again, which restores 722.
        cart().findViewById(R.id.tv_select_all).performClick();
        assertTrue(AppRun.waitFor(() -> text(R.id.tv_real_pay).equals("722.0"), 10000));

        row(1).findViewById(R.id.tv_minus).performClick();  // 皇家 at 1: asks before deleting
        assertEquals(1, ShopRun.inCart("3001"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialod_confirm_tv).performClick();
        // After the confirm only 3004 is left, 6 × 99 = 594.0, and the title, badge and checkout
        // count each fall to one.
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3001") == 0 && text(R.id.tv_real_pay).equals("594.0"), 10000));
        assertEquals("购物车(1)", text(R.id.tv_title));
        assertEquals("1", text(R.id.tv_tab_shop_cart_num));
        assertEquals("去结算(1)", text(R.id.btn_to_pay));

        cart().findViewById(R.id.btn_to_pay).performClick();
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives a goodsPayParams string that must contain "fromType":1.
        assertTrue(pay.getStringExtra("goodsPayParams").contains("\"fromType\":1"));
    }

    /** A line swiped left shows 删除, which deletes it in the stand-in and recounts the cart. */
    @Test
    public void swipedLineIsDeleted() {
        openCart();
        View swipe = row(0).findViewById(R.id.swipe), delete = row(0).findViewById(R.id.tv_delete);
        long t = android.os.SystemClock.uptimeMillis();
        // The drag goes down at x 600 and then moves every 40 px from 560 to 120 at rising times.
        // It lifts at 100, a 500 px leftward drag in all.
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 600, 50, 0));
        for (int x = 560; x >= 100; x -= 40) swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600 - x, android.view.MotionEvent.ACTION_MOVE, x, 50, 0));
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_UP, 100, 50, 0));
        assertTrue(delete.getWidth() > 0 && swipe.getScrollX() == delete.getWidth());   // the menu shows
        assertEquals(List.of("删除"), AppRun.texts(delete));
        delete.performClick();
        // Row 0 is the newest line, 3004, and its removal leaves one line.
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3004") == 0 && text(R.id.tv_title).equals("购物车(1)"), 10000));
    }

    /** The spec button of a line opens the spec sheet; another spec and quantity replace the line. */
    @Test
    public void changeSpecOfACartLine() {
        openCart();
        TextView spec = row(1).findViewById(R.id.iv_spec);
        // Row 1 is 3001, whose spec text joins its parts with " |".
        assertEquals("室内 |2kg", spec.getText().toString());
        spec.performClick();
        AppRun.settle(200);
        // The spec sheet is a dialog fragment in the cart fragment's child manager, tagged
        // "addToShipcart".
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("shopCartFragment")
                .getChildFragmentManager().findFragmentByTag("addToShipcart");
        View sheet = ((AddToShipCartDialog) f).getDialog().findViewById(R.id.spe_selector);
        assertTrue(AppRun.waitFor(() -> chip(sheet, "4kg") != null, 10000));
        chip(sheet, "4kg").performClick();
        TextView title = sheet.getRootView().findViewById(R.id.tv_sub_title);
        assertTrue(AppRun.waitFor(() -> title.getText().toString().equals("皇家|4kg"), 10000));
        AppRun.screenshot(home, "change-spec");
        assertTrue(com.belsalia.mall.ui.goods.GoodAddToShipCartDialogTest.headBeside(f.getView(), R.id.iv));
        View minus = f.getView().findViewById(R.id.fl_minus), count = f.getView().findViewById(R.id.tv_buy_num), plus = f.getView().findViewById(R.id.fl_plus);
        int[] m = AppRun.at(minus), c = AppRun.at(count), p = AppRun.at(plus);   // − count + on one row
        assertTrue(m[1] == p[1] && c[1] + count.getHeight() / 2 == m[1] + minus.getHeight() / 2 && m[0] < c[0] && c[0] < p[0]);
        sheet.getRootView().findViewById(R.id.fl_plus).performClick();
        // After 4kg is picked, one plus gives a count of 2 at 238 each, so ¥ 476.0.
        assertEquals("¥ 476.0", ((TextView) sheet.getRootView().findViewById(R.id.tv_total_price)).getText().toString());
        sheet.getRootView().findViewById(R.id.btn_sure).performClick();
        // Confirming replaces the line: 3001 leaves, 3002 holds 2 and row 1 shows 室内 |4kg.
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3002") == 2 && ShopRun.inCart("3001") == 0, 10000));
        assertTrue(AppRun.waitFor(() -> "室内 |4kg".equals(((TextView) row(1).findViewById(R.id.iv_spec)).getText().toString()), 10000));
    }

    /** The spec sheet's total is the price times the count to the cent: 39.9 is not rounded up to 39.91. */
    @Test
    public void specSheetTotalIsToTheCent() {
        openCart();
        ShopRun.putInCart("3005", 1);
        // 3005 is added after the cart has loaded, so leaving the tab and returning makes the cart
        // show it.
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.findContaining(cart(), "贝思倍健营养猫条") != null, 10000));
        AppRun.row(AppRun.findContaining(cart(), "贝思倍健营养猫条")).findViewById(R.id.iv_spec).performClick();
        AppRun.settle(200);
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("shopCartFragment")
                .getChildFragmentManager().findFragmentByTag("addToShipcart");
        TextView total = ((AddToShipCartDialog) f).getDialog().findViewById(R.id.tv_total_price);
        // Waiting only for the "¥ 39." prefix means the exact check that follows reports any extra
        // digits.
        assertTrue(AppRun.waitFor(() -> total.getText().toString().startsWith("¥ 39."), 10000));
        assertEquals("¥ 39.9", total.getText().toString());
    }

    /** A private field of the app's object (what a popup / custom text view shows). */
    static Object field(Object o, String name) {
        // Searches from the runtime class up through its superclasses, so a subclass field hides a
        // same-named one above it. A field missing everywhere raises an AssertionError.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // up the hierarchy
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        throw new AssertionError("no field " + name);
    }

    /** The first clickable view showing the text under root, or null. */
    static View chip(View root, String text) {
        // Depth-first in child order, and only a TextView can match.
        if (root instanceof TextView && root.isClickable() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = chip(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Typed quantity and minus keep to the minimum / multiple; nothing ticked stops checkout and batch delete. */
    @Test
    public void quantityRulesAndNothingSelected() {
        openCart();
        row(0).findViewById(R.id.tv_minus).performClick();  // 冠能 at its minimum 2
        assertEquals("不能小于最低购买数量", ShopRun.toast());
        assertEquals(2, ShopRun.inCart("3004"));

        // Each typed value is judged on the done key. 1 is below the minimum, 6 is refused and the
        // field reverts to "2", and 8 is accepted.
        type(row(0), "1");
        assertEquals("最低2起卖", ShopRun.toast());
        type(row(0), "6");                                  // neither a divisor nor a multiple of 2 × 2
        assertEquals("请输入合适的加倍数", ShopRun.toast());
        assertEquals("2", ((EditText) row(0).findViewById(R.id.tv_number)).getText().toString());
        type(row(0), "8");
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3004") == 8, 10000));

        cart().findViewById(R.id.tv_select_all).performClick();   // all ticked -> none
        cart().findViewById(R.id.btn_to_pay).performClick();
        assertEquals("请先选择商品", ShopRun.toast());
        // With nothing ticked, checkout shows a toast and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Manage mode shows a batch delete that also refuses when nothing is ticked. Ticking row 1
        // deletes only 3001, and 3004 keeps its 8.
        cart().findViewById(R.id.tv_manager_all).performClick();
        AppRun.settle(200);
        assertEquals(View.VISIBLE, cart().findViewById(R.id.btn_delete).getVisibility());
        cart().findViewById(R.id.btn_delete).performClick();
        assertEquals("请先选择商品", ShopRun.toast());
        row(1).findViewById(R.id.iv_select).performClick();
        cart().findViewById(R.id.btn_delete).performClick();
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3001") == 0 && text(R.id.tv_title).equals("购物车(1)"), 10000));
        assertEquals(8, ShopRun.inCart("3004"));
    }

    /**
     * A cart of 150 lines or more offers a clean-up when its tab is opened (the list loaded behind the
     * home screen); confirming it has the stand-in drop the sold-out lines, and the list reloads.
     */
    @Test
    public void overSizeCartCleansUpSoldOutLines() {
        ShopRun.login();
        List<String> ids = AppRun.backend().copies("3101", 150);   // a range long enough for such a cart
        for (String id : ids) ShopRun.putInCart(id, 1);
        // Indices 0, 50 and 100 are sold out, so the clean-up should leave 150 − 3 = 147 lines.
        for (int i = 0; i < 150; i += 50) AppRun.backend().soldOut(ids.get(i));   // 3 lines sold out since
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Login happened before home is built, so the cart fragment loads and reports 150 before
        // its tab is tapped.
        assertTrue(AppRun.waitFor(() -> cart() != null && text(R.id.tv_title).equals("购物车(150)"), 15000));
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        AppRun.settle(300);
        // Opening the tab shows the "oversize" dialog in the cart fragment's child manager, and
        // iv_clean1 confirms it.
        DialogFragment oversize = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("shopCartFragment")
                .getChildFragmentManager().findFragmentByTag("oversize");
        assertNotNull(oversize);
        oversize.getDialog().findViewById(R.id.iv_clean1).performClick();
        assertTrue(AppRun.waitFor(() -> text(R.id.tv_title).equals("购物车(147)"), 15000));
        assertEquals("操作成功", ShopRun.toast());
        assertFalse(oversize.isAdded());
        List<java.util.Map<String, Object>> left = ShopRun.cart();
        assertEquals(147, left.size());
        // The line at index 50 must be gone from the backend's cart.
        assertFalse(left.stream().anyMatch(l -> l.get("productId").equals(ids.get(50))));
    }

    /** Types into a row's quantity field and presses the keyboard's done key. */
    private static void type(View row, String n) {
        EditText et = row.findViewById(R.id.tv_number);
        // Focus comes before typing, and the 200 ms pause lets the check and any toast finish
        // before the caller reads them.
        et.requestFocus();
        et.setText(n);
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle(200);
    }
}
