/*
 * Drives the refund flow through Robolectric activities. An order is placed and its detail screen
 * opens the refund form, where a count, a reason and optionally a photo are set. The form's next
 * button opens the amount screen, and that screen's next button submits the refund and returns to
 * the order. The static step helpers chain in exactly that order, each waiting for its screen's
 * views before acting, and every test starts from a freshly placed order of product "3011". Later
 * tests follow the refund into the order list's after-sale tab and into the refund detail screen,
 * where logistics are sent or the refund is cancelled.
 */
package com.belsalia.mall.ui.order;

import static com.belsalia.mall.ui.order.OrderJobsTest.*;
import static com.belsalia.mall.AppRun.findContaining;
import static com.belsalia.mall.AppRun.open;
import static com.belsalia.mall.AppRun.row;
import static com.belsalia.mall.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.order.refund.RefundCalcActivity;
import com.belsalia.mall.ui.order.refund.RefundDetailActivity;
import com.belsalia.mall.ui.order.refund.RefundMainActivity;
import com.belsalia.mall.uiutils.gallery.GalleryActivity;
import com.belsalia.mall.view.RoundCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Apply for a refund, confirm its amount, follow it in the after-sale tab and its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class RefundJobsTest {

    /**
     * Runs before each test so every test starts logged in with AppRun.DEMO.
     */
    @Before
    public void setUp() {
        AppRun.login(AppRun.DEMO);
    }

    @Test
    public void chooseItemReasonAndPhotoThenSeeTheAmount() throws Exception {
        // A quantity of 3 lets pick step the count down to 2, so the amount check below is made
        // with less than the full quantity.
        OrderDetailActivity detail = placeOrder("3011", 3);
        RefundMainActivity refund = refundScreen(detail);
        pick(refund, 2);
        reason(refund, "不想要了");
        // Writes a 4×4 ARGB PNG to a temp file so the path handed back from the gallery points at
        // a readable image.
        File photo = File.createTempFile("damage", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(AppRun.titleShows(refund, "我要退款"));
        addPhotoFromGallery(refund, photo.getAbsolutePath());
        ((EditText) refund.findViewById(R.id.et_append)).setText("外包装破了");
        // The counter reads 5/200 because the note "外包装破了" is five characters long and the field
        // allows 200.
        assertEquals("5/200", ((TextView) refund.findViewById(R.id.tv_total_count)).getText().toString());
        AppRun.screenshot(refund, "refund-32-apply");

        refund.findViewById(R.id.btn_next).performClick();
        RefundCalcActivity calc = open(refund, RefundCalcActivity.class);
        // The one photo from the gallery must come back in the calc response as exactly one
        // picture supplement.
        assertEquals(1, calc.getResponse().getData().getRefundRes().getPicSupplements().size());
        // The amount is the picked count times the first product's paid price, so 2 at a paid
        // price of 12.50 must give 25.00, compared within 0.001 because both are doubles.
        assertEquals(2 * Double.parseDouble(calc.getResponse().getData().getRefundProductList().get(0).getPaidPrice()),
                calc.getResponse().getData().getRefundAmount().doubleValue(), 0.001);
        assertTrue(shows(calc, "拜宠清犬用驱虫片"));
        assertTrue(AppRun.titleShows(calc, "我要退款"));
        AppRun.screenshot(calc, "refund-32-calc");
    }

    @Test
    public void submitTheRefundReturnsToTheOrderInAfterSale() {
        OrderDetailActivity detail = placeOrder("3011", 2);
        RefundCalcActivity calc = refundCalc(detail, 1, "不想要了");
        // On the calc screen, next submits the refund.
        calc.findViewById(R.id.btn_next).performClick();
        OrderDetailActivity back = open(calc, OrderDetailActivity.class);
        // The refund must come back to the same order, not to another one.
        assertEquals(detail.orderId, back.orderId);
        // CLEAR_TOP means the refund screens stacked above the order are dropped on return.
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Status loads after the screen opens, so "售后中" and then "待处理" are each polled for up to 8
        // seconds.
        assertTrue(AppRun.waitFor(() -> "售后中".equals(text(back, R.id.tv_title)), 8000));
        assertTrue(AppRun.waitFor(() -> shows(back, "待处理"), 8000));
        // An order with an open refund no longer offers "我要退款".
        assertFalse(shows(back, "我要退款"));
    }

    @Test
    public void afterSaleTabListsTheRefundAndOpensItsOrder() {
        OrderDetailActivity detail = placeOrder("3011", 2);
        // The returned detail is not used here; the refund only has to exist before the order list
        // opens.
        submit(refundCalc(detail, 1, "不想要了"));
        MyOrderActivity orders = myOrders(R.id.tv_order_service);
        // "售后单号" appearing means the after-sale rows have loaded.
        assertTrue(AppRun.waitFor(() -> tabShows(orders, "售后单号"), 8000));
        // The row holding the product name carries its own status view, which is read from that
        // row.
        View row = row(findContaining(page(orders), "拜宠清犬用驱虫片"));
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_sale_status)).getText().toString());
        row.performClick();
        OrderDetailActivity opened = open(orders, OrderDetailActivity.class);
        // Tapping the row opens the same order, again in after-sale status.
        assertTrue(AppRun.waitFor(() -> "售后中".equals(text(opened, R.id.tv_title)), 8000));
        AppRun.screenshot(orders, "refund-28-after-sale");
    }

    @Test
    public void returnGoodsProgressLogisticsAndCancelAnother() {
        OrderDetailActivity detail = placeOrder("3011", 2);
        // This refund, with reason "商品破损", is expected to reach approval with a return step, so
        // its button asks for logistics.
        RefundDetailActivity progress = refundDetail(submit(refundCalc(detail, 1, "商品破损")));
        assertTrue(AppRun.waitFor(() -> shows(progress, "审核通过") && shows(progress, "售后部"), 8000));
        assertEquals("提交物流", ((TextView) progress.findViewById(R.id.btn_handle)).getText().toString());
        assertTrue(AppRun.readable(progress.findViewById(R.id.sale_toolbar).findViewById(R.id.tv_title))); // the status, white
        assertEquals(progress.findViewById(R.id.rl_full_discount).isShown(), progress.findViewById(R.id.tv_full_discount).isShown());   // no stray ¥0.00

        // As with the discount, the should-return row and its amount are either both shown or both
        // hidden.
        assertEquals(progress.findViewById(R.id.rl_should_return).isShown(), progress.findViewById(R.id.tv_should_return).isShown());
        // The steps in their order, each with its small picture, done ones apart from those to come.
        assertTrue(AppRun.inOrder(progress, R.id.tv_text_step_init, R.id.tv_text_step_1, R.id.tv_text_step_2, R.id.tv_text_step_3));
        assertEquals("提交申请", ((TextView) progress.findViewById(R.id.tv_text_step_init)).getText().toString());
        // Drawables loaded from one resource share a constant state, so a done step and a step to
        // come must have different ones.
        android.graphics.drawable.Drawable done = ((ImageView) progress.findViewById(R.id.iv_image_step_init)).getDrawable(),
                toCome = ((ImageView) progress.findViewById(R.id.iv_image_step_2)).getDrawable();
        assertTrue(done != null && toCome != null && done.getConstantState() != toCome.getConstantState());
        AppRun.press(progress.findViewById(R.id.btn_copy));   // the return address on the first screen
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // With no courier chosen the handle button only toasts; the courier is checked before the
        // tracking number.
        progress.findViewById(R.id.btn_handle).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        AppRun.press(progress.findViewById(R.id.fl_express), "物流公司");   // the courier row, with its word
        // The courier list is a DialogFragment that may sit in a child manager, so it is found by
        // tag through the whole tree.
        DialogFragment couriers = (DialogFragment) deep(progress.getSupportFragmentManager(), "express_list");
        View sf = findContaining(couriers.getDialog().getWindow().getDecorView(), "顺丰");
        float dp = progress.getResources().getDisplayMetrics().density;   // a row a finger hits, its word off the edge
        // At the xxhdpi density of 3.0, the row must be at least 132 px tall and its text at least
        // 36 px in from the row's left edge.
        assertTrue(row(sf).getHeight() >= 44 * dp && AppRun.at(sf)[0] - AppRun.at(row(sf))[0] >= 12 * dp);
        AppRun.screenshot(progress, "refund-34-couriers");
        row(sf).performClick();
        // Lets the chosen courier reach the screen before its name is read.
        AppRun.settle(300);
        assertEquals("顺丰", ((TextView) progress.findViewById(R.id.tv_logistics_name)).getText().toString());
        AppRun.screenshot(progress, "refund-34-progress");
        progress.findViewById(R.id.btn_handle).performClick();
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) progress.findViewById(R.id.et_logistics_no)).setText("SF8800112233");
        AppRun.settle(300);
        progress.findViewById(R.id.btn_handle).performClick();
        // A successful send hides the bottom bar and moves the progress on to "退回商品".
        assertTrue(AppRun.waitFor(() -> shows(progress, "退回商品") && progress.findViewById(R.id.ll_bottom).getVisibility() != View.VISIBLE, 8000));
        assertFalse(progress.findViewById(R.id.btn_handle).isShown()); // the button hides with its bar
        assertEquals("退回商品", ((TextView) progress.findViewById(R.id.tv_text_step_2)).getText().toString());
        // Step 2's picture now shares the done step's constant state, where before it differed.
        assertSame(((ImageView) progress.findViewById(R.id.iv_image_step_init)).getDrawable().getConstantState(),
                ((ImageView) progress.findViewById(R.id.iv_image_step_2)).getDrawable().getConstantState()); // now done
        AppRun.screenshot(progress, "refund-34-returned");

        // A second order is placed so its refund can be cancelled without touching the first.
        OrderDetailActivity other = placeOrder("3011", 2);
        RefundDetailActivity second = refundDetail(submit(refundCalc(other, 1, "不想要了")));
        // The cancel label is polled because the detail loads after the screen opens.
        assertTrue(AppRun.waitFor(() -> "取消退款".equals(((TextView) second.findViewById(R.id.btn_handle)).getText().toString()), 8000));
        second.findViewById(R.id.btn_handle).performClick();
        assertTrue(AppRun.waitFor(() -> shows(second, "你已取消退款"), 8000));
        assertFalse(second.findViewById(R.id.btn_handle).isShown());
        AppRun.screenshot(second, "refund-34-cancelled");
        // After cancelling, the order returns to awaiting shipment and offers "我要退款" again.
        OrderDetailActivity again = reopen(other);
        assertTrue(AppRun.waitFor(() -> "待发货".equals(text(again, R.id.tv_title)) && shows(again, "我要退款"), 8000));
    }

    @Test
    public void refundFormChecksItsInput() {
        OrderDetailActivity detail = placeOrder("3011", 2);
        RefundMainActivity refund = refundScreen(detail);
        EditText count = refund.findViewById(R.id.et_count);
        assertEquals("2", count.getText().toString()); // every item starts chosen with all it can return
        TextView add = refund.findViewById(R.id.tv_add), reduce = refund.findViewById(R.id.tv_reduce);
        assertTrue(AppRun.readable(add) && AppRun.readable(reduce) && "+".contentEquals(add.getText()));   // − count +, each with its word
        // The count starts at its maximum of 2, so adding is refused with a toast and the count
        // stays at 2.
        AppRun.press(add);
        assertEquals("超过可退数量", ShadowToast.getTextOfLatestToast());
        // Trace: 2 goes down to 1, then the second reduce at 1 is refused, so the count ends at 1.
        AppRun.press(reduce);
        AppRun.press(reduce);
        assertEquals("不能少于最低可退数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());

        // With no reason chosen, the reason check fires first.
        refund.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Tapping the group checkbox unticks the only item.
        refund.findViewById(R.id.group_chk).performClick();
        AppRun.settle(300);
        assertFalse(((RoundCheckBox) refund.findViewById(R.id.child_chk)).isChecked());
        // With a reason but no item chosen, the item check fires next.
        reason(refund, "不想要了");
        refund.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择需要退款的商品", ShadowToast.getTextOfLatestToast());
        AppRun.settle(500);
        // Neither failed attempt may have started RefundCalcActivity.
        assertNullStarted(refund);
    }

    // ------------------------------------------------------------------ steps

    static RefundMainActivity refundScreen(OrderDetailActivity detail) {
        // The refund action may be in the button row or behind the more-actions button, so either
        // one showing counts as ready.
        assertTrue(AppRun.waitFor(() -> findContaining(detail.findViewById(R.id.ll_buttons), "我要退款") != null
                || detail.findViewById(R.id.btn_more_action).getVisibility() == View.VISIBLE, 8000));
        action(detail, "我要退款");
        RefundMainActivity refund = open(detail, RefundMainActivity.class);
        // Waits for the item checkbox, so callers can act on the item straight away.
        assertTrue(AppRun.waitFor(() -> refund.findViewById(R.id.child_chk) != null, 8000));
        return refund;
    }

    /** The only item starts chosen with all it can return: the stepper brings it down to the count. */
    static void pick(RefundMainActivity refund, int count) {
        // pick only lowers the count and never ticks the item, so the item must already be chosen.
        assertTrue(((RoundCheckBox) refund.findViewById(R.id.child_chk)).isChecked());
        EditText shown = refund.findViewById(R.id.et_count);
        while (Integer.parseInt(shown.getText().toString()) > count) refund.findViewById(R.id.tv_reduce).performClick();
    }

    static void reason(RefundMainActivity refund, String why) {
        AppRun.tap(refund.getWindow().getDecorView(), "请选择退款原因");   // the reason row, with a size and its word
        // The reason row must have been laid out with a real height.
        assertTrue(refund.findViewById(R.id.ll_refund_reason).getHeight() > 0);
        // The reasons sheet is found under RefundMainActivity.TAGS.
        DialogFragment sheet = AppRun.dialog(refund, RefundMainActivity.TAGS);
        // Reasons may fill in after the sheet opens, so the wanted one is polled for.
        assertTrue(AppRun.waitFor(() -> findContaining(sheet.getDialog().getWindow().getDecorView(), why) != null, 8000));
        row(findContaining(sheet.getDialog().getWindow().getDecorView(), why)).performClick();
        // tv_reason shows the chosen reason once the pick has gone through.
        assertTrue(AppRun.waitFor(() -> why.equals(((TextView) refund.findViewById(R.id.tv_reason)).getText().toString()), 3000));
    }

    /** The add tile → 相册 → the gallery hands back the picked file. */
    static void addPhotoFromGallery(RefundMainActivity refund, String path) {
        // The add tile is the image view inside image_layout.
        View add = refund.findViewById(R.id.image_layout).findViewById(R.id.image);
        add.performClick();
        // The chooser dialog's gallery option starts GalleryActivity for a result.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.dialog_gallery).performClick();
        Intent gallery = shadowOf(refund).getNextStartedActivityForResult().intent;
        // The gallery is built from the same intent only to check its title; its result is
        // supplied by hand below.
        assertTrue(AppRun.titleShows(Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get(), "选择照片"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        // The picked path goes back as a string list under intent_key_choose_image_list, delivered
        // to the refund screen as its activity result.
        shadowOf(refund).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intent_key_choose_image_list", picked));
        AppRun.settle(300);
    }

    /**
     * Chains refundScreen, pick and reason, then presses next, and ends on the calc screen.
     */
    static RefundCalcActivity refundCalc(OrderDetailActivity detail, int count, String why) {
        RefundMainActivity refund = refundScreen(detail);
        pick(refund, count);
        reason(refund, why);
        refund.findViewById(R.id.btn_next).performClick();
        return open(refund, RefundCalcActivity.class);
    }

    /**
     * Submits, then waits for the after-sale title; the returned detail holds the refund row that
     * refundDetail opens.
     */
    static OrderDetailActivity submit(RefundCalcActivity calc) {
        calc.findViewById(R.id.btn_next).performClick();
        OrderDetailActivity back = open(calc, OrderDetailActivity.class);
        assertTrue(AppRun.waitFor(() -> "售后中".equals(text(back, R.id.tv_title)), 8000));
        return back;
    }

    /** The refund row in the order's detail opens its progress. */
    static RefundDetailActivity refundDetail(OrderDetailActivity detail) {
        // Polls rv_refund until a row with "售后单号" appears.
        assertTrue(AppRun.waitFor(() -> findContaining(detail.findViewById(R.id.rv_refund), "售后单号") != null, 8000));
        row(findContaining(detail.findViewById(R.id.rv_refund), "售后单号")).performClick();
        return open(detail, RefundDetailActivity.class);
    }

    /** A fragment with the tag in the manager or any child manager below it. */
    static androidx.fragment.app.Fragment deep(androidx.fragment.app.FragmentManager fm, String tag) {
        // This manager is checked first, so the shallowest match wins; only added fragments are
        // descended into, because a fragment that is not attached has no child manager to search.
        if (fm.findFragmentByTag(tag) != null) return fm.findFragmentByTag(tag);
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            androidx.fragment.app.Fragment found = f.isAdded() ? deep(f.getChildFragmentManager(), tag) : null;
            if (found != null) return found;
        }
        // Null when no manager in the tree holds the tag.
        return null;
    }

    static void assertNullStarted(Activity a) {
        // Drains every started intent and asserts that none of them targets RefundCalcActivity; an
        // intent without a component counts as not matching.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; )
            assertFalse(RefundCalcActivity.class.getName().equals(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName())));
    }
}
