// Stand-in for UltimateBarX 0.8 (not served): statusBarOnly { } sets the status bar colour
// (clear when transparent() is called), whether the content fits below it, and light/dark icons.
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

class BarConfig {
    internal var fit = true
    internal var clear = false
    internal var barColor = Color.TRANSPARENT
    internal var lightIcons = false

    fun setFitWindow(fitWindow: Boolean) {
        fit = fitWindow
    }

    fun transparent() {
        clear = true
    }

    fun setColor(color: Int) {
        barColor = color
    }

    fun setLight(light: Boolean) {
        lightIcons = light
    }
}

fun AppCompatActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    WindowCompat.setDecorFitsSystemWindows(window, config.fit)
    window.statusBarColor = if (config.clear) Color.TRANSPARENT else config.barColor
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = config.lightIcons
}
