/*
 * Declares a class with no fields or methods, so instances hold no data.
 */
package com.belsalia.mall.ui.order;

public class OrderCancelMsg {
}
