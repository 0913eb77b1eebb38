/*
 * Tests the add-to-cart sheet, GoodAddToShipCartDialog, from two entry points. A category row's
 * cart button adds it under the category fragment's child manager with tag "addToShipcart"; the
 * detail page adds it under the activity's manager with tag "GoodAddToShipCartDialog". setUp logs
 * in, opens the category tab and waits for rows. sheet and page find the sheet and the
 * SpuGoodToCartFragment or NormalGoodToCartFragment inside it, and outcomes are read back through
 * ShopRun's toast and cart. The static helpers, including the layout checks headBeside and
 * headAboveDeal, are reused by GoodsDetailActivityTest. The fixed screen qualifiers give the pixel
 * checks and the keyboard height a known screen.
 */
package com.belsalia.mall.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog;
import com.belsalia.mall.ui.goods.pop_dialog.NormalGoodToCartFragment;
import com.belsalia.mall.ui.goods.pop_dialog.SpuGoodToCartFragment;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;

/** The add-to-cart sheet: an SPU (several SKUs, a counter each) from a list, one SKU from the detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class GoodAddToShipCartDialogTest {
    /**
     * Built fresh in each setUp; every helper and the keyboard simulation read from it.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
        ShopRun.login();
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(300);
        home.findViewById(R.id.fl_tab_category).performClick();
        // Waits for laid-out rows, not just data, because the tests click list().getChildAt(0)
        // directly.
        assertTrue(AppRun.waitFor(() -> list() != null && list().getChildCount() > 0, 10000));
    }

    private View category() {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("categoryFragment");
        return f == null ? null : f.getView();
    }

    /**
     * Returns null while the fragment has no view, so it can sit inside a waitFor condition.
     */
    private RecyclerView list() {
        return category() == null ? null : category().findViewById(R.id.rv_goods_list);
    }

    /** The sheet shown with tag under the host's fragment manager, once its page is in. */
    private Object first() {
        // Returns the adapter's first item, or an empty Data when the list is empty, so a waiting
        // caller's getProductId() does not throw while the list reloads.
        java.util.List<?> d = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list().getAdapter()).getData();
        return d.isEmpty() ? new com.belsalia.mall.http.bean.QueryProductDetailResponse.Data() : d.get(0);
    }

    /**
     * Allows up to 15000 ms until the tag names a GoodAddToShipCartDialog whose fragment_container
     * holds a fragment with a view. Callers can then read page(s).getView() at once.
     */
    static GoodAddToShipCartDialog sheet(androidx.fragment.app.FragmentManager fm, String tag) {
        assertTrue(AppRun.waitFor(() -> fm.findFragmentByTag(tag) instanceof GoodAddToShipCartDialog
                && ((Fragment) fm.findFragmentByTag(tag)).getChildFragmentManager().findFragmentById(R.id.fragment_container) != null
                && ((Fragment) fm.findFragmentByTag(tag)).getChildFragmentManager().findFragmentById(R.id.fragment_container).getView() != null, 15000));
        return (GoodAddToShipCartDialog) fm.findFragmentByTag(tag);
    }

    static Fragment page(GoodAddToShipCartDialog s) {
        return s.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Matches on the end of tv_good_name, so a row is picked by its spec, such as "4kg". Only
     * laid-out rows are searched. When none matches it returns null, and the caller's findViewById
     * throws.
     */
    static View spuRow(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_good_name)).getText().toString().endsWith(name)) return rv.getChildAt(i);
        return null;
    }

    /** A sheet's head: the picture padded from the edges, name, spec and price beside it on its band, the close box at the top-right corner. */
    public static boolean headBeside(View root, int picture) {
        View pic = root.findViewById(picture), close = root.findViewById(R.id.btn_close);
        int[] r = AppRun.at(root), p = AppRun.at(pic), c = AppRun.at(close);
        for (int id : new int[]{R.id.tv_title, R.id.tv_sub_title, R.id.tv_price}) {
            View t = root.findViewById(id);
            int[] a = AppRun.at(t);
            if (!t.isShown() || t.getWidth() == 0 || a[0] < p[0] + pic.getWidth() || a[1] < p[1] || a[1] >= p[1] + pic.getHeight()) return false;
        }
        int right = r[0] + root.getWidth() - c[0] - close.getWidth();
        return pic.isShown() && p[0] > r[0] && p[1] > r[1] && right > 0 && right < close.getWidth() && c[1] > r[1] && c[1] <= p[1];
    }

    /** A one-product or SPU sheet: its head as headBeside reads it, the combination deal under the head. */
    static boolean headAboveDeal(GoodAddToShipCartDialog sheet) {
        // The deal block's top must be at or below the bottom of comp_good_detail, so the two
        // never overlap.
        View top = sheet.getView().findViewById(R.id.comp_good_detail);
        return headBeside(top, R.id.iv_good) && AppRun.at(sheet.getView().findViewById(R.id.cl_combine))[1] >= AppRun.at(top)[1] + top.getHeight();
    }

    @Test
    public void addsSkusOfAnSpuFromAListAndOneSkuFromTheDetailPage() {
        // 皇家室内成猫粮 (three SKUs) from the category list's cart button
        list().getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        GoodAddToShipCartDialog s = sheet(home.getSupportFragmentManager().findFragmentByTag("categoryFragment")
                .getChildFragmentManager(), "addToShipcart");
        assertTrue(page(s) instanceof SpuGoodToCartFragment);
        RecyclerView rows = page(s).getView().findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 3, 10000));
        // One plus on 2kg and two on 4kg give the expected cart of 3001 × 1 and 3002 × 2.
        spuRow(rows, "2kg").findViewById(R.id.tv_plus).performClick();
        spuRow(rows, "4kg").findViewById(R.id.tv_plus).performClick();
        spuRow(rows, "4kg").findViewById(R.id.tv_plus).performClick();
        page(s).getView().findViewById(R.id.tv_buy_item_left).performClick();
        assertTrue(AppRun.waitFor(() -> "添加购物车成功".equals(ShopRun.toast()), 10000));
        assertEquals(1, ShopRun.inCart("3001"));
        assertEquals(2, ShopRun.inCart("3002"));
        AppRun.settle(300);
        // A successful add removes the sheet.
        assertFalse(s.isAdded());

        // the same sheet's 立即购买 goes to checkout with the chosen SKUs (fromType 10)
        list().getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        GoodAddToShipCartDialog again = sheet(home.getSupportFragmentManager().findFragmentByTag("categoryFragment")
                .getChildFragmentManager(), "addToShipcart");
        RecyclerView rows2 = page(again).getView().findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> rows2.getChildCount() == 3, 10000));
        spuRow(rows2, "4kg").findViewById(R.id.tv_plus).performClick();
        // The right button buys at once. AppRun.started supplies the intent started from home, and
        // that intent builds the pay activity, whose params carry fromType 10 and a single row, 皇家
        // | 4kg.
        page(again).getView().findViewById(R.id.tv_buy_item_right).performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = Robolectric.buildActivity(com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class,
                AppRun.started(home, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class)).setup().get();
        assertTrue(pay.getIntent().getStringExtra("goodsPayParams").contains("\"fromType\":10"));
        RecyclerView goods = pay.findViewById(R.id.rv_buy_list);
        assertTrue(AppRun.waitFor(() -> goods.getChildCount() == 1, 15000));
        assertEquals("皇家 | 4kg", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_sub_title)).getText().toString());

        // 冠能成犬粮 (one SKU) from its detail page, under 狗狗
        ((RecyclerView) category().findViewById(R.id.rv_top_category)).getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> "3007".equals(((com.belsalia.mall.http.bean.QueryProductDetailResponse.Data)
                first()).getProductId()), 10000));
        AppRun.settle(300);
        list().getChildAt(0).performClick();
        GoodsDetailActivity d = AppRun.follow(home, GoodsDetailActivity.class);
        assertTrue(AppRun.waitFor(() -> d.findViewById(R.id.tv_buy_item_left).isShown(), 15000));
        d.findViewById(R.id.tv_buy_item_left).performClick();
        GoodAddToShipCartDialog one = sheet(d.getSupportFragmentManager(), "GoodAddToShipCartDialog");
        assertTrue(page(one) instanceof NormalGoodToCartFragment);
        assertTrue(headAboveDeal(one));
        View p = page(one).getView();
        assertEquals("1", ((TextView) p.findViewById(R.id.tv_buy_num)).getText().toString());
        p.findViewById(R.id.fl_plus).performClick();
        // The plus raises the count from 1 to 2, so the total is 2 × 318.00 = 636.00.
        assertEquals("¥ 636.00", ((TextView) p.findViewById(R.id.tv_total_price)).getText().toString());
        p.findViewById(R.id.tv_buy_item_left).performClick();
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3007") == 2, 10000));
        // The cart now holds three products: 3001 and 3002 from the first part, and 3007.
        assertEquals(3, ShopRun.cart().size());
    }

    /** Nothing chosen in an SPU sheet; a typed quantity below the minimum or off the multiple in a one-SKU sheet. */
    @Test
    public void sheetsRefuseNothingChosenAndBadQuantities() {
        list().getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        Fragment host = home.getSupportFragmentManager().findFragmentByTag("categoryFragment");
        GoodAddToShipCartDialog s = sheet(host.getChildFragmentManager(), "addToShipcart");
        // With no counter raised, both the add button and the buy button are refused with the same
        // toast.
        page(s).getView().findViewById(R.id.tv_buy_item_left).performClick();
        assertEquals("请选购商品", ShopRun.toast());
        page(s).getView().findViewById(R.id.tv_buy_item_right).performClick();
        assertEquals("请选购商品", ShopRun.toast());
        s.dismiss();
        AppRun.settle(300);

        // 猫主粮 > 幼猫粮: 冠能幼猫奶糕粮, minimum 2, multiple 2
        RecyclerView left = category().findViewById(R.id.rv_left_category);
        ((RecyclerView) left.getChildAt(0).findViewById(R.id.rv)).getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> "3004".equals(((com.belsalia.mall.http.bean.QueryProductDetailResponse.Data)
                first()).getProductId()), 10000));
        AppRun.settle(300);
        list().getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        GoodAddToShipCartDialog one = sheet(host.getChildFragmentManager(), "addToShipcart");
        assertTrue(page(one) instanceof NormalGoodToCartFragment);
        EditText num = page(one).getView().findViewById(R.id.tv_buy_num);
        // The field starts at the product's minimum of 2.
        assertEquals("2", num.getText().toString());
        // Typing 1 is refused with 最低2起卖, and typing 6 with 请输入合适的加倍数. Each time the field goes
        // back to 2.
        type(num, "1");
        assertEquals("最低2起卖", ShopRun.toast());
        assertEquals("2", num.getText().toString());
        type(num, "6");
        assertEquals("请输入合适的加倍数", ShopRun.toast());
        assertEquals("2", num.getText().toString());
        // The keyboard's done action must take the typed value too. At 4 the total is ¥ 396.00,
        // that is 99.00 each, and 8 gives 8 × 99.00 = ¥ 792.00.
        num.requestFocus();   // typed, then the keyboard's own 完成 key
        keyboard(true);
        num.setText("4");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        keyboard(false);
        AppRun.settle(200);
        assertEquals("¥ 396.00", ((TextView) page(one).getView().findViewById(R.id.tv_total_price)).getText().toString());
        type(num, "8");
        assertEquals("¥ 792.00", ((TextView) page(one).getView().findViewById(R.id.tv_total_price)).getText().toString());
        page(one).getView().findViewById(R.id.tv_buy_item_left).performClick();
        assertTrue(AppRun.waitFor(() -> ShopRun.inCart("3004") == 8, 10000));
    }

    /** Types into the field with the soft keyboard up, then closes the keyboard (the sheet checks the number then). */
    private void type(EditText et, String n) {
        // Focus and the keyboard must be up before the text changes, and the keyboard must be
        // hidden afterwards, because the check runs when the keyboard closes. The 200 ms settle
        // lets that check and its toast happen.
        et.requestFocus();
        keyboard(true);
        et.setText(n);
        keyboard(false);
        AppRun.settle(200);
    }

    /** Plays the input method: its window covers the lower 800 px of the screen, or is gone. */
    private void keyboard(boolean shown) {
        // Shrinks the default display by 800 px from the decor view's bottom when shown, and
        // restores it when hidden. It then dispatches a global layout on the content view so its
        // listeners run again against the new height.
        View decor = home.getWindow().getDecorView();
        ShadowDisplay d = Shadow.extract(ShadowDisplay.getDefaultDisplay());
        d.setHeight(shown ? decor.getBottom() - 800 : decor.getBottom());
        home.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
