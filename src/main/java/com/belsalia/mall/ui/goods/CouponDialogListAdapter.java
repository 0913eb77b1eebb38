/*
 * Binds each coupon to a row in the dialog list. Each row shows the coupon's icon, an
 * amount-and-threshold block that appears only when mergeType is 1, and a selected marker on the
 * single row whose position equals selectPos.
 */
package com.belsalia.mall.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.List;

public class CouponDialogListAdapter extends BaseQuickAdapter<OneCouponBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is marked until a real position is set. Setting it does not
     * rebind rows, so call it before the list is shown or refresh the list afterwards.
     */
    private int selectPos = -1;

    public CouponDialogListAdapter(List<OneCouponBean> list) {
        super(R.layout.item_dialog_coupon_list, list);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OneCouponBean bean) {
        ImageView iv = helper.getView(R.id.iv);
        GlideImageUtil.loadImage(bean.getIcon(), iv);
        //叠加的
        View clMerge = helper.getView(R.id.cl_merge);
        // The null check comes first because mergeType is a boxed Integer, and comparing it with 1
        // unboxes it.
        if (bean.getMergeType() != null && bean.getMergeType() == 1) {
            clMerge.setVisibility(View.VISIBLE);
            MoneyTextView tvMergeMoney = helper.getView(R.id.merge_money);
            tvMergeMoney.setAmount(bean.getMoney());
            TextView tvT2 = helper.getView(R.id.tv_tip2);
            tvT2.setText("满" + bean.getAtLeast() + "可用");
        } else {
            clMerge.setVisibility(View.GONE);
        }
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Both branches set the state because recycled views keep their previous selected flag.
        if (selectPos == helper.getLayoutPosition()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }
}
