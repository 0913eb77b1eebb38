/*
 * Binds the views of the activity_seckill_main layout, whose root is a ConstraintLayout, to typed
 * fields, including a PullToRefreshRecyclerView from the app's view package. Inflating goes
 * through inflate, which always ends in bind. Bind checks the seven required child ids in a fixed
 * order and either returns a complete binding or throws NullPointerException naming the first id
 * it could not find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;

/**
 * 秒杀活动页面
 * activity_seckill_main.xml
 */
public final class ActivitySeckillMainBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout because bind casts the passed root to that class; getRoot returns
     * this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCountdown;

    @NonNull
    public final FrameLayout flToolBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llRv;

    @NonNull
    public final LinearLayout llSeckillTimer;

    /**
     * The view with id refresh_layout must be a PullToRefreshRecyclerView or a subclass, or the
     * assignment in bind fails.
     */
    @NonNull
    public final PullToRefreshRecyclerView refreshLayout;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private ActivitySeckillMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flCountdown,
                                       @NonNull FrameLayout flToolBar, @NonNull ImageView ivBack,
                                       @NonNull ImageView ivTitle, @NonNull LinearLayout llRv,
                                       @NonNull LinearLayout llSeckillTimer,
                                       @NonNull PullToRefreshRecyclerView refreshLayout) {
        this.rootView = rootView;
        this.flCountdown = flCountdown;
        this.flToolBar = flToolBar;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.llRv = llRv;
        this.llSeckillTimer = llSeckillTimer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeckillMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeckillMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which bind needs, while
        // parent only contributes layout params. If attachToParent is true, parent has to be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_seckill_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeckillMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in field order, and the first failure stops the rest, so the later views
            // are never searched for.
            id = R.id.fl_countdown;
            FrameLayout flCountdown = ViewBindings.findChildViewById(rootView, id);
            if (flCountdown == null) {
                break missingId;
            }

            id = R.id.fl_tool_bar;
            FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
            if (flToolBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_rv;
            LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
            if (llRv == null) {
                break missingId;
            }

            id = R.id.ll_seckill_timer;
            LinearLayout llSeckillTimer = ViewBindings.findChildViewById(rootView, id);
            if (llSeckillTimer == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast last, after all children are found, so a wrong root type with every
            // child present throws ClassCastException instead of the missing-view error.
            return new ActivitySeckillMainBinding((ConstraintLayout) rootView, flCountdown, flToolBar, ivBack, ivTitle,
                    llRv, llSeckillTimer, refreshLayout);
        }
        // Example: if only ll_seckill_timer is absent, the first five lookups pass, id is
        // R.id.ll_seckill_timer, and the message names it while refresh_layout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
