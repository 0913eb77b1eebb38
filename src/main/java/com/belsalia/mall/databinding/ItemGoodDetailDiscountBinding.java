/*
 * Binds the item_good_detail_discount layout, whose root is a ConstraintLayout, to two TextView
 * children. The root is also exposed as clContainer, so that field needs no lookup. bind searches
 * for tv_discount and then tv_flag, and throws naming the first one it cannot find. A returned
 * binding therefore always has both text views.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemGoodDetailDiscountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field refers to the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvFlag;

    private ItemGoodDetailDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer,
            @NonNull TextView tvDiscount,
            @NonNull TextView tvFlag) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.tvDiscount = tvDiscount;
        this.tvFlag = tvFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodDetailDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodDetailDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives only layout params; the flag check below decides whether the view is
        // added.
        View root = inflater.inflate(R.layout.item_good_detail_discount, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodDetailDiscountBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Placed before any lookup, this cast throws ClassCastException rather than the
            // missing-view error when rootView is not a ConstraintLayout.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            // tv_flag is reached only after tv_discount is found, so when both are missing the
            // message names tv_discount.
            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            return new ItemGoodDetailDiscountBinding((ConstraintLayout) rootView, clContainer,
                    tvDiscount, tvFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
