/*
 * Embeds a WebView page in a fragment that loads only when the user is logged in, showing an empty
 * layout otherwise. The URL comes from the arguments set by newInstance; processLogic loads it on
 * first setup, and fragmentShow loads it when a login happened while the empty layout was showing.
 * Page newPage actions and URLs carrying a push parameter open in a separate WebActivity without a
 * title bar, while other links load inside this fragment.
 */
package com.belsalia.mall.ui.webview;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentWebBinding;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.WebViewUtil;

public class WebFragment extends BaseFragment {

    public static final String PARAM_URL = "url";

    FragmentWebBinding binding;
    private String url = "";

    /**
     * The URL travels in the arguments Bundle so it survives the system recreating the fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        WebViewUtil.initWebView(binding.webView, getContext(), new WebViewUtil.ClickActionListener() {
            @Override
            public void onActionClick(WebAction webAction) {
                // Only the newPage action is handled, and unlike WebActivity the raw path is
                // passed as the URL without WebViewUtil.formatNewPageUrl.
                if (TextUtils.equals(webAction.getAction(), "newPage")) {
                    WebActivity.toWebView(getActivity(), webAction.getData().getPath(), false);
                }
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {

                // Images are switched back on after the page finishes if the settings had them
                // off.
                if (binding.webView != null) {
                    if (binding.webView.getSettings() != null) {
                        if (!binding.webView.getSettings().getLoadsImagesAutomatically()) {
                            binding.webView.getSettings().setLoadsImagesAutomatically(true);
                        }
                    }
                }

                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // The title is shortened the same way as in WebActivity, but here it is only
                    // logged, not shown.
                    if (title.length() > 15) {
                        title = title.substring(0, 15) + "..";
                    }

                    LogHelper.i(TAG, "title " + title);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                LogHelper.i(TAG, "shouldInterceptRequest " + url);
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LogHelper.i(TAG, "shouldInterceptRequest111 " + url.replace("http", ""));
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogHelper.i(TAG, "shouldOverrideUrlLoading " + url);

                // A URL with a push parameter opens in a new WebActivity and true keeps this
                // WebView on its current page; the String and request overloads apply the same
                // rule.
                if (WebViewUtil.hasParameter(url, "push")) {
                    WebActivity.toWebView(getActivity(), url, false);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogHelper.i(TAG, "shouldOverrideUrlLoading " + url);

                if (WebViewUtil.hasParameter(url, "push")) {
                    WebActivity.toWebView(getActivity(), url, false);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    protected void processLogic() {
        // Login state decides between the WebView and the empty layout, and the URL is read again
        // from the arguments each time.
        if (SPUtil.getInstance().isLogin()) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            if (getArguments() != null) {
                url = getArguments().getString(PARAM_URL);
                binding.webView.loadUrl(url);
            }
        } else {
            binding.webView.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void fragmentShow() {
        super.fragmentShow();

        // Reloads only while the empty layout is still visible, meaning the page was never loaded
        // because the user was logged out; once loaded, showing the fragment again keeps the
        // current page.
        if (SPUtil.getInstance().isLogin() && binding.llEmpty.getVisibility() == View.VISIBLE) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            if (getArguments() != null) {
                url = getArguments().getString(PARAM_URL);
                binding.webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
