/*
 * Gives typed access to the views of the activity_auth layout, a LinearLayout root with five
 * EditText fields, an ImageView, a Button and two containers. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each required child by ID in a fixed order before
 * calling the private constructor, so every public field of a returned instance is non-null. The
 * first absent child instead ends in a NullPointerException that names it.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityAuthBinding implements ViewBinding {

    /**
     * Reached only through getRoot; bind casts the view it is given to LinearLayout, so the
     * layout's root must be one.
     */
    private final LinearLayout rootView;

    public final LinearLayout bottomInfo;
    public final RelativeLayout clTop;
    public final EditText etAddress;
    public final EditText etCode;
    public final EditText etManager;
    public final EditText etName;
    public final EditText etPersonName;
    public final ImageView ivLicense;
    public final Button tvSave;

    private ActivityAuthBinding(
            LinearLayout rootView,
            LinearLayout bottomInfo,
            RelativeLayout clTop,
            EditText etAddress,
            EditText etCode,
            EditText etManager,
            EditText etName,
            EditText etPersonName,
            ImageView ivLicense,
            Button tvSave
    ) {
        this.rootView = rootView;
        this.bottomInfo = bottomInfo;
        this.clTop = clTop;
        this.etAddress = etAddress;
        this.etCode = etCode;
        this.etManager = etManager;
        this.etName = etName;
        this.etPersonName = etPersonName;
        this.ivLicense = ivLicense;
        this.tvSave = tvSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the add is done separately, so the inflater returns the
        // layout's root rather than parent and bind gets the right view; parent only supplies
        // layout parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAuthBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the ID that came back null; with
        // both etCode and etName missing, the message names etCode because it is checked first.
        int id;
        missingId: {
        id = R.id.bottomInfo;
        // findChildViewById searches the descendants of rootView, not rootView itself, and yields
        // null when no view has the ID.
        LinearLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
        if (bottomInfo == null) {
            break missingId;
        }

        id = R.id.clTop;
        RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
        if (clTop == null) {
            break missingId;
        }

        id = R.id.etAddress;
        EditText etAddress = ViewBindings.findChildViewById(rootView, id);
        if (etAddress == null) {
            break missingId;
        }

        id = R.id.etCode;
        EditText etCode = ViewBindings.findChildViewById(rootView, id);
        if (etCode == null) {
            break missingId;
        }

        id = R.id.etManager;
        EditText etManager = ViewBindings.findChildViewById(rootView, id);
        if (etManager == null) {
            break missingId;
        }

        id = R.id.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            break missingId;
        }

        id = R.id.etPersonName;
        EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
        if (etPersonName == null) {
            break missingId;
        }

        id = R.id.ivLicense;
        ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
        if (ivLicense == null) {
            break missingId;
        }

        id = R.id.tvSave;
        Button tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            break missingId;
        }

        return new ActivityAuthBinding(
            (LinearLayout) rootView,
            bottomInfo,
            clTop,
            etAddress,
            etCode,
            etManager,
            etName,
            etPersonName,
            ivLicense,
            tvSave
        );
        }

        // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
