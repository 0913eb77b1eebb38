/*
 * Hosts a WebView that shows the home page when the user is logged in, and an empty placeholder
 * when they are not. ensurePageLoaded runs from both processLogic and fragmentShow, and loads the
 * home URL only when it differs from lastRequestedUrl, so showing the tab again does not reload
 * it. That field is cleared on logout events, main-frame load errors and logged-out checks, which
 * lets the next check load the page again. Links carrying a "push" parameter and "newPage" web
 * actions open in a separate WebActivity, and file-chooser requests from the page go through an
 * image picker and back to the pending callback.
 */
package com.belsalia.mall.ui.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.azhon.appupdate.utils.LogUtil;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.databinding.FragmentWebBinding;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.StatusBarUtils;
import com.belsalia.mall.utils.WebViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWebFragment extends BaseFragment  {

    public static final String PARAM_URL = "url";

    FragmentWebBinding binding;

    /**
     * uploadMessage serves the single-Uri openFileChooser overloads, and uploadMessageAboveL
     * serves onShowFileChooser. Each is stored when the page asks and set back to null once a
     * result is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Holds the URL last passed to loadUrl. Null means the next ensurePageLoaded must load the
     * page.
     */
    private String lastRequestedUrl;

    public static HomeWebFragment newInstance() {
        return new HomeWebFragment();
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = FragmentWebBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so registration is paired with
        // unregistering in onDestroyView for each created view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initToolBar() {
        int statuBarTop = StatusBarUtils.getStatusBarHeight2(requireActivity());
        // Posting defers the change until the top layout has been laid out. The cast assumes the
        // WebView sits directly in a FrameLayout, and the top margin keeps the page below the
        // status bar.
        binding.lflTop.post(() -> {
            if (binding.webView == null) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.webView.getLayoutParams();
            layoutParams.topMargin = statuBarTop;
            binding.webView.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onAddShopCart(UserLogoutBean userLogoutBean) {
        lastRequestedUrl = null;
        if (binding.webView.getVisibility()== View.VISIBLE){
            WebViewCleaner.clearAllCache(getActivity(), binding.webView);
            binding.webView.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        initToolBar();

        WebViewUtil.initWebView(binding.webView, getContext(), new WebViewUtil.ClickActionListener() {
            @Override
            public void onActionClick(WebAction action) {
                // Only the newPage action is handled here. Its path is formatted into a full URL
                // and opened in a new WebActivity.
                if (TextUtils.equals(action.getAction(), WebAction.ACTION_NEW_PAGE)) {
                    String loadUrl = WebViewUtil.formatNewPageUrl(action.getData().getPath());
                    WebActivity.toWebView(getActivity(), loadUrl, false);
                }
            }
        });
        // A WebView holds one client, so this call replaces any client initWebView may have
        // installed.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding.webView != null) {
                    // Turns automatic image loading back on if it is off when a page finishes.
                    if (binding.webView.getSettings() != null && !binding.webView.getSettings().getLoadsImagesAutomatically()) {
                        binding.webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // The title is used only for logging. A 20-character title logs its first 15
                    // characters followed by "..".
                    if (title.length() > 15) {
                        title = title.substring(0, 15) + "..";
                    }
                    LogHelper.i(TAG, "title " + title);
                }
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main-frame load resets the URL so the next show retries; failed
                // images or scripts leave it set.
                if (request.isForMainFrame()) {
                    lastRequestedUrl = null;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps this WebView from navigating, so a URL with the "push"
                // parameter opens only in the new activity. The request-based overload below
                // applies the same rule.
                if (WebViewUtil.hasParameter(url, "push")) {
                    WebActivity.toWebView(getActivity(), url, false);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (WebViewUtil.hasParameter(url, "push")) {
                    WebActivity.toWebView(getActivity(), url, false);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads carry no @Override because they are not part of
            // WebChromeClient's public API; older WebView versions call them by signature.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true means this fragment owns filePathCallback and must answer it
                // exactly once, even with null.
                return true;
            }
        });
    }


    @Override
    protected void processLogic() {
        LogHelper.i(TAG, "processLogic "+SPUtil.getInstance().isLogin()+" empty show "+(binding.llEmpty.getVisibility()==View.VISIBLE));
        ensurePageLoaded();
    }

    @Override
    protected void fragmentShow() {
        super.fragmentShow();
        LogHelper.i(TAG, "fragmentShow "+SPUtil.getInstance().isLogin()+" empty show "+(binding.llEmpty.getVisibility()==View.VISIBLE));
        ensurePageLoaded();
    }

    /**
     * Example: a first logged-in show loads the page and a second show with the same URL skips it.
     * After a logout event clears the field, the next logged-in show loads the page again.
     */
    private void ensurePageLoaded() {
        if (SPUtil.getInstance().isLogin()) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            String homeUrl = WebViewUtil.formatUrl("#/valueServices/valueServices");
            boolean b = TextUtils.equals(homeUrl, lastRequestedUrl);
            if (!b) {
                lastRequestedUrl = homeUrl;
                binding.webView.loadUrl(homeUrl);
            }
        } else {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            lastRequestedUrl = null;

        }
    }


    // 打开本地图库或文件进行上传
    private void openImageChooserActivity() {
        // Asks for any openable image through a system chooser. The picked item comes back in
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
        // Results for other request codes, or those arriving when no callback is pending, are
        // ignored.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || (uploadMessage == null && uploadMessageAboveL == null)) {
            return;
        }

        Uri result = null;
        // The URI stays null when the user cancels or no intent is returned, and null is still
        // delivered so the page's request completes.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        // When both callbacks are set, the array callback takes the result.
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Clip data carries multiple selections. When a single data URI is also present, it
            // replaces the clip list.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        // Clearing after delivery leaves nothing pending, so the next chooser request from the
        // page starts clean.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListener() {

    }
}
