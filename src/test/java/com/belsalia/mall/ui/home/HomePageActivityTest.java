/*
 * Robolectric tests of the home screen. They cover which tab a show-type extra opens, the login
 * gate on the cart tab, the update dialog in several cases, the daily ad and membership dialogs,
 * the cart badge, the VIP web page with its JavaScript bridge, and exit on a second back press.
 * Every test builds home through home() or an ActivityController and reads state through the
 * fragment manager and Robolectric shadows. The stub backend is shared: tests that publish a newer
 * release or cut off a URL put the 1.6.1 release (code 10601) and reachability back in finally, so
 * later tests see no pending update. Several tests log in first with AppRun.login to get a
 * certified or VIP shop.
 */
package com.belsalia.mall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.dialog.VipEquityDialogFragment;
import com.belsalia.mall.ui.dialog.VipGetDialogFragment;
import com.belsalia.mall.ui.home.fragment.AdDialogFragment;
import com.belsalia.mall.ui.home.fragment.UpdateDialogFragment;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.uiutils.DailyDialogUtils;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import shopstub.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    /**
     * The stub server shared with the app under test; changes made through it affect every later
     * request until they are reset.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // Privacy consent is stored before any home is built in a test.
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * Builds home through the full setup lifecycle. The showType extra picks the first tab, and 0
     * is used for the default start.
     */
    private static HomePageActivity home(int showType) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra(HomePageActivity.PARAM_SHOW_TYPE, showType);
        return Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
    }

    private static boolean shown(HomePageActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A tag that was never added counts as not shown, as does a fragment that is added but
        // hidden.
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void showTypeOpensItsTabAndCartAsksLogin() {
        HomePageActivity home = home(HomePageActivity.SHOW_TYPE_CATEGORY);
        // The first permission requested at start-up is POST_NOTIFICATIONS.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        AppRun.settle(1500);
        assertTrue(shown(home, "categoryFragment"));
        for (String tag : new String[]{"vipFragment", "shopCartFragment", "mineFragment"}) {
            assertTrue(tag, home.getSupportFragmentManager().findFragmentByTag(tag).isHidden());
        }
        // Starting on the category tab never creates the home fragment; the other tabs exist but
        // are hidden.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("homeFragment"));

        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        AppRun.settle(300);
        // Tapping the cart while logged out starts LoginActivity and leaves the category tab in
        // front.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(home, "categoryFragment"));

        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        assertTrue(shown(home, "mineFragment"));
        assertFalse(shown(home, "categoryFragment"));
        AppRun.screenshot(home, "home-mine");
    }

    /** FileProvider caches its roots in a static map; under Robolectric an earlier test's temp dirs would stay there. */
    private static void clearFileProviderRoots() throws Exception {
        // Reads the private static field by its name. If FileProvider no longer has a field of
        // that name, getDeclaredField throws and the test fails before the download step.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static UpdateDialogFragment updateDialog(HomePageActivity home) {
        // Only fragments whose Dialog exists are returned. A null result therefore means no update
        // dialog is up, which is how the tests detect a dismissed dialog.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof UpdateDialogFragment && ((UpdateDialogFragment) f).getDialog() != null) return (UpdateDialogFragment) f;
        return null;
    }

    @Test
    public void newerReleaseAsksToUpdateOnceADay() {
        // Publishes version 1.7.0 (code 10700) as an optional update, newer than the 1.6.1 the
        // tests restore.
        backend.release(10700, "1.7.0", false);
        try {
            HomePageActivity home = home(0);
            assertTrue(AppRun.waitFor(() -> updateDialog(home) != null, 5000));
            UpdateDialogFragment dialog = updateDialog(home);
            View v = dialog.getDialog().findViewById(R.id.tv_msg);
            assertEquals("发现新版本V1.7.0", ((TextView) v).getText().toString());
            dialog.getDialog().findViewById(R.id.tv_btn_cancel).performClick();
            AppRun.settle(300);
            assertNull(updateDialog(home));

            // A second home in the same run shows no dialog after the user cancelled, which is how
            // the once-a-day rule is checked.
            HomePageActivity again = home(0);
            AppRun.settle(1500);
            assertNull(updateDialog(again));
        } finally {
            backend.release(10601, "1.6.1", false);
        }
    }

    @Test
    public void forcedUpdateStaysAndDownloadsTheApk() throws Exception {
        // The daily record is set first, so the dialog that appears afterwards shows that a forced
        // update ignores the once-a-day limit.
        DailyDialogUtils.INSTANCE.recordDialogShown();
        backend.release(10700, "1.7.0", true);
        try {
            HomePageActivity home = home(0);
            assertTrue(AppRun.waitFor(() -> updateDialog(home) != null, 5000));
            UpdateDialogFragment dialog = updateDialog(home);
            assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_btn_cancel).getVisibility());
            // A forced dialog has no cancel button, is not cancelable, and stays up after back is
            // pressed.
            assertFalse(dialog.isCancelable());
            home.onBackPressed();
            AppRun.settle(300);
            assertNotNull(updateDialog(home));

            clearFileProviderRoots();
            dialog.getDialog().findViewById(R.id.tv_btn_sure).performClick();
            // A one-element array lets the lambda keep the intent it finds.
            Intent[] install = new Intent[1];
            assertTrue(AppRun.waitFor(() -> {
                Intent i = shadowOf(home).getNextStartedActivity();
                // Each poll takes one started intent off the queue, and intents that are not
                // ACTION_VIEW are skipped. The install intent is kept once it is seen.
                if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
                return install[0] != null;
            }, 10000));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertNull(updateDialog(home));
            File apk = new File(home.getExternalCacheDir(), "newApk.apk");
            // The stub serves this body for the 1.7.0 apk; the download must be written to
            // newApk.apk under the external cache directory.
            assertEquals("PK-placeholder 1.7.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            backend.release(10601, "1.6.1", false);
        }
    }

    /** A forced update keeps its release and its forced mode when home is rebuilt; a download that breaks says so. */
    @Test
    public void forcedUpdateOutlivesARebuildAndTellsOfAFailedDownload() {
        backend.release(10700, "1.7.0", true);
        // The apk URL fails, so pressing update must end in the download-failed toast.
        backend.unreachable("apk/mall.apk", true);
        try {
            org.robolectric.android.controller.ActivityController<HomePageActivity> screen = Robolectric.buildActivity(HomePageActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomePageActivity.class)).setup();
            assertTrue(AppRun.waitFor(() -> updateDialog(screen.get()) != null, 5000));
            // recreate() returns a new activity instance, and the dialog is looked up again on
            // that instance.
            HomePageActivity home = screen.recreate().get();
            AppRun.settle(1500);
            UpdateDialogFragment dialog = updateDialog(home);
            // Every UpdateDialogFragment left after the rebuild is checked, so any copy restored
            // by the fragment manager must also show the forced text and must not be cancelable.
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof UpdateDialogFragment) {
                    android.app.Dialog shown = ((UpdateDialogFragment) f).getDialog();
                    assertEquals("发现新版本V1.7.0", ((TextView) shown.findViewById(R.id.tv_msg)).getText().toString());
                    assertEquals(View.GONE, shown.findViewById(R.id.tv_btn_cancel).getVisibility());
                    assertFalse(f.toString(), ((UpdateDialogFragment) f).isCancelable());
                }
            dialog.getDialog().findViewById(R.id.tv_btn_sure).performClick();
            assertTrue(AppRun.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        } finally {
            backend.unreachable("apk/mall.apk", false);
            backend.release(10601, "1.6.1", false);
        }
    }

    /** A download that ends while home is in the background still opens the installer and closes the dialog. */
    @Test
    public void anUpdateFinishedInTheBackgroundOpensTheInstaller() throws Exception {
        // Forced mode means the dialog stays up while the download runs in the background.
        backend.release(10700, "1.7.0", true);
        try {
            org.robolectric.android.controller.ActivityController<HomePageActivity> screen = Robolectric.buildActivity(HomePageActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomePageActivity.class)).setup();
            HomePageActivity home = screen.get();
            assertTrue(AppRun.waitFor(() -> updateDialog(home) != null, 5000));
            clearFileProviderRoots();
            UpdateDialogFragment dialog = updateDialog(home);
            dialog.getDialog().findViewById(R.id.tv_btn_sure).performClick();
            // Stopping home right after the tap makes the download finish while the activity is in
            // the background.
            screen.pause().stop(); // the shop switches apps while it downloads
            assertTrue(AppRun.waitFor(() -> {
                Intent i = shadowOf(home).getNextStartedActivity();
                return i != null && Intent.ACTION_VIEW.equals(i.getAction());
            }, 10000));
            AppRun.settle(300);
            // The dialog must be gone once the installer has been started.
            assertFalse(dialog.isAdded());
        } finally {
            backend.release(10601, "1.6.1", false);
        }
    }

    /**
     * Returns the first fragment of the given type whose dialog is actually showing. type must be
     * a DialogFragment subclass; any other type that matches a fragment throws a
     * ClassCastException in the cast.
     */
    private static <T extends Fragment> T shownDialog(HomePageActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) return type.cast(f);
        return null;
    }

    @Test
    public void certifiedShopSeesTheDailyAdAndAMembershipOfferThenItsBenefits() {
        AppRun.login("13800000001");
        HomePageActivity first = home(0);
        // Takes the screen home starts at launch off the queue first, so the intent read after the
        // ad tap belongs to the ad.
        HomeNewFragmentTest.next(first);
        boolean sawAd = false, gotVip = false;
        // Two rounds, because the ad and the membership offer may come in either order. Each round
        // handles whichever one is showing, and the final assert requires both to have appeared.
        for (int n = 0; n < 2; n++) {
            assertTrue(AppRun.waitFor(() -> shownDialog(first, AdDialogFragment.class) != null
                    || shownDialog(first, VipGetDialogFragment.class) != null, 8000));
            AdDialogFragment ad = shownDialog(first, AdDialogFragment.class);
            if (ad != null) {
                ad.getDialog().findViewById(R.id.iv_ad).performClick();
                AppRun.settle(300);
                // Tapping the ad image must start a screen whose param extra is 3006.
                assertEquals("3006", HomeNewFragmentTest.next(first).getStringExtra("param"));
                sawAd = true;
            } else {
                shownDialog(first, VipGetDialogFragment.class).getDialog().findViewById(R.id.btn_get).performClick();
                assertTrue(AppRun.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
                gotVip = true;
            }
            AppRun.settle(300);
        }
        assertTrue(sawAd && gotVip);

        // After the offer has been claimed, a new home shows the VIP benefits dialog, and neither
        // the ad nor the offer appears again that day.
        HomePageActivity next = home(0);
        assertTrue(AppRun.waitFor(() -> shownDialog(next, VipEquityDialogFragment.class) != null, 8000));
        AppRun.settle(1500);
        assertNull(shownDialog(next, AdDialogFragment.class));
        assertNull(shownDialog(next, VipGetDialogFragment.class));
    }

    @Test
    public void addingAProductToTheCartShowsTheCartBadge() {
        AppRun.login("13800000001");
        HomePageActivity home = home(HomePageActivity.SHOW_TYPE_CATEGORY);
        View category = home.getSupportFragmentManager().findFragmentByTag("categoryFragment").getView();
        RecyclerView top = category.findViewById(R.id.rv_top_category);
        // The category tab loads three top categories.
        assertTrue(AppRun.waitFor(() -> top.getChildCount() == 3, 8000));
        AppRun.settle(1500);
        assertEquals(View.GONE, home.findViewById(R.id.tv_tab_shop_cart_num).getVisibility());
        // The second top category is selected, whose first product is the one checked below.
        top.getChildAt(1).performClick();
        RecyclerView goods = category.findViewById(R.id.rv_goods_list);
        View[] row = new View[1];
        // Waits until row 0 of the goods list shows the expected title and stores that row, since
        // stale rows from the first category may be laid out first.
        assertTrue(AppRun.waitFor(() -> {
            View first = goods.getChildAt(0);
            TextView title = first == null ? null : first.findViewById(R.id.tv_title);
            row[0] = title != null && "冠能成犬粮".equals(title.getText().toString()) ? first : null;
            return row[0] != null;
        }, 8000));
        row[0].findViewById(R.id.iv_add_to_shop_cart).performClick();
        assertTrue(AppRun.waitFor(() -> {
            View add = null;
            // The add-to-cart dialog is a child of the category fragment, so that fragment's child
            // manager is searched. The wait returns false until the dialog's tv_buy_item_left
            // button exists, then taps it once.
            for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("categoryFragment").getChildFragmentManager().getFragments())
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                    add = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(R.id.tv_buy_item_left);
            if (add == null) return false;
            add.performClick();
            return true;
        }, 8000));
        TextView badge = home.findViewById(R.id.tv_tab_shop_cart_num);
        // One item added means the badge changes from GONE to VISIBLE with the text 1.
        assertTrue(AppRun.waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()), 8000));
    }

    @Test
    public void vipTabShowsTheServicesPageOnlyToALoggedInShop() {
        HomePageActivity out = home(HomePageActivity.SHOW_TYPE_VIP);
        AppRun.settle(500);
        // Logged out, the VIP tab shows the empty view and hides the web view.
        assertEquals(View.VISIBLE, out.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.web_view).getVisibility());

        AppRun.login("13800000000");
        HomePageActivity home = home(HomePageActivity.SHOW_TYPE_VIP);
        AppRun.settle(500);
        WebView web = home.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must carry the services route and the stored session token.
        assertTrue(url, url.contains("#/valueServices/valueServices") && url.contains("token=" + SPUtil.getInstance().getToken()));

        // The bridge is registered under the name Android and is called by reflection, because its
        // class is not referenced here; a newPage action must start WebActivity.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        try {
            bridge.getClass().getMethod("clickAction", String.class).invoke(bridge, "{\"action\":\"newPage\",\"data\":{\"path\":\"#/service/detail\"}}");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppRun.settle(300);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        HomePageActivity home = home(0);
        AppRun.settle(300);
        home.onBackPressed();
        // The first back press only shows the toast; the second finishes home.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
