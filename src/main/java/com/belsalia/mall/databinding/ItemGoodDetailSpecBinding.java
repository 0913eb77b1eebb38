/*
 * Binds the item_good_detail_spec layout, whose root is a LinearLayout, to an ImageView and a
 * TextView child. The root is also exposed as clSpec. bind looks up iv_good_cover and then
 * tv_spec, and throws naming the first one that is absent. A returned binding therefore always has
 * both child views.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemGoodDetailSpecBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds the root LinearLayout itself, the same object as rootView.
     */
    @NonNull
    public final LinearLayout clSpec;

    @NonNull
    public final ImageView ivGoodCover;

    @NonNull
    public final TextView tvSpec;

    private ItemGoodDetailSpecBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clSpec,
            @NonNull ImageView ivGoodCover,
            @NonNull TextView tvSpec) {
        this.rootView = rootView;
        this.clSpec = clSpec;
        this.ivGoodCover = ivGoodCover;
        this.tvSpec = tvSpec;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout params; adding the view depends on the flag below.
        View root = inflater.inflate(R.layout.item_good_detail_spec, parent, false);
        // When attachToParent is true, parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodDetailSpecBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // This cast comes first, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout clSpec = (LinearLayout) rootView;

            id = R.id.iv_good_cover;
            ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodCover == null) {
                break missingId;
            }

            // This line runs only when iv_good_cover was found, so when both ids are absent the
            // error names iv_good_cover.
            id = R.id.tv_spec;
            TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
            if (tvSpec == null) {
                break missingId;
            }

            return new ItemGoodDetailSpecBinding((LinearLayout) rootView, clSpec, ivGoodCover,
                    tvSpec);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
