/*
 * Carries an express entry as a pair of strings: name and id.
 */
package com.belsalia.mall.bean

data class ExpressBean(
    val expressName: String,
    val expressId: String
)
