/*
 * Binds the activity_backend_order_detail layout, a ConstraintLayout root, to thirteen typed
 * references: four containers, an ImageView, a RecyclerView, five TextViews, a plain View and a
 * nested ViewTitleBarBinding for the included toolbar. inflate produces the tree, and bind
 * resolves each ID in declaration order, so a returned instance has every field set to a non-null
 * value. The first ID that cannot be found stops bind with a NullPointerException that names it,
 * and any views found before it go unused.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityBackendOrderDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clBasicInfo;
    public final ImageView ivStatus;
    public final LinearLayout line1;
    public final LinearLayout line2;
    public final LinearLayout line3;
    public final RecyclerView rv;
    /**
     * A binding rather than a view, created by passing the view with ID toolbar to
     * ViewTitleBarBinding.bind.
     */
    public final ViewTitleBarBinding toolbar;
    public final TextView tvDiscount;
    public final TextView tvDiscountMoney;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvPayTotal;
    /**
     * Typed as View, so callers get no widget-specific methods without a cast.
     */
    public final View viewLine;

    private ActivityBackendOrderDetailBinding(
            ConstraintLayout rootView,
            ConstraintLayout clBasicInfo,
            ImageView ivStatus,
            LinearLayout line1,
            LinearLayout line2,
            LinearLayout line3,
            RecyclerView rv,
            ViewTitleBarBinding toolbar,
            TextView tvDiscount,
            TextView tvDiscountMoney,
            TextView tvOrderNo,
            TextView tvOrderTime,
            TextView tvPayTotal,
            View viewLine
    ) {
        this.rootView = rootView;
        this.clBasicInfo = clBasicInfo;
        this.ivStatus = ivStatus;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rv = rv;
        this.toolbar = toolbar;
        this.tvDiscount = tvDiscount;
        this.tvDiscountMoney = tvDiscountMoney;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPayTotal = tvPayTotal;
        this.viewLine = viewLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBackendOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackendOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent while leaving the add to the next step. The returned view is therefore always the
        // layout root that bind expects; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_backend_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBackendOrderDetailBinding bind(View rootView) {
        // Assigned before each of the thirteen lookups; for example, if rv and tv_order_no are
        // both absent, id is R.id.rv at the break, since rv is looked up earlier.
        int id;
        missingId: {
        id = R.id.cl_basic_info;
        // Searches below rootView only and returns null when the ID is absent. The return type is
        // inferred from the variable, so a view of another class under this ID fails here with
        // ClassCastException rather than at the null check below.
        ConstraintLayout clBasicInfo = ViewBindings.findChildViewById(rootView, id);
        if (clBasicInfo == null) {
            break missingId;
        }

        id = R.id.iv_status;
        ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivStatus == null) {
            break missingId;
        }

        id = R.id.line1;
        LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            break missingId;
        }

        id = R.id.line2;
        LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
        if (line2 == null) {
            break missingId;
        }

        id = R.id.line3;
        LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
        if (line3 == null) {
            break missingId;
        }

        id = R.id.rv;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            break missingId;
        }

        id = R.id.toolbar;
        View hToolbar = ViewBindings.findChildViewById(rootView, id);
        if (hToolbar == null) {
            break missingId;
        }
        // Built only after the null check, so the nested binding never receives a missing view.
        ViewTitleBarBinding toolbar = ViewTitleBarBinding.bind(hToolbar);

        id = R.id.tv_discount;
        TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
        if (tvDiscount == null) {
            break missingId;
        }

        id = R.id.tv_discount_money;
        TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvDiscountMoney == null) {
            break missingId;
        }

        id = R.id.tv_order_no;
        TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNo == null) {
            break missingId;
        }

        id = R.id.tv_order_time;
        TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderTime == null) {
            break missingId;
        }

        id = R.id.tv_pay_total;
        TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
        if (tvPayTotal == null) {
            break missingId;
        }

        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            break missingId;
        }

        // Reached only when all thirteen lookups succeeded.
        return new ActivityBackendOrderDetailBinding(
            (ConstraintLayout) rootView,
            clBasicInfo,
            ivStatus,
            line1,
            line2,
            line3,
            rv,
            toolbar,
            tvDiscount,
            tvDiscountMoney,
            tvOrderNo,
            tvOrderTime,
            tvPayTotal,
            viewLine
        );
        }

        // Only a break reaches this point; getResourceName gives the package:type/name form of the
        // failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
