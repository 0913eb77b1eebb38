/*
 * ViewPager2 adapter whose page count is the mutable size. It builds each page's fragment by
 * calling the supplied factory with that page's position.
 */
package com.belsalia.mall.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class FragmentAdapter(
    var size: Int = 0, val fragmentFactory: (Int) -> Fragment,
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = size

    override fun createFragment(position: Int): Fragment = fragmentFactory(position)
}
