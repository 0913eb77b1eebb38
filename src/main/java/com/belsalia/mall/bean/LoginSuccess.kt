/*
 * Login outcome flag, and a default-constructed instance reports success as true.
 */
package com.belsalia.mall.bean

data class LoginSuccess(val success: Boolean = true)
