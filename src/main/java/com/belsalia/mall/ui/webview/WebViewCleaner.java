/*
 * Wipes WebView data in two steps: state reached through a WebView instance (cache, history, form
 * data, web storage, cookies), then the named WebView cache folders under the app cache directory.
 * A null WebView skips the first step entirely, including storage and cookie clearing, while the
 * folder cleanup always runs.
 */
package com.belsalia.mall.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

/**
 * 全局WebView缓存清理工具类
 * 使用方式: WebViewCleaner.clearAllCache(this, webView);
 */
public class WebViewCleaner {

    /**
     * 清理所有WebView缓存
     * @param context 当前Activity
     * @param webView WebView实例 (可为null)
     */
    public static void clearAllCache(Activity context, WebView webView) {
        // 清理WebView缓存
        clearWebViewCache(webView);

        // 清理目录
        clearWebViewCacheDirectory(context);
    }

    /**
     * 清理WebView实例缓存
     */
    private static void clearWebViewCache(WebView view) {
        // With no view, web storage and cookies are left as they are too, since those calls sit
        // behind this check.
        if (view == null) {
            return;
        }

        // 清理缓存
        view.clearCache(true);

        // 清理历史记录
        view.clearHistory();

        // 清理表单数据
        view.clearFormData();

        // 清理存储数据(localStorage, IndexedDB等)
        WebStorage.getInstance().deleteAllData();

        // 清理Cookies
        clearCookies(view.getContext());
    }

    /**
     * 清理WebView缓存目录
     * 清理两个缓存目录: webviewCache 和 webviewCacheChromium
     */
    private static void clearWebViewCacheDirectory(Context context) {
        // Any exception while deleting is printed and swallowed, so a failure never reaches the
        // caller.
        try {
            File cache = context.getCacheDir();
            File webviewCacheDir = new File(cache.getPath() + "/webviewCache");
            if (webviewCacheDir.exists()) {
                deleteDirectory(webviewCacheDir);
            }

            File webviewChromiumDir = new File(context.getCacheDir().getPath() + "/webviewCacheChromium");
            if (webviewChromiumDir.exists()) {
                deleteDirectory(webviewChromiumDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理Cookies
     */
    private static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // A null callback means no completion is reported; flush writes the removal to persistent
        // storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * 删除目录及其所有子文件
     * @param dir 要删除的目录
     * @return 是否删除成功
     */
    private static boolean deleteDirectory(File dir) {
        // Children are deleted depth first so each folder is empty before its own delete; the
        // results of the recursive calls are not checked.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // 递归删除子目录
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        // Returns false when the directory does not exist or something inside it could not be
        // removed.
        return dir.delete();
    }

}
