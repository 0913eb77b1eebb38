/*
 * Declares an empty cart class that has no fields or behaviour.
 */
package com.belsalia.mall.ui.shopcart;

public class ShopCartBean {
}
