/*
 * Binds the item_freight_fee_rule layout, whose root is a LinearLayout, to four TextView children
 * held in final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws for the first id it cannot find, so a
 * binding that is returned never holds a null view.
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

/**
 * The constructor is private, so instances come only from bind, and each field points into
 * rootView's tree.
 */
public final class ItemFreightFeeRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvJzArea;

    @NonNull
    public final TextView tvOtherArea;

    @NonNull
    public final TextView tvRemoteArea;

    private ItemFreightFeeRuleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCondition,
            @NonNull TextView tvJzArea,
            @NonNull TextView tvOtherArea,
            @NonNull TextView tvRemoteArea) {
        this.rootView = rootView;
        this.tvCondition = tvCondition;
        this.tvJzArea = tvJzArea;
        this.tvOtherArea = tvOtherArea;
        this.tvRemoteArea = tvRemoteArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFreightFeeRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFreightFeeRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always done in the next step instead.
        View root = inflater.inflate(R.layout.item_freight_fee_rule, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFreightFeeRuleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // A break out of this labeled block skips the return and falls through to the exception,
        // with id holding the failed lookup; e.g. if tv_condition is found but tv_jz_area is not,
        // the message names tv_jz_area.
        missingId: {
            id = R.id.tv_condition;
            TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tv_jz_area;
            TextView tvJzArea = ViewBindings.findChildViewById(rootView, id);
            if (tvJzArea == null) {
                break missingId;
            }

            id = R.id.tv_other_area;
            TextView tvOtherArea = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherArea == null) {
                break missingId;
            }

            id = R.id.tv_remote_area;
            TextView tvRemoteArea = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteArea == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new ItemFreightFeeRuleBinding((LinearLayout) rootView, tvCondition, tvJzArea,
                    tvOtherArea, tvRemoteArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
