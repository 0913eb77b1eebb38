/*
 * Pairs an integer step status with a refund progress object, and both fields can be reassigned.
 */
package com.belsalia.mall.bean

data class MyStepInfoBean(
    var stepStatus: Int,
    var progress: RefundProgressBean
)
