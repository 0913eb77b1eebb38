/*
 * Mutable holder for order-confirmation parameters: a source type that defaults to 2, the single
 * order product the adapter edits, a product list and a VIP product id.
 */
package com.belsalia.mall.ui.goods;

import com.belsalia.mall.bean.OrderProduct;

import java.util.ArrayList;
import java.util.List;

public class GoodsPayParamBean {
    private int fromType = 2;
    /**
     * Starts non-null, so getOrderProduct() has a value until a caller sets null.
     */
    private OrderProduct orderProduct = new OrderProduct();
    /**
     * Starts as an empty list, so reads get an empty list rather than null until replaced.
     */
    private List<OrderProduct> productList = new ArrayList<>();

    private String mallVipProductId;

    public void setMallVipProductId(String mallVipProductId) {
        this.mallVipProductId = mallVipProductId;
    }

    public String getMallVipProductId() {
        return mallVipProductId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public OrderProduct getOrderProduct() {
        return orderProduct;
    }

    public void setOrderProduct(OrderProduct orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setProductList(List<OrderProduct> productList) {
        this.productList = productList;
    }

    public List<OrderProduct> getProductList() {
        return productList;
    }
}
