/*
 * Binds the activity_backend_settle_order_list layout, a ConstraintLayout root, to twelve typed
 * references: four containers, a RecyclerView, five TextViews, a plain View and a nested
 * ViewTitleBarBinding for the included toolbar. The two inflate overloads produce the view tree
 * and hand its root to bind. bind resolves each ID in turn and calls the private constructor only
 * when every lookup found a view. A single absent ID makes bind throw a NullPointerException that
 * names it, and no partial binding is returned.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityBackendSettleOrderListBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clOrderInfo;
    public final LinearLayout line1;
    public final LinearLayout line2;
    public final LinearLayout line3;
    public final RecyclerView rv;
    /**
     * A nested binding built by ViewTitleBarBinding.bind from the view with ID toolbar, not a
     * view.
     */
    public final ViewTitleBarBinding toolbar;
    public final TextView tvOrderCount;
    public final TextView tvOrderDiscount;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvOrderTotalPay;
    public final View viewLine;

    /**
     * Private and called only by bind, so no instance exists with a null field.
     */
    private ActivityBackendSettleOrderListBinding(
            ConstraintLayout rootView,
            ConstraintLayout clOrderInfo,
            LinearLayout line1,
            LinearLayout line2,
            LinearLayout line3,
            RecyclerView rv,
            ViewTitleBarBinding toolbar,
            TextView tvOrderCount,
            TextView tvOrderDiscount,
            TextView tvOrderNo,
            TextView tvOrderTime,
            TextView tvOrderTotalPay,
            View viewLine
    ) {
        this.rootView = rootView;
        this.clOrderInfo = clOrderInfo;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rv = rv;
        this.toolbar = toolbar;
        this.tvOrderCount = tvOrderCount;
        this.tvOrderDiscount = tvOrderDiscount;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderTotalPay = tvOrderTotalPay;
        this.viewLine = viewLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBackendSettleOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackendSettleOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root, not parent. The
        // add that follows is what attaches it, and that step needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_backend_settle_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBackendSettleOrderListBinding bind(View rootView) {
        // Written before each of the twelve lookups. With cl_order_info present and both
        // tv_order_count and view_line absent, id is R.id.tv_order_count at the break because that
        // lookup comes first.
        int id;
        missingId: {
        id = R.id.cl_order_info;
        // findChildViewById searches below rootView, not rootView itself, and returns null when
        // the ID is absent. A view of a different class under the ID fails at this assignment with
        // ClassCastException instead.
        ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
        if (clOrderInfo == null) {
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
        // Only reached when hToolbar is non-null, so the nested bind never gets a missing view.
        ViewTitleBarBinding toolbar = ViewTitleBarBinding.bind(hToolbar);

        id = R.id.tv_order_count;
        TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderCount == null) {
            break missingId;
        }

        id = R.id.tv_order_discount;
        TextView tvOrderDiscount = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderDiscount == null) {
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

        id = R.id.tv_order_total_pay;
        TextView tvOrderTotalPay = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderTotalPay == null) {
            break missingId;
        }

        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            break missingId;
        }

        // The cast needs rootView to be a ConstraintLayout; all other arguments were null-checked
        // above.
        return new ActivityBackendSettleOrderListBinding(
            (ConstraintLayout) rootView,
            clOrderInfo,
            line1,
            line2,
            line3,
            rv,
            toolbar,
            tvOrderCount,
            tvOrderDiscount,
            tvOrderNo,
            tvOrderTime,
            tvOrderTotalPay,
            viewLine
        );
        }

        // Reached only by a break out of the labeled block; getResourceName yields the
        // package:type/name form of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
