/*
 * Binds the activity_auth_finish layout, a ConstraintLayout root holding a FrameLayout, a
 * LinearLayout and a TextView, to typed fields. inflate builds the tree, and bind resolves the
 * three children in order. It returns an instance only when all exist, and otherwise throws a
 * NullPointerException that names the first one missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityAuthFinishBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout flTitle;
    public final LinearLayout topInfo;
    public final TextView tvSubmitAgain;

    private ActivityAuthFinishBinding(
            ConstraintLayout rootView,
            FrameLayout flTitle,
            LinearLayout topInfo,
            TextView tvSubmitAgain
    ) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.topInfo = topInfo;
        this.tvSubmitAgain = tvSubmitAgain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAuthFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAuthFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand rather than through attachToRoot, so bind receives
        // the inflated root itself and never the parent.
        View root = inflater.inflate(R.layout.activity_auth_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAuthFinishBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so if fl_title is present but top_info is not,
        // the exception names top_info.
        int id;
        missingId: {
        id = R.id.fl_title;
        FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
        if (flTitle == null) {
            break missingId;
        }

        id = R.id.top_info;
        LinearLayout topInfo = ViewBindings.findChildViewById(rootView, id);
        if (topInfo == null) {
            break missingId;
        }

        id = R.id.tv_submit_again;
        TextView tvSubmitAgain = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmitAgain == null) {
            break missingId;
        }

        // rootView must be a ConstraintLayout for this cast to succeed.
        return new ActivityAuthFinishBinding(
            (ConstraintLayout) rootView,
            flTitle,
            topInfo,
            tvSubmitAgain
        );
        }

        // Only a break reaches here; the resource name is used so the message shows a readable ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
