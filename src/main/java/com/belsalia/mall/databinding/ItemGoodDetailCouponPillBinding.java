/*
 * Binds the item_good_detail_coupon_pill layout, whose single view is a TextView. That one view
 * serves as both rootView and tvPill, so bind performs no id lookups and cannot fail for a missing
 * child. bind fails only on a null root or a root that is not a TextView.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class ItemGoodDetailCouponPillBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvPill;

    private ItemGoodDetailCouponPillBinding(@NonNull TextView rootView, @NonNull TextView tvPill) {
        this.rootView = rootView;
        this.tvPill = tvPill;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodDetailCouponPillBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the pill is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodDetailCouponPillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_good_detail_coupon_pill, parent, false);
        // When attachToParent is true, parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodDetailCouponPillBinding bind(@NonNull View rootView) {
        // This explicit check stands in for the missing-view error. With no child lookups, a null
        // root is the only missing-view case.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view passed in is not a TextView.
        TextView tvPill = (TextView) rootView;

        return new ItemGoodDetailCouponPillBinding((TextView) rootView, tvPill);
    }
}
