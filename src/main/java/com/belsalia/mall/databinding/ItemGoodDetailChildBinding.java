/*
 * Binds the item_good_detail_child layout, whose root is a FrameLayout, to one ImageView child.
 * The root FrameLayout is exposed twice, as rootView and as ivGoodParent. Only the iv_good lookup
 * can fail, so it is the only id the missing-view exception can ever name.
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

public final class ItemGoodDetailChildBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGood;

    /**
     * This is the same object as rootView, not a separate child view.
     */
    @NonNull
    public final FrameLayout ivGoodParent;

    private ItemGoodDetailChildBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivGood,
            @NonNull FrameLayout ivGoodParent) {
        this.rootView = rootView;
        this.ivGood = ivGood;
        this.ivGoodParent = ivGoodParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodDetailChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only for layout params here; attaching is done by the flag check
        // below.
        View root = inflater.inflate(R.layout.item_good_detail_child, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodDetailChildBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_good;
            ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
            if (ivGood == null) {
                break missingId;
            }

            // No id lookup is done for this field, because the root itself fills it. The cast
            // throws ClassCastException when rootView is not a FrameLayout.
            FrameLayout ivGoodParent = (FrameLayout) rootView;

            return new ItemGoodDetailChildBinding((FrameLayout) rootView, ivGood, ivGoodParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
