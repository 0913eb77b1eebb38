/*
 * UI tests for the first-order discount screens, run under Robolectric with native graphics on a
 * tall screen. One test reaches the list from the mine tab of a demo home. It checks that three
 * goods load and that a failed load-more returns the pull spinner to rest. It then checks that the
 * price button sorts one way and then the other, and that the cart icon on a row adds that item.
 * The other test opens a second discount screen through a deep link, then searches by name, clears
 * the search and filters by brand. Both tests read the list through names(), which collects the
 * visible product names.
 */
package com.belsalia.mall.ui.goods.first_discount;

import static com.belsalia.mall.AppRun.next;
import static com.belsalia.mall.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.view.refresh.PullToRefreshBase;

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
public class FirstDiscountActivityTest {
    /**
     * A fresh demo home is built before each test, so neither test depends on screens the other
     * opened.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
    }

    /**
     * Returns the visible product names in child order, depth first, so comparing against a List
     * checks the order in which rows are laid out, top to bottom.
     */
    private static List<String> names(View list) {
        List<String> out = new ArrayList<>();
        collect(list, R.id.tv_good_name, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Only shown views count, so names from rows or views that are hidden are left out of the
        // size checks. Any view with this id is assumed to be a TextView; another type would throw
        // a ClassCastException.
        if (v.getId() == id && v.isShown()) out.add(((TextView) v).getText().toString());
        // Recurses into every child of each ViewGroup, so names nested inside row layouts and
        // inside the refresh layout's RecyclerView are found.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    @Test
    public void firstOrderGoodsSortedByPriceAfterCouponAndAddedToCart() {
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        home.findViewById(R.id.first_discount).performClick();
        FirstDiscountActivity first = AppRun.follow(home, FirstDiscountActivity.class);
        View list = first.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> names(list).size() == 3, 10000)); // the goods with the 首单 tag
        AppRun.settle(1000);
        AppRun.screenshot(first, "first-discount");
        // A page that fails to load ends the pull's spinner.
        PullToRefreshBase<?> refresh = (PullToRefreshBase<?>) list;
        // The product-list endpoint is made unreachable so the next page fails; the finally block
        // restores it even when an assert fails, since later steps still need the list.
        AppRun.backend().unreachable("mall/api/mallProduct/recommendProductList", true);
        try {
            AppRun.pullUp(refresh);
            // Right after the pull the state must be REFRESHING; the following wait proves that a
            // failed request still brings it back to RESET.
            assertEquals(PullToRefreshBase.State.REFRESHING, refresh.getState());
            assertTrue(AppRun.waitFor(() -> refresh.getState() == PullToRefreshBase.State.RESET, 10000));
        } finally {
            AppRun.backend().unreachable("mall/api/mallProduct/recommendProductList", false);
        }
        assertTrue(AppRun.readable(first.findViewById(R.id.btn_price))); // on the white sort bar, not the blue app bar
        AppRun.press(first.findViewById(R.id.btn_price));
        // The first press sorts by price after coupon from cheapest to dearest.
        assertTrue(AppRun.waitFor(() -> names(list).equals(List.of("贝思倍健复合维生素", "皇家室内成猫粮", "皇家小型幼犬粮")), 10000));
        first.findViewById(R.id.btn_price).performClick(); // again: dearest first
        assertTrue(AppRun.waitFor(() -> names(list).equals(List.of("皇家小型幼犬粮", "皇家室内成猫粮", "贝思倍健复合维生素")), 10000));

        RecyclerView rv = ((com.belsalia.mall.view.refresh.PullToRefreshRecyclerView) list).getRefreshableView();
        // After the second sort, child 0 is the dearest item, so the cart icon is tapped on that
        // row.
        rv.getChildAt(0).findViewById(R.id.iv_shopping_cart).performClick();
        assertTrue(AppRun.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void firstOfferDeepLinkSearchesAndFiltersByBrand() {
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("sysx://com.belsalia.mall/jump?moduleType=firstoffer"));
        // The deep-link activity is built with the VIEW intent, and next() picks up the screen it
        // starts.
        com.belsalia.mall.base.DeepLinkActivity entry = Robolectric.buildActivity(com.belsalia.mall.base.DeepLinkActivity.class, link).setup().get();
        FirstDiscount1Activity first = next(entry, FirstDiscount1Activity.class);
        View list = first.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> names(list).size() == 3, 10000));
        EditText search = first.findViewById(R.id.et_search);
        search.setText("皇家");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // Both the count and the prefix must hold at once, so the search has to drop exactly the
        // one item whose name lacks the term.
        assertTrue(AppRun.waitFor(() -> names(list).size() == 2 && names(list).stream().allMatch(n -> n.startsWith("皇家")), 10000));
        search.setText("");
        // An empty search sent with DONE must bring back all three goods.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(AppRun.waitFor(() -> names(list).size() == 3, 10000));
        AppRun.press(first.findViewById(R.id.btn_brand));
        AppRun.settle(300);
        // The brand list opens as the application's latest PopupWindow; the brand is tapped by its
        // text inside that window's content.
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "贝思倍健");
        assertTrue(AppRun.waitFor(() -> names(list).equals(List.of("贝思倍健复合维生素")), 10000));
    }
}
