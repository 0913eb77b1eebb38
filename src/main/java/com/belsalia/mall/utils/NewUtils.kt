package com.belsalia.mall.utils

import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 格式化文本，每行最多显示 charsPerLine 个字符（默认4个）
 */
fun formatTextWithLineLimit(text: String, charsPerLine: Int = 4): String {
    // Text no longer than the limit comes back unchanged. A charsPerLine of 0 or less never
    // matches a full line, so no line breaks are added.
    if (text.length <= charsPerLine) {
        return text
    }

    val result = StringBuilder()
    val line = StringBuilder()

    // Splits by UTF-16 chars, so a surrogate pair or emoji can be split across two lines.
    text.forEach { char ->
        line.append(char)

        // 如果当前行已经有 charsPerLine 个字符，就添加到结果并换行
        if (line.length == charsPerLine) {
            // Example: "abcdefghi" with 4 per line gives "abcd\nefgh\ni". A length that is an
            // exact multiple ends with a trailing newline.
            result.append(line.toString()).append("\n")
            line.clear()
        }
    }

    // 添加最后一行（可能不足 charsPerLine 个字符）
    if (line.isNotEmpty()) {
        result.append(line)
    }

    return result.toString()
}


/**
 * 平滑滚动，使指定 Item 移动到列表顶部
 *
 * @param recyclerView RecyclerView 实例
 * @param position 需要移动到顶部的 Item 位置
 */
fun smoothScrollItemToTop(recyclerView: RecyclerView, position: Int) {
    // Throws if the RecyclerView has no layout manager or one that is not a LinearLayoutManager.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    // 创建平滑滚动器
    val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
        // 调整滚动速度，数值越小越快
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // 每英寸滚动耗时 100 毫秒
            return 100f / displayMetrics.densityDpi
        }

        // Ignores snapPreference and always aligns the item's start with the list start, even when
        // the item is already fully visible.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // 确保滚动时将目标 View 的顶部对齐到 boxStart
            // viewStart 是目标 View 的起始位置
            return boxStart - viewStart
        }
    }
    // Out-of-range positions are not checked here.
    smoothScroller.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroller)
}
