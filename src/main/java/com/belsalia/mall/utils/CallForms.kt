/*
 * Each function here has the same name as the helper it wraps and only forwards to it. Plain
 * versions call the extension on their first argument, and extension versions pass their receiver
 * as the first argument. The different argument count is what makes every inner call pick the
 * wrapped helper instead of calling its own wrapper again.
 */
package com.belsalia.mall.utils

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.view.textview.TextImageView

/*
 * The other call form (plain function <-> extension) of helpers declared in ContextKt.kt,
 * NewUtils.kt and ActivityKt.kt; each forwards to the existing one.
 */

/**
 * dp 2 px
 */
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

/**
 * color 资源id转换成颜色int
 */
fun toColor(context: Context, @ColorRes id: Int): Int = context.toColor(id)

/**
 * 设置排序图标
 */
fun setRightFilter(context: Context, value: String, view: TextImageView) =
    context.setRightFilter(value, view)

/**
 * Takes no arguments, so the one-argument inner call can only match the plain helper, which
 * receives this activity.
 */
fun Activity.hideSoftInputFromWindow() = hideSoftInputFromWindow(this)

/**
 * 判断排序
 */
fun String.getIndexType(): String = getIndexType(this)

/**
 * 平滑滚动，使指定 Item 移动到列表顶部
 */
fun RecyclerView.smoothScrollItemToTop(position: Int) = smoothScrollItemToTop(this, position)

/**
 * Show fragment in this container; see the plain replaceFragmentSmart.
 */
fun ViewGroup.replaceFragmentSmart(
    targetFragment: Fragment,
    fm: FragmentManager,
    tag: String = targetFragment::class.java.simpleName,
    addToBackStack: Boolean = false
) = replaceFragmentSmart(this, targetFragment, fm, tag, addToBackStack)
