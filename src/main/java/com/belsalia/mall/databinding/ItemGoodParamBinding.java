/*
 * Binds the item_good_param layout straight into a caller-supplied parent. The parent then serves
 * as the binding's root, and the three child views are found among its children. Unlike the other
 * overloads, inflate here needs a parent and always attaches to it. bind then checks iv_param,
 * tv_param_title and tv_param_value in order and throws for the first one missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemGoodParamBinding implements ViewBinding {
    /**
     * This is typed as a plain View, because it is whatever container the layout was inflated into
     * or was handed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivParam;

    @NonNull
    public final TextView tvParamTitle;

    @NonNull
    public final TextView tvParamValue;

    private ItemGoodParamBinding(@NonNull View rootView,
            @NonNull ImageView ivParam,
            @NonNull TextView tvParamTitle,
            @NonNull TextView tvParamValue) {
        this.rootView = rootView;
        this.ivParam = ivParam;
        this.tvParamTitle = tvParamTitle;
        this.tvParamValue = tvParamValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodParamBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check gives a NullPointerException naming parent before the inflater is
        // used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so nothing further needs
        // to be added.
        inflater.inflate(R.layout.item_good_param, parent);
        // Binding parent rather than the inflated view is what makes parent the root. Lookups
        // search parent's children, so they can also match views with these ids that were already
        // in parent.
        return bind(parent);
    }

    @NonNull
    public static ItemGoodParamBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_param;
            ImageView ivParam = ViewBindings.findChildViewById(rootView, id);
            if (ivParam == null) {
                break missingId;
            }

            id = R.id.tv_param_title;
            TextView tvParamTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvParamTitle == null) {
                break missingId;
            }

            id = R.id.tv_param_value;
            TextView tvParamValue = ViewBindings.findChildViewById(rootView, id);
            if (tvParamValue == null) {
                break missingId;
            }

            // rootView is kept without any cast, so bind accepts any View here. A view that is not
            // a ViewGroup yields no children, and the first lookup breaks out.
            return new ItemGoodParamBinding(rootView, ivParam, tvParamTitle, tvParamValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
