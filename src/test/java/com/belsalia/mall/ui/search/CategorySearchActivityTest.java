/*
 * Checks the product list screen that filters, sorts and searches. One test reaches it from the
 * home page and narrows the shown product ids by the brand tab, the price button, the category tab
 * and a typed keyword, then taps a row and its cart button. The other test opens it directly with
 * a param and also checks the cart icon. Each test first sets up AppRun.backend and agrees to
 * privacy in SPUtil. Results load asynchronously, so every check polls the adapter's ids through
 * shows.
 */
package com.belsalia.mall.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.uiutils.filter.FilterLayout;
import com.belsalia.mall.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategorySearchActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * The refresh layout wraps the list, so its first RecyclerView child is taken; if there is
     * none, the test fails.
     */
    private static RecyclerView list(CategorySearchActivity a) {
        ViewGroup ptr = a.findViewById(R.id.refresh_layout);
        for (int i = 0; i < ptr.getChildCount(); i++) if (ptr.getChildAt(i) instanceof RecyclerView) return (RecyclerView) ptr.getChildAt(i);
        throw new AssertionError("no list");
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(CategorySearchActivity a) {
        List<String> out = new ArrayList<>();
        for (QueryProductDetailResponse.Data d : ((BaseQuickAdapter<QueryProductDetailResponse.Data, ?>) list(a).getAdapter()).getData())
            out.add(d.getProductId());
        return out;
    }

    private static boolean shows(CategorySearchActivity a, String... productIds) {
        // List.equals compares element by element, so the order is checked too, which is what the
        // sort steps rely on.
        return ids(a).equals(List.of(productIds));
    }

    private static CategorySearchActivity open(String type) {
        // The type is passed under the extra "param".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CategorySearchActivity.class).putExtra("param", type);
        return Robolectric.buildActivity(CategorySearchActivity.class, i).setup().get();
    }

    /** Opens a filter tab (0 分类, 1 品牌) and taps the option with the label. */
    private static void choose(CategorySearchActivity a, int tab, String label) {
        ((FilterLayout) a.findViewById(R.id.filter)).getChildAt(tab).performClick();
        // A one-element array lets the polling lambda hand the found list out.
        RecyclerView[] shown = new RecyclerView[1];
        assertTrue(AppRun.waitFor(() -> {
            // The list is taken from the visible filter fragment; more than one child means its
            // options have loaded.
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
                if (!f.isHidden() && f.getView() != null && f.getView().isShown()) shown[0] = f.getView().findViewById(R.id.rv_filter);
            return shown[0] != null && shown[0].getChildCount() > 1;
        }, 15000));
        RecyclerView options = shown[0];
        for (int i = 0; i < options.getChildCount(); i++) {
            if (label.equals(((TextView) options.getChildAt(i).findViewById(R.id.tv_pop_up)).getText().toString())) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    @Test
    public void tagListFromHomeFiltersSortsAndSearches() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.ll_category) != null
                && home.findViewById(R.id.ll_category).getVisibility() == View.VISIBLE, 8000));
        home.findViewById(R.id.comp_retail).findViewById(R.id.ll_top).performClick();
        CategorySearchActivity a = AppRun.follow(home, CategorySearchActivity.class);
        // The unfiltered list: five products in this order.
        assertTrue(AppRun.waitFor(() -> shows(a, "3001", "3002", "3005", "3008", "3010"), 5000));

        choose(a, 1, "皇家");
        assertTrue(AppRun.waitFor(() -> shows(a, "3001", "3002", "3008"), 5000));
        // The chosen brand's label replaces the tab's own text.
        assertEquals("皇家", ((TextView) ((ViewGroup) a.findViewById(R.id.filter)).getChildAt(1).findViewById(R.id.btn_tv)).getText().toString());
        // Pressing price once gives 3001, 3008, 3002, and pressing it again reverses that to 3002,
        // 3008, 3001.
        a.findViewById(R.id.btn_price).performClick();
        assertTrue(AppRun.waitFor(() -> shows(a, "3001", "3008", "3002"), 5000));
        a.findViewById(R.id.btn_price).performClick();
        assertTrue(AppRun.waitFor(() -> shows(a, "3002", "3008", "3001"), 5000));
        // The category on top of the brand leaves a single product.
        choose(a, 0, "狗主粮");
        assertTrue(AppRun.waitFor(() -> shows(a, "3008"), 5000));

        EditText input = a.findViewById(R.id.search_input);
        input.setText("室内");
        // IME_ACTION_DONE runs the search; its result includes 3001 and 3002, which the category
        // filter had just excluded.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppRun.waitFor(() -> shows(a, "3001", "3002"), 5000));

        // Lets the rows lay out before the first child is clicked.
        AppRun.settle(300);
        list(a).getChildAt(0).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Only the backend is set up and no one is logged in, so the cart button leads to
        // LoginActivity.
        list(a).getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brandAndPickListsShowTheirGoods() {
        CategorySearchActivity tiger = open("虎跃");
        assertTrue(AppRun.waitFor(() -> shows(tiger, "3006", "3009"), 5000));
        // A long numeric param is passed as it stands and yields its own product list.
        CategorySearchActivity pick = open("1555083666416340993");
        assertTrue(AppRun.waitFor(() -> shows(pick, "3001", "3004", "3005", "3012"), 5000));
        // The cart icon goes back to the home page with showType 3.
        pick.findViewById(R.id.iv_shopping_cart).performClick();
        Intent cart = shadowOf(pick).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(3, cart.getIntExtra("showType", -1));
    }
}
