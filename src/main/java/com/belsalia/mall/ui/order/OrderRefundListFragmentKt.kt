/*
 * Small view helpers. onClick wraps a callback in ClickUtils' debouncing listener so that rapid
 * repeat taps are dropped, and hideOrShowViews sets visibility on any number of views in one call.
 */
@file:JvmName("OrderRefundListFragmentKt")

package com.belsalia.mall.ui.order

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils

/**
 * More specific: add click.
 */
fun View.onClick(listener: (View) -> Unit) {
    this.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
        override fun onDebouncingClick(v: View) {
            listener(v)
        }
    })
}

/**
 * More specific: show or hide views.
 */
fun hideOrShowViews(isShow: Boolean, vararg relatedViews: View) {
    for (relatedView in relatedViews) {
        // Setting isVisible to false makes the view GONE, not INVISIBLE, so it stops taking up
        // layout space.
        relatedView.isVisible = isShow
    }
}
