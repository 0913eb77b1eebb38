/*
 * Follows orders from checkout to completion for the DEMO account: the status tabs and search of
 * the orders list, the detail screen's actions (confirm receipt, buy again, cancel, pay again,
 * change address), parcel tracking, the clipboard and the invoice screen. Orders are created
 * either through the real checkout screen (checkout, placeOrder) or straight through MallApi
 * (unpaidOrder), and the backend's ship and lapse calls move them between states. A state change
 * shows only after reopen starts the detail screen again. Every wait is polled with a time limit,
 * and several checks compare on-screen geometry so layout mistakes are caught.
 */
package com.belsalia.mall.ui.order;

import static com.belsalia.mall.AppRun.findContaining;
import static com.belsalia.mall.AppRun.open;
import static com.belsalia.mall.AppRun.row;
import static com.belsalia.mall.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OrderProduct;
import com.belsalia.mall.ui.address.AddressActivity;
import com.belsalia.mall.ui.goods.ShopRun;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivityTest;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My orders by status, order detail and its actions, parcels, invoice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class OrderJobsTest {

    @Before
    public void setUp() {
        // Each test starts logged in as the DEMO account, which the checkout waits expect to have
        // a default address.
        AppRun.login(AppRun.DEMO);
    }

    @Test
    public void ordersAreListedUnderTheirStatusTabAndFoundBySearch() {
        // A paid order lands under the to-ship tab; its number is what the later searches look
        // for.
        String no = orderNo(placeOrder("3012", 1));
        // A second order that stays unpaid, holding two goods, for the to-pay tab.
        unpaidOrder("3005", 1, "3012");   // an order of two goods
        MyOrderActivity orders = myOrders(R.id.tv_wait_send);
        assertTrue(AppRun.titleShows(orders, "我的订单"));
        assertTrue(AppRun.waitFor(() -> tabShows(orders, no), 8000));
        assertEquals("待发货", shownStatus(page(orders), no));
        View card = row(findContaining(page(orders), no)), symbol = card.findViewById(R.id.tv_symbol), amount = card.findViewById(R.id.tv_price);
        // The currency symbol sits right against its amount: same parent, and the symbol's right
        // edge equals the amount's left edge.
        assertTrue(symbol.getParent() == amount.getParent() && symbol.getRight() == amount.getLeft());   // the ¥ beside its amount
        AppRun.screenshot(orders, "order-27-to-ship");

        tab(orders, "待付款");
        assertTrue(AppRun.waitFor(() -> tabShows(orders, "订单号"), 8000));
        // The paid order is not listed under the to-pay tab.
        assertFalse(tabShows(orders, no));
        androidx.recyclerview.widget.RecyclerView list = page(orders).findViewById(R.id.rv), tiles = null;   // the order of two goods:
        for (int i = 0; i < list.getChildCount(); i++) {                                                    // both pictures, tiles side by side
            View t = list.getChildAt(i).findViewById(R.id.rv_image);
            // Keeps the last shown picture strip in the list, which should be the two-goods order.
            if (t != null && t.isShown()) tiles = (androidx.recyclerview.widget.RecyclerView) t;
        }
        // Both pictures are laid out, and the second one still ends within the strip's width.
        assertTrue(tiles.getChildCount() == 2 && tiles.getChildAt(1).getRight() <= tiles.getWidth() && tiles.getChildAt(1).getWidth() > 0);
        AppRun.screenshot(orders, "order-27-to-pay");

        tab(orders, "全部");
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("没有这种商品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nothing empties the list and shows the empty message.
        assertTrue(AppRun.waitFor(() -> !tabShows(orders, no) && tabShows(orders, "您还没有相关订单"), 8000));
        search.setText(" 复合维生素 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword padded with spaces still finds the paid order.
        assertTrue(AppRun.waitFor(() -> tabShows(orders, no), 8000));
        // The search filters by goods, so the other order's product is not listed.
        assertFalse(tabShows(orders, "驱虫片"));
    }

    @Test
    public void confirmReceiptThenBuyAgain() {
        OrderDetailActivity detail = placeOrder("3012", 1);
        assertEquals("待发货", text(detail, R.id.tv_title));
        // Marks the order as shipped on the backend; the open screen does not refresh, so it is
        // reopened.
        AppRun.backend().ship(detail.orderId);
        OrderDetailActivity shipped = reopen(detail);
        assertTrue(AppRun.waitFor(() -> "已发货".equals(text(shipped, R.id.tv_title)), 8000));

        action(shipped, "确认收货");
        // Confirming receipt changes the open screen's title in place, without a reopen.
        assertTrue(AppRun.waitFor(() -> "已完成".equals(text(shipped, R.id.tv_title)), 8000));
        MyOrderActivity done = myOrders(R.id.tv_order_finish);
        assertTrue(AppRun.waitFor(() -> tabShows(done, orderNo(shipped)), 8000));
        assertEquals("已完成", shownStatus(page(done), orderNo(shipped)));

        action(shipped, "再来一单");
        // Buying again adds the goods to the cart and shows the "已加入购物车" toast.
        assertTrue(AppRun.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()), 8000));
        HomePageActivity home = open(shipped, HomePageActivity.class);
        // Home opens with show type 3.
        assertEquals(3, home.getIntent().getIntExtra(HomePageActivity.PARAM_SHOW_TYPE, -1));
    }

    @Test
    public void parcelShowsTrackingAndCopiesItsNumber() {
        OrderDetailActivity detail = placeOrder("3010", 1);
        // Before shipping, the parcel already shows a packing step.
        assertTrue(AppRun.waitFor(() -> shows(detail, "仓库正在装箱打包中"), 8000));
        AppRun.backend().ship(detail.orderId);
        OrderDetailActivity shipped = reopen(detail);
        assertTrue(AppRun.waitFor(() -> shows(shipped, "快件已从广州仓发出"), 8000));
        TextView no = shipped.findViewById(R.id.tv_express_no);
        // Only part of the number is checked: it must contain "SF".
        assertTrue(no.getText().toString().contains("SF"));
        no.performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) shipped.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied clip, once trimmed, must match the end of the shown number, which can carry a
        // prefix.
        assertTrue(no.getText().toString().endsWith(cm.getPrimaryClip().getItemAt(0).getText().toString().trim()));
        AppRun.screenshot(shipped, "order-30-parcel");

        // The parcel card with its two tabs (物流信息 / 商品信息), each tapped where it stands.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPackageLayout card = new OrderPackageLayout(host);
        // Feeds the card the first express record that the detail screen's view model already
        // loaded.
        card.updateInfo(new androidx.lifecycle.ViewModelProvider(shipped).get(OrderDetailViewModel.class).getExpressLiveData().getValue().getData().get(0));
        host.setContentView(card);
        AppRun.settle(300);
        AppRun.press(card, "商品信息");
        // Each tab shows its own panel and hides the other one.
        assertTrue(card.findViewById(R.id.fl_goods).isShown() && !card.findViewById(R.id.ll_express).isShown());
        AppRun.screenshot(host, "order-30-package-goods");
        AppRun.press(card, "物流信息");
        assertTrue(card.findViewById(R.id.ll_express).isShown() && !card.findViewById(R.id.fl_goods).isShown());
    }

    @Test
    public void completedOrderShowsItsInvoice() {
        OrderDetailActivity detail = placeOrder("3012", 1);
        AppRun.backend().ship(detail.orderId);
        OrderDetailActivity shipped = reopen(detail);
        assertTrue(AppRun.waitFor(() -> "已发货".equals(text(shipped, R.id.tv_title)), 8000));
        action(shipped, "确认收货");
        assertTrue(AppRun.waitFor(() -> "已完成".equals(text(shipped, R.id.tv_title)), 8000));
        OrderDetailActivity done = reopen(shipped);   // three steps of tracking: the first two, then all by the toggle
        assertTrue(AppRun.waitFor(() -> shows(done, "已签收"), 8000));
        // With the list folded, the first step of tracking is hidden.
        assertFalse(shows(done, "顺丰速运已收取快件"));
        // The toggle is tapped where it is drawn, found by its "展开/收起" text.
        AppRun.press(done.getWindow().getDecorView(), "展开/收起");
        assertTrue(shows(done, "顺丰速运已收取快件"));
        AppRun.screenshot(done, "order-31-tracking");

        // The action is tapped on the earlier screen, which holds the same order.
        action(shipped, "查看发票");
        OrderDetailInvoiceDetailAc invoice = open(shipped, OrderDetailInvoiceDetailAc.class);
        assertTrue(AppRun.waitFor(() -> shows(invoice, "示例宠物店"), 8000));
        assertTrue(AppRun.titleShows(invoice, "待开票"));
        View label = AppRun.find(invoice.getWindow().getDecorView(), "公司名称"), value = ((View) label.getParent()).findViewById(R.id.tv_info);
        // The label and its value share a top edge, with the label left of the value.
        assertTrue(label.getTop() == value.getTop() && label.getRight() < value.getLeft());   // the label, then its value
        AppRun.screenshot(invoice, "order-31-invoice");
    }

    @Test
    public void unpaidOrderWaitsUnderToPayAndCanBeCancelled() {
        // Two units of one product, unpaid, returning the order id.
        String id = unpaidOrder("3005", 2);
        MyOrderActivity toPay = myOrders(R.id.tv_wait_pay);
        assertTrue(AppRun.waitFor(() -> tabShows(toPay, "订单号"), 8000));
        // Opens the row of the order found by its product name.
        View row = row(findContaining(page(toPay), "贝思倍健营养猫条"));
        row.performClick();
        OrderDetailActivity detail = open(toPay, OrderDetailActivity.class);
        assertEquals(id, detail.orderId);
        assertTrue(AppRun.waitFor(() -> "待支付".equals(text(detail, R.id.tv_title)), 8000));

        action(detail, "取消订单");
        DialogFragment dialog = AppRun.dialog(detail, "orderCancelDialogFragment");
        AppRun.screenshot(detail, "order-cancel-dialog");
        // Confirms the cancel inside the dialog.
        dialog.getDialog().findViewById(R.id.tv_cancel_add).performClick();
        assertTrue(AppRun.waitFor(() -> "已取消".equals(text(detail, R.id.tv_title)), 8000));
        // A cancelled order no longer offers the cancel action.
        assertFalse(shows(detail, "取消订单"));

        MyOrderActivity again = myOrders(R.id.tv_wait_pay);
        // An absence cannot be waited for, so the list gets 1.5 s to load before it is checked.
        AppRun.settle(1500);
        assertFalse(tabShows(again, orderNo(detail)));
        tab(again, "全部");
        // The cancelled order is still listed under the all tab, with its new status.
        assertTrue(AppRun.waitFor(() -> "已取消".equals(shownStatus(page(again), orderNo(detail))), 8000));
    }

    /**
     * A WeChat payment cancelled in WeChat and never confirmed leaves the order 待支付: its address is
     * changed (picked in the address list), then 重新支付 pays it by WeChat again (the order's pay way).
     */
    @Test
    public void unpaidOrderTakesANewAddressAndIsPaidAgainByWeChat() {
        ShopRun.addAddress("周店长", "13900001111", "新港路8号");   // saved on the address screen earlier
        OrderDetailActivity paying = open(checkout("3006", 1, R.id.ll_pay_wechat), OrderDetailActivity.class);
        // Paying by WeChat leaves the order in the "支付中" state until an answer arrives.
        assertTrue(AppRun.waitFor(() -> "支付中".equals(text(paying, R.id.tv_title)), 8000));
        GoodsPayActivityTest.weChatAnswers(paying, -2);
        AppRun.backend().lapse(paying.orderId);
        OrderDetailActivity detail = reopen(paying);
        // After lapse and a reopen, the order is back to "待支付".
        assertTrue(AppRun.waitFor(() -> "待支付".equals(text(detail, R.id.tv_title)), 8000));

        detail.findViewById(R.id.ll_address).performClick();
        AddressActivity list = open(detail, AddressActivity.class);
        assertTrue(AppRun.waitFor(() -> findContaining(list.findViewById(R.id.rv), "新港路8号") != null, 8000));
        row(findContaining(list.findViewById(R.id.rv), "新港路8号")).performClick();
        // Robolectric does not pass the address list's result back by itself, so the list's result
        // code and intent are handed to the detail screen by hand.
        shadowOf(detail).receiveResult(new Intent(detail, AddressActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(AppRun.waitFor(() -> "周店长 13900001111".equals(text(detail, R.id.tv_address_title)), 8000));
        assertTrue(text(detail, R.id.tv_address_desc).endsWith("新港路8号"));
        // The new address is saved on the order on the server, not only shown on the screen.
        assertEquals("新港路8号", GoodsPayActivityTest.order(detail.orderId).get("companyAddress"));

        action(detail, "重新支付");   // as after the first payment: the order's detail opens anew and follows the payment
        OrderDetailActivity paid = open(detail, OrderDetailActivity.class);
        // Paying again closes the old detail screen.
        assertTrue(detail.isFinishing());
        assertTrue(AppRun.waitFor(() -> "支付中".equals(text(paid, R.id.tv_title)), 8000));
        GoodsPayActivityTest.weChatAnswers(paid, 0);
        assertTrue(AppRun.waitFor(() -> "待发货".equals(text(paid, R.id.tv_title)), 8000));
        // The paid order keeps the address chosen before payment.
        assertTrue(shows(paid, "周店长 13900001111"));
    }

    @Test
    public void orderDetailCopiesItsNumberAndOpensTheServiceChat() {
        OrderDetailActivity detail = placeOrder("3012", 1);
        // Waits until the copy button exists and the shown number matches the one the view model
        // holds.
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.tv_copy) != null && text(detail, R.id.tv_order_no).equals(orderNo(detail)), 8000));
        detail.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clip holds exactly the order number, with nothing around it.
        assertEquals(orderNo(detail), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The coupon amount is shown only together with its coupon row.
        assertEquals(detail.findViewById(R.id.fl_coupon).isShown(), detail.findViewById(R.id.tv_coupon_val).isShown());   // no coupon: no stray amount
        View goods = row(detail.findViewById(R.id.tv_paid_price));   // the price shows with the group the code shows
        // The paid-price value and its group are shown or hidden together, and so are the price
        // value and its group.
        assertEquals(goods.findViewById(R.id.ll_paid).isShown(), goods.findViewById(R.id.tv_paid_price).isShown());
        assertEquals(goods.findViewById(R.id.ll_price).isShown(), goods.findViewById(R.id.tv_price).isShown());
        AppRun.screenshot(detail, "order-detail-goods");

        detail.findViewById(R.id.btn_contact_service).performClick();   // WeChat Work's customer-service page
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Only the host of the opened link is checked.
        assertEquals("work.weixin.qq.com", chat.getData().getHost());
    }

    // ------------------------------------------------------------------ steps a person takes

    /** Buys the product now (as the product page's 立即采购 opens checkout), submits, pays by Alipay. */
    static OrderDetailActivity placeOrder(String productId, int number) {
        // The order leaves checkout paid, so its detail screen shows "待发货".
        OrderDetailActivity detail = open(checkout(productId, number, R.id.ll_pay_ali), OrderDetailActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(detail, "待发货"), 8000));
        return detail;
    }

    /** Checkout of the product bought now, to the default address, submitted with the pay way tapped. */
    static GoodsPayActivity checkout(String productId, int number, int payWay) {
        GoodsPayParamBean bean = new GoodsPayParamBean();
        // From type 2 together with one OrderProduct is the request the product page's buy-now
        // opens checkout with.
        bean.setFromType(2);
        bean.setOrderProduct(new OrderProduct(number, productId));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsPayActivity.class)
                .putExtra(GoodsPayActivity.PARAM_GOODS_PAY, GsonUtils.toJson(bean));
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class, i).setup().get();
        // Waits until the default address has loaded, which also shows the screen is ready.
        assertTrue(AppRun.waitFor(() -> shows(pay, "体育西路100号"), 8000));
        AppRun.screenshot(pay, "checkout");
        pay.findViewById(payWay).performClick();
        pay.findViewById(R.id.tv_submit).performClick();
        // After submit, the "needPdf" dialog has to be confirmed before the order is placed.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(pay, "needPdf") != null, 3000));
        AppRun.dialog(pay, "needPdf").getDialog().findViewById(R.id.tv_sure).performClick();
        return pay;
    }

    /** An order submitted as checkout submits it (GoodsPayViewModel.doSubmitOrder's fields) with no payment started. */
    static String unpaidOrder(String productId, int number, String... more) {
        // got[0] and got[1] each hold the call's result or, on failure, its error; a failure makes
        // the cast on return throw ClassCastException instead of waiting forever.
        Object[] got = {null, null};
        // productModuleFlag 0 is passed to the default-address lookup, whose id the order needs.
        com.belsalia.mall.http.MallApi.findDefaultAddress(new java.util.HashMap<>(java.util.Map.of("productModuleFlag", 0)))
                .subscribe(r -> got[0] = r.getData().getUserReceiptAddressId(), e -> got[0] = e);
        assertTrue(AppRun.waitFor(() -> got[0] != null, 8000));
        java.util.HashMap<String, Object> p = new java.util.HashMap<>();
        p.put("orderCategory", 1);
        p.put("outOfStockAction", 2);
        p.put("userReceiptAddressId", got[0]);
        p.put("confirmType", 2);
        p.put("product", new OrderProduct(number, productId));
        // Every extra product id is added as one unit.
        p.put("countedProductList", java.util.Arrays.stream(more).map(id -> new OrderProduct(1, id)).toList());
        p.put("followPdfPrint", 0);
        com.belsalia.mall.http.MallApi.submitOrder(p).subscribe(r -> got[1] = r.getData().getOrderId(), e -> got[1] = e);
        assertTrue(AppRun.waitFor(() -> got[1] != null, 8000));
        return (String) got[1];
    }

    static OrderDetailActivity reopen(OrderDetailActivity detail) {
        // Starts the detail screen again for the same order id, so it reloads the current state.
        OrderDetailActivity.toOrderDetail(detail, detail.orderId);
        return open(detail, OrderDetailActivity.class);
    }

    static String orderNo(OrderDetailActivity detail) {
        // Reads the number from the loaded detail; this is only valid once the detail has arrived,
        // or getValue returns null.
        return ((OrderDetailViewModel) new androidx.lifecycle.ViewModelProvider(detail).get(OrderDetailViewModel.class))
                .getOrderDetailLiveData().getValue().getOrderNo();
    }

    /** The mine tab of the home page, then one of its order shortcuts. */
    static MyOrderActivity myOrders(int shortcut) {
        // Show type 4 opens home on its mine tab, where the order shortcuts are.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra(HomePageActivity.PARAM_SHOW_TYPE, 4);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, i).setup().get();
        // A second of settling lets the mine tab load before its shortcut is tapped.
        AppRun.settle(1000);
        home.findViewById(shortcut).performClick();
        return open(home, MyOrderActivity.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps an order action: one of the two shown buttons, else the entry of the 更多 popup. */
    static void action(OrderDetailActivity detail, String name) {
        // The order's actions are looked for among the shown buttons first.
        View b = findContaining(detail.findViewById(R.id.ll_buttons), name);
        if (b == null) {
            detail.findViewById(R.id.btn_more_action).performClick();
            // Other actions sit in the 更多 popup; the last popup the app opened is searched.
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            b = findContaining(popup.getContentView(), name);
        }
        assertNotNull("no action " + name + " in " + AppRun.texts(detail.findViewById(R.id.ll_buttons)), b);
        b.performClick();
        // Gives the action's request and the screen's update 300 ms before the caller checks.
        AppRun.settle(300);
    }

    /** The page of the order tab shown now. */
    static View page(MyOrderActivity orders) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position.
        int at = ((androidx.viewpager2.widget.ViewPager2) orders.findViewById(R.id.vp)).getCurrentItem();
        androidx.fragment.app.Fragment f = orders.getSupportFragmentManager().findFragmentByTag("f" + at);
        // Null when the page's fragment has not been created yet.
        return f == null ? null : f.getView();
    }

    static boolean tabShows(MyOrderActivity orders, String text) {
        View page = page(orders);
        // False, not an exception, while the page is still missing, so this works as a polling
        // condition.
        return page != null && findContaining(page, text) != null;
    }

    /** Taps the tab with the given title. */
    static void tab(Activity a, String title) {
        // The tab is found by its title inside the indicator.
        findContaining(a.findViewById(R.id.magic_indicator), title).performClick();
        AppRun.settle(300);
    }

    /** The status text shown in the order card with the given order number. */
    static String shownStatus(View page, String no) {
        // The card is found by the full "订单号：" label, and then its parents are climbed until one
        // holds a status view.
        View row = findContaining(page, "订单号：" + no);
        while (row != null && row.findViewById(R.id.tv_status) == null) row = (View) row.getParent();
        // Null when no card shows that number.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

}
