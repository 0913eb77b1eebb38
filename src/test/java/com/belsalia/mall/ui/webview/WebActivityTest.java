/*
 * These tests drive WebActivity by calling the JavaScript bridge the page would use and then
 * checking the intents, dialogs and session state that result. Robolectric records started
 * activities rather than launching them. The helpers therefore pop the recorded intents and
 * rebuild WebActivity from them by hand. One test runs through the page actions one by one on the
 * same screen. A second installs a fake WeChat package and provider so the share and mini-program
 * calls have a target. A third covers which pages require a login and how an empty address is
 * handled.
 */
package com.belsalia.mall.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.ShopRun;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.login.RegisterActivityTest;
import com.belsalia.mall.ui.shopcart.ShopCartFragment;
import com.belsalia.mall.ui.splash.SplashActivity;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.WebViewUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopstub.ShopBackend;

/** The in-app web page and what its page asks of the app through window.Android. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * The shop backend the app talks to during these tests, taken fresh from AppRun for each test.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // Marking the privacy terms as agreed lets screens open without the first-start dialog;
        // the WeChat test sets it back to false on purpose to get that dialog.
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    private static WebActivity open(Intent intent) {
        // The intent is usually one recorded from another activity, so the web page is built and
        // brought to resumed state directly from it.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** What the page's script sends: window.Android.clickAction(json). */
    private static void page(WebActivity web, String json) {
        WebView view = web.findViewById(R.id.web_view);
        ((WebViewUtil.WebAppInterface) shadowOf(view).getJavascriptInterface("Android")).clickAction(json);
        AppRun.settle(100);
    }

    private static Intent next(android.app.Activity a) {
        // Each call removes one recorded intent and gives null once none are left, which is what
        // the empty while loops rely on to clear out older starts.
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean holds(View v, String text) {
        // Searches the view tree depth-first and returns true at the first TextView whose text
        // contains the string; a null view is neither a TextView nor a ViewGroup, so it gives
        // false.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void pageActionsEachDoTheirWork() {
        HomePageActivity home = RegisterActivityTest.register(backend, "13712340006", "网页测试店");
        // Visiting the cart tab first puts a ShopCartFragment among the home's fragments, which
        // the search after the updateCart action depends on.
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        AppRun.settle(500);
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        // Clears the intents recorded while registering and switching tabs, so the next call
        // returns the one started by the favourites link.
        while (next(home) != null) { }
        home.findViewById(R.id.tv_favor).performClick();
        Intent favor = next(home);
        WebActivity web = open(favor);
        // The activity must load exactly the url extra it was started with.
        assertEquals(favor.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The page put a product in the cart; the app's cart follows.
        ShopRun.putInCart("3001", 2);
        page(web, "{\"action\":\"updateCart\"}");
        View cart = null;
        // If no ShopCartFragment is found, cart stays null and the wait below simply times out;
        // the copy on the next line is needed because a lambda can only capture an effectively
        // final variable.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ShopCartFragment) cart = f.getView();
        View cartView = cart;
        assertTrue(AppRun.waitFor(() -> holds(cartView, "购物车(1)"), 5000));

        page(web, "back");   // not a JSON object: nothing happens
        assertNull(next(web));
        assertFalse(web.isFinishing());

        page(web, "{\"action\":\"newPage\",\"data\":{\"path\":\"#/user/orderList\"}}");
        Intent newPage = next(web);
        assertEquals(WebActivity.class.getName(), newPage.getComponent().getClassName());
        // A newPage path is appended to the web base address, and the result opens in another
        // WebActivity.
        assertEquals("https://m.mall-shop.example/#/user/orderList", newPage.getStringExtra("url"));
        page(web, "{\"action\":\"phone\",\"data\":{\"phone\":\"02088886666\"}}");
        Intent dial = next(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088886666", dial.getDataString());
        page(web, "{\"action\":\"openpdf\",\"data\":{\"path\":\"https://m.mall.example/invoice/1.pdf\"}}");
        Intent pdf = next(web);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://m.mall.example/invoice/1.pdf", pdf.getDataString());
        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, so this call proves that the page handles the failure and stays
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // a phone with no PDF viewer: the page stays
        page(web, "{\"action\":\"openpdf\",\"data\":{\"path\":\"https://m.mall.example/invoice/1.pdf\"}}");
        assertFalse(web.isFinishing());
        // Checking is turned off again so the intents that follow are recorded instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        page(web, "{\"action\":\"click\",\"data\":{\"path\":\"proDetail\",\"info\":{\"productId\":\"3002\"}}}");
        Intent detail = next(web);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id reaches the detail screen as the "param" extra.
        assertEquals("3002", detail.getStringExtra("param"));
        page(web, "{\"action\":\"click\",\"data\":{\"path\":\"home\"}}");
        Intent toHome = next(web);
        assertEquals(HomePageActivity.class.getName(), toHome.getComponent().getClassName());
        // The default of -1 separates a missing extra from the 0 the home action must pass.
        assertEquals(0, toHome.getIntExtra(HomePageActivity.PARAM_SHOW_TYPE, -1));

        // Log files go up to the OSS host after confirming.
        page(web, "{\"action\":\"uploadlogs\"}");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("当前共有 "));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The upload runs in the background, so the test waits for the title of the next alert to
        // change to 上传成功.
        assertTrue(AppRun.waitFor(() -> "上传成功".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()), 10000));
        assertEquals("日志上传成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        page(web, "{\"action\":\"back\"}");
        assertTrue(web.isFinishing());

        // The page's log out: the session ends here and the login screen opens.
        WebActivity again = open(favor);
        page(again, "{\"action\":\"logout\"}");
        assertFalse(SPUtil.getInstance().isLogin());
        assertTrue(again.isFinishing());
        // Logout must end the session, close this page and start LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /** WeChat's open-SDK provider, played here: it takes the mini-program launch the SDK sends. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so the test can read the arguments after the SDK has queried the provider; only
         * a query on the launch path overwrites it.
         */
        static String[] launched;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the mini-program launch path is recorded; every query returns a null cursor.
            if (uri.getPath().equals("/launchWXMiniprogram")) launched = args;
            return null;
        }

        /**
         * Returning true from onCreate tells Android the provider started successfully.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The page's share and mini-program actions reach WeChat, played here: installed with the certificate the
     * SDK checks (read from the SDK), taking the share as the SDK's request screen and the launch at its provider.
     */
    @Test
    public void shareAndMiniProgramGoToWeChat() throws Exception {
        // ISO-8859-1 maps every byte to one char, so the regex can scan the raw class bytes
        // without any byte being lost or changed by decoding.
        String sdk = new String(WXAPIFactory.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readAllBytes(), StandardCharsets.ISO_8859_1);
        // Takes the first long hex run in those bytes, which the package's signature must match.
        Matcher cert = Pattern.compile("3082[0-9a-f]{600,}").matcher(sdk);
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        Application app = RuntimeEnvironment.getApplication();
        // Registers a package with that signature so the SDK treats it as installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // The provider must sit under this authority for the SDK's launch query to reach it.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        // A first start: agreeing to the privacy terms registers the app with WeChat.
        SPUtil.getInstance().saveIsAgreePrivacy(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.dialog(splash, "privacy").getDialog().findViewById(R.id.tv_agree).performClick();
        AppRun.settle(200);
        HomePageActivity home = AppRun.follow(splash, HomePageActivity.class);
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        while (next(home) != null) { }
        home.findViewById(R.id.tv_about_us).performClick();
        WebActivity web = open(next(home));

        page(web, "{\"action\":\"share\",\"data\":{\"title\":\"猫粮拼团\",\"path\":\"/pages/group?id=7\",\"imageUrl\":\""
                + System.getProperty("mall.api.url") + "img/avatar.png\"}}");
        // The share is sent asynchronously, so the test waits until a started activity is recorded
        // before taking it.
        assertTrue(AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilding the SDK request from the intent's extras shows exactly what WeChat would
        // receive.
        SendMessageToWX.Req share = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals("猫粮拼团", share.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        assertTrue(share.message.thumbData.length > 0);
        WXMiniProgramObject mini = (WXMiniProgramObject) share.message.mediaObject;
        // Only the start and the end of the path are checked, so the app may add text between
        // them; the path is the message shown if the check fails.
        assertTrue(mini.path, mini.path.startsWith("/pages/group") && mini.path.endsWith("?id=7"));

        page(web, "{\"action\":\"jumpToWXMiniProgram\"}");
        // The launch reaches the provider as query selection arguments; index 1 carries the
        // mini-program id and index 3 the release type.
        assertEquals("YOUR_MINI_PROGRAM_ID", WeChatProvider.launched[1]);
        assertEquals(String.valueOf(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE), WeChatProvider.launched[3]);
    }

    @Test
    public void pagesNeedLoginUnlessToldNotAndAnEmptyAddressClosesThePage() {
        // A home activity built directly, with no login, so the guarded page has no session.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        String url = WebViewUtil.formatUrl("#/user/favor");
        WebActivity.toWebView(home, url, false);
        WebActivity guarded = open(next(home));
        // With no user logged in, the three-argument call gives a page that finishes at once and
        // starts the login screen.
        assertTrue(guarded.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(guarded).getComponent().getClassName());

        WebActivity.toWebView(home, url, false, false);
        WebActivity open = open(next(home));
        assertFalse(open.isFinishing());
        assertEquals(url, shadowOf((WebView) open.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The four-argument call with a false last flag loads the url even without a login and
        // keeps the title bar hidden.
        assertEquals(View.GONE, open.findViewById(R.id.title).getVisibility());

        WebActivity.toWebView(home, "", true, false);
        WebActivity empty = open(next(home));
        assertTrue(empty.isFinishing());
        // An empty address closes the page before anything is loaded, so the WebView has no last
        // loaded url.
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
