/*
 * Robolectric tests for the promotion zones opened from the 活动 tab of a demo home page. One test
 * covers the full-reduction zone: its listing, blank, padded and unmatched searches, and back. The
 * other covers a gift zone's detail screen: rules header, price sort, category filter and adding
 * to the cart. openZone taps a component's header on the home page and follows the
 * ZoneMainActivity it starts. Each later screen is reached the same way, through next.
 */
package com.belsalia.mall.ui.goods.zone;

import static com.belsalia.mall.AppRun.next;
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
import com.belsalia.mall.ui.goods.ShopRun;
import com.belsalia.mall.ui.home.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Native graphics and a 1600dp-tall screen let real drawing happen for the screenshots and lay out
 * more list rows, which the text checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class ZoneMainActivityTest {
    private HomePageActivity home;

    @Before
    public void setUp() {
        // Each test starts from the home activity that AppRun.demoHome returns.
        home = AppRun.demoHome();
    }

    /**
     * block is the id of a component on the 活動 tab; its ll_top header is what opens the zone.
     */
    private ZoneMainActivity openZone(int block) {
        home.findViewById(R.id.fl_tab2).performClick(); // 活动
        AppRun.settle(300);
        View comp = home.findViewById(block);
        // The component may be inflated after the tab switch, so the test waits for it to be shown
        // before tapping.
        assertTrue(AppRun.waitFor(comp::isShown, 10000));
        comp.findViewById(R.id.ll_top).performClick();
        return next(home, ZoneMainActivity.class);
    }

    @Test
    public void fullReductionZoneListsFiltersAndSearches() {
        ZoneMainActivity zone = openZone(R.id.comp_manjian);
        View list = zone.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> texts(list).contains("皇家满300减30"), 10000));
        assertEquals("立减专区", ((TextView) zone.findViewById(R.id.toolbar_title)).getText().toString());
        AppRun.settle(1000);
        AppRun.screenshot(zone, "zone-main");
        // Each zone row shows its type label and its rule text.
        assertTrue(texts(list).containsAll(List.of("满减", "满300元减30元")));
        // The gift zone is listed apart, so it is missing from the full-reduction list.
        assertTrue(!texts(list).contains("虎跃买3件赠冻干1件")); // the gift zone is listed apart

        // A query of only spaces must start nothing that names a component; the loop drains every
        // started intent and checks each has a null component.
        ShopRun.search(zone, "  ");
        for (android.content.Intent i; (i = shadowOf(zone).getNextStartedActivity()) != null; ) assertEquals(null, i.getComponent());
        // Surrounding spaces do not stop the query from matching the 皇家 zone.
        ShopRun.search(zone, " 皇家 ");
        ZoneSearchActivity found = next(zone, ZoneSearchActivity.class);
        assertTrue(AppRun.waitFor(() -> texts(found.findViewById(R.id.fl_container)).contains("皇家满300减30"), 10000));
        ShopRun.search(zone, "鹦鹉");
        ZoneSearchActivity none = next(zone, ZoneSearchActivity.class);
        // A query with no match shows the two-line empty-state text inside fl_container.
        assertTrue(AppRun.waitFor(() -> texts(none.findViewById(R.id.fl_container)).contains("额 被你难倒了\n换个关键词试试吧"), 10000));
        AppRun.pressBackArrow(zone);
        assertTrue(zone.isFinishing());
    }

    @Test
    public void giftZoneDetailShowsRulesAndAddsToCart() {
        ZoneMainActivity zone = openZone(R.id.comp_manzeng);
        View list = zone.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> texts(list).contains("虎跃买3件赠冻干1件"), 10000));
        // A gift zone row shows its type, its gift rule and the 含赠品 label.
        assertTrue(texts(list).containsAll(List.of("满赠", "满3件赠虎跃鸡肉冻干×1", "含赠品")));
        tap(list, "虎跃买3件赠冻干1件");
        com.belsalia.mall.ui.goods.area.NewAreaDetailActivity detail = next(zone, com.belsalia.mall.ui.goods.area.NewAreaDetailActivity.class);
        View goods = detail.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> texts(goods).containsAll(List.of("虎跃鸡肉冻干", "虎跃牛肉干")), 10000));
        List<String> top = texts(detail.findViewById(R.id.ll_top));
        // The first text in the header is the zone's title, and the gift product and 满赠 label also
        // appear there.
        assertEquals("虎跃买3件赠冻干1件", top.get(0));
        assertTrue(top.containsAll(List.of("虎跃鸡肉冻干", "满赠"))); // the gift

        AppRun.settle(1000);
        AppRun.screenshot(detail, "new-area-detail");
        AppRun.press(detail.findViewById(R.id.btn_price)); // cheapest first
        // Both products must be present, with the jerky before the freeze-dried food; indexOf
        // returns -1 for a missing one, which the first check rules out.
        assertTrue(AppRun.waitFor(() -> texts(goods).indexOf("虎跃牛肉干") >= 0 && texts(goods).indexOf("虎跃牛肉干") < texts(goods).indexOf("虎跃鸡肉冻干"), 10000));
        detail.findViewById(R.id.btn_category).performClick();
        AppRun.settle(300);
        // The category choices open in a PopupWindow, found through the application's latest
        // popup.
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "猫零食");
        // The 猫零食 filter leaves the freeze-dried food and removes the jerky.
        assertTrue(AppRun.waitFor(() -> !texts(goods).contains("虎跃牛肉干") && texts(goods).contains("虎跃鸡肉冻干"), 10000));

        // The refresh layout wraps a RecyclerView whose rows come from getRefreshableView.
        RecyclerView rv = ((com.belsalia.mall.view.refresh.PullToRefreshRecyclerView) goods).getRefreshableView();
        rv.getChildAt(0).findViewById(R.id.iv_add_to_shop_cart).performClick();
        AppRun.settle(1000);
        // The add sheet is found by its tag "addToShipcart" as spelled.
        androidx.fragment.app.DialogFragment sheet = AppRun.dialog(detail, "addToShipcart");
        tap(sheet.getDialog().getWindow().getDecorView(), "加入购物车");
        // Adding succeeds when Robolectric's latest toast reads 添加购物车成功.
        assertTrue(AppRun.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        AppRun.pressBackArrow(detail);
        assertTrue(detail.isFinishing());
    }
}
