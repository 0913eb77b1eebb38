/*
 * Holds a top-level string constant TAG, compiled into a JVM class named
 * LimitedTimeSeckillAdapterKt.
 */
@file:JvmName("LimitedTimeSeckillAdapterKt")

package com.belsalia.mall.ui.goods

const val TAG = "LimitedTimeSeckillAdapter"
