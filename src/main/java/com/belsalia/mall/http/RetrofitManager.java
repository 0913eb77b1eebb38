/*
 * Process-wide singleton holding one Retrofit service, backed by a shared OkHttpClient with
 * 15-second timeouts. An application interceptor adds the login token to each request. A network
 * interceptor wraps the body of any response whose URL was registered through
 * addDownloadProgressListener, so that reading the body reports progress. Service methods return
 * RxJava Observables and are parsed with Gson. The listener map is static and concurrent, so
 * registration on one thread and lookup on OkHttp's threads can share it.
 */
package com.belsalia.mall.http;

import android.text.TextUtils;

import com.belsalia.mall.utils.SPUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit MallService of the app. Every request carries the login token (kept by
 * SPUtil) in the "Admin-Token" and "sso-token" headers, unless the call sets them itself.
 */
public class RetrofitManager {

    /**
     * Keyed by the full URL string; registrations stay in the map, so a later request for the same
     * URL reports progress again.
     */
    private static final Map<String, ProgressListener> downloadListeners = new ConcurrentHashMap<>();

    public static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = SPUtil.getInstance().getToken();
                // Requests without a stored token, or that already carry sso-token, pass through
                // unchanged, so per-call headers win.
                if (TextUtils.isEmpty(token) || request.header("sso-token") != null) {
                    return chain.proceed(request);
                }
                // header() replaces any existing value rather than adding a second one.
                return chain.proceed(request.newBuilder()
                        .header("Admin-Token", token)
                        .header("sso-token", token)
                        .build());
            })
            .addNetworkInterceptor(chain -> {
                // As a network interceptor, this sees the response of each network request, keyed
                // by that request's URL.
                Response response = chain.proceed(chain.request());
                String url = chain.request().url().toString();
                ProgressListener listener = downloadListeners.get(url);
                if (listener == null) {
                    return response;
                }
                return response.newBuilder()
                        .body(new ProgressResponseBody(url, response.body(), listener))
                        .build();
            })
            .build();

    private static volatile RetrofitManager instance;

    private final MallService mallService;

    private RetrofitManager() {
        // The base URL is read once, on first use of getInstance().
        mallService = new Retrofit.Builder()
                .baseUrl(AppConfig.getApiUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MallService.class);
    }

    public static RetrofitManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public MallService getMallService() {
        return mallService;
    }

    /**
     * The body of a later request for exactly this url reports its progress to listener.
     */
    public void addDownloadProgressListener(String url, ProgressListener listener) {
        // Register before starting the request, since the lookup happens when the response
        // arrives.
        downloadListeners.put(url, listener);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final String url;
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Created once on the first source() call, so every reader shares one counting stream.
         */
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // Running total of the body bytes read so far.
                    long completeLength = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        if (read != -1) {
                            completeLength += read;
                        }
                        // The listener runs on the thread reading the body, on every read
                        // including the final one. For example, a 1000-byte body read as 600 then
                        // 400 reports (600, 1000, false), (1000, 1000, false) and (1000, 1000,
                        // true). When the length is unknown, the total is -1.
                        listener.onProgressChanged(url, completeLength, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
