/*
 * Checks the demo shop's my-coupons page: merging general cash coupons, the two-coupon minimum for
 * a merge, filtering and deadline sorting of product coupons, and opening the products a coupon
 * applies to. setUp first claims every coupon still offered in the coupon center, so both lists
 * hold the same coupons whatever earlier runs claimed from the stub. Counts and order are read
 * from adapter data through rows and names, while visible state is read from child views. The tall
 * h1600dp screen keeps more rows laid out as children, and page() reads ViewPager children by
 * index: 0 is general, 1 is product.
 */
package com.belsalia.mall.ui.user.coupon;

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
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.user.coupon_center.CouponCenterActivity;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class MyCouponActivityTest {
    /**
     * Demo home screen, built fresh for each test by setUp.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
        claimAllInCouponCenter();
    }

    /** Home coupon strip -> coupon center: claims every coupon still offered (the strip shows while any is). */
    private void claimAllInCouponCenter() {
        View strip = home.findViewById(R.id.comp_home_coupon);
        // The wait's result is ignored and isShown is checked again. When nothing is left to claim
        // the strip never shows, and claiming is simply skipped.
        AppRun.waitFor(strip::isShown, 5000);
        if (!strip.isShown()) return;
        strip.performClick();
        CouponCenterActivity center = AppRun.follow(home, CouponCenterActivity.class);
        for (int list : new int[]{R.id.rv_banner, R.id.rv_product_list}) {
            RecyclerView rv = center.findViewById(list);
            // More than one child must be laid out before scanning, so the list has loaded.
            assertTrue(AppRun.waitFor(() -> rv.getChildCount() > 1, 10000));
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView status = rv.getChildAt(i).findViewById(R.id.tv_coupon_status);
                // Only rows whose status reads 立即领取 are claimable. The loop waits for each status
                // to change before the next click, so claims run one at a time.
                if (status != null && "立即领取".contentEquals(status.getText())) {
                    status.performClick();
                    assertTrue(AppRun.waitFor(() -> !"立即领取".contentEquals(status.getText()), 10000));
                }
            }
        }
        // Finishing the center puts home back in front for openMyCoupons.
        center.finish();
    }

    private MyCouponActivity openMyCoupons() {
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(500);
        home.findViewById(R.id.cl_my_coupon).performClick();
        return AppRun.follow(home, MyCouponActivity.class);
    }

    private static RecyclerView list(View page) {
        // getRefreshableView returns the RecyclerView wrapped by the pull-to-refresh layout.
        return ((PullToRefreshRecyclerView) page.findViewById(R.id.refresh_layout)).getRefreshableView();
    }

    @SuppressWarnings("unchecked")
    private static List<OneCouponBean> rows(View page) {
        // The cast assumes the list's adapter is a CouponListItemAdapter; the unchecked warning
        // comes from its getData.
        return ((CouponListItemAdapter) list(page).getAdapter()).getData();
    }

    private static View page(MyCouponActivity a, int index) {
        return ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp)).getChildAt(index);
    }

    /** Checks the boxes of the first n rows that show one (edit mode). */
    private static void tick(View page, int n) {
        RecyclerView rv = list(page);
        for (int i = 0; i < rv.getChildCount() && n > 0; i++) {
            View box = rv.getChildAt(i).findViewById(R.id.iv_select);
            if (box.getVisibility() == View.VISIBLE) {
                box.performClick();
                AppRun.settle(200);
                n--;
            }
        }
        assertEquals(0, n);
        AppRun.settle(300);
    }

    @Test
    public void mergeTwoGeneralCashCoupons() {
        MyCouponActivity mine = openMyCoupons();
        View general = page(mine, 0);
        // Waits until at least three rows are laid out before counting the adapter's data.
        assertTrue(AppRun.waitFor(() -> list(general).getChildCount() >= 3, 10000));
        int before = rows(general).size();
        List<String> tabs = texts(mine.findViewById(R.id.magic_indicator));
        // In the indicator's texts, each tab's count directly follows its name; the general tab's
        // count must equal the adapter size.
        assertEquals(String.valueOf(before), tabs.get(tabs.indexOf("通用券") + 1));

        general.findViewById(R.id.btn_merge).performClick();
        AppRun.settle(300);
        assertTrue(general.findViewById(R.id.ll_edit_mode).isShown());
        tick(general, 2);
        String tip = ((TextView) general.findViewById(R.id.tv_merge_tip)).getText().toString();
        // The expected tip gives the merged amount, 80.00, and a threshold one cent above it,
        // 80.01.
        assertEquals("已选2张通用现金券\n合并后金额80.00元，满80.01元可用", tip);
        general.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(() -> "合并成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A merge replaces two rows with one, so the size drops by exactly one.
        assertTrue(AppRun.waitFor(() -> rows(general).size() == before - 1, 10000));
        AppRun.settle(500);
        // The merged coupon is expected as the first row, with the merge marker shown.
        View merged = list(general).getChildAt(0);
        assertEquals("商城通用现金券", ((TextView) merged.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("满80.01可用", ((TextView) merged.findViewById(R.id.tv_sub_title)).getText().toString());
        assertTrue(merged.findViewById(R.id.ll_merge).isShown());
        // The tab count updates separately from the list, so it is polled.
        assertTrue(AppRun.waitFor(() -> {
            List<String> now = texts(mine.findViewById(R.id.magic_indicator));
            return String.valueOf(before - 1).equals(now.get(now.indexOf("通用券") + 1));
        }, 5000));
    }

    @Test
    public void mergeAsksForAtLeastTwoCoupons() {
        View general = page(openMyCoupons(), 0);
        assertTrue(AppRun.waitFor(() -> list(general).getChildCount() >= 3, 10000));
        int before = rows(general).size();
        general.findViewById(R.id.btn_merge).performClick();
        AppRun.settle(300);
        general.findViewById(R.id.btn_sure).performClick();
        // With nothing ticked the toast appears at once, before any request.
        assertEquals("请选择至少两张优惠券!", ShadowToast.getTextOfLatestToast());
        tick(general, 1);
        general.findViewById(R.id.btn_sure).performClick();
        // After one tick, the expected toast ends with the same words but is not identical. That
        // tells it apart from the first toast, and it is waited for.
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("请选择至少两张优惠券!")
                && !"请选择至少两张优惠券!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        AppRun.settle(500);
        // Nothing was merged, so the row count is unchanged.
        assertEquals(before, rows(general).size());
        general.findViewById(R.id.btn_cancel).performClick();
        AppRun.settle(300);
        // Cancel leaves edit mode and brings back the normal layout.
        assertTrue(general.findViewById(R.id.ll_normal_model).isShown());
    }

    private static List<String> names(View page) {
        List<String> out = new java.util.ArrayList<>();
        for (OneCouponBean c : rows(page)) out.add(c.getCouponName());
        return out;
    }

    @Test
    public void productCouponsFilterByClassAndSortByDeadline() {
        MyCouponActivity mine = openMyCoupons();
        // tap finds the tab by its text and clicks it.
        tap(mine.findViewById(R.id.magic_indicator), "商品券");
        View goods = page(mine, 1);
        assertTrue(AppRun.waitFor(() -> names(goods).containsAll(List.of("皇家9折券", "冠能满100减15")), 10000));
        goods.findViewById(R.id.btn_category).performClick();
        pickOption("折扣券");
        // Each category choice replaces the previous filter rather than adding to it.
        assertTrue(AppRun.waitFor(() -> names(goods).equals(List.of("皇家9折券")), 10000));
        goods.findViewById(R.id.btn_category).performClick();
        pickOption("现金券");
        assertTrue(AppRun.waitFor(() -> names(goods).equals(List.of("冠能满100减15")), 10000));
        goods.findViewById(R.id.btn_category).performClick();
        pickOption("首单券");
        assertTrue(AppRun.waitFor(() -> rows(goods).isEmpty(), 10000));
        // An empty result shows the empty-state text inside the list.
        assertTrue(texts(list(goods)).contains("哎呀~您还没有优惠券"));

        goods.findViewById(R.id.btn_deadline).performClick(); // earliest deadline first; the class filter is cleared
        assertTrue(AppRun.waitFor(() -> names(goods).equals(List.of("皇家9折券", "冠能满100减15")), 10000)); // 15 days, 30 days
        goods.findViewById(R.id.btn_deadline).performClick(); // latest first
        assertTrue(AppRun.waitFor(() -> names(goods).equals(List.of("冠能满100减15", "皇家9折券")), 10000));
    }

    private static void pickOption(String name) {
        AppRun.settle(300);
        // The category button opens a PopupWindow; its content is taken from the latest popup the
        // application shadow recorded.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rv = pop.findViewById(R.id.pop_rv);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(name)) rv.getChildAt(i).performClick();
        AppRun.settle(300);
    }

    @Test
    public void productCouponOpensTheProductsItAppliesTo() {
        MyCouponActivity mine = openMyCoupons();
        tap(mine.findViewById(R.id.magic_indicator), "商品券");
        View goods = page(mine, 1);
        assertTrue(AppRun.waitFor(() -> !rows(goods).isEmpty(), 10000));
        int at = -1;
        // The last matching index is kept. It is used as a child index, which holds only while the
        // list is unscrolled; with no match, at stays -1.
        for (int i = 0; i < rows(goods).size(); i++) if ("皇家9折券".equals(rows(goods).get(i).getCouponName())) at = i;
        list(goods).getChildAt(at).performClick();
        CouponGoodActivity products = AppRun.follow(mine, CouponGoodActivity.class);
        RecyclerView rv = products.findViewById(R.id.rv);
        CouponGoodAdapter shown = (CouponGoodAdapter) rv.getAdapter();
        // The coupon must open a product list of exactly four items, all of the same brand.
        assertTrue(AppRun.waitFor(() -> shown.getData().size() == 4, 10000)); // the four 皇家 products
        assertTrue(shown.getData().stream().allMatch(p -> "皇家".equals(p.getProBrand())));

        products.findViewById(R.id.fl_sort_price).performClick(); // cheapest first
        // After sorting by price, 128.00 must appear before 135.00 in the list's texts.
        assertTrue(AppRun.waitFor(() -> texts(rv).indexOf("128.00") >= 0 && texts(rv).indexOf("128.00") < texts(rv).indexOf("135.00"), 10000));

        products.findViewById(R.id.fl_sort_category).performClick();
        AppRun.settle(500);
        // The category choices are found by text in the window's decor view, not inside the list.
        tap(products.getWindow().getDecorView(), "狗主粮");
        assertTrue(AppRun.waitFor(() -> shown.getData().size() == 1, 10000));
        assertEquals("皇家小型幼犬粮", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
