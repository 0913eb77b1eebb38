/*
 * Drives the address screens end to end for a freshly registered shop. The shop adds an address by
 * pasting text for parsing, adds a second through the region picker as the default, and switches
 * the default back. It then edits and deletes the second, adds a third, and finally picks the
 * third at checkout through a for-result launch. One AddressActivity controller lives through the
 * whole flow. The back helper replays returning to it, and the row, tap and count helpers read its
 * RecyclerView. touch and shows are package-visible helpers for switch taps and deep text
 * searches.
 */
package com.belsalia.mall.ui.address;

import static com.belsalia.mall.ui.login.LoginActivityTest.text;
import static com.belsalia.mall.ui.login.LoginActivityTest.toastAfter;
import static com.belsalia.mall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OrderProduct;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivityTest;
import com.belsalia.mall.ui.login.RegisterActivityTest;
import com.belsalia.mall.utils.SPUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import shopstub.ShopBackend;

/** A shop adds, parses, edits, sets default and deletes its addresses, and picks one at checkout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressActivityTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so position
     * must be a visible row.
     */
    private static String row(Activity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void tap(Activity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.rv);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 means a click on the whole row, which at checkout picks the address.
        if (id == 0) item.performClick();
        else AppRun.press(item.findViewById(id));   // where the action stands in its row
    }

    private static int count(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // Counts the adapter's items rather than the laid-out children, so rows off screen are
        // counted too.
        return rv.getAdapter().getItemCount();
    }

    /** Back from the add / edit screen: the list screen resumes and reloads. */
    private static void back(ActivityController<AddressActivity> list, int rows) {
        // pause().resume() replays coming back from the child screen, and the list reloads on
        // resume.
        list.pause().resume();
        assertTrue(AppRun.waitFor(() -> count(list.get()) == rows, 5000));
        // The wait only checks the row count, and the short settle lets the new rows bind their
        // text.
        AppRun.settle(200);
    }

    private static AddressAddActivity add(AddressActivity list) {
        list.findViewById(R.id.tv_add).performClick();
        // follow builds the activity from the intent the click started.
        AddressAddActivity add = AppRun.follow(list, AddressAddActivity.class);
        AppRun.settle(300);
        return add;
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultDeletedAndPickedAtCheckout() {
        // A new phone number gives a fresh account, so the list starts empty.
        HomePageActivity home = RegisterActivityTest.register(backend, "13712340005", "地址测试店");
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        // Starts queued by the tab switch are drained, so the next started activity is the address
        // screen.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        home.findViewById(R.id.tv_address).performClick();
        // A controller is kept rather than the activity so back() can pause and resume it later.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AppRun.settle(500);
        assertEquals(0, count(list.get()));
        assertTrue(AppRun.titleShows(list.get(), "收货地址"));
        View addTile = list.get().findViewById(R.id.tv_add);
        assertTrue(addTile.getHeight() > 0 && AppRun.texts(addTile).contains("新增收货地址"));

        // Pasted text is parsed into the fields.
        AddressAddActivity add = add(list.get());
        assertTrue(AppRun.titleShows(add, "新增收货地址"));
        assertTrue(AppRun.inOrder(add, R.id.et_name, R.id.et_phone, R.id.ll_choose_province, R.id.et_address_detail));
        // Recognizing with an empty input box shows a toast instead of filling fields.
        assertEquals("请输入地址", toastAfter(add, R.id.tv_recognize));
        type(add, R.id.et_input_address, "李四 13812345678 广东省广州市天河区体育东路1号");
        add.findViewById(R.id.tv_recognize).performClick();
        assertTrue(AppRun.waitFor(() -> "李四".equals(text(add, R.id.et_name)), 5000));
        assertEquals("13812345678", text(add, R.id.et_phone));
        assertEquals("体育东路1号", text(add, R.id.et_address_detail));
        // The recognized region joins province, city and district with " - ".
        assertEquals("广东省 - 广州市 - 天河区", text(add, R.id.tv_address_choose));
        assertEquals("保存成功", toastAfter(add, R.id.tv_add));
        assertTrue(add.isFinishing());
        back(list, 1);
        // The title row joins name and phone with two spaces.
        assertEquals("李四  13812345678", row(list.get(), 0, R.id.tv_title));
        assertEquals("默认地址", row(list.get(), 0, R.id.tv_toggle_default)); // the first address is the default

        // A second one from the picker, made the default.
        AddressAddActivity second = add(list.get());
        type(second, R.id.et_name, "王五");
        type(second, R.id.et_phone, "13900002222");
        second.findViewById(R.id.ll_choose_province).performClick();
        RegisterActivityTest.pick("北京市", "北京市", "朝阳区");
        type(second, R.id.et_address_detail, "建国路88号");
        // The label is tied to the switch through labelFor.
        assertEquals(R.id.toggle_default, ((android.widget.TextView) AppRun.find(second.getWindow().getDecorView(), "设为默认地址")).getLabelFor());
        // A real touch is needed because the switch ignores performClick.
        touch(second.findViewById(R.id.toggle_default));
        assertTrue(((SwitchButton) second.findViewById(R.id.toggle_default)).isChecked());
        assertEquals("保存成功", toastAfter(second, R.id.tv_add));
        back(list, 2);
        // The new default takes the label at row 1 while row 0 loses it. Rows keep their order and
        // only the default moves.
        assertEquals("设为默认", row(list.get(), 0, R.id.tv_toggle_default));
        assertEquals("默认地址", row(list.get(), 1, R.id.tv_toggle_default));
        assertTrue(row(list.get(), 1, R.id.tv_sub_title).contains("朝阳区") && row(list.get(), 1, R.id.tv_sub_title).contains("建国路88号"));
        // getChildAt(0) is the first laid-out row. The checks below require its title, address and
        // delete action to be stacked top to bottom without overlap.
        View first = ((RecyclerView) list.get().findViewById(R.id.rv)).getChildAt(0);   // name and phone, address, then its actions
        assertTrue(first.findViewById(R.id.tv_title).getBottom() <= first.findViewById(R.id.tv_sub_title).getTop()
                && first.findViewById(R.id.tv_sub_title).getBottom() <= first.findViewById(R.id.tv_delete).getTop());
        AppRun.screenshot(list.get(), "address-55-list");

        // The first becomes the default again.
        tap(list.get(), 0, R.id.tv_toggle_default);
        assertTrue(AppRun.waitFor(() -> "默认地址".equals(row(list.get(), 0, R.id.tv_toggle_default)), 5000));
        assertEquals("设为默认", row(list.get(), 1, R.id.tv_toggle_default));

        // Edit the second: the form opens filled, region included.
        tap(list.get(), 1, R.id.tv_modify);
        AddressAddActivity edit = AppRun.follow(list.get(), AddressAddActivity.class);
        // The edit form loads its data after opening, so the wait covers the region text arriving.
        assertTrue(AppRun.waitFor(() -> "北京市 - 北京市 - 朝阳区".equals(text(edit, R.id.tv_address_choose)), 5000));
        assertEquals("王五", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "王小五");
        assertEquals("保存成功", toastAfter(edit, R.id.tv_add));
        back(list, 2);
        assertEquals("王小五  13900002222", row(list.get(), 1, R.id.tv_title));

        // Delete it after confirming.
        tap(list.get(), 1, R.id.tv_delete);
        // Deleting only happens after the confirm button in the dialog is pressed.
        LoginActivityTest.dialogWith(R.id.dialod_confirm_tv).findViewById(R.id.dialod_confirm_tv).performClick();
        assertTrue(AppRun.waitFor(() -> count(list.get()) == 1, 5000));

        // At checkout the default address is shown; the person picks another from the list.
        AddressAddActivity third = add(list.get());
        type(third, R.id.et_input_address, "赵六 13700001111 上海市浦东新区世纪大道100号");
        third.findViewById(R.id.tv_recognize).performClick();
        assertTrue(AppRun.waitFor(() -> "赵六".equals(text(third, R.id.et_name)), 5000));
        third.findViewById(R.id.tv_add).performClick();
        // Saving finishes the screen once the backend accepts, so the test waits for it rather
        // than reading a toast.
        assertTrue(AppRun.waitFor(third::isFinishing, 5000));

        GoodsPayParamBean bean = new GoodsPayParamBean();
        bean.setFromType(2);
        bean.setOrderProduct(new OrderProduct(1, "3001"));
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class,
                new Intent(home, GoodsPayActivity.class).putExtra(GoodsPayActivity.PARAM_GOODS_PAY, GsonUtils.toJson(bean))).setup().get();
        // Checkout first shows the current default, the first address.
        assertTrue(AppRun.waitFor(() -> shows(pay.getWindow().getDecorView(), "体育东路1号"), 8000));
        pay.findViewById(R.id.ll_address).performClick();
        // The address tap launches the picker for a result, and the picker is built with that same
        // intent so a row tap returns a result.
        Intent pickIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, pickIntent).setup().get();
        assertTrue(AppRun.waitFor(() -> count(picker) == 2 && row(picker, 1, R.id.tv_title).startsWith("赵六"), 5000));
        tap(picker, 1, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result intent is handed back to checkout, which then shows the chosen
        // address.
        shadowOf(pay).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(AppRun.waitFor(() -> shows(pay.getWindow().getDecorView(), "世纪大道100号"), 5000));
    }

    /** A finger tap on the view (the switch reacts to touches, not to clicks). */
    static void touch(View v) {
        // Down and up share the same down time, 80 ms apart, at the view's center. The settle
        // afterwards lets the switch finish reacting.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle(400);
    }

    /**
     * Returns true if any visible TextView under v contains the text. An INVISIBLE or GONE view
     * hides its whole subtree from the search.
     */
    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
