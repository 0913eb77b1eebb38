/*
 * Binds the item_good_detail_dialog_coupon layout, whose root is a LinearLayout, to three
 * TextViews and one MoneyTextView. The inflate overloads create the view and pass it to bind. bind
 * finds the four children by id in a fixed order and throws, naming the first missing id, before
 * any binding is built. A returned binding therefore always has all four views.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemGoodDetailDialogCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvAtLeast;

    @NonNull
    public final MoneyTextView tvMoney;

    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments are positional, and three of them are TextViews, so the call in bind must keep
     * this order or the text fields would be swapped without any error.
     */
    private ItemGoodDetailDialogCouponBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAction,
            @NonNull TextView tvAtLeast,
            @NonNull MoneyTextView tvMoney,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvAtLeast = tvAtLeast;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodDetailDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodDetailDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params; adding the view is left to the flag
        // below.
        View root = inflater.inflate(R.layout.item_good_detail_dialog_coupon, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodDetailDialogCouponBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_at_least;
            TextView tvAtLeast = ViewBindings.findChildViewById(rootView, id);
            if (tvAtLeast == null) {
                break missingId;
            }

            id = R.id.tv_money;
            // findChildViewById is generic, so a view with the tv_money id that is not a
            // MoneyTextView throws ClassCastException here, not the missing-view exception.
            MoneyTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind gets a view that is not a
            // LinearLayout.
            return new ItemGoodDetailDialogCouponBinding((LinearLayout) rootView, tvAction,
                    tvAtLeast, tvMoney, tvTitle);
        }
        // This line is reached only through a break, with id holding the failed lookup; e.g. if
        // tv_action and tv_at_least are found but tv_money is not, the message names tv_money.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
