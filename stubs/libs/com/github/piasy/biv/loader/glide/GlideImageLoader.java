// Stand-in for BigImageViewer's Glide loader module (com.github.piasy:GlideImageLoader, not
// served): the ImageLoader that BigImageViewer is initialized with. It fetches an image into
// Glide's disk cache and hands BigImageView the cached file.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class GlideImageLoader implements ImageLoader {
    private final RequestManager glide;
    private final Map<Integer, CustomTarget<File>> requests = new HashMap<>();

    private GlideImageLoader(Context context) {
        glide = Glide.with(context);
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                callback.onStart();
            }

            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // Every load is reported as a cache miss with image type 0 and no progress; the
                // library's loader reports a hit for files already cached, detects the image type
                // and reports download progress.
                callback.onCacheMiss(0, file);
                callback.onSuccess(file);
                callback.onFinish();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFail(new Exception("load failed: " + uri));
                callback.onFinish();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        cancel(requestId);
        requests.put(requestId, target);
        glide.downloadOnly().load(uri).into(target);
    }

    @Override
    public void prefetch(Uri uri) {
        glide.downloadOnly().load(uri).submit();
    }

    @Override
    public void cancel(int requestId) {
        CustomTarget<File> target = requests.remove(requestId);
        if (target != null) glide.clear(target);
    }

    @Override
    public void cancelAll() {
        for (CustomTarget<File> target : requests.values()) glide.clear(target);
        requests.clear();
    }
}
