/*
 * Builds page URLs for the in-app WebView by joining BASE_URL, a hash route and query parameters,
 * and adds the stored token where a template needs it. Each URL is logged, with the token masked
 * in the templates that carry one. initWebView turns on JavaScript and DOM storage and exposes
 * WebAppInterface to page scripts as "Android". Pages report actions as JSON, which is parsed into
 * a WebAction on the main thread and handed to the ClickActionListener given at setup.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.ui.webview.WebAction;

public class WebViewUtil {

    private final static String TAG = "WebViewUtil";

    private final static String BASE_URL = "https://m.mall-shop.example/";

    /**
     * The three %s are filled with BASE_URL, the route and the token from SPUtil, so a route such
     * as "#/user/feedback" is followed by "?userAgent=android&token=" and the token.
     */
    private final static String FORMAT = "%s%s?userAgent=android&token=%s";
    private final static String FORMAT_NO_TOKEN = "%s%s?userAgent=android";
    /**
     * Positional arguments are base URL, order id, order price, express price and token;
     * formatInvoice passes its varargs straight through, so callers must supply all five in this
     * order.
     */
    private final static String FORMAT_INVOICE= "%1$s#/invoice/applyInvoice?orderId=%2$s&orderPrice=%3$s&expressPrice=%4$s&companyId=1000&userAgent=android&token=%5$s";

    /**
     * Positional arguments are base URL, company id and token.
     */
    private final static String FORMAT_MY_INVOICE = "%1$s#/invoice/invoice?companyId=%2$s&userAgent=android&token=%3$s";

    public final static String FORMAT_NEW_PAGE = "%1$s%2$s";


    /**
     * 意见反馈
     */
    public final static String PATH_FEEDBACK = "#/user/feedback";
    /**
     * 首单优惠
     */
    public final static String PATH_FIRST_DISCOUNT = "https://mp.weixin.qq.com/s?__biz=MzU0NTY2Mzk3NQ==&mid=2247520510&idx=1&sn=f2c335c41fc6649c4a2850b19b8cbda0&chksm=fb6bae76cc1c2760f9027149bfdc4b31cd77caf9e2ad204eff324f1d5e562b0e4c8fdcafbd1d#rd";
    /**
     * 个人信息
     */
    public final static String PATH_MY_INFO = "#/user/myInfo";


    /**
     * 更多产品，我的收藏
     */
    public final static String PATH_FAVOR = "#/user/favor";

    /**
     * 协议
     */
    public final static String PATH_AGREEMENT = "#/user/agreement";
    /**
     * 发票
     */
    public final static String PATH_INVOICE = "#/invoice/invoice?companyId=1814237877375209472&userAgent=android&token=%s";

    /**
     * 会员协议
     */
    public final static String PATH_VIP_RULE = "#/user/vipAuth";
    /**
     * 我要找货
     */
    public final static String PATH_FIND_GOODS = "#/product/lookPro";
    /**
     * 达人推荐
     */
    public final static String PATH_RECOMMEND = "#/product/recommendProList";
    /**
     * 增值服务
     */
    public final static String PATH_VALUE_SERVICE = "#/valueServices/valueServices";
    public final static String FORMATE_FREIGHT_PAGE = "#/order/freight";
    public final static String FORMAT_ABOUT_US = "#/user/aboutOus";



    public static String formatUrl(String path) {
        String url = String.format(FORMAT, BASE_URL,
                path, SPUtil.getInstance().getToken());
        // The token value is replaced with *** before logging, so the logged line differs from the
        // returned URL.
        LogHelper.i(TAG, url.replaceAll("token=[^&]*", "token=***"));
        return url;
    }

    public static String formatNewPageUrl(String path) {
        // No query string is added, so the path is used exactly as given.
        String url = String.format(FORMAT_NEW_PAGE, BASE_URL, path);
        LogHelper.i(TAG, url);
        return url;
    }


    public static String formatMyInvoice(String companyId) {
        String url = String.format(FORMAT_MY_INVOICE, BASE_URL, companyId,SPUtil.getInstance().getToken());
        LogHelper.i(TAG, url.replaceAll("token=[^&]*", "token=***"));
        return url;
    }

    public static String formatUrlNoToken(String path) {
        String url = String.format(FORMAT_NO_TOKEN, BASE_URL,
                path);
        LogHelper.i(TAG, url);
        return url;
    }
    public static String formatInvoice(Object... args) {
        String url = String.format(FORMAT_INVOICE, args);
        // Besides masking the token, every "http" substring is removed, in the logged text only.
        LogHelper.i(TAG, url.replace("http","").replaceAll("token=[^&]*", "token=***"));
        return url;
    }


    public static void initWebView(WebView myweb, Context context, ClickActionListener listener) {
        WebSettings settings = myweb.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // JavaScript must stay enabled for page scripts to reach the "Android" object registered
        // below.
        settings.setJavaScriptEnabled(true);//设置是否可以执行JavaScript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        myweb.addJavascriptInterface(new WebAppInterface(context, listener), "Android");
    }

    public static boolean hasParameter(String url, String key) {
        try {
            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter(key);
            // True only when the key is present with a non-empty value; a parse failure gives
            // false.
            return value != null && !value.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    public static class WebAppInterface {
        private ClickActionListener listener;
        private final Context context;
        public WebAppInterface(Context context, ClickActionListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @JavascriptInterface
        public void clickAction(final String data) {
            // Bridge calls arrive on a WebView background thread, so the work is posted to the
            // main-thread handler before the listener runs.
            MyApplication.getAppContext().getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogHelper.i(TAG, "clickAction " + data);
                    // data is JSON for a WebAction; when parsing yields null or no listener was
                    // given, nothing happens.
                    WebAction webAction = GSONUtils.fromJson(data, WebAction.class);
                    if (webAction != null && listener != null) {
                        listener.onActionClick(webAction);
                    }
                }
            });

        }
    }

    /**
     * Implemented by the screen that hosts the WebView, to react to actions the page sends.
     */
    public interface ClickActionListener {
         void onActionClick(WebAction webAction);
    }

}
