/*
 * Binds the views of the activity_reset_psw layout to typed fields, so callers can reach them
 * without doing their own id lookups. Callers either inflate the layout here or pass an already
 * inflated root to bind. Both paths end in bind, which finds each required child by id. It builds
 * the binding only when all six are present, and otherwise throws with the name of the first
 * absent id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.xw.repo.XEditText;

/**
 * 重置密码页面
 * activity_reset_psw.xml
 */
public final class ActivityResetPswBinding implements ViewBinding {
    /**
     * Root of the inflated layout, handed back by getRoot; bind casts the passed root to
     * FrameLayout, so a layout with a different root type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final XEditText etCode;

    @NonNull
    public final XEditText etPhone;

    @NonNull
    public final XEditText etPsw1;

    @NonNull
    public final XEditText etPsw2;

    @NonNull
    public final TextView tvGetCode;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityResetPswBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSure,
                                    @NonNull XEditText etCode, @NonNull XEditText etPhone, @NonNull XEditText etPsw1,
                                    @NonNull XEditText etPsw2, @NonNull TextView tvGetCode) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPsw1 = etPsw1;
        this.etPsw2 = etPsw2;
        this.tvGetCode = tvGetCode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates with attachToRoot false so that parent, when given, only supplies layout params
        // and the layout's own root comes back for bind; attaching is done by hand below. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_reset_psw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPswBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.et_code;
            XEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            XEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_psw_1;
            XEditText etPsw1 = ViewBindings.findChildViewById(rootView, id);
            if (etPsw1 == null) {
                break missingId;
            }

            id = R.id.et_psw_2;
            XEditText etPsw2 = ViewBindings.findChildViewById(rootView, id);
            if (etPsw2 == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            return new ActivityResetPswBinding((FrameLayout) rootView, btnSure, etCode, etPhone, etPsw1, etPsw2,
                    tvGetCode);
        }
        // Example: if et_phone is absent, id still holds R.id.et_phone when the break fires, so
        // the message names that id and the lookups for et_psw_1, et_psw_2 and tv_get_code never
        // run; only the first absent view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
