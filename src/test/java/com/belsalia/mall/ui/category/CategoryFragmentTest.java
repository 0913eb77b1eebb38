/*
 * Drives the home screen's category tab under Robolectric and checks which products its goods list
 * holds, by id and in order. Each test gets a fresh HomePageActivity from openCategoryTab. It then
 * clicks tags, sort buttons, the left category tree, the top category bar or the filter drawer,
 * and reads the result back through category, goods and ids. Every click is followed by a wait on
 * the list contents before the next click, because each choice reloads the list.
 */
package com.belsalia.mall.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Runs before every test, so each activity is built with AppRun.backend already called and the
     * privacy agreement already saved.
     */
    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * Returns null while the fragment tagged "categoryFragment" is not added or has no view yet.
     * Callers poll on that null to learn when the tab is ready.
     */
    private static View category(HomePageActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("categoryFragment");
        return f == null ? null : f.getView();
    }

    /**
     * Reads the adapter's data instead of the RecyclerView's children, so rows that are not laid
     * out still count. The unchecked cast assumes the goods list's adapter is a BaseQuickAdapter
     * of QueryProductDetailResponse.Data. Calling it before category(home) is non-null throws a
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static List<QueryProductDetailResponse.Data> goods(HomePageActivity home) {
        RecyclerView rv = category(home).findViewById(R.id.rv_goods_list);
        return ((BaseQuickAdapter<QueryProductDetailResponse.Data, ?>) rv.getAdapter()).getData();
    }

    private static List<String> ids(HomePageActivity home) {
        List<String> out = new ArrayList<>();
        for (QueryProductDetailResponse.Data d : goods(home)) out.add(d.getProductId());
        return out;
    }

    /**
     * Compares whole lists, so order matters as well as membership. For example, after one
     * price-sort click the list must read exactly 3002, 3003, 3001.
     */
    private static boolean shows(HomePageActivity home, String... productIds) {
        return ids(home).equals(List.of(productIds));
    }

    /**
     * Builds and starts the activity, gives it 300 ms, switches to the category tab and allows
     * 8000 ms for the default list to hold three products. Every test starts from that three-item
     * state.
     */
    private static HomePageActivity openCategoryTab() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(300);
        home.findViewById(R.id.fl_tab_category).performClick();
        assertTrue(AppRun.waitFor(() -> category(home) != null && ids(home).size() == 3, 8000));
        return home;
    }

    /**
     * getChildAt indexes the attached child views, not adapter positions, so i counts only rows
     * that are laid out.
     */
    private static View child(RecyclerView rv, int i) {
        return rv.getChildAt(i);
    }

    /**
     * Logs in with AppRun.DEMO before opening the tab, unlike the other tests in this class.
     */
    @Test
    public void browseTreeAndTagsSortAndOpenOrAddAProduct() {
        AppRun.login(AppRun.DEMO);
        HomePageActivity home = openCategoryTab();
        View v = category(home);
        assertTrue(shows(home, "3001", "3002", "3003"));
        RecyclerView tags = v.findViewById(R.id.rv_goods_operate_tags);
        // Tag views are bound after the list loads, so the test waits for all three before reading
        // the third one's text.
        assertTrue(AppRun.waitFor(() -> tags.getChildCount() == 3, 5000));
        assertEquals("美毛", ((TextView) tags.getChildAt(2).findViewById(R.id.tv)).getText().toString());
        // The third tag, 美毛, narrows the list to 3003. The first tag brings all three products
        // back.
        tags.getChildAt(2).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3003"), 5000));
        tags.getChildAt(0).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3001", "3002", "3003"), 5000));

        // The first price click gives 3002, 3003, 3001. The second click reverses it to 3001,
        // 3003, 3002. The sale sort then returns the default order.
        v.findViewById(R.id.fl_sort_price).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3002", "3003", "3001"), 5000));
        v.findViewById(R.id.fl_sort_price).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3001", "3003", "3002"), 5000));
        v.findViewById(R.id.fl_sort_sale).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3001", "3002", "3003"), 5000));

        // 猫零食 > 冻干 in the left tree
        RecyclerView left = v.findViewById(R.id.rv_left_category);
        // Clicking the second group's title loads 3005 for the group. The 300 ms settle lets its
        // nested list lay out before its second child is clicked.
        child(left, 1).findViewById(R.id.tv_title).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3005"), 5000));
        AppRun.settle(300);
        RecyclerView snacks = child(left, 1).findViewById(R.id.rv);
        snacks.getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3006"), 5000));
        // 狗狗 on top
        RecyclerView top = v.findViewById(R.id.rv_top_category);
        top.getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3007"), 5000));

        RecyclerView list = v.findViewById(R.id.rv_goods_list);
        AppRun.settle(300);
        // The 318.00 read here is the unit price that GoodAddToShipCartDialogTest doubles to
        // 636.00 for the same product.
        assertEquals("318.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        // The row click starts GoodsDetailActivity. getNextStartedActivity consumes that intent,
        // so the search check at the end reads only the intent started after it.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's cart button adds a sheet under the category fragment's child manager with tag
        // "addToShipcart". Its "params" argument must name the row's product, 3007.
        list.getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        AppRun.settle(500);
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("categoryFragment")
                .getChildFragmentManager().findFragmentByTag("addToShipcart");
        assertNotNull(sheet);
        assertTrue(sheet.getArguments().getString("params").contains("3007"));

        v.findViewById(R.id.include_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longListLoadsTheNextPageAtItsEnd() {
        HomePageActivity home = openCategoryTab();
        View v = category(home);
        ((RecyclerView) v.findViewById(R.id.rv_top_category)).getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3007"), 5000));
        RecyclerView left = v.findViewById(R.id.rv_left_category);
        left.getChildAt(1).findViewById(R.id.tv_title).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3009"), 5000));
        AppRun.settle(300);
        ((RecyclerView) left.getChildAt(1).findViewById(R.id.rv)).getChildAt(1).performClick();
        // The second child of the second left group loads a first page of 20 products.
        assertTrue(AppRun.waitFor(() -> ids(home).size() == 20, 5000));

        RecyclerView list = v.findViewById(R.id.rv_goods_list);
        // Scrolling to the last item loads the next page, making 22 with 3122 last. A second
        // scroll must add nothing. An absence cannot be waited for, so the test settles 500 ms and
        // then checks the count.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.waitFor(() -> ids(home).size() == 22, 5000));
        assertEquals("3122", ids(home).get(21));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle(500);
        assertEquals(22, ids(home).size());
    }

    /** A tag chosen in the drawer is still chosen when the drawer opens again, so 确定 keeps its filter. */
    @Test
    public void drawerKeepsTheChosenTag() {
        HomePageActivity home = openCategoryTab();
        // The drawer's views are searched from the window's decor view rather than the fragment's
        // view.
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        category(home).findViewById(R.id.fl_sort_more).performClick();
        AppRun.settle(500);
        ((RecyclerView) decor.findViewById(R.id.rv_tag)).getChildAt(2).performClick();   // 门店降本
        AppRun.settle(300);
        decor.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3003"), 5000));
        // Reopening the drawer and pressing 确定 with no new click must keep 3003. The list does not
        // change, so the test settles 1000 ms and asserts once instead of waiting.
        category(home).findViewById(R.id.fl_sort_more).performClick();
        AppRun.settle(500);
        decor.findViewById(R.id.tv_ok).performClick();
        AppRun.settle(1000);
        assertTrue(shows(home, "3003"));
    }

    @Test
    public void brandDrawerFiltersByTagAndBrand() {
        HomePageActivity home = openCategoryTab();
        View v = category(home);
        v.findViewById(R.id.fl_sort_more).performClick();
        AppRun.settle(500);
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        RecyclerView tagList = decor.findViewById(R.id.rv_tag);
        RecyclerView brands = decor.findViewById(R.id.rv_brand);
        // The brand list is filled after the drawer opens, so the test waits for its single brand,
        // 皇家, before clicking.
        assertTrue(AppRun.waitFor(() -> brands.getChildCount() == 1, 5000));
        assertEquals("皇家", ((TextView) brands.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("超值通货", ((TextView) tagList.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        // Tag 超值通货 together with brand 皇家 must narrow the list to 3001 once 确定 is pressed.
        tagList.getChildAt(1).performClick();
        AppRun.settle(500);
        brands.getChildAt(0).performClick();
        AppRun.settle(300);
        decor.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppRun.waitFor(() -> shows(home, "3001"), 5000));
        // After 确定 the brand list is no longer anywhere in the window.
        assertEquals(null, decor.findViewById(R.id.rv_brand));
    }
}
