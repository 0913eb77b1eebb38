/*
 * Binds the item_full_discount_group_purchase_product layout, whose root is a ConstraintLayout, to
 * thirteen child views of several types, among them an EditText, a FrameLayout and the app's own
 * FirstDiscountActivityComp, AwesomeTextView and MoneyTextView. The inflate overloads create the
 * view tree and pass it to bind. bind checks the ids one by one, in the order the fields are
 * declared, and stops at the first one that is missing. A returned binding therefore has every
 * field non-null, and a binding that cannot be completed is never built.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivityComp;
import com.belsalia.mall.view.textview.AwesomeTextView;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemFullDiscountGroupPurchaseProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FirstDiscountActivityComp activityComp;

    @NonNull
    public final ImageView btnMinus;

    @NonNull
    public final AwesomeTextView ivInstallment;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final AwesomeTextView ivReduce;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final LinearLayout llPreSale;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final EditText tvCount;

    @NonNull
    public final MoneyTextView tvDiscountPrice;

    @NonNull
    public final FrameLayout tvPlus;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductSpec;

    /**
     * The arguments are positional, so the call in bind must pass the thirteen views in exactly
     * this order; swapping two of the same type, such as two LinearLayouts, would compile but wire
     * the wrong views.
     */
    private ItemFullDiscountGroupPurchaseProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull FirstDiscountActivityComp activityComp,
            @NonNull ImageView btnMinus,
            @NonNull AwesomeTextView ivInstallment,
            @NonNull ImageView ivProduct,
            @NonNull AwesomeTextView ivReduce,
            @NonNull LinearLayout llCount,
            @NonNull LinearLayout llPreSale,
            @NonNull LinearLayout llTag,
            @NonNull EditText tvCount,
            @NonNull MoneyTextView tvDiscountPrice,
            @NonNull FrameLayout tvPlus,
            @NonNull TextView tvProductName,
            @NonNull TextView tvProductSpec) {
        this.rootView = rootView;
        this.activityComp = activityComp;
        this.btnMinus = btnMinus;
        this.ivInstallment = ivInstallment;
        this.ivProduct = ivProduct;
        this.ivReduce = ivReduce;
        this.llCount = llCount;
        this.llPreSale = llPreSale;
        this.llTag = llTag;
        this.tvCount = tvCount;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvPlus = tvPlus;
        this.tvProductName = tvProductName;
        this.tvProductSpec = tvProductSpec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFullDiscountGroupPurchaseProductBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The same as the three-argument overload with a null parent and no attaching, so the root
        // has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFullDiscountGroupPurchaseProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // without adding it; adding happens only in the next step.
        View root = inflater.inflate(R.layout.item_full_discount_group_purchase_product, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFullDiscountGroupPurchaseProductBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Every lookup below follows the same pattern. Store the id, search rootView's children
        // for it, and break out on null. For example, if ll_tag and tv_count are both absent, the
        // search stops at ll_tag, so the message names only ll_tag.
        missingId: {
            id = R.id.activity_comp;
            // findChildViewById is generic, so the declared type here is enforced by a cast at the
            // assignment. A view with this id but of a different class throws ClassCastException,
            // not the missing-view exception.
            FirstDiscountActivityComp activityComp = ViewBindings.findChildViewById(rootView, id);
            if (activityComp == null) {
                break missingId;
            }

            id = R.id.btn_minus;
            ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnMinus == null) {
                break missingId;
            }

            id = R.id.iv_installment;
            AwesomeTextView ivInstallment = ViewBindings.findChildViewById(rootView, id);
            if (ivInstallment == null) {
                break missingId;
            }

            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.iv_reduce;
            AwesomeTextView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.ll_count;
            LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.ll_pre_sale;
            LinearLayout llPreSale = ViewBindings.findChildViewById(rootView, id);
            if (llPreSale == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.tv_count;
            // tv_count must be an EditText in the layout, not a plain TextView, or this assignment
            // fails with ClassCastException.
            EditText tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            MoneyTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_plus;
            FrameLayout tvPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlus == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_spec;
            TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSpec == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when bind is given a view whose root is
            // not a ConstraintLayout.
            return new ItemFullDiscountGroupPurchaseProductBinding((ConstraintLayout) rootView,
                    activityComp, btnMinus, ivInstallment, ivProduct, ivReduce, llCount,
                    llPreSale, llTag, tvCount, tvDiscountPrice, tvPlus, tvProductName,
                    tvProductSpec);
        }
        // getResourceName turns the numeric id held by the last lookup into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
