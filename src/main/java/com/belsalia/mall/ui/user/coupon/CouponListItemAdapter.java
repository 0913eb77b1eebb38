/*
 * Binds coupon rows. In edit mode it adds a selection checkbox, and it keeps the checked coupon
 * IDs in the CouponViewModel's selectmergeids list. mType chooses the invalid-icon artwork for
 * type 3 and hides the checkbox there. setEditMode switches mode and rebinds every row. A row
 * click outside edit mode opens the coupon's goods screen for range types 2 and 5. The view model
 * must be set through setViewModel for selections to be recorded; without it only the bean's own
 * selected flag changes.
 */
package com.belsalia.mall.ui.user.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.RoundCheckBox;
import com.belsalia.mall.view.textview.MoneyTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CouponListItemAdapter extends BaseQuickAdapter<OneCouponBean, BaseViewHolder> {

    private int mType;

    public CouponListItemAdapter(List<OneCouponBean> data, int type) {
        super(R.layout.item_coupon_fragment_list_item, data);
        mType = type;

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    private CouponViewModel viewModel;

    public void setViewModel(CouponViewModel model) {
        viewModel = model;
    }

    private boolean isEditMode = false;

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OneCouponBean bean) {
        ImageView iv = baseViewHolder.getView(R.id.iv);
        String url = bean.getIcon();
        GlideImageUtil.loadImage(mType == 3 ? bean.getInvalidIcon() : url, iv);

        RoundCheckBox ivCheck = baseViewHolder.getView(R.id.iv_select);
        // The checkbox shows only in edit mode, outside type 3, for coupon class 0 or 1, and for a
        // non-null merge type other than 1. Merged cash coupons are therefore never selectable.
        boolean needShow = isEditMode && mType != 3 && (bean.getCouponClass() != null && (bean.getCouponClass() == 1 || bean.getCouponClass() == 0))
                && (bean.getMergeType() != null && bean.getMergeType() != 1);
        ivCheck.setVisibility(needShow ? View.VISIBLE : View.GONE);
        // Detach the listener of the row this view showed before, so setting the state below
        // does not change that earlier coupon.
        ivCheck.setOnCheckedChangeListener(null);
        if (!needShow) {
            // Hidden boxes are forced unchecked, so a recycled view does not carry over the tick
            // of its previous row.
            ivCheck.setChecked(false);
        } else {
            ivCheck.setChecked(bean.isSelected());
        }

        View llMerge = baseViewHolder.getView(R.id.ll_merge);
        // Merge type 1 marks a merged cash coupon. Its amount is money multiplied by 1.00 at two
        // decimal places, shown with a fixed title and a "minimum spend" subtitle.
        if (bean.getMergeType() != null && bean.getMergeType() == 1) {
            MoneyTextView tvPrice = baseViewHolder.getView(R.id.tv_price);
            tvPrice.setAmount(Util.multiply(1.00, bean.getMoney(), 2));
            baseViewHolder.setText(R.id.tv_title, "商城通用现金券");
            baseViewHolder.setText(R.id.tv_sub_title, "满" + bean.getAtLeast() + "可用");
            llMerge.setVisibility(View.VISIBLE);
        } else {
            llMerge.setVisibility(View.GONE);
        }

        // The selection list is changed in place and posted again, so observers see each change.
        // Example: checking A, then B, gives [A, B], and unchecking A leaves [B]. If no list
        // exists yet and the box is unchecked, the current null or empty value is posted
        // unchanged.
        ivCheck.setOnCheckedChangeListener((view, ischecked) -> {
            bean.setSelected(ischecked);
            if (viewModel == null) return;
            List<String> priceList = viewModel.getSelectmergeids().getValue();
            if (priceList == null || priceList.isEmpty()) {
                if (ischecked) {
                    priceList = new ArrayList<>();
                    priceList.add(bean.getCouponId());
                }
            } else {
                if (ischecked) {
                    priceList.add(bean.getCouponId());
                } else {
                    priceList.remove(bean.getCouponId());
                }
            }
            viewModel.getSelectmergeids().postValue(priceList);
        });

        baseViewHolder.getConvertView().setOnClickListener(v -> {
            if (isEditMode) return;
            Integer rangeType = bean.getRangeType();
            if (rangeType == null) return;
            if (rangeType == 2 || rangeType == 5) {
                CouponGoodActivity.Companion.startActivity(this.mContext, bean.getCouponTypeId());
            }
        });
    }


    /**
     * Rebinding all rows is needed because checkbox visibility and click handling both depend on
     * isEditMode.
     */
    public void setEditMode(boolean isEdit) {
        isEditMode = isEdit;
        notifyDataSetChanged();
    }
}
