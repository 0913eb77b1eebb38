/*
 * Checks the link router by resolving each sysx link through the package manager, as the system
 * does. The test then builds DeepLinkActivity from that intent, expects it to finish during setup,
 * and inspects the one intent it started. Four route forms are covered: jumpInner, jump and
 * jumpNoParam name a screen by class, while m?moduleType names a module with an id. Malformed or
 * unlisted links must start home with showType 0 and FLAG_ACTIVITY_CLEAR_TOP, and some links start
 * nothing at all. One test also runs HomePageActivity against the local ShopBackend to follow a
 * category link through home.
 */
package com.belsalia.mall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.LimitedTimeSeckillActivity;
import com.belsalia.mall.ui.goods.NewUserMainActivity;
import com.belsalia.mall.ui.goods.area.NewAreaDetailActivity;
import com.belsalia.mall.ui.goods.first_discount.FirstDiscount1Activity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.home.NewFilterActivity;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.ui.user.coupon_center.CouponCenterActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links sysx://com.belsalia.mall/... open their screens; a bad link opens home. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    /**
     * Runs before each test. AppRun.backend() also sets mall.api.url, so requests from the screens
     * built here go to the local ShopBackend on 127.0.0.1.
     */
    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /** Opens the link as the system would (through the manifest's filter) and returns the screen it starts. */
    private static Intent follow(String link) {
        // The BROWSABLE category makes this match the manifest filter the way a browser link does.
        // The first assert fails the test if another activity takes the link. setClassName turns
        // the intent into an explicit launch of that handler. The result is null when the router
        // finishes without starting anything.
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        DeepLinkActivity route = Robolectric.buildActivity(DeepLinkActivity.class, view.setClassName(app, handler.activityInfo.name)).setup().get();
        assertTrue(route.isFinishing());
        return shadowOf(route).getNextStartedActivity();
    }

    /**
     * The link is passed as the assertion message, so a failure shows which link went to the wrong
     * screen.
     */
    private static Intent opens(String link, Class<?> screen) {
        Intent next = follow(link);
        assertEquals(link, screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachRouteOpensItsScreen() {
        String base = "sysx://com.belsalia.mall/";
        // jumpInner passes only "param" as an extra, while jump copies every query parameter into
        // the extras, including "page" itself. jumpNoParam starts the screen with no extras at
        // all.
        assertEquals("3001", opens(base + "jumpInner?page=GoodsDetailActivity&param=3001", GoodsDetailActivity.class).getStringExtra("param"));
        opens(base + "jumpInner?page=ui.user.coupon_center.CouponCenterActivity", CouponCenterActivity.class);
        Intent jump = opens(base + "jump?page=ui.search.SearchActivity&initSearch=猫粮&initTitleType=1", SearchActivity.class);
        assertEquals("猫粮", jump.getStringExtra("initSearch"));
        assertEquals("ui.search.SearchActivity", jump.getStringExtra("page"));
        assertNull(opens(base + "jumpNoParam?page=ui.search.SearchActivity&initSearch=猫粮", SearchActivity.class).getExtras());

        // For m links, moduleType picks the screen. A "home" link must carry showType 0, which is
        // checked because the test reads -1 when the extra is absent.
        assertEquals(0, opens(base + "m?moduleType=home", HomePageActivity.class).getIntExtra("showType", -1));
        assertEquals("3002", opens(base + "m?moduleType=productDetail&moduleId=3002", GoodsDetailActivity.class).getStringExtra("param"));
        opens(base + "m?moduleType=flashSale", LimitedTimeSeckillActivity.class);
        // The misspelled "falshSale" must reach the same screen as "flashSale".
        opens(base + "m?moduleType=falshSale", LimitedTimeSeckillActivity.class);
        opens(base + "m?moduleType=newZone", NewUserMainActivity.class);
        opens(base + "m?moduleType=firstoffer", FirstDiscount1Activity.class);
        opens(base + "m?moduleType=homeCouponCenter", CouponCenterActivity.class);
        // Mzzq and Ljzq both open NewAreaDetailActivity and differ in the constant passed as
        // "param". Mzzq takes its id from the "id" parameter and forwards it as "param2".
        Intent mz = opens(base + "m?moduleType=Mzzq&id=7", NewAreaDetailActivity.class);
        assertEquals("ZS_SKU_NUM_AC", mz.getStringExtra("param"));
        assertEquals("7", mz.getStringExtra("param2"));
        assertEquals("MJ_AMOUNT_AC", opens(base + "m?moduleType=Ljzq&moduleId=8", NewAreaDetailActivity.class).getStringExtra("param"));
        Intent search = opens(base + "m?moduleType=searchResult&moduleId=冻干", SearchActivity.class);
        assertEquals("冻干", search.getStringExtra("initSearch"));
        // initTitleType comes through as the string "0", not as an int extra.
        assertEquals("0", search.getStringExtra("initTitleType"));
    }

    @Test
    public void categoryLinkWaitsForHomeToKnowTheCategory() {
        // Before home has loaded its categories the link opens home, which then opens the category.
        Intent home = opens("sysx://com.belsalia.mall/m?moduleType=searchListCategory&moduleId=猫零食", HomePageActivity.class);
        // Home is built with the intent the router produced. The wait then discards any screens
        // home starts before NewFilterActivity, and stops once that screen is next in line.
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
        assertTrue(AppRun.waitFor(() -> {
            Intent i = shadowOf(page).peekNextStartedActivity();
            while (i != null && !NewFilterActivity.class.getName().equals(i.getComponent().getClassName())) {
                shadowOf(page).getNextStartedActivity();
                i = shadowOf(page).peekNextStartedActivity();
            }
            return i != null;
        }, 8000));
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("param").contains("猫零食"));
        // Now home knows it: the link opens the category at once.
        assertTrue(opens("sysx://com.belsalia.mall/m?moduleType=searchListBrand&moduleId=猫零食", NewFilterActivity.class)
                .getStringExtra("param").contains("猫零食"));
    }

    @Test
    public void badLinksOpenHome() {
        // The cases are an unknown path, an unknown moduleType, productDetail without moduleId, a
        // class that does not exist, jumpNoParam without page, and a real screen reached through
        // jump and jumpNoParam.
        String[] bad = {
                "sysx://com.belsalia.mall/unknown?page=SearchActivity",
                "sysx://com.belsalia.mall/m?moduleType=noSuchModule",
                "sysx://com.belsalia.mall/m?moduleType=productDetail",
                "sysx://com.belsalia.mall/jump?page=ui.NoSuchActivity",
                "sysx://com.belsalia.mall/jumpNoParam",
                // a screen that no module route names is not open to links
                "sysx://com.belsalia.mall/jump?page=ui.address.AddressActivity",
                "sysx://com.belsalia.mall/jumpNoParam?page=ui.address.AddressActivity",
        };
        for (String link : bad) {
            Intent home = opens(link, HomePageActivity.class);
            // -1 is the default, so this fails if showType is missing as well as if it is wrong.
            assertEquals(0, home.getIntExtra("showType", -1));
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // A link that names no registered screen, or one not open to links, just closes.
        assertNull(follow("sysx://com.belsalia.mall/jumpInner?page=NoSuchActivity"));
        assertNull(follow("sysx://com.belsalia.mall/jumpInner?page=AddressActivity"));
        // Another scheme or host is not this app's link at all.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("sysx://other.host/jump?page=ui.search.SearchActivity"));
        // A null result means no activity in the app takes the link, not just DeepLinkActivity.
        assertNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(other, 0));
    }
}
