package com.belsalia.mall.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.WebViewUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import shopstub.ShopBackend;

/** Job 57 (and job 8's web logout): the in-app web page and what its page asks of the app through window.Android. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** What the page's script sends: window.Android.clickAction(json). */
    private static void page(WebActivity web, String json) {
        WebView view = web.findViewById(R.id.web_view);
        ((WebViewUtil.WebAppInterface) shadowOf(view).getJavascriptInterface("Android")).clickAction(json);
        AppRun.settle(100);
    }

    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void pageActionsEachDoTheirWork() {
        HomePageActivity home = RegisterActivityTest.register(backend, "13712340006", "网页测试店");
        home.findViewById(R.id.fl_tab_shop_cart).performClick();
        AppRun.settle(500);
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        while (next(home) != null) { }
        home.findViewById(R.id.tv_favor).performClick();
        Intent favor = next(home);
        WebActivity web = open(favor);
        assertEquals(favor.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The page put a product in the cart; the app's cart follows.
        ShopRun.putInCart("3001", 2);
        page(web, "{\"action\":\"updateCart\"}");
        View cart = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ShopCartFragment) cart = f.getView();
        View cartView = cart;
        assertTrue(AppRun.waitFor(() -> holds(cartView, "购物车(1)"), 5000));

        page(web, "{\"action\":\"newPage\",\"data\":{\"path\":\"#/user/orderList\"}}");
        Intent newPage = next(web);
        assertEquals(WebActivity.class.getName(), newPage.getComponent().getClassName());
        assertEquals("https://m.mall-shop.example/#/user/orderList", newPage.getStringExtra("url"));
        page(web, "{\"action\":\"phone\",\"data\":{\"phone\":\"02088886666\"}}");
        Intent dial = next(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088886666", dial.getDataString());
        page(web, "{\"action\":\"openpdf\",\"data\":{\"path\":\"https://m.mall.example/invoice/1.pdf\"}}");
        Intent pdf = next(web);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://m.mall.example/invoice/1.pdf", pdf.getDataString());
        page(web, "{\"action\":\"click\",\"data\":{\"path\":\"proDetail\",\"info\":{\"productId\":\"3002\"}}}");
        Intent detail = next(web);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3002", detail.getStringExtra("param"));
        page(web, "{\"action\":\"click\",\"data\":{\"path\":\"home\"}}");
        Intent toHome = next(web);
        assertEquals(HomePageActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals(0, toHome.getIntExtra(HomePageActivity.PARAM_SHOW_TYPE, -1));

        // Log files go up to the OSS host after confirming.
        page(web, "{\"action\":\"uploadlogs\"}");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("当前共有 "));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(() -> "上传成功".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()), 10000));
        assertEquals("日志上传成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        page(web, "{\"action\":\"back\"}");
        assertTrue(web.isFinishing());

        // The page's log out: the session ends here and the login screen opens.
        WebActivity again = open(favor);
        page(again, "{\"action\":\"logout\"}");
        assertFalse(SPUtil.getInstance().isLogin());
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void pagesNeedLoginUnlessToldNotAndAnEmptyAddressClosesThePage() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        String url = WebViewUtil.formatUrl("#/user/favor");
        WebActivity.toWebView(home, url, false);
        WebActivity guarded = open(next(home));
        assertTrue(guarded.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(guarded).getComponent().getClassName());

        WebActivity.toWebView(home, url, false, false);
        WebActivity open = open(next(home));
        assertFalse(open.isFinishing());
        assertEquals(url, shadowOf((WebView) open.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, open.findViewById(R.id.title).getVisibility());

        WebActivity.toWebView(home, "", true, false);
        WebActivity empty = open(next(home));
        assertTrue(empty.isFinishing());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
