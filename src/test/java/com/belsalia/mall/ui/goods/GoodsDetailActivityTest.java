/*
 * Walks GoodsDetailActivity opened from a category list row: the product head, spec switching,
 * favourites, buy now, coupon claiming, the params sheet, the brand link, the same-brand tab,
 * saving an image, and a pre-sale product's arrival reminder. categoryList builds home and opens
 * the tab, and AppRun.follow turns the started intent into the running detail activity.
 * Server-side state is checked directly through ShopRun.api in favourite and reminder. The
 * add-to-cart sheet is found with GoodAddToShipCartDialogTest's static helpers. Native graphics
 * and the fixed screen qualifiers let the tests measure widths, text and colours and take
 * screenshots.
 */
package com.belsalia.mall.ui.goods;

import static com.belsalia.mall.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog;
import com.belsalia.mall.utils.SPUtil;

import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class GoodsDetailActivityTest {
    /**
     * Assigned only by categoryList, so category() throws if it is called first.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    private View category() {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("categoryFragment");
        return f == null ? null : f.getView();
    }

    /** Home -> category tab, its product list loaded. */
    private RecyclerView categoryList() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(300);
        home.findViewById(R.id.fl_tab_category).performClick();
        assertTrue(AppRun.waitFor(() -> category() != null
                && ((RecyclerView) category().findViewById(R.id.rv_goods_list)).getChildCount() > 0, 10000));
        return category().findViewById(R.id.rv_goods_list);
    }

    @SuppressWarnings("unchecked")
    private static int favourite(String productId) {
        Map<String, Object> d = (Map<String, Object>) ShopRun.api("mall/api/mallProduct/detail?productId=" + productId, null);
        return ((Number) d.get("isCollection")).intValue();
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id does not name a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Category list -> detail: product, stock, specs; favourite on and off; another spec; buy now. */
    @Test
    public void detailShowsProductSwitchesSpecFavouritesAndBuysNow() {
        ShopRun.login();
        categoryList().getChildAt(0).performClick();
        GoodsDetailActivity d = AppRun.follow(home, GoodsDetailActivity.class);
        View head = d.findViewById(R.id.head_layout);
        assertTrue(AppRun.waitFor(() -> text(head, R.id.tv_product_name).equals("皇家室内成猫粮"), 15000));
        assertEquals("库存充足", text(head, R.id.flag_stock));
        // the price right under the pictures, before the long spec list
        assertTrue(head.findViewById(R.id.tv_price).isShown() && AppRun.at(head.findViewById(R.id.tv_price))[1] < AppRun.at(head.findViewById(R.id.spec_comp))[1]);
        View banner = head.findViewById(R.id.banner_image);
        assertTrue(AppRun.waitFor(() -> banner.findViewById(R.id.iv) != null, 10000));
        // Equal widths mean the banner picture fills its band.
        assertEquals(banner.getWidth(), banner.findViewById(R.id.iv).getWidth());   // the picture fills its band
        RecyclerView specs = head.findViewById(R.id.spec_comp).findViewById(R.id.rv_spec);
        assertTrue(AppRun.waitFor(() -> specs.getChildCount() == 3, 10000));
        assertEquals("室内 2kg", text(specs.getChildAt(0), R.id.tv_spec));
        // Pressing the text beside the specs must open the same sheet that the cart buttons open.
        AppRun.press(head.findViewById(R.id.rl_more), "可选规格\n共3种");   // the words beside the specs open the spec sheet
        GoodAddToShipCartDialog spu = GoodAddToShipCartDialogTest.sheet(d.getSupportFragmentManager(), "GoodAddToShipCartDialog");
        assertTrue(AppRun.waitFor(() -> ((RecyclerView) GoodAddToShipCartDialogTest.page(spu).getView().findViewById(R.id.rv)).getChildCount() == 3, 10000));
        AppRun.screenshot(d, "spu-sheet");
        assertTrue(GoodAddToShipCartDialogTest.headAboveDeal(spu));   // the head, the combination deal under it
        spu.dismiss();

        // The collect button toggles. Each toast is checked against the server's isCollection for
        // 3001.
        head.findViewById(R.id.btn_collect).performClick();
        assertTrue(AppRun.waitFor(() -> "添加收藏成功".equals(ShopRun.toast()), 10000));
        assertEquals(1, favourite("3001"));
        head.findViewById(R.id.btn_collect).performClick();
        assertTrue(AppRun.waitFor(() -> "取消收藏".equals(ShopRun.toast()), 10000));
        assertEquals(0, favourite("3001"));

        // The second spec switches the page to 3002. The wait reads the view model's product and
        // is guarded by fl_container being present.
        specs.getChildAt(1).performClick();                 // 4kg
        assertTrue(AppRun.waitFor(() -> "3002".equals(d.findViewById(R.id.fl_container) == null ? null
                : new androidx.lifecycle.ViewModelProvider(d).get(GoodsDetailViewModel.class).getProductLiveData().getValue().getProductId()), 15000));
        AppRun.screenshot(d, "jobsC-detail");
        d.findViewById(R.id.tv_buy_item_right).performClick(); // 立即采购
        // Buying from the detail page sends fromType 2 with a single product, 3002, and a buy
        // number of 1, unlike the sheet's fromType 10.
        Intent pay = AppRun.started(d, GoodsPayActivity.class);
        GoodsPayParamBean p = new com.google.gson.Gson().fromJson(pay.getStringExtra("goodsPayParams"), GoodsPayParamBean.class);
        assertEquals(2, p.getFromType());
        assertEquals("3002", p.getOrderProduct().getProductId());
        assertEquals(1, p.getOrderProduct().getBuyNumber());
    }

    /** The coupon strip opens the coupon sheet; 立即领取 claims the coupon in the stand-in. */
    @Test
    @SuppressWarnings("unchecked")
    public void claimsAProductCouponFromTheDetailPage() {
        ShopRun.login();
        categoryList().getChildAt(0).performClick();
        GoodsDetailActivity d = AppRun.follow(home, GoodsDetailActivity.class);
        View strip = d.findViewById(R.id.cl_coupon_list);
        // The coupon strip is shown only after the detail loads, so the test waits for both the
        // strip and its root.
        assertTrue(AppRun.waitFor(() -> strip.isShown() && strip.findViewById(R.id.ll_coupon_root).isShown(), 15000));
        AppRun.press(strip.findViewById(R.id.ll_coupon_root), "领取");   // the strip holds its pills and 领取
        GoodDetailCouponListDialog sheet = (GoodDetailCouponListDialog) d.getSupportFragmentManager()
                .findFragmentByTag("goodsDetail").getChildFragmentManager().findFragmentByTag("goodDetailCoupon");
        RecyclerView available = sheet.getDialog().findViewById(R.id.rv_available);
        assertTrue(AppRun.waitFor(() -> row(available, "皇家9折券") != null, 10000));
        assertEquals("立即领取", text(row(available, "皇家9折券"), R.id.tv_action));
        TextView receive = row(available, "皇家9折券").findViewById(R.id.tv_action);   // the red word stands out from its button, not red on red
        // A contrast ratio above 3 against the colour behind the text is the bar for the claim
        // word being readable.
        assertTrue(AppRun.readable(receive) && androidx.core.graphics.ColorUtils.calculateContrast(receive.getCurrentTextColor(), AppRun.behind(receive)) > 3);
        AppRun.screenshot(d, "goods-detail-coupon-sheet");
        row(available, "皇家9折券").findViewById(R.id.tv_action).performClick();
        assertTrue(AppRun.waitFor(() -> "领取成功".equals(ShopRun.toast()), 10000));
        // After a claim the row's action text turns to 已领取, and the server's claimed list for 3001
        // names the coupon.
        assertTrue(AppRun.waitFor(() -> "已领取".equals(text(row(available, "皇家9折券"), R.id.tv_action)), 10000));
        Map<String, Object> claimed = (Map<String, Object>) ShopRun.api("mall/api/mallProduct/claimedCoupon", Map.of("productId", "3001"));
        assertTrue(String.valueOf(claimed.get("list")).contains("皇家9折券"));
    }

    /** The params sheet, the brand link, the same-brand tab, and saving a detail image to the album. */
    @Test
    public void detailOpensParamsBrandSameBrandTabAndSavesAnImage() {
        ShopRun.login();
        categoryList().getChildAt(0).performClick();
        GoodsDetailActivity d = AppRun.follow(home, GoodsDetailActivity.class);
        View head = d.findViewById(R.id.head_layout);
        assertTrue(AppRun.waitFor(() -> text(head, R.id.tv_product_name).equals("皇家室内成猫粮"), 15000));
        // The params sheet and the same-brand page are both added to this child manager.
        androidx.fragment.app.FragmentManager fm = d.getSupportFragmentManager().findFragmentByTag("goodsDetail").getChildFragmentManager();

        head.findViewById(R.id.fl_more_info_list).performClick();
        AppRun.settle(300);
        assertTrue(fm.findFragmentByTag("GoodParamDialog") instanceof GoodParamFragment);
        ((GoodParamFragment) fm.findFragmentByTag("GoodParamDialog")).dismiss();

        head.findViewById(R.id.ll_to_brand).performClick();
        // Checks only that the brand link's intent carries extras, without reading their keys.
        assertTrue(AppRun.started(d, com.belsalia.mall.ui.search.SearchActivity.class).toString().contains("has extras"));

        for (String word : new String[]{"同品牌商品", "同分类商品"}) { // each tab's word shows whole
            TextView tab = (TextView) AppRun.find(d.findViewById(R.id.tab_layout), word);
            // Each tab's label must fit in the tab's width minus its padding, so no word is cut.
            assertTrue(tab.getPaint().measureText(word) <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
        }
        tap(d.findViewById(R.id.tab_layout), "同品牌商品");
        // The brand page is created on demand, so brandPage returns null until then, and the wait
        // covers that case.
        assertTrue(AppRun.waitFor(() -> brandPage(fm) != null && brandPage(fm).size() >= 3, 15000));
        for (com.belsalia.mall.http.bean.QueryProductDetailResponse.Data g : brandPage(fm)) assertEquals("皇家", g.getProBrand());

        tap(d.findViewById(R.id.tab_layout), "商品详情");
        RecyclerView pics = d.findViewById(R.id.rv_pic);
        assertTrue(AppRun.waitFor(() -> pics.getChildCount() > 0, 15000));
        assertEquals(pics.getWidth(), pics.getChildAt(0).findViewById(R.id.iv_good).getWidth());   // each picture full width
        ((com.google.android.material.appbar.AppBarLayout) d.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        AppRun.settle(1000);
        AppRun.screenshot(d, "goods-detail-pictures");
        assertTrue(AppRun.readable(d.findViewById(R.id.txt_action_title))); // 返回 reads on its bar with the head scrolled away
        // A long press on a picture opens a dialog whose save item stores the image and shows
        // 保存成功.
        pics.getChildAt(0).findViewById(R.id.iv_good_parent).performLongClick();
        AppRun.settle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_to_album).performClick();
        assertTrue(AppRun.waitFor(() -> "保存成功".equals(ShopRun.toast()), 15000));
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<com.belsalia.mall.http.bean.QueryProductDetailResponse.Data> brandPage(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments())
            if (f instanceof GoodDetailProductFragment && "brand".equals(f.getArguments().getString("params")) && f.getView() != null) {
                RecyclerView rv = ((com.belsalia.mall.view.refresh.PullToRefreshRecyclerView) f.getView().findViewById(R.id.rv_product)).getRefreshableView();
                return ((com.chad.library.adapter.base.BaseQuickAdapter<com.belsalia.mall.http.bean.QueryProductDetailResponse.Data, ?>) rv.getAdapter()).getData();
            }
        return null;
    }

    /** A pre-sale (out of stock) product: the arrival reminder goes on and off; buying it is refused by stock. */
    @Test
    public void preSaleProductTakesAnArrivalReminderAndRefusesBuyNow() {
        ShopRun.login();
        RecyclerView list = categoryList();
        assertTrue(AppRun.waitFor(() -> list.getChildCount() >= 3, 10000));
        // The third row is 3003.
        list.getChildAt(2).performClick();                   // 皇家美毛成猫粮, none in stock
        GoodsDetailActivity d = AppRun.follow(home, GoodsDetailActivity.class);
        View head = d.findViewById(R.id.head_layout);
        TextView remind = head.findViewById(R.id.tv_arrive_remind);
        assertTrue(AppRun.waitFor(() -> head.findViewById(R.id.ll_pre_sale).isShown() && remind.getText().toString().equals("到货提醒"), 15000));
        remind.performClick();
        assertTrue(AppRun.waitFor(() -> remind.getText().toString().equals("取消提醒"), 10000));
        // The server's reminderFlag reads 2 while the reminder is on and 1 after it is cancelled.
        assertEquals(2, reminder("3003"));
        remind.performClick();
        assertTrue(AppRun.waitFor(() -> remind.getText().toString().equals("到货提醒"), 10000));
        assertEquals(1, reminder("3003"));

        d.findViewById(R.id.tv_buy_item_right).performClick();   // 立即采购
        // The refusal arrives as a toast carrying the server's code and message.
        assertTrue(AppRun.waitFor(() -> "400:皇家美毛成猫粮 已售罄".equals(ShopRun.toast()), 10000));
        // Drains every intent the detail page started and fails if any opened GoodsPayActivity.
        for (Intent i; (i = shadowOf(d).getNextStartedActivity()) != null; )
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(GoodsPayActivity.class.getName()));
    }

    @SuppressWarnings("unchecked")
    private static int reminder(String productId) {
        // Reads reminderFlag through Number, like favourite, so any numeric type works.
        Map<String, Object> r = (Map<String, Object>) ShopRun.api("mall/api/mallProduct/getArrivalReminder", Map.of("mallProductId", productId));
        return ((Number) r.get("reminderFlag")).intValue();
    }

    /** The list row whose tv_title reads title, or null. */
    static View row(RecyclerView rv, String title) {
        // Searches only laid-out children, and skips rows without a tv_title.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }
}
