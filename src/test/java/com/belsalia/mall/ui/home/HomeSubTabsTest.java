/*
 * Drives the home page's sub-tabs under Robolectric against the backend that AppRun.backend
 * starts, checking which blocks appear, which product ids each list holds and in what order, and
 * where taps lead. The helpers find a sub-tab fragment in the home fragment's child manager by
 * tag, dig its RecyclerView out of the list container, and read product ids from the adapter's
 * data. Each test builds or opens the home activity and waits with AppRun.waitFor for the
 * asynchronous loads. It then clicks sort, filter and navigation views and reads the started
 * intent through HomeNewFragmentTest.next. The expected ids and counts are tied to the data that
 * backend serves, so a change there means changing these lists.
 */
package com.belsalia.mall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.LimitedTimeSeckillActivity;
import com.belsalia.mall.ui.goods.NewUserMainActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.search.CategorySearchActivity;
import com.belsalia.mall.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics lets AppRun.screenshot render real pixels. The fixed 360x720dp xxhdpi screen
 * keeps layout sizes the same on every run, and with them the scroll offsets and positions the
 * tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HomeSubTabsTest {

    @Before
    public void setUp() {
        // The backend has to be up before any test builds HomePageActivity, because the activity
        // starts loading as soon as it is set up.
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * This returns null until the home fragment has been added, so callers should use it only
     * after the activity is set up.
     */
    private static Fragment homeFragment(HomePageActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("homeFragment");
    }

    /** The sub-tab fragment (HomeNewFragment.TAGS) once it is shown. */
    private static Fragment subTab(HomePageActivity home, String tag) {
        Fragment f = homeFragment(home).getChildFragmentManager().findFragmentByTag(tag);
        // A tab counts only once it is added, not hidden and has a view. Sibling tabs that the
        // manager keeps but hides return null, so waitFor keeps polling until the asked tab is
        // really on screen.
        return f != null && f.isAdded() && !f.isHidden() && f.getView() != null ? f : null;
    }

    private static RecyclerView innerList(Fragment f) {
        // Gift lists sit in a container with id rv_gift_child and the others in one with id rv.
        // The container is a ViewGroup whose direct child is the RecyclerView, found by the loop
        // below, and an AssertionError is thrown when none is there.
        ViewGroup ptr = (ViewGroup) f.getView().findViewById(f.getView().findViewById(R.id.rv_gift_child) != null ? R.id.rv_gift_child : R.id.rv);
        for (int i = 0; i < ptr.getChildCount(); i++) if (ptr.getChildAt(i) instanceof RecyclerView) return (RecyclerView) ptr.getChildAt(i);
        throw new AssertionError("no list");
    }

    @SuppressWarnings("unchecked")
    private static List<String> goods(Fragment f) {
        List<String> out = new ArrayList<>();
        // This reads the adapter's backing data rather than the laid-out rows, so items scrolled
        // off screen count and the order is the adapter's own. The unchecked cast fails with
        // ClassCastException if the list uses another adapter type.
        for (QueryProductDetailResponse.Data d : ((BaseQuickAdapter<QueryProductDetailResponse.Data, ?>) innerList(f).getAdapter()).getData())
            out.add(d.getProductId());
        return out;
    }

    private static void assertOpens(Activity from, Class<?> target, String param) {
        Intent i = HomeNewFragmentTest.next(from);
        // The class names are compared instead of dereferencing the intent, so when nothing was
        // started the assert fails as a mismatch of the expected name against null. When param is
        // given, the intent is known to be non-null by then.
        assertEquals(target.getName(), i == null ? null : i.getComponent().getClassName());
        if (param != null) assertEquals(param, i.getStringExtra("param"));
    }

    /** Scrolls the home page until the view is on screen, as a person would before tapping it. */
    private static void scrollTo(View v) {
        int top = 0;
        View p = v;
        // This walks up from v, adding each view's top relative to its parent, and stops at the
        // NestedScrollView's direct child. For example, v at 40 inside a block at 1200 gives 1240.
        // v must sit under a NestedScrollView, or the walk leaves the view tree and the cast
        // fails.
        while (!(p.getParent() instanceof androidx.core.widget.NestedScrollView)) {
            top += p.getTop();
            p = (View) p.getParent();
        }
        ((View) p.getParent()).scrollTo(0, top);
        // The settle lets layout run, along with anything the scroll sets off, before the caller
        // taps.
        AppRun.settle(200);
    }

    /** Picks an option of the open filter popup by its label. */
    private static void pick(Activity a, String label) {
        // A one-element array lets the lambda store the matching row, since a lambda can only
        // capture effectively final locals.
        View[] option = new View[1];
        assertTrue("no option " + label, AppRun.waitFor(() -> {
            // The options list is looked up again on every poll because it may not exist or be
            // bound yet. The loop condition guards the null case, and when several rows carry the
            // label the last one wins.
            RecyclerView options = a.getWindow().getDecorView().findViewById(R.id.rv_tag);
            for (int i = 0; options != null && i < options.getChildCount(); i++)
                if (label.equals(((TextView) options.getChildAt(i).findViewById(R.id.tv)).getText().toString())) option[0] = options.getChildAt(i);
            return option[0] != null;
        }, 5000));
        // The click is made only after the wait has found a row; otherwise the assert above has
        // already failed with the label's name.
        option[0].performClick();
    }

    @Test
    public void recommendTabShowsItsBlocksAndASortableNewList() {
        // A plain build lands on the recommend sub-tab with no tab click, so the test only waits
        // for that tab to show.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> subTab(home, "HomeRecommendFragment") != null, 5000));
        Fragment recommend = subTab(home, "HomeRecommendFragment");
        View v = recommend.getView();
        // All four recommend blocks must be visible together within 8 s, because each may load on
        // its own.
        assertTrue(AppRun.waitFor(() -> v.findViewById(R.id.new_user_comp).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.home_first_order).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.comp_home_pick).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.ll_category).getVisibility() == View.VISIBLE, 8000));
        // The new-arrivals list is a nested fragment tagged "new" in the recommend fragment's
        // child manager, not in the home fragment's.
        Fragment newList = recommend.getChildFragmentManager().findFragmentByTag("new");
        // The first page must have at least 20 goods, with 3122 at the head.
        assertTrue(AppRun.waitFor(() -> goods(newList).size() >= 20 && goods(newList).get(0).equals("3122"), 8000));
        RecyclerView firstOrder = v.findViewById(R.id.rv_first_order);
        assertEquals(3, firstOrder.getAdapter().getItemCount());

        View filter = newList.getView();
        innerList(newList).scrollBy(0, 20000);  // scrolled to its end: the next page goes on after the first 20
        // The second page adds 14 to the first 20, for 34 in all.
        assertTrue(AppRun.waitFor(() -> goods(newList).size() == 34, 5000));
        // The set is as large as the list, so the appended page brought no id that was already
        // there.
        assertEquals(34, new java.util.HashSet<>(goods(newList)).size());
        // The filter bar is brought on screen before any tap on it.
        scrollTo(filter.findViewById(R.id.ll_filter));
        filter.findViewById(R.id.rl_price).performClick();  // a sort starts over from page 1
        // After the price sort the list holds exactly one page of 20 again, with 3101 first.
        assertTrue(AppRun.waitFor(() -> goods(newList).size() == 20 && goods(newList).get(0).equals("3101"), 5000));
        // A second tap on price gives a different order, with 3007 first.
        filter.findViewById(R.id.rl_price).performClick();
        assertTrue(AppRun.waitFor(() -> goods(newList).get(0).equals("3007"), 5000));
        filter.findViewById(R.id.rl_sale).performClick();   // least sold first, in place of the price order
        assertTrue(AppRun.waitFor(() -> goods(newList).get(0).equals("3101"), 5000));
        filter.findViewById(R.id.rl_brand).performClick();
        // The brand option opens a popup, and picking its label narrows the list to exactly 3007
        // and 3004, in that order.
        pick(home, "冠能");
        assertTrue(AppRun.waitFor(() -> goods(newList).equals(List.of("3007", "3004")), 5000));

        scrollTo(v.findViewById(R.id.comp_home_pick));
        AppRun.screenshot(home, "home-recommend-pick");
        // The pick block is scrolled on screen first, so the screenshot shows it.
        assertTrue(((android.widget.ImageView) v.findViewById(R.id.iv_pick_label)).getDrawable() != null); // the pick block's label art

        v.findViewById(R.id.tv_go_buy).performClick();
        // This test has no login, and buying from the new-user block opens NewUserMainActivity.
        // Its param is not checked.
        assertOpens(home, NewUserMainActivity.class, null);
        v.findViewById(R.id.comp_home_pick).findViewById(R.id.ll_top).performClick();
        // Both block headers open CategorySearchActivity, each with its own category id in the
        // "param" extra.
        assertOpens(home, CategorySearchActivity.class, "1555083666416340993");
        v.findViewById(R.id.comp_retail).findViewById(R.id.ll_top).performClick();
        assertOpens(home, CategorySearchActivity.class, "275");
        // The settle gives the first-order rows time to be laid out, so getChildAt(0) finds one.
        AppRun.settle(300);
        firstOrder.getChildAt(0).performClick();
        assertOpens(home, GoodsDetailActivity.class, null);
        // With no login in this test, the cart button on the first new-arrival row leads to
        // LoginActivity instead of adding to the cart.
        innerList(newList).getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        assertOpens(home, LoginActivity.class, null);
    }

    @Test
    public void activityTabShowsDealsAndTheGiftList() {
        // AppRun.demoHome gives the home page the activity tab is opened from.
        HomePageActivity home = AppRun.demoHome();
        AppRun.settle(500);
        AppRun.press(homeFragment(home).getView(), "活动"); // the sub-tab by its word
        assertTrue(AppRun.waitFor(() -> subTab(home, "HomeActivityFragment") != null, 5000));
        View v = subTab(home, "HomeActivityFragment").getView();
        // These are the six blocks the activity tab must show, checked together until all are
        // visible.
        int[] blocks = {R.id.comp_home_combine, R.id.comp_home_seckill, R.id.comp_limit_sale, R.id.comp_trial, R.id.comp_manjian, R.id.comp_manzeng};
        assertTrue(AppRun.waitFor(() -> {
            for (int id : blocks) if (v.findViewById(id).getVisibility() != View.VISIBLE) return false;
            return true;
        }, 8000));
        // The banner index reads like "1/2", so an ending of "/2" means two banners were loaded.
        assertTrue(((TextView) v.findViewById(R.id.tv_combine_banner_index)).getText().toString().endsWith("/2"));
        Fragment gift = subTab(home, "HomeActivityFragment").getChildFragmentManager().findFragmentByTag("gift");
        // The six gift ids are compared as a set, so the order is not asserted here.
        assertTrue(AppRun.waitFor(() -> new java.util.HashSet<>(goods(gift)).equals(java.util.Set.of("3001", "3002", "3003", "3008", "3006", "3009")), 8000));
        // After a further second the count is still 6, so a late reload that appended a second
        // copy of the goods would fail here.
        AppRun.settle(1000);
        assertEquals(6, goods(gift).size()); // each good once
        assertFalse(innerList(gift).canScrollVertically(-1)); // the list opens at its first row

        scrollTo(v.findViewById(R.id.comp_home_combine));
        AppRun.settle(1000);
        AppRun.screenshot(home, "home-activity");
        View seckill = v.findViewById(R.id.comp_home_seckill);
        scrollTo(seckill);
        AppRun.screenshot(home, "home-activity-seckill-and-new");
        View countdown = seckill.findViewById(R.id.home_countdown);
        // Equal tops for the day and second fields mean the countdown is laid out on one row.
        assertEquals(countdown.findViewById(R.id.tv_day).getTop(), countdown.findViewById(R.id.tv_second).getTop()); // one line
        AppRun.press(seckill.findViewById(R.id.cl_toolbar)); // the flash-sale bar, where it stands
        assertOpens(home, LimitedTimeSeckillActivity.class, null);
        for (int row : new int[]{R.id.comp_limit_sale, R.id.comp_trial}) { // a 限时 and a 试用 goods tile
            scrollTo(v.findViewById(row));
            // Each block has its own inner list with id rv, and its first tile is pressed.
            AppRun.press(((RecyclerView) v.findViewById(row).findViewById(R.id.rv)).getChildAt(0));
            assertOpens(home, GoodsDetailActivity.class, null);
        }
        scrollTo(v.findViewById(R.id.comp_limit_sale));
        AppRun.press(v.findViewById(R.id.comp_limit_sale).findViewById(R.id.iv_label));
        // The limited-sale block's label opens its category, id 376.
        assertOpens(home, CategorySearchActivity.class, "376");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) // the start-up ad closed, as a person would
            if (f instanceof com.belsalia.mall.ui.home.fragment.AdDialogFragment && f.getView() != null) AppRun.press(f.getView().findViewById(R.id.btn_close));
        // The gift list's view is scrolled into the page before the list itself is scrolled.
        scrollTo(gift.getView());
        RecyclerView list = innerList(gift);
        list.scrollBy(0, 20000); // to its last row
        AppRun.settle(500);
        AppRun.screenshot(home, "home-activity-gift");
        // Position 5 is the sixth and last of the six gift goods. findViewByPosition works only
        // because the scroll above brought that row into layout.
        AppRun.press(list.getLayoutManager().findViewByPosition(5).findViewById(R.id.iv_add_to_shop_cart)); // the last good's cart button, where it stands
        assertTrue(gift.getChildFragmentManager().findFragmentByTag("addToShipcart") != null); // the add-to-cart sheet rises
    }

    @Test
    public void goodsTabsListTheirProductsAndSortAndFilter() {
        // Each goods tab here is reached by clicking its tab view in the home fragment: fl_tab3,
        // fl_tab4 and fl_tab5.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(500);
        View tabs = homeFragment(home).getView();
        tabs.findViewById(R.id.fl_tab3).performClick();
        // The wait needs both the tab shown and its four goods loaded, since the tab appears
        // before its data does.
        assertTrue(AppRun.waitFor(() -> subTab(home, "HomeGreatFragment") != null
                && goods(subTab(home, "HomeGreatFragment")).size() == 4, 8000));
        Fragment great = subTab(home, "HomeGreatFragment");
        // This is the default order before any sort is chosen.
        assertEquals(List.of("3001", "3004", "3007", "3011"), goods(great));
        scrollTo(great.getView().findViewById(R.id.ll_filter));
        great.getView().findViewById(R.id.rl_sale).performClick();
        // The sale sort gives 3007, 3011, 3004, 3001.
        assertTrue(AppRun.waitFor(() -> goods(great).equals(List.of("3007", "3011", "3004", "3001")), 5000));
        great.getView().findViewById(R.id.rl_category).performClick();
        pick(home, "狗主粮");
        // The category filter goes on top of the sale sort and leaves only 3007.
        assertTrue(AppRun.waitFor(() -> goods(great).equals(List.of("3007")), 5000));

        tabs.findViewById(R.id.fl_tab4).performClick();
        assertTrue(AppRun.waitFor(() -> subTab(home, "HomeDiscountFragment") != null
                && goods(subTab(home, "HomeDiscountFragment")).size() == 12, 8000));

        tabs.findViewById(R.id.fl_tab5).performClick();
        assertTrue(AppRun.waitFor(() -> subTab(home, "HomeBsjFragment") != null
                && goods(subTab(home, "HomeBsjFragment")).equals(List.of("3005", "3012")), 8000));
        Fragment bsj = subTab(home, "HomeBsjFragment");
        bsj.getView().findViewById(R.id.rl_sale).performClick();
        // The sale sort swaps the two goods, and the price sort that follows puts them back.
        assertTrue(AppRun.waitFor(() -> goods(bsj).equals(List.of("3012", "3005")), 5000));
        bsj.getView().findViewById(R.id.rl_price).performClick();
        assertTrue(AppRun.waitFor(() -> goods(bsj).equals(List.of("3005", "3012")), 5000));
        // The settle lets rows bind after the last reload, so the first child is the 3005 row.
        AppRun.settle(300);
        innerList(bsj).getChildAt(0).performClick();
        Intent detail = HomeNewFragmentTest.next(home);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the product in "param2", not "param". Only containment is
        // checked, so the extra may hold more than the id.
        assertTrue(detail.getStringExtra("param2").contains("3005"));
    }
}
