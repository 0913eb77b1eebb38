/*
 * Drives the search screen end to end under Robolectric. Each test opens it from the home screen,
 * types or submits keywords, and checks four things: the suggestion fragment tagged
 * "SearchTagListFragment", the result fragment tagged "searchList", the stored search history and
 * the screens started from results. Helpers read results either as laid-out rows or as the
 * adapter's whole data. Most assertions wait up to a timeout, because suggestions and results
 * arrive asynchronously.
 */
package com.belsalia.mall.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.chip.ChipGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        // Privacy consent is saved as already given for every test here, the same state the splash
        // test reaches after tapping agree.
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /** From home: a tap on the search bar opens the search screen. */
    private static SearchActivity openSearch() {
        // The 300 ms pause gives the home fragment a view before its search bar is clicked.
        // AppRun.follow is handed the home activity that started the search and yields the
        // SearchActivity.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        AppRun.settle(300);
        home.getSupportFragmentManager().findFragmentByTag("homeFragment").getView().findViewById(R.id.include_search).performClick();
        return AppRun.follow(home, SearchActivity.class);
    }

    /** Types the text (suggestions come while typing) and presses the keyboard's done key. */
    private static void submit(SearchActivity search, String text) {
        EditText input = search.findViewById(R.id.search_input);
        input.setText(text);
        // The pause lets the work started by setText run before the done action, so a test sees
        // the submit's effect after any suggestion activity.
        AppRun.settle(300);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static Fragment shownFragment(SearchActivity search, String tag) {
        Fragment f = search.getSupportFragmentManager().findFragmentByTag(tag);
        // Null covers a fragment that was never added, one that was removed and one that is
        // hidden, so assertNull cannot tell removal from hiding.
        return f != null && f.isAdded() && !f.isHidden() ? f : null;
    }

    private static RecyclerView results(SearchActivity search) {
        Fragment list = shownFragment(search, "searchList");
        // Null until a result fragment is shown, which lets callers poll before the first search
        // finishes.
        return list == null ? null : list.getView().findViewById(R.id.rv);
    }

    /** The product names the result list shows, in order. */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, unlike products().
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    /** The products the result list holds (rows off screen included). */
    @SuppressWarnings("unchecked")
    private static List<QueryProductDetailResponse.Data> products(SearchActivity search) {
        RecyclerView rv = results(search);
        // Returns an empty immutable list while no result fragment is shown, so size and equality
        // checks fail until results arrive.
        return rv == null ? List.of() : ((BaseQuickAdapter<QueryProductDetailResponse.Data, ?>) rv.getAdapter()).getData();
    }

    private static boolean showsExactly(SearchActivity search, String... expected) {
        List<String> got = new ArrayList<>();
        for (QueryProductDetailResponse.Data d : products(search)) got.add(d.getProName());
        // Both sides are sorted, so order is ignored but duplicates count: an expected list of A,
        // B, B matches only a list holding B twice.
        got.sort(null);
        List<String> want = new ArrayList<>(List.of(expected));
        want.sort(null);
        return got.equals(want);
    }

    @Test
    public void typedKeywordsFindTheirProductsWithSuggestionsAndHistory() {
        SearchActivity search = openSearch();
        // The hot keyword list must reach exactly five rows, and its first row must read 皇家.
        assertTrue(AppRun.waitFor(() -> {
            RecyclerView hot = search.findViewById(R.id.rv_hot);
            return hot.getChildCount() == 5;
        }, 5000));
        assertEquals("皇家", ((TextView) ((RecyclerView) search.findViewById(R.id.rv_hot)).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        ((EditText) search.findViewById(R.id.search_input)).setText("冠能");
        assertTrue(AppRun.waitFor(() -> shownFragment(search, "SearchTagListFragment") != null, 5000));
        RecyclerView tags = shownFragment(search, "SearchTagListFragment").getView().findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> tags.getChildCount() == 3, 5000));
        List<String> suggested = names(tags);
        assertTrue(suggested.toString(), suggested.containsAll(List.of("冠能", "冠能幼猫奶糕粮", "冠能成犬粮")));

        // Tapping a suggestion searches at once, which yields the two 冠能 products and hides or
        // removes the suggestions.
        tags.getChildAt(0).performClick();
        assertTrue(AppRun.waitFor(() -> showsExactly(search, "冠能幼猫奶糕粮", "冠能成犬粮"), 5000));
        assertNull(shownFragment(search, "SearchTagListFragment"));

        // The search must trim the padded keyword, write "虎跃" back into the input and find both 虎跃
        // products. Writing the text back must not reopen suggestions, even after 300 ms.
        submit(search, " 虎跃 ");
        assertTrue(AppRun.waitFor(() -> showsExactly(search, "虎跃鸡肉冻干", "虎跃牛肉干"), 5000));
        assertEquals("虎跃", ((EditText) search.findViewById(R.id.search_input)).getText().toString());
        AppRun.settle(300);
        assertNull(shownFragment(search, "SearchTagListFragment"));

        RecyclerView rv = results(search);
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the product through the "param2" string extra, checked here only
        // for containing 虎跃.
        assertTrue(detail.getStringExtra("param2").contains("虎跃"));

        // A new home and search screen see the history from before: two chips, newest first.
        // Tapping the older chip repeats the 冠能 search.
        SearchActivity again = openSearch();
        AppRun.settle(500);
        ChipGroup history = again.findViewById(R.id.cg_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
        assertEquals(2, history.getChildCount());
        assertEquals("虎跃", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> showsExactly(again, "冠能幼猫奶糕粮", "冠能成犬粮"), 5000));
    }

    @Test
    public void blankInputDoesNothingAndClearingCancelsSuggestions() {
        SearchActivity search = openSearch();
        AppRun.settle(500);
        // Input of only spaces searches nothing, so the result fragment is never created and the
        // "searchHistory" entry stays empty.
        submit(search, "   ");
        AppRun.settle(500);
        assertNull(search.getSupportFragmentManager().findFragmentByTag("searchList"));
        assertEquals("", SPUtil.getInstance().getString("searchHistory"));

        EditText input = search.findViewById(R.id.search_input);
        input.setText("皇家");
        assertTrue(AppRun.waitFor(() -> shownFragment(search, "SearchTagListFragment") != null, 5000));
        // Clearing the text must remove the suggestion fragment outright, not just hide it.
        input.setText("");
        AppRun.settle(300);
        assertNull(search.getSupportFragmentManager().findFragmentByTag("SearchTagListFragment"));
    }

    @Test
    public void resultsSortByPriceAndSalesAndFilterByBrand() {
        SearchActivity search = openSearch();
        submit(search, "猫");
        assertTrue(AppRun.waitFor(() -> products(search).size() == 6, 5000));
        View list = shownFragment(search, "searchList").getView();

        // The price button toggles between ascending on the first tap and descending on the
        // second. The sales order differs from both, with 135 first and 39.9 last.
        list.findViewById(R.id.fl_sort_price).performClick();
        assertTrue(AppRun.waitFor(() -> prices(search).equals(List.of(39.9f, 99f, 118f, 128f, 135f, 238f)), 5000));
        list.findViewById(R.id.fl_sort_price).performClick();
        assertTrue(AppRun.waitFor(() -> prices(search).equals(List.of(238f, 135f, 128f, 118f, 99f, 39.9f)), 5000));
        list.findViewById(R.id.fl_sort_sale).performClick();
        assertTrue(AppRun.waitFor(() -> prices(search).equals(List.of(135f, 238f, 99f, 128f, 118f, 39.9f)), 5000));

        list.findViewById(R.id.fl_sort_brand).performClick();
        // The one-slot array carries the found row out of the lambda. The brand options are
        // searched in the whole window and their first row is skipped.
        View[] royal = new View[1];
        assertTrue(AppRun.waitFor(() -> {
            RecyclerView options = search.getWindow().getDecorView().findViewById(R.id.rv_tag);
            for (int i = 1; options != null && i < options.getChildCount(); i++)
                if ("皇家".equals(((TextView) options.getChildAt(i).findViewById(R.id.tv)).getText().toString())) royal[0] = options.getChildAt(i);
            return royal[0] != null;
        }, 5000));
        royal[0].performClick();
        // The 皇家 filter leaves three products, two sharing a name, and showsExactly counts each
        // one.
        assertTrue(AppRun.waitFor(() -> showsExactly(search, "皇家美毛成猫粮", "皇家室内成猫粮", "皇家室内成猫粮"), 5000));
    }

    private static List<Float> prices(SearchActivity search) {
        List<Float> out = new ArrayList<>();
        for (QueryProductDetailResponse.Data d : products(search)) out.add(d.getProPrice());
        return out;
    }

    @Test
    public void emptyResultOffersHelpAndCartIconsAskLoginOrOpenTheCart() {
        SearchActivity search = openSearch();
        submit(search, "没有这个商品");
        // An unknown name yields a result view holding 帮我找货, and tapping it starts WebActivity.
        assertTrue(AppRun.waitFor(() -> results(search) != null && search.findViewById(R.id.rv) != null
                && findText(results(search), "帮我找货") != null, 5000));
        findText(results(search), "帮我找货").performClick();
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        submit(search, "冻干");
        assertTrue(AppRun.waitFor(() -> showsExactly(search, "虎跃鸡肉冻干"), 5000));
        // Adding to the cart while logged out starts LoginActivity and leaves the login state
        // false. The cart icon starts HomePageActivity with showType 3.
        results(search).getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtil.getInstance().isLogin());
        search.findViewById(R.id.fl_shop_card).performClick();
        Intent cart = shadowOf(search).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(3, cart.getIntExtra("showType", -1));
    }

    private static View findText(View root, String text) {
        // Depth-first, first match in child order. The whole text must match, and clickability is
        // not required, unlike chip in the cart test.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
