/*
 * Binds the activity_backend_scan layout, a ConstraintLayout root, to typed references for a
 * FrameLayout, a CameraX PreviewView, an ImageView, a plain placeholder View and an included
 * toolbar held as a ViewTitleBarBinding. bind looks up the five children by ID in the order
 * declared here and builds the instance only once all exist. Otherwise a NullPointerException
 * names the first ID not found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityBackendScanBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout flTop;
    /**
     * Binding only locates this PreviewView; nothing here starts a camera or attaches a preview.
     */
    public final PreviewView previewView;
    /**
     * 扫描线
     */
    public final ImageView scanLineImageView;
    /**
     * Typed as a plain View; only its presence under rootView is checked.
     */
    public final View scanPlaceholderView;
    public final ViewTitleBarBinding toolbar;

    private ActivityBackendScanBinding(
            ConstraintLayout rootView,
            FrameLayout flTop,
            PreviewView previewView,
            ImageView scanLineImageView,
            View scanPlaceholderView,
            ViewTitleBarBinding toolbar
    ) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.previewView = previewView;
        this.scanLineImageView = scanLineImageView;
        this.scanPlaceholderView = scanPlaceholderView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBackendScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackendScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root is added to parent only when attachToParent is true, so parent may be
        // null otherwise.
        View root = inflater.inflate(R.layout.activity_backend_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBackendScanBinding bind(View rootView) {
        // Updated before each lookup; if preview_view and scanLineImageView are both missing, the
        // break happens with id set to R.id.preview_view.
        int id;
        missingId: {
        id = R.id.fl_top;
        FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
        if (flTop == null) {
            break missingId;
        }

        id = R.id.preview_view;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView == null) {
            break missingId;
        }

        id = R.id.scanLineImageView;
        ImageView scanLineImageView = ViewBindings.findChildViewById(rootView, id);
        if (scanLineImageView == null) {
            break missingId;
        }

        id = R.id.scanPlaceholderView;
        View scanPlaceholderView = ViewBindings.findChildViewById(rootView, id);
        if (scanPlaceholderView == null) {
            break missingId;
        }

        id = R.id.toolbar;
        View hToolbar = ViewBindings.findChildViewById(rootView, id);
        if (hToolbar == null) {
            break missingId;
        }
        // Runs only after hToolbar has passed its null check.
        ViewTitleBarBinding toolbar = ViewTitleBarBinding.bind(hToolbar);

        return new ActivityBackendScanBinding(
            (ConstraintLayout) rootView,
            flTop,
            previewView,
            scanLineImageView,
            scanPlaceholderView,
            toolbar
        );
        }

        // Reached only through a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
