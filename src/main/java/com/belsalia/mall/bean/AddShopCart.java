package com.belsalia.mall.bean;

/**
 * EventBus event: the cart changed.
 */
public class AddShopCart {
}
