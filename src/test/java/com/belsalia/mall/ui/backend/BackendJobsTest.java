/*
 * Covers the shop owner's back-office board reached from the mine tab. The tests cover repaying
 * what is owed through Alipay, the page for an account without this board, searching stock by
 * typed text or by a scanned code, a denied camera permission, and drilling from settled
 * statements to orders and repayment receipts. board() and stock() log in the demo account and
 * wait until the figures or stock rows have loaded, so each test starts from a filled screen.
 * Tabs, pages and dialog checks come from IOUJobsTest.
 */
package com.belsalia.mall.ui.backend;

import static com.belsalia.mall.ui.iou.IOUJobsTest.dialogShows;
import static com.belsalia.mall.ui.iou.IOUJobsTest.page;
import static com.belsalia.mall.ui.iou.IOUJobsTest.pageShows;
import static com.belsalia.mall.ui.iou.IOUJobsTest.tab;
import static com.belsalia.mall.AppRun.findContaining;
import static com.belsalia.mall.AppRun.open;
import static com.belsalia.mall.AppRun.row;
import static com.belsalia.mall.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.iou.IOUJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop owner's board from the mine tab's 我的后仓, its repayment, its stock and its statements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class BackendJobsTest {

    @Before
    public void setUp() {
        AnimationUtils.currentAnimationTimeMillis(); // see IOUJobsTest#setUp
        AppRun.backend();
    }

    @Test
    public void boardFromTheMineTabThenRepayByAlipay() {
        BackendMainActivity board = board();
        TextView owed = board.findViewById(R.id.tv_wait_settlement);
        // contentEquals compares the CharSequence directly and keeps polling until the board shows
        // 1600.00 owed.
        assertTrue(AppRun.waitFor(() -> "1600.00".contentEquals(owed.getText()), 8000));
        AppRun.screenshot(board, "backend-44-board");

        AppRun.press(board.findViewById(R.id.btn_pay));   // 去支付 beside what is owed
        // The pay dialog is looked up by that name through the fragment manager's nested
        // fragments.
        DialogFragment pay = (DialogFragment) IOUJobsTest.deep(board.getSupportFragmentManager(), "IOUPaySelectDialog");
        pay.getDialog().findViewById(R.id.ll_pay_ali).performClick();
        pay.getDialog().findViewById(R.id.btn_pay).performClick();
        // A one-element array lets the lambda keep the intent it polled, since captured locals
        // must be effectively final.
        Intent[] alipay = {null};
        assertTrue(AppRun.waitFor(() -> (alipay[0] = shadowOf(board).getNextStartedActivity()) != null, 8000));
        assertEquals(Intent.ACTION_VIEW, alipay[0].getAction());
        // Alipay is opened as a VIEW intent whose link holds the payment path.
        assertTrue(alipay[0].getDataString(), alipay[0].getDataString().contains("/pay/PAY"));
        assertTrue(AppRun.waitFor(() -> "0.00".contentEquals(owed.getText()), 10000)); // the board polls the figures again
        // Once nothing is owed, the pay button is hidden but still holds its place.
        assertEquals(View.INVISIBLE, board.findViewById(R.id.btn_pay).getVisibility());

        board.findViewById(R.id.tv_query_settlement).performClick();
        BackendOrderListActivity orders = open(board, BackendOrderListActivity.class);
        tab(orders, 2);
        // The repayment tab must list the amount with the online-payment method.
        assertTrue(AppRun.waitFor(() -> pageShows(orders, "1600.0") && pageShows(orders, "在线"), 8000));
    }

    @Test
    public void accountWithoutBackendGetsTheNotOpenedPage() {
        // A new number gives an account with no back office.
        HomePageActivity home = IOUJobsTest.mine("13800000001", "新开宠物店");
        home.findViewById(R.id.tv_my_warehouse).performClick();
        BackendMainActivity page = open(home, BackendMainActivity.class);
        // Only the not-opened fragment fills the container, and the settlement link is absent.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof BackendNoOpenFragment);
        assertFalse(shows(page, "查询结算"));
        page.findViewById(R.id.tv_contact_server).performClick();
        assertTrue(AppRun.waitFor(() -> dialogShows("000-00000000"), 8000));
    }

    @Test
    public void stockSearchedByTypedTextAndByScannedCode() {
        BackendStockDetailActivity stock = stock();
        EditText search = stock.findViewById(R.id.search_input);
        // The text is typed with surrounding spaces, yet the search must still find the product.
        IOUJobsTest.type(stock, search, " 牛肉 ");
        IOUJobsTest.closeKeyboard(stock, search);
        assertTrue(AppRun.waitFor(() -> shows(stock, "虎跃牛肉干") && !shows(stock, "皇家室内成猫粮"), 8000));

        // The permission is granted before the click, so the scanner opens at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        stock.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(stock).getNextStartedActivityForResult().intent;
        assertEquals(BackendScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result comes back under "result_key". The code replaces the search text
        // and filters to that product.
        shadowOf(stock).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_key", "M9001"));
        assertTrue(AppRun.waitFor(() -> shows(stock, "皇家室内成猫粮") && !shows(stock, "虎跃牛肉干"), 8000));
        assertEquals("M9001", search.getText().toString());
        assertTrue(AppRun.titleShows(stock, "后仓库存"));
        AppRun.screenshot(stock, "backend-45-stock");
    }

    @Test
    public void scanWithoutCameraPermissionSaysItIsNeeded() {
        BackendStockDetailActivity stock = stock();
        stock.findViewById(R.id.btn_scan).performClick();
        shadowOf(stock).getNextStartedActivityForResult(); // Android's permission screen
        // The request must ask for the camera first.
        ShadowActivity.PermissionsRequest asked = shadowOf(stock).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // A denial shows a toast instead of opening the scanner.
        stock.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要相机权限才能扫描", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Every remaining for-result launch is drained and checked, so no scanner start hides
        // behind the permission screen.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(stock).getNextStartedActivityForResult()) != null; )
            assertFalse(i.intent.toString(), i.intent.getComponent() != null
                    && BackendScannerActivity.class.getName().equals(i.intent.getComponent().getClassName()));
    }

    @Test
    public void settledStatementDrillsToItsOrdersAndRepaymentsShowReceipts() {
        BackendMainActivity board = board();
        board.findViewById(R.id.tv_query_settlement).performClick();
        BackendOrderListActivity orders = open(board, BackendOrderListActivity.class);
        assertTrue(AppRun.waitFor(() -> pageShows(orders, "BO202501010001"), 8000));
        // Tab 1 lists settled statements, and the order rows of tab 0 must be gone.
        tab(orders, 1);
        assertTrue(AppRun.waitFor(() -> pageShows(orders, "ST202501100001") && !pageShows(orders, "BO202501010001"), 8000));
        AppRun.screenshot(orders, "backend-46-orders");
        // The row holding the statement number is clicked to open its orders.
        row(findContaining(page(orders), "ST202501100001")).performClick();
        BackendSettleOrderListActivity settled = open(orders, BackendSettleOrderListActivity.class);
        assertTrue(AppRun.waitFor(() -> findContaining(settled.findViewById(R.id.rv), "BO202501050002") != null, 8000));
        assertTrue(AppRun.titleShows(settled, "已结算订单"));
        AppRun.screenshot(settled, "backend-46-settled");
        row(findContaining(settled.findViewById(R.id.rv), "BO202501050002")).performClick();
        BackendOrderDetailActivity detail = open(settled, BackendOrderDetailActivity.class);
        // The detail screen keeps the settled-orders title.
        assertTrue(AppRun.waitFor(() -> shows(detail, "冠能成犬粮") && AppRun.titleShows(detail, "已结算订单"), 8000));
        assertTrue(shows(detail, "数量    5"));   // the line's count beside its 小计
        AppRun.screenshot(detail, "backend-46-detail");

        tab(orders, 2);
        // Tab 2 lists repayments with their transfer method, and tapping one opens a dialog of its
        // receipts.
        assertTrue(AppRun.waitFor(() -> pageShows(orders, "RM202501120001") && pageShows(orders, "转账"), 8000));
        row(findContaining(page(orders), "RM202501120001")).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000)); // the transfer's receipts
    }

    static BackendMainActivity board() {
        // Logs in the demo account with its shop name and opens the mine tab.
        HomePageActivity home = IOUJobsTest.mine(AppRun.DEMO, "示例宠物店");
        home.findViewById(R.id.tv_my_warehouse).performClick();
        BackendMainActivity board = open(home, BackendMainActivity.class);
        // The board is returned only after both loaded figures show, so callers never read an
        // empty board.
        assertTrue(AppRun.waitFor(() -> shows(board, "2000.00") && shows(board, "8780.00"), 8000));
        return board;
    }

    static BackendStockDetailActivity stock() {
        BackendMainActivity board = board();
        // The stock screen opens from the board's query button and is returned once both demo
        // products are listed.
        board.findViewById(R.id.tv_query).performClick();
        BackendStockDetailActivity stock = open(board, BackendStockDetailActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(stock, "皇家室内成猫粮") && shows(stock, "虎跃牛肉干"), 8000));
        return stock;
    }
}
