package com.belsalia.mall.ui.backend;

import static com.belsalia.mall.ui.iou.IOUJobsTest.find;
import static com.belsalia.mall.ui.iou.IOUJobsTest.open;
import static com.belsalia.mall.ui.iou.IOUJobsTest.shows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.iou.IOUJobsTest;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 44–46: the shop owner's board from the mine tab's 我的后仓, its stock and its statements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class BackendJobsTest {

    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
        IOUJobsTest.login();
    }

    @Test
    public void job44_warehouseEntryOpensTheBoardWithBalances() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra(HomePageActivity.PARAM_SHOW_TYPE, 4);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, i).setup().get();
        AppRun.settle(1500);
        home.findViewById(R.id.tv_my_warehouse).performClick();
        BackendMainActivity board = open(home, BackendMainActivity.class);
        assertTrue(board.getIntent().getBooleanExtra("param", false));
        assertTrue(AppRun.waitFor(() -> shows(board, "2000"), 8000));
        AppRun.screenshot(board, "backend-44-board");
    }

    @Test
    public void job45_stockQueryListsTheStoredGoods() {
        BackendMainActivity board = board();
        board.findViewById(R.id.tv_query).performClick();
        BackendStockDetailActivity stock = open(board, BackendStockDetailActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(stock, "皇家室内成猫粮") && shows(stock, "虎跃牛肉干"), 8000));
        AppRun.screenshot(stock, "backend-45-stock");
    }

    @Test
    public void job46_settlementQueryListsPendingStatements() {
        BackendMainActivity board = board();
        board.findViewById(R.id.tv_query_settlement).performClick();
        BackendOrderListActivity orders = open(board, BackendOrderListActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(orders, "BO202501010001"), 8000));
        AppRun.screenshot(orders, "backend-46-orders");
    }

    static BackendMainActivity board() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra(HomePageActivity.PARAM_SHOW_TYPE, 4);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, i).setup().get();
        AppRun.settle(1500);
        home.findViewById(R.id.tv_my_warehouse).performClick();
        BackendMainActivity board = open(home, BackendMainActivity.class);
        assertTrue(AppRun.waitFor(() -> shows(board, "2000"), 8000));
        return board;
    }
}
