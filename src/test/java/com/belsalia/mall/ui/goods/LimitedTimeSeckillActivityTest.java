/*
 * Walks a demo user from the home page's activity tab into the flash-sale list, then checks how
 * each product's quantity can be picked, typed, limited and cleared. It also checks that the
 * chosen lines reach checkout. openFlashSale opens the list and waits until both sale products are
 * shown. row, qty and type then work only on the list's laid-out children, so every test must call
 * openFlashSale first.
 */
package com.belsalia.mall.ui.goods;

import static com.belsalia.mall.AppRun.next;
import static com.belsalia.mall.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The tall screen qualifier gives the list room to lay out both sale rows at once, which row needs
 * because it only searches attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LimitedTimeSeckillActivityTest {
    /**
     * A fresh demo home page is made before each test, so no selection carries over between tests.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
    }

    private LimitedTimeSeckillActivity openFlashSale() {
        home.findViewById(R.id.fl_tab2).performClick(); // 活动
        // Lets the tab switch finish before the seckill block is looked up.
        AppRun.settle(300);
        View block = home.findViewById(R.id.comp_home_seckill);
        assertTrue(AppRun.waitFor(block::isShown, 10000));
        block.findViewById(R.id.cl_toolbar).performClick();
        LimitedTimeSeckillActivity sale = AppRun.follow(home, LimitedTimeSeckillActivity.class);
        // Waiting for both names means the list has loaded before any row lookup, since row fails
        // at once on a missing product.
        assertTrue(AppRun.waitFor(() -> texts(list(sale)).containsAll(List.of("虎跃鸡肉冻干", "福来恩猫用滴剂")), 10000));
        return sale;
    }

    private static RecyclerView list(LimitedTimeSeckillActivity a) {
        // The refresh layout wraps the RecyclerView, so the rows are reached through
        // getRefreshableView.
        return ((com.belsalia.mall.view.refresh.PullToRefreshRecyclerView) a.findViewById(R.id.refresh_layout)).getRefreshableView();
    }

    /**
     * Scans only the list's current children, so a product scrolled out of view is reported as
     * missing through an AssertionError that carries its name.
     */
    private static View row(LimitedTimeSeckillActivity a, String name) {
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        throw new AssertionError(name);
    }

    private static String qty(LimitedTimeSeckillActivity a, String name) {
        View r = row(a, name);
        // Yields "none" while the counter group is hidden, which is how an unselected product
        // looks; otherwise it returns the quantity box's text, e.g. "2" right after the first buy
        // tap.
        return r.findViewById(R.id.group_counter).isShown() ? ((TextView) r.findViewById(R.id.tv_quantity)).getText().toString() : "none";
    }

    /** Types a quantity into the product's box and presses done on the keyboard. */
    private static void type(LimitedTimeSeckillActivity a, String name, String text) {
        // The quantity shown by qty is the same view, used here as an editable box.
        EditText box = row(a, name).findViewById(R.id.tv_quantity);
        box.requestFocus();
        box.setText(text);
        // The done action is what commits the typed value; the settle gives the screen time to
        // check it and show any toast.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppRun.settle(300);
    }

    @Test
    public void pickQuantitiesAndCheckOut() {
        LimitedTimeSeckillActivity sale = openFlashSale();
        TextView submit = sale.findViewById(R.id.btn_submit);
        // With nothing selected, the submit button shows its prompt text rather than the order
        // label.
        assertEquals("请选择商品", submit.getText().toString());
        row(sale, "虎跃鸡肉冻干").findViewById(R.id.btn_buy).performClick(); // first tap: the least one may buy
        AppRun.settle(300);
        row(sale, "福来恩猫用滴剂").findViewById(R.id.btn_buy).performClick();
        AppRun.settle(300);
        // The first product jumps straight to 2, its least quantity, while the second starts at 1.
        assertEquals("2", qty(sale, "虎跃鸡肉冻干"));
        assertEquals("1", qty(sale, "福来恩猫用滴剂"));
        assertEquals("秒杀下单", submit.getText().toString());

        submit.performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = next(sale, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class);
        // The checkout params are a JSON string, and fromType 11 marks the order as a flash-sale
        // order.
        assertTrue(pay.getIntent().getStringExtra("goodsPayParams").contains("\"fromType\":11"));
        // Each chosen line shows with its count, next to the order total 189.0.
        assertTrue(AppRun.waitFor(() -> texts(pay.getWindow().getDecorView()).containsAll(List.of("虎跃鸡肉冻干", "x2", "福来恩猫用滴剂", "x1", "189.0")), 10000));
    }

    @Test
    public void quantityRules() {
        LimitedTimeSeckillActivity sale = openFlashSale();
        sale.findViewById(R.id.btn_submit).performClick();
        // Submitting with no selection only raises a toast and opens no screen.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        row(sale, "虎跃鸡肉冻干").findViewById(R.id.btn_buy).performClick();
        AppRun.settle(300);
        type(sale, "虎跃鸡肉冻干", "6"); // 5 may be bought at most
        // A value above the maximum of 5 is refused with a toast, and the box falls back to the
        // last accepted value, 2.
        assertEquals("超过最大可买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", qty(sale, "虎跃鸡肉冻干"));
        type(sale, "虎跃鸡肉冻干", "1");
        // A value below the minimum of 2 is refused the same way, again leaving 2.
        assertEquals("最低2起卖", ShadowToast.getTextOfLatestToast());
        assertEquals("2", qty(sale, "虎跃鸡肉冻干"));
        type(sale, "虎跃鸡肉冻干", "5");
        assertEquals("5", qty(sale, "虎跃鸡肉冻干"));
        type(sale, "虎跃鸡肉冻干", "0"); // 0 deselects
        assertEquals("none", qty(sale, "虎跃鸡肉冻干"));
        // Clearing the only selection turns the button back to its prompt text.
        assertEquals("请选择商品", ((TextView) sale.findViewById(R.id.btn_submit)).getText().toString());

        row(sale, "虎跃鸡肉冻干").findViewById(R.id.btn_buy).performClick();
        AppRun.settle(300);
        // From 2, which is the minimum, minus does not go to 1.
        row(sale, "虎跃鸡肉冻干").findViewById(R.id.btn_minus).performClick(); // below the least: deselected
        AppRun.settle(300);
        assertEquals("none", qty(sale, "虎跃鸡肉冻干"));
    }
}
