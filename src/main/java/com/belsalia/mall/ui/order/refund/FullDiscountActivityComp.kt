/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package com.belsalia.mall.ui.order.refund

class FullDiscountActivityComp
