/*
 * Binds the views of the activity_vip_quick_main layout, rooted in a ConstraintLayout, to typed
 * fields that include a ViewPager, a TabLayoutEx and a TextImageView. Callers inflate through
 * either inflate overload or pass an existing root to bind. Bind finds the seven required ids in a
 * fixed order and returns a binding only if every one is present; otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belsalia.mall.R;
import com.belsalia.mall.view.tablayout.TabLayoutEx;
import com.belsalia.mall.view.textview.TextImageView;

/**
 * activity_vip_quick_main.xml
 */
public final class ActivityVipQuickMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * The view with id tab_layout must be a TabLayoutEx or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TabLayoutEx tabLayout;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextImageView tvHelp;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so only bind can create instances, and only after its null checks.
     */
    private ActivityVipQuickMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                        @NonNull ImageView ivBg, @NonNull RelativeLayout rlContainer,
                                        @NonNull TabLayoutEx tabLayout, @NonNull TextView toolbarTitle,
                                        @NonNull TextImageView tvHelp, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.rlContainer = rlContainer;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.tvHelp = tvHelp;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipQuickMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipQuickMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot false means inflate returns the layout root itself, which is what bind must
        // receive; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_vip_quick_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipQuickMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            // This assignment casts the result to ImageView; null means iv_back is absent and
            // jumps to the error path after the block.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayoutEx tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all seven children are found.
            return new ActivityVipQuickMainBinding((ConstraintLayout) rootView, ivBack, ivBg, rlContainer, tabLayout,
                    toolbarTitle, tvHelp, viewPager);
        }
        // Example: if view_pager alone is missing, the six earlier lookups succeed, id is
        // R.id.view_pager, and getResourceName gives its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
