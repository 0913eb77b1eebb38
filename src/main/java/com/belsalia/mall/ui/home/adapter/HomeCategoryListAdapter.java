/*
 * Fills a category list cell with the module image and its name, one cell per ModuleImageBean.
 */
package com.belsalia.mall.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

public class HomeCategoryListAdapter extends BaseQuickAdapter<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean, BaseViewHolder> {
    public HomeCategoryListAdapter(List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list) {
        super(R.layout.layout_home_category_item, list);
    }

    /**
     * Sets the image and the title on every bind, so a recycled cell never shows the previous
     * category.
     */
    @Override
    protected void convert(BaseViewHolder holder,SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean data) {
        ImageView iv = holder.getView(R.id.iv);
        GlideImageUtil.loadImageWithApng(data.getImageUrl(), iv);

        holder.setText(R.id.tv_title,data.getName());
    }
}
