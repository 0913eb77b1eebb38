/*
 * Walks the newcomer purchase path for the logged-in demo account: from the home entry button to
 * the newcomer zone, then its product list, product detail and checkout. Along the way it makes
 * the zone's list endpoint fail for one pull to check that the spinner resets. Native graphics and
 * the 1600dp-tall screen give the views real pixels and room on screen, which screenshot and
 * readable-title checks depend on.
 */
package com.belsalia.mall.ui.goods;

import static com.belsalia.mall.AppRun.next;
import static com.belsalia.mall.AppRun.tap;
import static com.belsalia.mall.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.view.refresh.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class NewUserMainActivityTest {
    private HomePageActivity home;

    @Before
    public void setUp() {
        // A fresh login and home screen are made for each test.
        home = AppRun.demoHome();
    }

    @Test
    public void newcomerProductGoesToCheckoutAsNewcomerOrder() {
        View go = home.findViewById(R.id.tv_go_buy);
        // The button is only waited for, because it shows after home's replies arrive.
        assertTrue(AppRun.waitFor(go::isShown, 10000));
        go.performClick();
        NewUserMainActivity zone = AppRun.follow(home, NewUserMainActivity.class);
        assertTrue(AppRun.titleShows(zone, "新人专享"));
        View list = zone.findViewById(R.id.rv_new_user);
        assertTrue(AppRun.waitFor(() -> texts(list).containsAll(List.of("冠能幼猫奶糕粮", "贝思倍健营养猫条", "皇家小型幼犬粮")), 10000));
        AppRun.settle(1000);
        AppRun.screenshot(zone, "new-user-main");
        // A page that fails to load ends the pull's spinner.
        PullToRefreshBase<?> refresh = zone.findViewById(R.id.refresh_layout);
        // The finally block restores the endpoint even when an assert fails, so the product tap
        // and checkout that follow get normal replies.
        AppRun.backend().unreachable("mall/api/freshmanActivity/productList", true);
        try {
            AppRun.pullUp(refresh);
            // pullUp does not wait for replies, so the refresh must already be running here; the
            // failed load must then return it to RESET.
            assertEquals(PullToRefreshBase.State.REFRESHING, refresh.getState());
            assertTrue(AppRun.waitFor(() -> refresh.getState() == PullToRefreshBase.State.RESET, 10000));
        } finally {
            AppRun.backend().unreachable("mall/api/freshmanActivity/productList", false);
        }
        tap(list, "冠能幼猫奶糕粮");
        GoodsDetailActivity detail = AppRun.follow(zone, GoodsDetailActivity.class);
        TextView buy = detail.findViewById(R.id.tv_to_buy_one_item);
        assertTrue(AppRun.waitFor(() -> buy.isShown() && "去抢购".contentEquals(buy.getText()), 10000));
        buy.performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = next(detail, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class);
        // fromType 8 inside the serialized checkout parameters marks the order as a newcomer
        // order.
        assertTrue(pay.getIntent().getStringExtra("goodsPayParams").contains("\"fromType\":8"));
        assertTrue(AppRun.waitFor(() -> texts(pay.getWindow().getDecorView()).containsAll(List.of("冠能幼猫奶糕粮", "158.0")), 10000)); // 2 x 新人价 79
    }
}
