/*
 * Binds the single required child of the activity_splash layout, an ImageView with id iv_title,
 * together with the layout's FrameLayout root.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

/**
 * 闪屏页
 * activity_splash.xml
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTitle;

    /**
     * Private; bind supplies both values after checking iv_title.
     */
    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTitle) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's root; parent, when given, only sets
        // layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // With a single view there is no labeled block: a null lookup throws right away, naming
        // iv_title through getResourceName.
        int id = R.id.iv_title;
        ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
        if (ivTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivitySplashBinding((FrameLayout) rootView, ivTitle);
    }
}
