/*
 * Binds a TabLayout to a ViewPager2 with one fragment page per title, bolds the selected tab's
 * label and passes tab events on to an optional caller listener. The adapter and mediator go in
 * first; then all tab listeners are replaced by one that switches pages and swaps typefaces, using
 * getTextView to find each label.
 */
package com.belsalia.mall.utils

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs

/**
 * 将 TabLayout 与 ViewPager2 绑定：
 * - TabSelected 时联动 ViewPager2
 * - 自定义 tab text 的字体切换
 * - 可附加额外的 TabSelectedListener
 */
fun TabLayout.setupWithViewPager2(
    tabMenus: Array<String>,
    viewPager: ViewPager2,
    onTabSelectedListener: TabLayout.OnTabSelectedListener? = null,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragmentFactory: (Int) -> Fragment
) {
    viewPager.adapter = FragmentAdapter(
        tabMenus.size, fragmentFactory, fragmentManager, lifecycle
    )

    TabLayoutMediator(this, viewPager, true, true) { tab, position ->
        tab.text = tabMenus[position]
        TooltipCompat.setTooltipText(tab.view, null)
    }.attach()

    // With no tabs, getTabAt(0) is null and getTextView throws.
    getTextView(getTabAt(0))?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

    // This also removes the listener attach() just added, so page changes on tab taps come only
    // from the listener below.
    clearOnTabSelectedListeners()
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            onTabSelectedListener?.onTabSelected(tab)
            getTextView(tab)?.setTypeface(null, Typeface.BOLD)
            tab?.let {
                val index = it.position
                // 跨越多页时不使用滑动动画
                viewPager.setCurrentItem(index, abs(viewPager.currentItem - index) <= 1)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            getTextView(tab)?.setTypeface(null, Typeface.NORMAL)
            onTabSelectedListener?.onTabUnselected(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            onTabSelectedListener?.onTabReselected(tab)
        }
    })

    try {
        // Reports the starting tab to the caller once without a tap; anything it throws is printed
        // and swallowed.
        onTabSelectedListener?.onTabSelected(getTabAt(selectedTabPosition))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Throws when the tab or its view is null; otherwise treats the view as a LinearLayout and returns
 * its first TextView child, or null if there is none.
 */
fun getTextView(tab: TabLayout.Tab?): TextView? {
    val tabView = tab?.view ?: throw IllegalStateException("Tab does not have a custom view")
    val linearLayout = tabView as LinearLayout
    for (index in 0 until linearLayout.childCount) {
        val childView = linearLayout.getChildAt(index)
        if (childView is TextView) {
            return childView
        }
    }
    return null
}
