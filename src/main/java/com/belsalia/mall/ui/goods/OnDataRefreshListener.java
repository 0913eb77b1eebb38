/*
 * Callback that hands a CommonGoodsBean to its implementer.
 */
package com.belsalia.mall.ui.goods;

public interface OnDataRefreshListener {

    void onRefresh(CommonGoodsBean commonGoodsBean);
}
