/*
 * Carries a cart's total and discount as mutable Double values.
 */
package com.belsalia.mall.bean

data class CartDetailBean(var total: Double, var discount: Double)
