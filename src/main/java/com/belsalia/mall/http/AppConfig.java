/*
 * Static application-wide settings: a mutable debug flag, a key constant, and the API base URL.
 * The URL is read from the mall.api.url system property on every call, with a built-in fallback.
 * Two strings equal the fully qualified names of the timeout and unknown-host exception classes.
 */
package com.belsalia.mall.http;

public class AppConfig {
    public static boolean DEBUG = true;
    public static final String BAIDU_APP_KEY = "YOUR_BAIDU_APP_KEY";
    public static String getApiUrl() {
        return System.getProperty("mall.api.url", "https://cloud.shop.example/api/");
    }
    public static final String NET_TIME_OUT_TAG = "java.net.SocketTimeoutException";
    public static final String NET_UNKNOWN_HOST_TAG = "java.net.UnknownHostException";
}
