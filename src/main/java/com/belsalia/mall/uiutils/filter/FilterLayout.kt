/*
 * Lays out a horizontal row of FilterOption tabs built from a list of titles and passes each tab
 * tap, with the tab's index, to every registered listener. populate rebuilds the row and drops all
 * listeners, so addOnItemClickListener has to be called after it. The other methods address
 * children by index and cast each one to FilterOption, so the row must hold only views added by
 * populate.
 */
package com.belsalia.mall.uiutils.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx

class FilterLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    private var mListeners: MutableList<(pos: Int, opt: FilterOption) -> Unit>? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun resetFilterImg(context: Context){
        for (child in children){
            child as FilterOption
            child.reset(context)
        }
    }

    fun populate(titles: List<String>) {
        removeAllViews()
        mListeners?.clear()
        for (title in titles) {
            val option = FilterOption(context)
            // Each tab gets a quarter of the screen width minus 40.toPx(). For example, a 1080 px
            // screen with 120 for 40.toPx() gives (1080 - 120) / 4 = 240 px.
            val screenWidth = (UIUtils.getScreenWidthPixel() - 40.toPx()) / 4
            val layoutParams = LayoutParams(screenWidth, LayoutParams.MATCH_PARENT)
            option.setTitle(title)
            addView(option, layoutParams)
        }

        // Listeners are wired after all tabs are added. The index is captured here, so it matches
        // the tab's position as long as only populate changes the row.
        children.forEachIndexed { index, child ->
            child.setOnClickListener {
                mListeners?.forEach { it(index, child as FilterOption) }
            }
        }
    }

    fun addOnItemClickListener(listener: (pos: Int, opt: FilterOption) -> Unit) {
        // The list is created on the first registration. Duplicates are allowed, and each one
        // fires once per tap.
        mListeners = mListeners ?: mutableListOf()
        mListeners?.add(listener)
    }

    /**
     * Checks only the tab at curSelectedIndex and unchecks the rest; an index outside the row
     * unchecks every tab.
     */
    fun check(curSelectedIndex: Int) {
        children.forEachIndexed { index, child ->
            child as FilterOption
            child.setChecked(index == curSelectedIndex)
        }
    }

    /**
     * Positions outside the row are ignored, and a null text sets the title to an empty string.
     */
    fun updateText(text: String?, pos: Int) {
        if (pos in 0 until childCount) {
            (getChildAt(pos) as FilterOption).setTitle(text ?: "")
        }
    }

    /**
     * GONE takes the tab out of the layout, so the tabs after it shift left. Positions outside the
     * row are ignored.
     */
    fun visibleFor(pos: Int, visible: Boolean) {
        if (pos in 0 until childCount) {
            (getChildAt(pos) as FilterOption).visibility = if (visible) VISIBLE else GONE
        }
    }

    fun optionsBackgroundColor(@ColorInt color: Int) = children.forEach { (it as FilterOption).setBackgroundColor(color) }

}
