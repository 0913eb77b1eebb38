/*
 * Binds the views of the activity_search layout to thirteen public typed fields, several of them
 * in pairs where one id ends in _category, such as search_input and search_input_category. The two
 * inflate overloads create the layout and hand its root to bind, and bind can also be called on a
 * root inflated elsewhere. Bind looks the ids up in a fixed order and returns a binding only when
 * all of them are found; otherwise it throws, naming the first id that failed.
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
import com.xw.repo.XEditText;

/**
 * 搜索页面
 * activity_search.xml
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts its argument to FrameLayout, so this is only set when
     * the layout's root really is one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every public field here, it is final and set once in the constructor from a view that
     * bind has already found, so it is never null on a built binding.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flShopCard;

    @NonNull
    public final FrameLayout flShopCardCategory;

    @NonNull
    public final ImageView imgActionLeftDefault;

    @NonNull
    public final ImageView imgActionRight;

    @NonNull
    public final ImageView imgActionRightCategory;

    @NonNull
    public final LinearLayout llTitleCategory;

    @NonNull
    public final LinearLayout llTitleDefault;

    /**
     * Typed as XEditText, so the view with id search_input must be that class or a subclass, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final XEditText searchInput;

    @NonNull
    public final XEditText searchInputCategory;

    @NonNull
    public final TextView tvTabShopCartNum;

    @NonNull
    public final TextView tvTabShopCartNumCategory;

    @NonNull
    public final TextView txtActionRight;

    /**
     * Private: bind is the only caller and passes the views in parameter order, so adding a view
     * means changing the field list, this signature and the call in bind together.
     */
    private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
                                  @NonNull FrameLayout flShopCard, @NonNull FrameLayout flShopCardCategory,
                                  @NonNull ImageView imgActionLeftDefault, @NonNull ImageView imgActionRight,
                                  @NonNull ImageView imgActionRightCategory, @NonNull LinearLayout llTitleCategory,
                                  @NonNull LinearLayout llTitleDefault, @NonNull XEditText searchInput,
                                  @NonNull XEditText searchInputCategory, @NonNull TextView tvTabShopCartNum,
                                  @NonNull TextView tvTabShopCartNumCategory, @NonNull TextView txtActionRight) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flShopCard = flShopCard;
        this.flShopCardCategory = flShopCardCategory;
        this.imgActionLeftDefault = imgActionLeftDefault;
        this.imgActionRight = imgActionRight;
        this.imgActionRightCategory = imgActionRightCategory;
        this.llTitleCategory = llTitleCategory;
        this.llTitleDefault = llTitleDefault;
        this.searchInput = searchInput;
        this.searchInputCategory = searchInputCategory;
        this.tvTabShopCartNum = tvTabShopCartNum;
        this.tvTabShopCartNumCategory = tvTabShopCartNumCategory;
        this.txtActionRight = txtActionRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and no parent layout params are produced for
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root itself rather
        // than the parent, which is what bind needs; a non-null parent only supplies layout
        // params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fl_container;
            // findChildViewById is generic, so this assignment casts its result to FrameLayout; a
            // view of another class under fl_container throws ClassCastException rather than
            // taking the break.
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_shop_card;
            FrameLayout flShopCard = ViewBindings.findChildViewById(rootView, id);
            if (flShopCard == null) {
                break missingId;
            }

            id = R.id.fl_shop_card_category;
            FrameLayout flShopCardCategory = ViewBindings.findChildViewById(rootView, id);
            if (flShopCardCategory == null) {
                break missingId;
            }

            id = R.id.img_action_left_default;
            ImageView imgActionLeftDefault = ViewBindings.findChildViewById(rootView, id);
            if (imgActionLeftDefault == null) {
                break missingId;
            }

            id = R.id.img_action_right;
            ImageView imgActionRight = ViewBindings.findChildViewById(rootView, id);
            if (imgActionRight == null) {
                break missingId;
            }

            id = R.id.img_action_right_category;
            ImageView imgActionRightCategory = ViewBindings.findChildViewById(rootView, id);
            if (imgActionRightCategory == null) {
                break missingId;
            }

            id = R.id.ll_title_category;
            LinearLayout llTitleCategory = ViewBindings.findChildViewById(rootView, id);
            if (llTitleCategory == null) {
                break missingId;
            }

            id = R.id.ll_title_default;
            LinearLayout llTitleDefault = ViewBindings.findChildViewById(rootView, id);
            if (llTitleDefault == null) {
                break missingId;
            }

            id = R.id.search_input;
            XEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_input_category;
            XEditText searchInputCategory = ViewBindings.findChildViewById(rootView, id);
            if (searchInputCategory == null) {
                break missingId;
            }

            id = R.id.tv_tab_shop_cart_num;
            TextView tvTabShopCartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTabShopCartNum == null) {
                break missingId;
            }

            id = R.id.tv_tab_shop_cart_num_category;
            TextView tvTabShopCartNumCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvTabShopCartNumCategory == null) {
                break missingId;
            }

            id = R.id.txt_action_right;
            TextView txtActionRight = ViewBindings.findChildViewById(rootView, id);
            if (txtActionRight == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast of rootView throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new ActivitySearchBinding((FrameLayout) rootView, flContainer, flShopCard, flShopCardCategory,
                    imgActionLeftDefault, imgActionRight, imgActionRightCategory, llTitleCategory, llTitleDefault,
                    searchInput, searchInputCategory, tvTabShopCartNum, tvTabShopCartNumCategory, txtActionRight);
        }
        // Example: with fl_shop_card present but fl_shop_card_category missing, id holds
        // R.id.fl_shop_card_category here and the ten later lookups were skipped; getResourceName
        // turns that int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
