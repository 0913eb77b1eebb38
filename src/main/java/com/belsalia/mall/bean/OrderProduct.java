/*
 * Quantity-and-product pair for order requests; the empty constructor allows creation without
 * values.
 */
package com.belsalia.mall.bean;

/**
 * A product and the quantity to buy, as sent in order requests.
 */
public class OrderProduct {

    private int buyNumber;
    private String productId;

    /**
     * Leaves buyNumber at 0 and productId null.
     */
    public OrderProduct() {
    }

    public OrderProduct(int buyNumber, String productId) {
        this.buyNumber = buyNumber;
        this.productId = productId;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    /**
     * buyNumber is the only field that can change after construction.
     */
    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getProductId() {
        return productId;
    }
}
