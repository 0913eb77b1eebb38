/*
 * Checks the demo shop's coupon center: claiming every offered coupon in its two lists, finding
 * those coupons under my coupons, and the search box. openCenter reaches the center from the home
 * strip when it shows, and otherwise builds the activity directly, so the tests run whether or not
 * earlier claims emptied the strip. claimAll checks each claim's toast and its new button text,
 * which differs between the banner list and the product list.
 */
package com.belsalia.mall.ui.user.coupon_center;

import static com.belsalia.mall.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.user.coupon.CouponListItemAdapter;
import com.belsalia.mall.ui.user.coupon.MyCouponActivity;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class CouponCenterActivityTest {
    /**
     * Demo home screen, built fresh for each test.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
    }

    /** The home coupon strip ("去领券" while coupons are on offer) or, when all are claimed, the deep link leads here. */
    private CouponCenterActivity openCenter() {
        View strip = home.findViewById(R.id.comp_home_coupon);
        AppRun.waitFor(strip::isShown, 5000);
        // Once every coupon is claimed the strip stays hidden, and the center is started directly
        // instead.
        if (strip.isShown()) {
            strip.performClick();
            return AppRun.follow(home, CouponCenterActivity.class);
        }
        return Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
    }

    /** Taps every "立即领取" in the list; each claim says "领取成功" and the button turns to done. */
    private static void claimAll(RecyclerView rv, String done) {
        // At least two children must be laid out, so the list has loaded before it is scanned.
        assertTrue(AppRun.waitFor(() -> rv.getChildCount() >= 2, 10000));
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView status = rv.getChildAt(i).findViewById(R.id.tv_coupon_status);
            if (status == null || !"立即领取".contentEquals(status.getText())) continue;
            // The toast record is cleared before each click, so the toast checked afterwards
            // belongs to this claim.
            ShadowToast.reset();
            status.performClick();
            // The done text is passed in because banner and product coupons show different words
            // once claimed.
            assertTrue(AppRun.waitFor(() -> done.contentEquals(status.getText()), 10000));
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        }
        // After the loop, no laid-out row may still offer a claim.
        assertFalse(texts(rv).contains("立即领取"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> couponNames(View page) {
        RecyclerView rv = ((PullToRefreshRecyclerView) page.findViewById(R.id.refresh_layout)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (OneCouponBean c : ((CouponListItemAdapter) rv.getAdapter()).getData()) names.add(c.getCouponName());
        return names;
    }

    @Test
    public void claimedCouponsShowUnderMyCoupons() {
        CouponCenterActivity center = openCenter();
        claimAll(center.findViewById(R.id.rv_banner), "已领取");
        claimAll(center.findViewById(R.id.rv_product_list), "立即使用");
        RecyclerView products = center.findViewById(R.id.rv_product_list);   // a product coupon's products side by side, several showing
        int most = 0;
        // Only rows whose nested product list holds at least three items count. most keeps the
        // largest number of those products laid out at once, which must reach three.
        for (int i = 0; i < products.getChildCount(); i++) {
            RecyclerView goods = products.getChildAt(i).findViewById(R.id.rv_good);
            if (goods != null && goods.getAdapter().getItemCount() >= 3) most = Math.max(most, goods.getChildCount());
        }
        assertTrue(most >= 3);
        AppRun.screenshot(center, "coupon-center-products");
        // The banner's thresholds are shown with one decimal place.
        assertTrue(texts(center.findViewById(R.id.rv_banner)).containsAll(List.of("满200.0可用", "满500.0可用")));
        center.finish();

        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(500);
        home.findViewById(R.id.cl_my_coupon).performClick();
        MyCouponActivity mine = AppRun.follow(home, MyCouponActivity.class);
        androidx.viewpager.widget.ViewPager vp = mine.findViewById(R.id.vp);
        // Page 0 holds the general coupons and page 1 the product coupons; both load
        // asynchronously.
        assertTrue(AppRun.waitFor(() -> couponNames(vp.getChildAt(0)).containsAll(List.of("满200减20", "满500减60")), 10000));
        assertTrue(AppRun.waitFor(() -> couponNames(vp.getChildAt(1)).containsAll(List.of("皇家9折券", "冠能满100减15")), 10000));
        List<String> tabs = texts(mine.findViewById(R.id.magic_indicator));
        // The product tab's count in the indicator must equal the size of the product list.
        assertEquals(String.valueOf(couponNames(vp.getChildAt(1)).size()), tabs.get(tabs.indexOf("商品券") + 1));
    }

    @Test
    public void searchIsTrimmedAndBlankIsIgnored() {
        CouponCenterActivity center = openCenter();
        EditText input = center.findViewById(R.id.search_input_category);
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle(300);
        // A blank query must start nothing explicit. The loop drains every started intent and
        // fails on any that names a component.
        for (android.content.Intent i; (i = shadowOf(center).getNextStartedActivity()) != null; )
            assertNull(i.getComponent());

        input.setText(" 冠能 ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The input is trimmed in place before the search screen opens.
        assertEquals("冠能", input.getText().toString());
        CouponCenterSearchActivity search = AppRun.follow(center, CouponCenterSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.rv_product);
        assertTrue(AppRun.waitFor(() -> texts(rv).contains("冠能满100减15"), 10000));
        // Results are filtered by the query, so the other brand's coupon must not appear.
        assertFalse(texts(rv).contains("皇家9折券"));
        assertTrue(((TextView) search.findViewById(R.id.tv_search)).getText().toString().contains("冠能"));
    }
}
