/*
 * Hosts a WebView page opened through intent extras and turns messages from the page's script
 * bridge into native actions such as navigation, logout, dialing, sharing, opening documents and
 * uploading logs. initView wires WebViewUtil's action listener, a WebViewClient that cancels on
 * certificate errors and routes weixin links, and a WebChromeClient that stores the page's
 * file-chooser callback before launching an image picker. onActivityResult later hands the chosen
 * URIs back to whichever stored callback is pending and clears it. initData reads the extras,
 * shows or hides the title bar and loads the URL, finishing the activity when the URL is empty.
 * The static toWebView overloads build the intent those extras come from.
 */
package com.belsalia.mall.ui.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.utils.LogUtil;
import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.databinding.ActivityWebBinding;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.belsalia.mall.utils.GSONUtils;
import com.belsalia.mall.utils.LogUploader;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.WebViewUtil;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {

    /**
     * Extra keys shared by toWebView and initData; a caller that builds its own intent must use
     * these same keys.
     */
    public static final String PARAM_URL = "url";
    public static final String PARAM_SHOW_TITLE = "showTitle";
    public static final String PARAM_CHECK_LOGIN = "checkLogin";

    ActivityWebBinding binding;
    /**
     * Callback from the legacy openFileChooser overloads; it receives a single Uri and is set to
     * null once answered so a stale callback is never reused.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser; it receives an array, and onActivityResult answers it in
     * preference to uploadMessage when both are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the picker result in onActivityResult back to
     * openImageChooserActivity.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
    }

    @Override
    public void doSetContentView() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        // Actions are matched in order and each handled branch returns, so only the first match
        // runs; an action that needs data but arrives without it reaches the final path checks,
        // which also need data, so nothing happens.
        WebViewUtil.initWebView(binding.webView, this, new WebViewUtil.ClickActionListener() {
            @Override
            public void onActionClick(WebAction webAction) {
                LogUtil.i(TAG, "onActionClick " + GSONUtils.toJson(webAction));

                if (webAction == null) {
                    return;
                }

                WebAction.ActionData data = webAction.getData();

                if (TextUtils.equals(webAction.getAction(), "uploadlogs")) {
                    handleUploadLogs();
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "back")) {
                    handleClickBack();
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "newPage") && data != null) {
                    // The page path is turned into a full URL by WebViewUtil and opened in a new
                    // WebActivity with the title bar hidden; login checking stays on through the
                    // three-argument overload.
                    String url = WebViewUtil.formatNewPageUrl(data.getPath());
                    WebActivity.toWebView(WebActivity.this, url, false);
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "logout")) {
                    // The local session is cleared first, then other screens are told through
                    // EventBus, and this activity finishes after the login screen starts so back
                    // does not return to a logged-out page.
                    SPUtil.getInstance().logout();
                    EventBus.getDefault().post(new UserLogoutBean());
                    LoginActivity.toLogin(mActivity);
                    mActivity.finish();
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "updateCart")) {
                    // No data is needed; listeners of AddShopCart do their own refresh.
                    EventBus.getDefault().post(new AddShopCart());
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "phone") && data != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone()));
                    WebActivity.this.startActivity(intent);
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "share") && data != null) {
                    WxChat.getInstance().shareWithPath(data.getTitle(),data.getImageUrl(),data.getPath());
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "openpdf") && data != null) {
                    // An empty path would produce an empty view intent, so the action is ignored.
                    if (TextUtils.isEmpty(data.getPath())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);    //action 是android.intent.action.VIEW
                    intent.setData(Uri.parse(data.getPath()));//data数据源就是要查看的文件的路径，可本地可网络
                    // Without an app able to view the URI, the ActivityNotFoundException is logged
                    // and the action is dropped.
                    try {
                        WebActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogHelper.e(TAG, "openpdf " + e);
                    }
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "jumpToWXMiniProgram")) {
                    WxChat.getInstance().toWxMiniApp();
                    return;
                }

                if (TextUtils.equals(webAction.getAction(), "logout")) {
                    return;
                }

                // Anything not matched above is treated as navigation keyed by data.path:
                // "proDetail" opens a goods detail page, "home" opens the home page at index 0,
                // and any other path is ignored.
                if(data != null && !StringUtils.isEmpty(data.getPath()) && TextUtils.equals(data.getPath(),"proDetail")){

                    Object info = data.getInfo();
                    // The info payload is only used when it arrives as a HashMap, e.g.
                    // {"productId":"A1"} opens the detail page for "A1".
                    if (info instanceof HashMap) {
                        HashMap<String, Object> info1 = (HashMap<String, Object>) info;

                        String productId = info1.get("productId").toString();

                        GoodsDetailActivity.toDetail(WebActivity.this, productId);
                    }

                }else if(data != null && !StringUtils.isEmpty(data.getPath()) && TextUtils.equals(data.getPath(),"home")){

                    HomePageActivity.toHomePage(WebActivity.this,0);
                }

            }
        });

        // setWebViewClient replaces any client set earlier on this WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogHelper.i(TAG, "url " + url);
                // Links starting with weixin are handed to WxChat and true stops the WebView from
                // loading the scheme itself; every other URL loads normally in this WebView.
                if (url.startsWith("weixin")) {
                    WxChat.getInstance().openOfficialAccountBySchema(WebActivity.this, url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                if (binding.webView != null) {
                    if (binding.webView.getSettings() != null) {
                        // Image loading is switched on once the page has finished, in case the
                        // settings had it off during loading; the check skips the setter when it
                        // is already on.
                        if (!binding.webView.getSettings().getLoadsImagesAutomatically()) {
                            binding.webView.getSettings().setLoadsImagesAutomatically(true);
                        }
                    }
                }

                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // Long titles are cut to 15 characters plus "..", e.g. a 20-character title
                    // becomes 17 characters, before initTitle shows it in the title bar.
                    if (title.length() > 15) {
                        title = title.substring(0, 15) + "..";
                    }

                    LogHelper.i(TAG, "title " + title);
                    initTitle(title);
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            // These three overloads are not part of the public WebChromeClient API, so they carry
            // no @Override; they serve older WebView versions and all use the single-Uri
            // uploadMessage path.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that filePathCallback will be answered
                // later, which onActivityResultAboveL does, with null on cancel.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

        initData();
    }

    /**
     * LogUploader逻辑封装，供JS-Action调用
     */
    private void handleUploadLogs() {
        // logStats reports the count and total size of pending logs; with none, only an info
        // dialog is shown and nothing is uploaded.
        LogUploader.LogStats stats = LogUploader.logStats(this);

        if (stats.getCount() <= 0) {
            new AlertDialog.Builder(this)
                    .setTitle("日志上传")
                    .setMessage("当前没有可上传的日志")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }

        String sizeText = formatSize(stats.getTotalBytes());

        // The upload starts only from the positive button; the dialog cannot be dismissed with
        // back, so the user must pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("日志上传")
                .setMessage("当前共有 " + stats.getCount() + " 个日志文件，总大小 " + sizeText + "，是否确认上传？")
                .setCancelable(false)
                .setPositiveButton("上传", (dialog, which) -> startLogUpload())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Converts a byte count to one decimal in binary units, e.g. 1536 gives "1.5 KB" and 3145728
     * gives "3.0 MB"; values under 1024 stay as whole bytes.
     */
    private String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1f KB", bytes / 1024.0);
        }
        // The int product 1024 * 1024 * 1024 is 1073741824, still inside int range, so the
        // comparison against the long is exact.
        if (bytes < 1024 * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1f MB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.CHINA, "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    private void startLogUpload() {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, e.g. 32 px at density 2.0, with half of it used for the top
        // padding and for the bar's vertical margins.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);

        TextView tvMessage = new TextView(this);
        tvMessage.setText("正在准备日志…");
        container.addView(tvMessage);

        // The horizontal style gives a determinate 0 to 100 bar that onProgress fills in.
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, padding / 2, 0, padding / 2);
        container.addView(progressBar, params);

        TextView tvPercent = new TextView(this);
        tvPercent.setGravity(Gravity.CENTER_HORIZONTAL);
        tvPercent.setText("准备中…");
        container.addView(tvPercent);

        // Not cancelable, so it stays until onResult dismisses it.
        AlertDialog progressDialog = new AlertDialog.Builder(this)
                .setTitle("日志上传")
                .setView(container)
                .setCancelable(false)
                .create();
        progressDialog.show();

        LogUploader.uploadLogs(this, new LogUploader.LogUploadListener() {
            @Override
            public void onProgress(int percent) {
                // runOnUiThread runs the update directly when already on the main thread and posts
                // it otherwise, so views are only touched on the main thread.
                runOnUiThread(() -> {
                    // A negative percent shows the preparing state and leaves the bar where it is;
                    // any other value goes to the bar and label as is, e.g. 40 shows "40%".
                    if (percent < 0) {
                        tvMessage.setText("正在准备日志…");
                        tvPercent.setText("准备中…");
                    } else {
                        tvMessage.setText("正在上传日志…");
                        progressBar.setProgress(percent);
                        tvPercent.setText(percent + "%");
                    }
                });
            }

            @Override
            public void onResult(boolean success, String message) {
                runOnUiThread(() -> {
                    // The isShowing check avoids dismissing a dialog that is already gone before
                    // the result dialog replaces it.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    new AlertDialog.Builder(WebActivity.this)
                            .setTitle(success ? "上传成功" : "上传失败")
                            .setMessage(message)
                            .setPositiveButton("确定", null)
                            .show();
                });
            }
        });
    }

    private void openImageChooserActivity() {
        // Only openable image content is offered, and the chooser result comes back to
        // onActivityResult under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtil.d(TAG,"onActivityResult ");
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is pending, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A missing intent or a non-OK result is passed on as null, which tells the page the
            // pick was cancelled.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // When both callbacks are set, only the array callback is answered and uploadMessage
            // is left as it is.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Results stay null for a non-OK result or a missing intent, and the callback still
        // receives that null.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-item pick arrives as ClipData and fills one slot per item, in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When a single data URI is also present it replaces the clip list, so the page
                // receives just that one URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered once and then cleared, so the next chooser gets a fresh
        // callback.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    @Override
    protected void setListener() {
        // The title bar's left icon behaves like the system back key.
        findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // checkLogin defaults to true and is set from the extra only inside initData, which
        // initView calls; without a login the login screen opens and this activity finishes.
        if (checkLogin&&!SPUtil.getInstance().isLogin()) {
            LoginActivity.toLogin(WebActivity.this);
            this.finish();
        }
    }

    private boolean checkLogin = true;
    protected void initData() {

        if (getIntent() == null) {
            return;
        }

        // Missing extras fall back to true for both login checking and the title bar.
        checkLogin = getIntent().getBooleanExtra(PARAM_CHECK_LOGIN, true);

        String url = getIntent().getStringExtra(PARAM_URL);
        boolean showTitle = getIntent().getBooleanExtra(PARAM_SHOW_TITLE, true);

        binding.title.getRoot().setVisibility(showTitle ? View.VISIBLE : View.GONE);

        // An empty or missing URL finishes the activity instead of showing a blank page.
        if (TextUtils.isEmpty(url)) {
            LogHelper.e(TAG, "url empty");
            finish();
            return;
        }

        binding.webView.loadUrl(url);
    }


    @Override
    public void onBackPressed() {
        // Back always leaves the activity rather than walking the WebView history; canGoBack is
        // only logged.
        LogHelper.e(TAG, "handleClickBack " + binding.webView.canGoBack());
        super.onBackPressed();
    }

    /**
     * Goes back inside the WebView while it has history, and leaves the activity only from the
     * first page.
     */
    private void handleUserClickBack() {
        LogHelper.e(TAG, "handleClickBack " + binding.webView.canGoBack());
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The page's back action closes the activity directly, even when the WebView has history.
     */
    private void handleClickBack() {
        LogHelper.e(TAG, "handleClickBack " + binding.webView.canGoBack());
        super.onBackPressed();
    }

    /**
     * Defaults to a visible title bar and login checking.
     */
    public static void toWebView(Activity context, String url) {
        toWebView(context, url, true);
    }

    /**
     * @param showTitle 展示标题
     */
    public static void toWebView(Activity context, String url, boolean showTitle) {
        toWebView(context, url, showTitle, true);

    }

    /**
     * @param showTitle  展示标题
     * @param checkLogin 校验是否登录
     */
    public static void toWebView(Activity context, String url, boolean showTitle, boolean checkLogin) {

        // These are the three extras initData reads; a null url makes the new activity finish
        // itself.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_SHOW_TITLE, showTitle);
        intent.putExtra(PARAM_CHECK_LOGIN, checkLogin);
        context.startActivity(intent);
    }


    /**
     * Opens the URL in an external app; when no app can handle it nothing happens, and a bad URL
     * or a start failure is only logged.
     */
    public static void toWebViewOutside(Activity activity, String url) {

        try {
            Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (action.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(action);
            }
        } catch (Exception e) {
            LogHelper.e("webActivity", "toWebViewOutside " + e);
        }

    }


}
