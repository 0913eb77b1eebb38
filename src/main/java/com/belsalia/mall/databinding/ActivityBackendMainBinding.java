/*
 * Binds the activity_backend_main layout: a FrameLayout root with a FrameLayout container and an
 * included title bar, whose views are reached through a nested ViewTitleBarBinding. bind checks
 * both children by ID before building the instance, and throws a NullPointerException naming the
 * first one not found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityBackendMainBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout flContainer;
    /**
     * Nested binding built from the view with ID toolbar rather than from this layout's root.
     */
    public final ViewTitleBarBinding toolbar;

    private ActivityBackendMainBinding(
            FrameLayout rootView,
            FrameLayout flContainer,
            ViewTitleBarBinding toolbar
    ) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityBackendMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackendMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_backend_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBackendMainBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.fl_container;
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
            break missingId;
        }

        id = R.id.toolbar;
        // Fetched as a plain View and checked for null first, so ViewTitleBarBinding.bind is only
        // ever handed an existing view.
        View hToolbar = ViewBindings.findChildViewById(rootView, id);
        if (hToolbar == null) {
            break missingId;
        }
        ViewTitleBarBinding toolbar = ViewTitleBarBinding.bind(hToolbar);

        return new ActivityBackendMainBinding(
            (FrameLayout) rootView,
            flContainer,
            toolbar
        );
        }

        // id still holds fl_container or toolbar, whichever lookup failed, and is turned into its
        // resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
