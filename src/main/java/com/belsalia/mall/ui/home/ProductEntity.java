/*
 * Wraps one product for BaseQuickAdapter's multi-type lists; getItemType always returns 0, so
 * every wrapped product uses the same view type.
 */
package com.belsalia.mall.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;

public class ProductEntity implements MultiItemEntity {

    private QueryProductDetailResponse.Data oneProduct;

    public ProductEntity(QueryProductDetailResponse.Data product) {
        this.oneProduct = product;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
