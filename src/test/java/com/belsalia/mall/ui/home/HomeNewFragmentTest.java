/*
 * Robolectric tests for the home page's content. They cover the logged-in coupon strip and area
 * manager block, pull-to-refresh, and the screens each banner image type and category tile opens.
 * openHome builds HomePageActivity and waits until the category grid and banner hold the loaded
 * data. tapBanner shows and taps one banner page. next drains the activity's started intents and
 * returns the last one that names a component. Other tests call the static helpers.
 */
package com.belsalia.mall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.base.DeepLinkActivity;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.ui.user.coupon_center.CouponCenterActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.view.refresh.PullToRefreshBase;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    @Before
    public void setUp() {
        // Resets the backend and accepts privacy before every test, since each test builds
        // HomePageActivity.
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    static HomePageActivity openHome() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Ready means 5 category tiles and 7 real banner pages; until both load, tapping would hit
        // empty views.
        assertTrue(AppRun.waitFor(() -> {
            RecyclerView grid = home.findViewById(R.id.rv_home_category);
            Banner<?, ?> banner = home.findViewById(R.id.banner_home);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5
                    && banner.getAdapter() != null && banner.getRealCount() == 7;
        }, 8000));
        return home;
    }

    @Test
    public void loggedInShopSeesItsCouponStripAndAreaManager() {
        // Logs in before the activity is built, so the first load already shows the logged-in
        // parts.
        AppRun.login("13800000001");
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = c.get();
        View strip = home.findViewById(R.id.comp_home_coupon);
        assertTrue(AppRun.waitFor(() -> strip.getVisibility() == View.VISIBLE
                && "去领券".equals(((TextView) strip.findViewById(R.id.iv_right)).getText().toString()), 8000));
        // Drains intents started during loading, so the next call sees only what the strip tap
        // starts.
        next(home);
        strip.performClick();
        assertEquals(CouponCenterActivity.class.getName(), next(home).getComponent().getClassName());
        AppRun.settle(3000);
        // Pausing and resuming after the settle makes home load again, after which the area
        // manager block appears.
        c.pause().resume();
        assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.fl_manager).getVisibility() == View.VISIBLE, 5000));
        assertEquals("王经理", ((TextView) home.findViewById(R.id.tv_manager_name)).getText().toString());
        assertEquals("13900001111", ((TextView) home.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void pullingTheHomePageDownReloadsIt() {
        HomePageActivity home = openHome();
        PullToRefreshBase<?> page = home.findViewById(R.id.nested_scroller);
        // Builds a drag by hand: down at y 100, moves every 40 px from 120 to 680, up at 700, with
        // event times offset by y ms.
        long t = android.os.SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 120; y <= 700; y += 40) page.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, 700, 0));
        // The drag ends past the pull threshold, so the page refreshes and returns to RESET once
        // reloading completes.
        assertEquals(PullToRefreshBase.State.REFRESHING, page.getState());
        assertTrue(AppRun.waitFor(() -> page.getState() == PullToRefreshBase.State.RESET, 8000));
    }

    /** Shows banner page i and taps it; returns the screen it opened. */
    static Intent tapBanner(HomePageActivity home, int i) {
        Banner<?, ?> banner = home.findViewById(R.id.banner_home);
        // Auto-loop is turned off and stopped so the page does not move away before it is tapped.
        banner.isAutoLoop(false).stop();
        // Real page i is at pager position i + 1, as the assert after the settle checks.
        banner.setCurrentItem(i + 1, false);
        AppRun.settle(200);
        assertEquals(i + 1, banner.getCurrentItem());
        ViewPager2 pager = banner.getViewPager2();
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, and the holder at the
        // current position is the visible page.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
        return next(home);
    }

    /**
     * Returns null when nothing with a component was started; intents without a component, such as
     * ACTION_VIEW, are skipped but still drained.
     */
    static Intent next(Activity a) {
        Intent last = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity())
            if (i.getComponent() != null) last = i;
        return last;
    }

    @Test
    public void homeShowsModulesHotWordsAndEachImageTypeOpensItsScreen() {
        HomePageActivity home = openHome();
        assertTrue(AppRun.waitFor(() -> "皇家".equals(((TextView) home.findViewById(R.id.tv_search_no_edit)).getText().toString()), 8000));
        assertEquals("当前供应商品数：34", ((TextView) home.findViewById(R.id.tv_supplier_count)).getText().toString());
        RecyclerView grid = home.findViewById(R.id.rv_home_category);
        AppRun.settle(300);
        assertEquals("猫零食", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        AppRun.screenshot(home, "home-modules");

        // The expected screen for each of the seven banners, in banner order; index i pairs with
        // banner i.
        Class<?>[] targets = {SearchActivity.class, GoodsDetailActivity.class, WebActivity.class, NewFilterActivity.class,
                SearchActivity.class, DeepLinkActivity.class, NewFilterActivity.class};
        Intent[] started = new Intent[targets.length];
        for (int i = 0; i < targets.length; i++) {
            started[i] = tapBanner(home, i);
            // Guards against null so that a banner that started nothing fails with a message
            // naming it.
            assertEquals("banner " + i, targets[i].getName(), started[i] == null ? null : started[i].getComponent().getClassName());
        }
        assertEquals("101", started[0].getStringExtra(SearchActivity.PARAM_CATEGORY));
        assertEquals("3001", started[1].getStringExtra("param"));
        assertEquals("https://m.mall-shop.example/#/topic/freeze", started[2].getStringExtra("url"));
        assertEquals("冠能", started[4].getStringExtra(SearchActivity.PARAMS_INIT_SEARCH));
        // The deep-link intent is replayed into a built DeepLinkActivity, which forwards to the
        // coupon center.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, started[5]).setup().get();
        assertEquals(CouponCenterActivity.class.getName(), next(link).getComponent().getClassName());

        // The third grid tile opens search filtered to category "201".
        grid.getChildAt(2).performClick();
        Intent dogFood = next(home);
        assertEquals("201", dogFood.getStringExtra(SearchActivity.PARAM_CATEGORY));
        // The search bar belongs to the fragment tagged "homeFragment" and opens SearchActivity.
        home.getSupportFragmentManager().findFragmentByTag("homeFragment").getView().findViewById(R.id.include_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
