/*
 * Mutable position and refresh flag; defaults are position 0, not refreshing.
 */
package com.belsalia.mall.bean

data class HomeLoadBean(var pos:Int = 0, var isRefresh:Boolean = false)
