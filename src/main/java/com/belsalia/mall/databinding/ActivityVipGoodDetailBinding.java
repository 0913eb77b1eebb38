/*
 * Binds the views of the activity_vip_good_detail layout, which has a LinearLayout root, to five
 * typed fields. Both inflate overloads funnel into bind, which finds btn_handle, fl_back,
 * fl_container, img_action_left and txt_action_title in that order. It returns a binding only when
 * all five exist and otherwise throws NullPointerException with the name of the first missing id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

/**
 * 会员商品详情页面
 * activity_vip_good_detail.xml
 */
public final class ActivityVipGoodDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnHandle;

    /**
     * bind assigns the view with id fl_back to a LinearLayout, so that view must be a LinearLayout
     * or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout flBack;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView imgActionLeft;

    @NonNull
    public final TextView txtActionTitle;

    /**
     * Only bind constructs this, once every view has been found.
     */
    private ActivityVipGoodDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHandle,
                                         @NonNull LinearLayout flBack, @NonNull FrameLayout flContainer,
                                         @NonNull ImageView imgActionLeft, @NonNull TextView txtActionTitle) {
        this.rootView = rootView;
        this.btnHandle = btnHandle;
        this.flBack = flBack;
        this.flContainer = flContainer;
        this.imgActionLeft = imgActionLeft;
        this.txtActionTitle = txtActionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind; parent only
        // lends layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip_good_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipGoodDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_handle;
            TextView btnHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnHandle == null) {
                break missingId;
            }

            id = R.id.fl_back;
            LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.img_action_left;
            ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgActionLeft == null) {
                break missingId;
            }

            id = R.id.txt_action_title;
            TextView txtActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtActionTitle == null) {
                break missingId;
            }

            // The root cast to LinearLayout is the last step, so a root of another type fails with
            // ClassCastException only after all five children are found.
            return new ActivityVipGoodDetailBinding((LinearLayout) rootView, btnHandle, flBack, flContainer,
                    imgActionLeft, txtActionTitle);
        }
        // Example: if img_action_left is absent, id holds R.id.img_action_left, txt_action_title
        // is never searched for, and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
