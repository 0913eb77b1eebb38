/*
 * Fills the buy-also list on the payment page. Each row shows a product wrapped in a CheckWrap,
 * with its image, name, brand and model, and sale price. The wrapper's check flag becomes the
 * selected state of the row's select icon.
 */
package com.belsalia.mall.ui.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.CheckWrap;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

public class GoodsPayAlsoBuyListAdapter extends BaseQuickAdapter<CheckWrap<QueryProductDetailResponse.Data>, BaseViewHolder> {

    public GoodsPayAlsoBuyListAdapter(@Nullable List<CheckWrap<QueryProductDetailResponse.Data>> data) {
        super(R.layout.item_order_pay_goods_also_buy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckWrap<QueryProductDetailResponse.Data> item) {
        // The product data is read from the wrapper; the check flag stays on the wrapper itself.
        QueryProductDetailResponse.Data data = item.getCotent();
        ImageView iv = helper.getView(R.id.iv);
        // Uses the default goods image as a placeholder.
        GlideImageUtil.loadImage(data.getProIconUrl(), iv, R.mipmap.img_default_goods);
        helper.setText(R.id.tv_title, data.getProName());
        //品牌|型号
        String subTitle = data.getProBrand() + "|" + data.getProModel();
        helper.setText(R.id.tv_sub_title, subTitle);
        // The price is shown as its raw numeric text, with no currency sign or fixed decimals.
        helper.setText(R.id.tv_price, "" + data.getSalePrice());

        View selectView = helper.getView(R.id.iv_select);
        // Both branches set the state because recycled row views keep the selection of the item
        // they showed before.
        if (item.isCheck()) {
            selectView.setSelected(true);
        } else {
            selectView.setSelected(false);
        }
    }
}
