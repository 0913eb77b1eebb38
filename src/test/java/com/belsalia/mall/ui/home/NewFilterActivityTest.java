/*
 * Opens NewFilterActivity the way a person does, by tapping a home banner, and checks its filter
 * column, goods rows and narrowing. open replays the banner's captured intent into a newly built
 * activity, so whatever extras the banner puts on the intent reach the screen. Banner page 3 leads
 * to a category module, with one group holding its brands. Banner page 6 leads to a brand module,
 * with category groups. ids reads the product ids from the adapter inside the fragment tagged
 * "NewFilterFragment", and tapping a brand or category should cut that list down to the matching
 * goods.
 */
package com.belsalia.mall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * With no qualifiers set, this class runs on Robolectric's default screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewFilterActivityTest {

    @Before
    public void setUp() {
        // The backend is started and the privacy agreement saved before each test opens the home
        // page.
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    private static NewFilterActivity open(HomePageActivity home, int bannerPage) {
        // The banner page chooses which module the filter screen opens. The intent must target
        // NewFilterActivity before it is used to build one.
        Intent i = HomeNewFragmentTest.tapBanner(home, bannerPage);
        assertEquals(NewFilterActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(NewFilterActivity.class, i).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(NewFilterActivity a) {
        // The goods list and the filter column both use the id rv. Searching inside the fragment's
        // view is what picks the goods list.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("NewFilterFragment");
        List<String> out = new ArrayList<>();
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        for (QueryProductDetailResponse.Data d : ((BaseQuickAdapter<QueryProductDetailResponse.Data, ?>) rv.getAdapter()).getData())
            out.add(d.getProductId());
        return out;
    }

    private static String leftTitle(RecyclerView left, int i) {
        // i indexes the rows now attached to the list, not adapter positions, so it only reaches
        // rows that are laid out.
        return ((TextView) left.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void categoryModuleListsItsBrandsAndNarrowsToOne() {
        HomePageActivity home = HomeNewFragmentTest.openHome();
        NewFilterActivity a = open(home, 3);
        assertEquals("狗狗专区", ((TextView) a.findViewById(R.id.txt_action_title)).getText().toString());
        assertEquals("品牌筛选", ((TextView) a.findViewById(R.id.tv_filter_name)).getText().toString());
        // A lookup on the activity with the same id rv returns the filter column here, which the
        // one-group check below relies on.
        RecyclerView left = a.findViewById(R.id.rv);
        // The category module shows a single group in the column and a first page of 20 goods.
        assertTrue(AppRun.waitFor(() -> left.getChildCount() == 1 && ids(a).size() == 20, 8000));
        assertEquals("狗狗", leftTitle(left, 0));
        // a goods row: the picture at the left, beside it the name, the spec, then the price and the cart button
        android.view.View row = ((RecyclerView) a.getSupportFragmentManager().findFragmentByTag("NewFilterFragment").getView().findViewById(R.id.rv)).getChildAt(0);
        // The price view is whichever one is shown: ll_price when visible, otherwise
        // tv_unlogin_price.
        int price = row.findViewById(R.id.ll_price).isShown() ? R.id.ll_price : R.id.tv_unlogin_price;
        int[] pic = AppRun.at(row.findViewById(R.id.iv)), name = AppRun.at(row.findViewById(R.id.tv_title)), spec = AppRun.at(row.findViewById(R.id.tv_sub_title)),
                cost = AppRun.at(row.findViewById(price)), cart = AppRun.at(row.findViewById(R.id.iv_add_to_shop_cart));
        // Going by the row comment above, index 0 of each position is compared for left-to-right
        // order and index 1 for top-to-bottom order.
        assertTrue(pic[0] < name[0] && name[1] < spec[1] && spec[1] < cost[1] && cost[0] < cart[0]);
        AppRun.screenshot(a, "filter-goods-rows");
        // The brands are a nested list, again with id rv, inside the first group's row.
        RecyclerView brands = left.getChildAt(0).findViewById(R.id.rv);
        assertEquals(List.of("冠能", "皇家", "虎跃", "啃乐"), List.of(leftTitle(brands, 0), leftTitle(brands, 1), leftTitle(brands, 2), leftTitle(brands, 3)));
        brands.getChildAt(1).performClick();
        // Tapping the second brand narrows the goods to 3008 alone.
        assertTrue(AppRun.waitFor(() -> ids(a).equals(List.of("3008")), 5000));

        a.findViewById(R.id.search_input).performClick();
        Intent search = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        // The search field opens SearchActivity instead of taking text on this screen.
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void brandModuleListsItsCategories() {
        HomePageActivity home = HomeNewFragmentTest.openHome();
        NewFilterActivity a = open(home, 6);
        assertEquals("分类筛选", ((TextView) a.findViewById(R.id.tv_filter_name)).getText().toString());
        RecyclerView left = a.findViewById(R.id.rv);
        // The brand module lists two category groups, and its goods start as just 3004.
        assertTrue(AppRun.waitFor(() -> left.getChildCount() == 2 && ids(a).equals(List.of("3004")), 8000));
        assertEquals("狗主粮", leftTitle(left, 1));
        // The tap goes on the group's title view, and it narrows the goods to 3007.
        left.getChildAt(1).findViewById(R.id.tv_title).performClick();
        assertTrue(AppRun.waitFor(() -> ids(a).equals(List.of("3007")), 5000));
        a.findViewById(R.id.fl_shop_card).performClick();
        Intent cart = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), cart.getComponent().getClassName());
        // The cart icon goes back to HomePageActivity with showType 3.
        assertEquals(3, cart.getIntExtra("showType", -1));
    }
}
