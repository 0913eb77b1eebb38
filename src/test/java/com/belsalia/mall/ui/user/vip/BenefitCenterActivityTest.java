/*
 * These Robolectric tests walk through the member benefit centre, starting from the demo home
 * page. Each test reaches the centre the same way: the Mine tab's VIP block and its detail link.
 * One test checks what the centre shows and where its rows lead. The other follows a gift through
 * its detail screen to checkout. Every asynchronous condition goes through AppRun.waitFor inside
 * assertTrue with a bound of 10000. A condition that never comes true therefore fails the test
 * instead of hanging it.
 */
package com.belsalia.mall.ui.user.vip;

import static com.belsalia.mall.AppRun.tap;
import static com.belsalia.mall.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * NATIVE graphics mode has Robolectric measure and draw with real native graphics, so the width
 * and position checks and the screenshots reflect actual rendering; the h1600dp qualifier gives a
 * tall screen for the whole class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class BenefitCenterActivityTest {
    /**
     * Rebuilt before every test, so neither test depends on screens the other opened.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        home = AppRun.demoHome();
    }

    /**
     * Order matters here: the Mine tab must be clicked and settled before the fragment tagged
     * "mineFragment" is looked up, because findFragmentByTag gives null and requireView throws
     * while that fragment or its view does not exist yet.
     */
    private com.belsalia.mall.ui.user.benefit.BenefitCenterActivity openCentre() {
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        View comp = home.getSupportFragmentManager().findFragmentByTag("mineFragment").requireView().findViewById(R.id.fl_vip_yes);
        // The VIP block may be laid out but not yet visible, so the test waits for isShown before
        // clicking the detail link inside it.
        assertTrue(AppRun.waitFor(comp::isShown, 10000));
        comp.findViewById(R.id.to_detail).performClick();
        // Clicks in Robolectric only record the started intent, so follow is what turns that
        // intent into a running BenefitCenterActivity instance.
        return AppRun.follow(home, com.belsalia.mall.ui.user.benefit.BenefitCenterActivity.class);
    }

    /**
     * Checks the claim counter, the level name in the app bar, the five level cards and the tip
     * dialog, and that the brand row opens a category search and the back arrow closes the centre.
     */
    @Test
    public void memberCentreShowsLevelsClaimsAndGifts() {
        com.belsalia.mall.ui.user.benefit.BenefitCenterActivity centre = openCentre();
        TextView count = centre.findViewById(R.id.tv_receive_count);
        // The counter is filled in after loading, so the test waits for the exact text rather than
        // reading it once.
        assertTrue(AppRun.waitFor(() -> "本月剩余可领1/1次".contentEquals(count.getText()), 10000));
        assertTrue(texts(centre.findViewById(R.id.app_bar_layout)).contains("VIP1"));
        RecyclerView levels = centre.findViewById(R.id.rv_vip);
        // The level list always holds five cards; the current one is marked with 当前等级.
        assertEquals(5, levels.getAdapter().getItemCount());
        assertTrue(texts(levels).contains("当前等级"));
        // The one-second settle lets images and animations finish before the screenshot is taken.
        AppRun.settle(1000);
        AppRun.screenshot(centre, "benefit-center");
        AppRun.press(levels, "虎跃"); // the level card's brand row, by its word
        // Tapping the brand word on a level card must start CategorySearchActivity from the
        // centre.
        AppRun.started(centre, com.belsalia.mall.ui.search.CategorySearchActivity.class);
        View gifts = centre.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> texts(gifts).contains("贝思倍健复合维生素"), 10000));
        // The tip shows up as a dialog fragment tagged BenefitVipTipFragment, which may appear
        // some time after the page loads.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(centre, "BenefitVipTipFragment") != null, 10000));
        AppRun.pressBackArrow(centre);
        assertTrue(centre.isFinishing());
    }

    /**
     * Follows a free gift from the centre's list to its detail page, checks that the layout shows
     * no gap, opens the parameters dialog and the brand search, then claims the gift and reaches
     * checkout with that single item.
     */
    @Test
    public void vipGiftDetailClaimsThroughCheckout() {
        com.belsalia.mall.ui.user.benefit.BenefitCenterActivity centre = openCentre();
        View gifts = centre.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> texts(gifts).contains("贝思倍健复合维生素"), 10000));
        tap(gifts, "贝思倍健复合维生素");
        VipGoodDetailActivity detail = AppRun.follow(centre, VipGoodDetailActivity.class);
        assertTrue(AppRun.titleShows(detail, "返回"));
        TextView claim = detail.findViewById(R.id.btn_handle);
        // A gift is claimed at a price of zero, so the button reads ¥0.0 before its action.
        assertTrue(AppRun.waitFor(() -> "¥0.0 立即领取".contentEquals(claim.getText()), 10000));
        View head = detail.findViewById(R.id.head_layout);
        View banner = head.findViewById(R.id.banner_image);
        // The banner inflates its image view only after its data arrives, so the test waits until
        // R.id.iv exists before measuring it.
        assertTrue(AppRun.waitFor(() -> banner.findViewById(R.id.iv) != null, 10000));
        assertEquals(banner.getWidth(), banner.findViewById(R.id.iv).getWidth());   // the picture fills its band
        // the picture right under the 返回 bar, no empty band between
        assertEquals(AppRun.at(detail.findViewById(R.id.fl_back))[1] + detail.findViewById(R.id.fl_back).getHeight(), AppRun.at(banner)[1]);
        AppRun.screenshot(detail, "vip-goods-detail");   // the picture fades in from its first drawing
        AppRun.settle(1000);
        AppRun.screenshot(detail, "vip-goods-detail");
        AppRun.press(head.findViewById(R.id.iv_more));   // the parameters card, with its grid and picture, opens them all
        // The parameters dialog is owned by the child fragment manager of the fragment tagged
        // "goodsDetail", not by the activity's manager, so it is searched for there.
        androidx.fragment.app.FragmentManager fm = detail.getSupportFragmentManager().findFragmentByTag("goodsDetail").getChildFragmentManager();
        assertTrue(fm.findFragmentByTag("GoodParamDialog") instanceof androidx.fragment.app.DialogFragment);
        ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag("GoodParamDialog")).dismiss();
        AppRun.press(head.findViewById(R.id.ll_to_brand), "贝思倍健");   // the brand row holds the brand's name
        AppRun.started(detail, com.belsalia.mall.ui.search.SearchActivity.class);
        // By now the brand row has already started a search activity, and that start was recorded;
        // following GoodsPayActivity picks the checkout screen the claim starts.
        claim.performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = AppRun.follow(detail, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class);
        // The pay screen receives its parameters as a JSON string extra; a claimed VIP gift must
        // carry fromType 4 there.
        assertEquals(4, new com.google.gson.Gson().fromJson(pay.getIntent().getStringExtra("goodsPayParams"), com.google.gson.JsonObject.class)
                .get("fromType").getAsInt());
        View list = pay.findViewById(R.id.rv_buy_list);
        // The order list fills in later, so the wait is for both the gift's name and its quantity
        // of one.
        assertTrue(AppRun.waitFor(() -> texts(list).containsAll(List.of("贝思倍健复合维生素", "x1")), 10000));
    }
}
