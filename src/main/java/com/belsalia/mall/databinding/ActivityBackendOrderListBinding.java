/*
 * Binds the activity_backend_order_list layout, a LinearLayout root holding a TabLayout, a
 * ViewPager2 and an included toolbar wrapped as a ViewTitleBarBinding. bind resolves the three
 * children in order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belsalia.mall.R;

public final class ActivityBackendOrderListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TabLayout tabLayout;
    /**
     * Holds a nested binding created from the view with ID toolbar, not the view itself.
     */
    public final ViewTitleBarBinding toolbar;
    public final ViewPager2 viewPager;

    private ActivityBackendOrderListBinding(
            LinearLayout rootView,
            TabLayout tabLayout,
            ViewTitleBarBinding toolbar,
            ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBackendOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackendOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater hands back the layout root; the explicit add
        // below then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_backend_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBackendOrderListBinding bind(View rootView) {
        // Tracks the ID being resolved: if tab_layout exists but view_pager does not, it holds
        // R.id.view_pager when the labeled block is exited.
        int id;
        missingId: {
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            break missingId;
        }

        id = R.id.toolbar;
        View hToolbar = ViewBindings.findChildViewById(rootView, id);
        if (hToolbar == null) {
            break missingId;
        }
        ViewTitleBarBinding toolbar = ViewTitleBarBinding.bind(hToolbar);

        id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            break missingId;
        }

        return new ActivityBackendOrderListBinding(
            (LinearLayout) rootView,
            tabLayout,
            toolbar,
            viewPager
        );
        }

        // Only a break reaches this; the numeric ID becomes its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
