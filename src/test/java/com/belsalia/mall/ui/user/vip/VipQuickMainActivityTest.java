/*
 * This Robolectric test walks the VIP quick-buy screen from the benefit detail link on the home
 * page's VIP card. First it switches to the brand tab and checks that only that brand's goods are
 * listed, and that the level progress sits inside the level card. It then narrows the list by
 * category through a popup and adds the remaining product to the cart through the add-to-cart
 * sheet. The test ends on the success toast.
 */
package com.belsalia.mall.ui.user.vip;

import static com.belsalia.mall.AppRun.tap;
import static com.belsalia.mall.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class VipQuickMainActivityTest {
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
    }

    /** The inner view stands, with a size, within the outer one on the screen. */
    private static boolean inside(View outer, View inner) {
        int[] o = AppRun.at(outer), i = AppRun.at(inner);
        // Only vertical placement is compared; for example, an outer view at y 100 with height 300
        // spans 100 to 400, so an inner view at y 380 with height 30 ends at 410 and fails, and a
        // zero-height inner view always fails.
        return inner.getHeight() > 0 && i[1] >= o[1] && i[1] + inner.getHeight() <= o[1] + outer.getHeight();
    }

    @Test
    public void vipQuickBuyByLevelAndCategory() {
        View detail = home.findViewById(R.id.tv_benefit_detail);
        // The card's link appears only once the home page has loaded its VIP data, so the test
        // waits for it to be shown.
        assertTrue(AppRun.waitFor(detail::isShown, 10000));
        AppRun.settle(1000);
        AppRun.screenshot(home, "home-vip-card");
        AppRun.press(detail); // 权益详情 on the 推荐 tab's VIP card, where it stands
        VipQuickMainActivity quick = AppRun.follow(home, VipQuickMainActivity.class);
        androidx.viewpager.widget.ViewPager pager = quick.findViewById(R.id.view_pager);
        // The pager's adapter is set asynchronously, so the wait covers both a null adapter and a
        // count other than three.
        assertTrue(AppRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 10000));
        tap(quick.findViewById(R.id.tab_layout), "虎跃商品");
        // Tapping the 虎跃商品 tab must move the pager to page index 1.
        assertEquals(1, pager.getCurrentItem());
        AppRun.settle(1000);
        View page = pager.getChildAt(1);
        assertTrue(texts(page).containsAll(List.of("虎跃鸡肉冻干", "虎跃牛肉干")));
        assertEquals(2, texts(page).stream().filter(t -> t.startsWith("虎跃 | ")).count()); // only 虎跃 goods
        AppRun.screenshot(quick, "vip-quick");
        assertTrue(inside(page.findViewById(R.id.cl_container), page.findViewById(R.id.progress))); // on the level's card, not the blue bar
        assertTrue(inside(page.findViewById(R.id.cl_container), page.findViewById(R.id.tv_update_condition)));
        assertTrue(AppRun.readable(page.findViewById(R.id.btn_category)));
        AppRun.press(page.findViewById(R.id.btn_category));
        AppRun.settle(300);
        // The category picker is a PopupWindow, not a view in the page, so it is reached through
        // the application shadow's latest popup; the settle before it lets the popup be created.
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "狗零食");
        // The wait ends once the dog-snack filter has removed the freeze-dried chicken, which is
        // not in that category.
        assertTrue(AppRun.waitFor(() -> !texts(page).contains("虎跃鸡肉冻干"), 10000));
        RecyclerView rv = ((com.belsalia.mall.view.refresh.PullToRefreshRecyclerView) page.findViewById(R.id.refresh_layout)).getRefreshableView();
        View row = rv.getChildAt(0);
        // After the filter, the beef jerky must be the first row of the inner RecyclerView.
        assertEquals("虎跃牛肉干", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.iv_add_to_shop_cart).performClick();
        AppRun.settle(1000);
        androidx.fragment.app.DialogFragment sheet = null;
        // The add-to-cart sheet lives in some page fragment's child manager under the tag
        // "addToShipcart", so every added fragment is searched; if none holds it, sheet stays null
        // and the next line fails with a NullPointerException.
        for (androidx.fragment.app.Fragment f : quick.getSupportFragmentManager().getFragments())
            if (f.isAdded() && f.getChildFragmentManager().findFragmentByTag("addToShipcart") != null)
                sheet = (androidx.fragment.app.DialogFragment) f.getChildFragmentManager().findFragmentByTag("addToShipcart");
        assertTrue(texts(sheet.getDialog().getWindow().getDecorView()).contains("虎跃牛肉干"));
        tap(sheet.getDialog().getWindow().getDecorView(), "加入购物车");
        // Success is shown only through a toast, read through ShadowToast.
        assertTrue(AppRun.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
