/*
 * Small helpers for screens. They map a level or a sort state to a color string or to the next
 * sort order, and add Context extensions for dp conversion, color resources and sort icons. They
 * also blend two colors and hide the soft keyboard.
 */
@file:JvmName("ContextKt")

package com.belsalia.mall.utils

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.belsalia.mall.R
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.view.textview.TextImageView

/**
 * 判断文字底色
 */
fun fetchTextSource(level: Int): String {
    // Any unlisted level falls back to white, and so does level 5.
    return when (level) {
        1 -> "#BD2626"
        2 -> "#116280"
        3 -> "#673B15"
        4 -> "#44267A"
        5 -> "#ffffff"


        101 -> "#38597F"
        102 -> "#673B15"


        else -> "#ffffff"
    }
}

/**
 * 判断排序
 */
fun getIndexType(origin: String): String {
    // Cycles the sort state from ASC to DESC to empty and back to ASC. Any other input, including
    // empty, starts again at ASC.
    return when (origin) {
        "ASC" -> "DESC"
        "DESC" -> ""
        else -> "ASC"
    }
}

/**
 * dp 2 px
 */
fun Context.dp2px(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()

/**
 * color 资源id转换成颜色int
 */
fun Context.toColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * 处理渐变颜色
 */
fun calcColor(fraction: Float, startColor: Int, endColor: Int): Int =
    ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int


/**
 * 设置排序图标
 */
fun Context.setRightFilter(value: String, view: TextImageView) {
    // Only ASC and DESC change the icon. Any other value leaves the current drawable as it is.
    if (value == "ASC")
        view.setRightDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_filter_sort_incre))
    else if (value == "DESC")
        view.setRightDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_filter_sort_desc))
}


fun hideSoftInputFromWindow(activity: Activity) {
    // With no focused view there is no window token, so nothing is hidden.
    val view = activity.currentFocus
    view?.let {
        val inputMethodM =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodM.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
