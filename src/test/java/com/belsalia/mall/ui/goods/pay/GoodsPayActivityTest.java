/*
 * Robolectric tests that drive checkout from the home page's cart tab into GoodsPayActivity, then
 * read the created order back from the backend's order-detail reply. Each test first logs in
 * through ShopRun and fills the cart. It then calls checkoutFromCart, changes address, coupon,
 * remark or pay method on the pay screen, and submits through the needPdf sheet. Finally it
 * collects the intents the pay screen started. The static helpers open, needPdf, order and
 * weChatAnswers take their activity as a parameter and keep no state, so other tests can call
 * them; setUp must have reset the backend before any of them runs.
 */
package com.belsalia.mall.ui.goods.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.ui.address.AddressActivity;
import com.belsalia.mall.ui.goods.CouponListDialog;
import com.belsalia.mall.ui.goods.ShopRun;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.order.OrderDetailActivity;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The fixed 360x720dp xxhdpi screen gives views real sizes, which the check that the 不需要 tile is
 * taller than 0 px depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class GoodsPayActivityTest {
    /**
     * Set only by checkoutFromCart; it is the activity that the pay screen was followed from.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        // Resets the backend before each test so carts, coupons, addresses and orders from one
        // test never reach the next.
        AppRun.backend();
        // Stores the privacy agreement as accepted before any activity is built, since every test
        // here builds HomePageActivity afterwards.
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView that is in the activity's
     * layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Home -> cart tab -> 去结算, with the cart the stand-in holds. */
    private GoodsPayActivity checkoutFromCart() {
        // setup() runs the activity through create, start and resume; the short settle then lets
        // its posted work run before the tab is tapped.
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(300);
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        // The cart fragment is added after the tab click, so the test polls up to 15 s for both
        // the fragment and its view instead of reading them at once.
        assertTrue(AppRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("shopCartFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("shopCartFragment").getView() != null, 15000));
        View cart = home.getSupportFragmentManager().findFragmentByTag("shopCartFragment").getView();
        TextView toPay = cart.findViewById(R.id.btn_to_pay);
        // The label becomes "去结算(n)" with n ≥ 1 once the cart has loaded selected items: "去结算(2)"
        // matches, while "去结算(0)" and "去结算(02)" do not, so tapping earlier would find nothing to
        // pay.
        assertTrue(AppRun.waitFor(() -> toPay.getText().toString().matches("去结算\\([1-9]\\d*\\)"), 15000));
        toPay.performClick();
        // Returns the GoodsPayActivity that the tap on the pay button started from home.
        return AppRun.follow(home, GoodsPayActivity.class);
    }

    /** Waits for the activity to start one of cls (others it started are dropped) and starts it. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // The intent returned by AppRun.started is the one passed to the built activity, so extras
        // such as the order id reach it unchanged.
        return Robolectric.buildActivity(cls, AppRun.started(from, cls)).setup();
    }

    /** The PDF / out-of-stock sheet that 提交订单 opens. */
    static View needPdf(GoodsPayActivity pay) {
        // Polls for both the dialog fragment tagged "needPdf" and its Dialog, because the fragment
        // is added before its Dialog is created.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(pay, "needPdf") != null && AppRun.dialog(pay, "needPdf").getDialog() != null, 10000));
        // Returns the dialog window's decor view so callers can find tv_sure and fl_no_need inside
        // the sheet.
        return AppRun.dialog(pay, "needPdf").getDialog().getWindow().getDecorView();
    }

    /** The order as the stand-in's detail reply gives it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> order(String orderId) {
        // The order id is appended to the query string unencoded, and the reply is cast to a map
        // keyed by field name.
        return (Map<String, Object>) ShopRun.api("mall/api/mallOrder/detail?orderId=" + orderId, null);
    }

    /**
     * Cart -> checkout with no address ("没有默认收货地址", submit refused with "请选择收货地址"), an
     * address chosen in the address list, a coupon chosen, a remark; submitted, Alipay's page opened.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void checkoutWithAddressCouponAndRemarkSubmitsTheOrder() {
        // Logs in first so that the coupon claim and cart entries belong to the logged-in shop.
        ShopRun.login();
        // Map.of is immutable; wrapping it in a HashMap hands the call a mutable map.
        ShopRun.api("mall/api/coupon/receive", new HashMap<>(Map.of("couponId", "7001"))); // 满200减20, claimed earlier
        ShopRun.putInCart("3001", 2);   // 128 × 2
        ShopRun.putInCart("3008", 1);   // 145: 皇家 401 ≥ 300, 30 off
        GoodsPayActivity pay = checkoutFromCart();
        assertTrue(AppRun.titleShows(pay, "确认订单"));
        // No address exists yet, so opening the pay screen raises this toast.
        assertTrue(AppRun.waitFor(() -> "没有默认收货地址".equals(ShopRun.toast()), 15000));
        RecyclerView goods = pay.findViewById(R.id.rv_buy_list);
        // One row per product put in the cart.
        assertTrue(AppRun.waitFor(() -> goods.getChildCount() == 2, 15000));
        for (int i = 0; i < 2; i++) {   // each row's price shows with the group the code shows, no stray ¥0.00
            View row = goods.getChildAt(i);
            // For each row, the price container and its text are either both on screen or both
            // hidden.
            assertEquals(row.findViewById(R.id.ll_paid).isShown(), row.findViewById(R.id.tv_paid).isShown());
            assertEquals(row.findViewById(R.id.ll_price).isShown(), row.findViewById(R.id.tv_price).isShown());
        }
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_no_address).getVisibility());
        // Even without an address, submitting first opens the needPdf sheet; the missing address
        // is reported only after tv_sure is tapped.
        pay.findViewById(R.id.tv_submit).performClick();
        needPdf(pay).findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择收货地址", ShopRun.toast());

        // The empty-address block starts AddressActivity, which open then builds from that intent.
        pay.findViewById(R.id.ll_no_address).performClick();
        ActivityController<AddressActivity> list = open(pay, AddressActivity.class);
        ShopRun.addAddress("王店长", "13912345678", "天河路1号");   // as added on the add-address screen
        // The address is added after the list was built, so pausing and resuming the list makes it
        // load again and show the one row.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 1, 15000));
        rows.getChildAt(0).performClick();
        // Robolectric does not pass results between activities that were built separately, so the
        // list's result code and intent are delivered to the pay screen by hand.
        shadowOf(pay).receiveResult(new Intent(pay, AddressActivity.class), shadowOf(list.get()).getResultCode(),
                shadowOf(list.get()).getResultIntent());
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_address_title).equals("王店长 13912345678"), 10000));
        // 128 × 2 + 145 = 401 before discount; the 30 reduction gives 371.0.
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_total_price_result).equals("371.0"), 10000));
        assertEquals("401.0", text(pay, R.id.tv_content_price));
        assertEquals("30.0", text(pay, R.id.tv_discount_val));

        // The label reports the number of usable coupons, two here.
        assertEquals("2张可用", text(pay, R.id.tv_coupon_not_select));
        pay.findViewById(R.id.tv_coupon_not_select).performClick();
        AppRun.settle(300);
        // The coupon list is a child dialog of the fragment tagged "goodsPayFragment", not of the
        // activity.
        Fragment f = pay.getSupportFragmentManager().findFragmentByTag("goodsPayFragment").getChildFragmentManager().findFragmentByTag("couponList");
        RecyclerView coupons = ((CouponListDialog) f).getDialog().findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> coupons.getChildCount() == 2, 10000));
        int pos = 0;
        while (!"满200减20".equals(((OneCouponBean) ((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getData().get(pos)).getCouponName())) pos++;
        // With only two coupons both rows are laid out, so the adapter position is also the child
        // index.
        coupons.getChildAt(pos).performClick();
        // Choosing the 20 coupon takes 371 down to 351.0.
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_total_price_result).equals("351.0"), 10000));
        assertEquals("-￥20.0", text(pay, R.id.tv_coupon_val));

        ((EditText) pay.findViewById(R.id.tv_mark)).setText("周末送货");
        pay.findViewById(R.id.ll_pay_ali).performClick();
        // The earlier submit tap was less than a second ago in looper time, so the clock is moved
        // forward one second before tapping again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 提交订单 takes no second tap within a second
        pay.findViewById(R.id.tv_submit).performClick();
        View noNeed = needPdf(pay).findViewById(R.id.fl_no_need);
        assertTrue(noNeed.getHeight() > 0 && AppRun.texts(noNeed).contains("不需要"));   // a tile with its word, not a 0-px box
        // Choosing 不需要 before confirming is what the order later stores as followPdfPrint 0.
        noNeed.performClick();
        needPdf(pay).findViewById(R.id.tv_sure).performClick();
        Intent[] got = new Intent[2];   // the order detail, and Alipay's pay page (opened in a browser)
        assertTrue(AppRun.waitFor(() -> {
            // Each poll drains every intent started so far: an ACTION_VIEW intent is taken as the
            // browser page, and an intent naming OrderDetailActivity is taken as the detail
            // screen.
            for (Intent i; (i = shadowOf(pay).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(i.getAction())) got[1] = i;
                else if (i.getComponent() != null && i.getComponent().getClassName().equals(OrderDetailActivity.class.getName())) got[0] = i;
            return got[0] != null && got[1] != null;
        }, 15000));
        assertTrue(got[1].getDataString().contains("/pay/PAY"));
        // The detail screen gets the new order's id in the "param" extra.
        String orderId = got[0].getStringExtra("param");
        Map<String, Object> o = order(orderId);
        // Amounts in the backend's reply are strings with two decimals, so the test compares
        // "351.00" rather than 351.0.
        assertEquals("351.00", o.get("orderPrice"));
        assertEquals("401.00", o.get("originalPrice"));
        assertEquals("周末送货", o.get("remark"));
        assertEquals(0, ((Number) o.get("followPdfPrint")).intValue());
        assertEquals("满200减20", ((Map<String, Object>) o.get("couponRes")).get("couponName"));
        assertEquals("天河路1号", o.get("companyAddress"));
        // A submitted order takes its items out of the cart.
        assertEquals(0, ShopRun.cart().size());
    }

    /**
     * Buy with WeChat: the order waits in 支付中 while WeChat (played here: no WeChat app runs under
     * Robolectric) pays; its result, sent to the app's WXPayEntryActivity, makes the order detail
     * ask the stand-in to confirm, and the order is paid.
     */
    @Test
    public void weChatPayResultMarksTheOrderPaid() {
        ShopRun.login();
        ShopRun.addAddress("王店长", "13912345678", "天河路1号");
        // 6 × 39.9 = 239.4, above no discount tier the test relies on.
        ShopRun.putInCart("3005", 6);   // 39.9 × 6
        GoodsPayActivity pay = checkoutFromCart();
        assertTrue(AppRun.waitFor(() -> !text(pay, R.id.tv_total_price_result).isEmpty(), 15000));
        // The WeChat checkbox is selected when the pay screen opens, so submitting without a
        // choice pays with WeChat.
        assertTrue(pay.findViewById(R.id.ll_pay_wechat_checkbox).isSelected());
        android.widget.ImageView wechat = pay.findViewById(R.id.ll_pay_wechat_checkbox), ali = pay.findViewById(R.id.ll_pay_ali_checkbox);
        // The current drawable frames of the two checkboxes differ, which shows that the selected
        // one is drawn differently.
        assertNotSame(ali.getDrawable().getCurrent().getConstantState(), wechat.getDrawable().getCurrent().getConstantState());   // the chosen way shows it
        pay.findViewById(R.id.tv_submit).performClick();
        needPdf(pay).findViewById(R.id.tv_sure).performClick();
        // With WeChat the order detail opens straight away, and the pay screen finishes.
        OrderDetailActivity detail = open(pay, OrderDetailActivity.class).get();
        assertTrue(pay.isFinishing());
        String orderId = detail.getIntent().getStringExtra("param");
        // While WeChat has not answered, both the detail title and the backend status read 支付中.
        assertTrue(AppRun.waitFor(() -> text(detail, R.id.tv_title).equals("支付中"), 15000));
        assertEquals("支付中", order(orderId).get("status"));

        // Sending errCode 0 makes WXPayEntryActivity handle the answer and finish.
        assertTrue(weChatAnswers(detail, 0).isFinishing());

        // After the answer, the detail screen gets confirmation from the backend, and the title
        // and status both move to 待发货.
        assertTrue(AppRun.waitFor(() -> text(detail, R.id.tv_title).equals("待发货"), 10000));
        assertEquals("待发货", order(orderId).get("status"));
    }

    /** WeChat answers the app's payment with errCode (0 paid, -2 cancelled) to <package>.wxapi.WXPayEntryActivity. */
    public static WXPayEntryActivity weChatAnswers(Activity from, int errCode) {
        // Builds the reply WeChat would send: a PayResp written into a Bundle, together with the
        // wx_token_key entry.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targets the app's own package and its WXPayEntryActivity class, the receiver the test
        // then opens.
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        // MMessageActV2.send starts an activity from `from`, and open then picks that started
        // intent and builds WXPayEntryActivity from it.
        MMessageActV2.send(from, args);
        return open(from, WXPayEntryActivity.class).get();
    }

    /**
     * Full-discount top-up: an order short of the 满300 tier shows the gap; 去凑单 adds a product at
     * its own price until the tier is reached; then a tier product is added at its offer price,
     * and the order is submitted with both.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void fullDiscountTopUpReachesTheTierAndAddsAnOffer() {
        ShopRun.login();
        ShopRun.addAddress("王店长", "13912345678", "天河路1号");
        // 128 × 2 = 256, which is 44 short of the 300 tier.
        ShopRun.putInCart("3001", 2);   // 256, 44 short of 300
        GoodsPayActivity pay = checkoutFromCart();
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_total_price_result).equals("256.0"), 15000));
        // The button may not be inflated yet, so the poll checks for null before asking whether it
        // is shown.
        assertTrue(AppRun.waitFor(() -> pay.findViewById(R.id.btn_go_purchase) != null && pay.findViewById(R.id.btn_go_purchase).isShown(), 15000));
        assertTrue(AppRun.waitFor(() -> tabText(pay).contains("未达标"), 10000));
        // The tip shows the gap 300 - 256 = 44.0.
        assertTrue(((TextView) pay.findViewById(R.id.tv_unreached_discount_tip)).getText().toString().contains("44.0"));

        pay.findViewById(R.id.btn_go_purchase).performClick();  // 去凑单
        AppRun.settle(500);
        // The full-discount fragment sits three levels down: goodsPayFragment, then
        // GoodsPayExtraFragment, then whatever is in fl_container.
        Fragment full = pay.getSupportFragmentManager().findFragmentByTag("goodsPayFragment").getChildFragmentManager()
                .findFragmentByTag("GoodsPayExtraFragment").getChildFragmentManager().findFragmentById(R.id.fl_container);
        Fragment group = full.getChildFragmentManager().findFragmentByTag("FullDiscountGroupPurchaseDialog");
        RecyclerView counted = ((androidx.fragment.app.DialogFragment) group).getDialog().findViewById(R.id.refresh_layout);
        EditText search = ((androidx.fragment.app.DialogFragment) group).getDialog().findViewById(R.id.search_input);
        search.setText("牛肉干");
        // The query runs only when the search editor action arrives; setting the text alone does
        // not search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits until the search has narrowed the list to exactly one product and its row is
        // bound.
        assertTrue(AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) counted.getAdapter()).getData().size() == 1
                && row(counted, "虎跃牛肉干") != null, 15000));
        // Tapping plus opens the add-to-cart dialog as a child of the group-purchase dialog.
        row(counted, "虎跃牛肉干").findViewById(R.id.tv_plus).performClick();   // 29.9, at least 3
        AppRun.settle(500);
        androidx.fragment.app.DialogFragment add = (androidx.fragment.app.DialogFragment) group.getChildFragmentManager()
                .findFragmentByTag("FullDiscountAddToShoppingCartDialog");
        add.getDialog().findViewById(R.id.tv_add_to_cart).performClick();
        // 256 + 29.9 × 3 = 345.7, which passes 300, so the tab text switches to 已达标可下单.
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_total_price_result).equals("345.7"), 15000));
        assertTrue(AppRun.waitFor(() -> tabText(pay).contains("已达标可下单"), 15000));

        // The offer products are in the rv_product list inside the pager of the full-discount
        // fragment.
        RecyclerView offers = full.getView().findViewById(R.id.pager).findViewById(R.id.rv_product);
        assertTrue(AppRun.waitFor(() -> row(offers, "贝思倍健复合维生素") != null, 15000));
        // Once the tier is reached, the offer product is added at 49 instead of its own 68.
        row(offers, "贝思倍健复合维生素").findViewById(R.id.btn_add_cart).performClick();   // 68, 49 once reached
        AppRun.settle(500);
        ((androidx.fragment.app.DialogFragment) full.getChildFragmentManager().findFragmentByTag("FullDiscountAddToShoppingCartDialog"))
                .getDialog().findViewById(R.id.tv_add_to_cart).performClick();
        // 345.7 + 49 = 394.7.
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_total_price_result).equals("394.7"), 15000));

        pay.findViewById(R.id.ll_pay_ali).performClick();
        pay.findViewById(R.id.tv_submit).performClick();
        needPdf(pay).findViewById(R.id.tv_sure).performClick();
        Map<String, Object> o = order(open(pay, OrderDetailActivity.class).get().getIntent().getStringExtra("param"));
        assertEquals("394.70", o.get("orderPrice"));
        // The products list is turned into a string, so each product shows as Map.toString entries
        // such as proPrice=49.00.
        String lines = String.valueOf(((java.util.List<Map<String, Object>>) o.get("companies")).get(0).get("products"));
        assertTrue(lines, lines.contains("贝思倍健复合维生素") && lines.contains("proPrice=49.00") && lines.contains("虎跃牛肉干"));
    }

    /**
     * Joins the texts of every tab's custom view; it returns "" when the activity has no
     * tab_layout.
     */
    private static String tabText(Activity a) {
        com.google.android.material.tabs.TabLayout tabs = a.findViewById(R.id.tab_layout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) sb.append(AppRun.texts(tabs.getTabAt(i).getCustomView()));
        return sb.toString();
    }

    /** The list row showing a product name (tv_product_name), or null. */
    private static View row(RecyclerView rv, String name) {
        // Only rows that are laid out are searched, so a product scrolled out of view gives null
        // until its row is bound.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_product_name);
            if (t != null && t.getText().toString().contains(name)) return rv.getChildAt(i);
        }
        return null;
    }
}
