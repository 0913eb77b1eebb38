/*
 * Extension overloads on AppCompatActivity that all delegate to the three-parameter setStatusBar,
 * which configures only the status bar through UltimateBarX's statusBarOnly block. The overloads
 * differ only in which of color, font shade and transparency they fix. The no-argument form uses
 * #F9F9F9 with dark font, and both transparent forms pass color 0 with transparency on.
 */
package com.belsalia.mall.utils

import android.graphics.Color

import androidx.appcompat.app.AppCompatActivity

import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

/**
 * 状态栏设置工具类
 */
fun AppCompatActivity.setStatusBar(
    statusBarColor: Int = Color.parseColor("#F9F9F9"),
    isDarkFont: Boolean = true,
    isTransparent: Boolean = false
) {
    statusBarOnly {
        setFitWindow(false)

        // transparent() runs before setColor, so the color is still applied afterwards in the same
        // block.
        if (isTransparent) {
            transparent()
        }
        setColor(statusBarColor)
        // isDarkFont is passed straight to setLight, so asking for dark text turns light mode on.
        setLight(isDarkFont)
    }
}

/**
 * 透明状态
 */
fun AppCompatActivity.setTransparentStatusBar(
    isDarkFont: Boolean = true
) {
    setStatusBar(
        statusBarColor = 0, // 颜色值不会生效
        isDarkFont = isDarkFont,
        isTransparent = true
    )
}

/**
 * 默认灰色
 */
fun AppCompatActivity.setStatusBar() {
    // A call with no arguments resolves here rather than to the all-default overload, because
    // Kotlin prefers the function without defaulted parameters; the values match those defaults.
    setStatusBar(
        statusBarColor = Color.parseColor("#F9F9F9"),
        isDarkFont = true,
        isTransparent = false
    )
}

/**
 * 黑字
 */
fun AppCompatActivity.setStatusBar(statusBarColor: Int) {
    // Keeps dark text and no transparency and varies only the color.
    setStatusBar(
        statusBarColor = statusBarColor,
        isDarkFont = true,
        isTransparent = false
    )
}

/**
 * 自定义
 */
fun AppCompatActivity.setStatusBar(statusBarColor: Int, isDarkFont: Boolean) {
    setStatusBar(
        statusBarColor = statusBarColor,
        isDarkFont = isDarkFont,
        isTransparent = false
    )
}

/**
 * 黑字透明状态栏
 */
fun AppCompatActivity.setTransparentStatusBar() {
    setStatusBar(
        statusBarColor = 0, // 颜色值不会生效
        isDarkFont = true,
        isTransparent = true
    )
}
