/*
 * Opens the combination-pack list from the home page's activity tab and checks its filter and
 * search. It then checks the detail screen, which allows buying only once enough items are chosen
 * and shows how far the order is from free shipping. openMixes gives each test the same entry
 * path, and card finds a product's card by its shown name.
 */
package com.belsalia.mall.ui.goods.mix;

import static com.belsalia.mall.AppRun.find;
import static com.belsalia.mall.AppRun.next;
import static com.belsalia.mall.AppRun.tap;
import static com.belsalia.mall.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;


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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class MixMainActivityTest {
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
    }

    /**
     * The activity tab must settle and the combine block must be shown before its more link is
     * tapped.
     */
    private MixMainActivity openMixes() {
        home.findViewById(R.id.fl_tab2).performClick(); // 活动
        AppRun.settle(300);
        View block = home.findViewById(R.id.comp_home_combine);
        assertTrue(AppRun.waitFor(block::isShown, 10000));
        block.findViewById(R.id.tv_combination_more).performClick();
        return next(home, MixMainActivity.class);
    }

    private static View card(View list, String name) {
        // The card holding the text name, as AppRun resolves it, so buttons inside it can be
        // reached by id.
        return AppRun.row(find(list, name));
    }

    @Test
    public void filterAndSearchCombinations() {
        MixMainActivity mixes = openMixes();
        View list = mixes.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> texts(list).containsAll(List.of("猫咪营养组合", "狗狗零食组合")), 10000));
        AppRun.settle(1000);
        AppRun.screenshot(mixes, "mix-main");
        TextView title = (TextView) find(mixes.findViewById(R.id.toolbar), "组合包商品"); // in the bar, not drawn over the search box
        assertTrue(title != null && AppRun.readable(title));
        mixes.findViewById(R.id.btn_filter).performClick();
        AppRun.settle(500);
        // Chooses 狗狗 in the filter panel and confirms, which should leave only the dog
        // combination.
        tap(mixes.getWindow().getDecorView(), "狗狗");
        tap(mixes.getWindow().getDecorView(), "确定");
        assertTrue(AppRun.waitFor(() -> texts(list).contains("狗狗零食组合") && !texts(list).contains("猫咪营养组合"), 10000));

        ShopRun.search(mixes, "   "); // blank: nothing happens
        // Drains every started intent and requires that none names a component, so the blank
        // search opened no screen.
        for (android.content.Intent i; (i = shadowOf(mixes).getNextStartedActivity()) != null; ) assertEquals(null, i.getComponent());
        ShopRun.search(mixes, " 猫 ");
        MixSearchActivity found = next(mixes, MixSearchActivity.class);
        assertTrue(AppRun.waitFor(() -> texts(found.findViewById(R.id.fl_container)).contains("猫咪营养组合"), 10000));
        // The padded query " 猫 " is shown as just 猫 in the result heading.
        assertTrue(texts(found.getWindow().getDecorView()).contains("匹配\"猫\"的搜索结果"));
        assertTrue(!texts(found.findViewById(R.id.fl_container)).contains("狗狗零食组合"));

        ShopRun.search(mixes, "鹦鹉");
        MixSearchActivity none = next(mixes, MixSearchActivity.class);
        // A query with no matches shows the empty-state text instead of results.
        assertTrue(AppRun.waitFor(() -> texts(none.findViewById(R.id.fl_container)).contains("额 被你难倒了\n换个关键词试试吧"), 10000));
        AppRun.pressBackArrow(mixes);
        // The back arrow finishes the list screen.
        assertTrue(mixes.isFinishing());
    }

    @Test
    public void combinationDetailBuysOnceTheConditionIsMet() {
        MixMainActivity mixes = openMixes();
        View list = mixes.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> texts(list).contains("猫咪营养组合"), 10000));
        tap(card(list, "猫咪营养组合").findViewById(R.id.rl_buy), "立即购买");
        com.belsalia.mall.ui.goods.combine.CombineDetailActivity detail = next(mixes, com.belsalia.mall.ui.goods.combine.CombineDetailActivity.class);
        View goods = detail.findViewById(R.id.rv_combine_good);
        TextView buy = detail.findViewById(R.id.btn_buy);
        assertTrue(AppRun.waitFor(() -> texts(goods).contains("虎跃鸡肉冻干") && "未满足组合条件".contentEquals(buy.getText()), 10000));
        for (String name : new String[]{"皇家室内成猫粮", "皇家室内成猫粮", "贝思倍健营养猫条"}) { // any 3 of the set
            card(goods, name).findViewById(R.id.tv_plus).performClick();
            // The condition is never true, so this is a plain 800 ms pause between taps, and its
            // result is ignored.
            AppRun.waitFor(() -> false, 800);
        }
        // Three items meet the condition, so the button switches from 未满足组合条件 to 立即采购.
        assertTrue(AppRun.waitFor(() -> "立即采购".contentEquals(buy.getText()), 10000));
        buy.performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = next(detail, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class);
        // fromType 9 in the checkout params marks a combination order.
        assertTrue(pay.getIntent().getStringExtra("goodsPayParams").contains("\"fromType\":9"));
        // The duplicate taps appear as one line counted x2, beside the total 265.0.
        assertTrue(AppRun.waitFor(() -> texts(pay.getWindow().getDecorView()).containsAll(List.of("皇家室内成猫粮", "x2", "贝思倍健营养猫条", "x1", "265.0")), 10000));
    }

    @Test
    public void belowTheConditionBuyingIsRefusedAndTheFreeShippingGapShown() {
        MixMainActivity mixes = openMixes();
        View list = mixes.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> texts(list).contains("狗狗零食组合"), 10000));
        tap(card(list, "狗狗零食组合").findViewById(R.id.rl_buy), "立即购买");
        com.belsalia.mall.ui.goods.combine.CombineDetailActivity detail = next(mixes, com.belsalia.mall.ui.goods.combine.CombineDetailActivity.class);
        View goods = detail.findViewById(R.id.rv_combine_good);
        assertTrue(AppRun.waitFor(() -> texts(goods).contains("虎跃牛肉干"), 10000));
        card(goods, "虎跃牛肉干").findViewById(R.id.tv_plus).performClick();
        View tip = detail.findViewById(R.id.ll_baoyou_tip);
        // The free-shipping tip appears only after an item has been chosen.
        assertTrue(AppRun.waitFor(() -> tip.isShown(), 10000));
        assertTrue(texts(tip).contains("| 还差173.0元（未计算折扣、优惠券）包邮")); // 199 free-shipping threshold, 26 chosen
        TextView buy = detail.findViewById(R.id.btn_buy);
        assertEquals("未满足组合条件", buy.getText().toString()); // 4 needed
        buy.performClick();
        AppRun.settle(300);
        // Pressing buy below the condition starts no screen with a component.
        for (android.content.Intent i; (i = shadowOf(detail).getNextStartedActivity()) != null; ) assertEquals(null, i.getComponent());
    }
}
