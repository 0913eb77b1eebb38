/*
 * Holds the order parameters: a VIP product id, a source type that defaults to 2, a single order
 * product, and a product list. The order product and the list start non-null, but their setters
 * accept null. The adapter matches rows against the order product's id and writes its buy number.
 */
package com.belsalia.mall.ui.goods.pay;

import com.belsalia.mall.bean.OrderProduct;

import java.util.ArrayList;
import java.util.List;

public class GoodsPayParamBean {
    private String mallVipProductId;
    private int fromType = 2;
    private OrderProduct orderProduct = new OrderProduct();
    private List<OrderProduct> productList = new ArrayList<>();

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
