/*
 * Gives every TabLayout selection callback an empty body, so subclasses override only the ones
 * they need.
 */
package com.belsalia.mall.utils

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout.OnTabSelectedListener 的默认空实现。
 * 子类按需重写对应回调，避免噪音代码。
 */
open class SimpleTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
