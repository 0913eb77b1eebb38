/*
 * Callback for a click in a CustomViewDialog, given the view id.
 */
package com.belsalia.mall.utils

import com.belsalia.mall.ui.dialog.CustomViewDialog

//用于自定义对话框点击事件回调
fun interface DialogClickListener {
    fun clickAction(dialog: CustomViewDialog, viewId: Int)
}
