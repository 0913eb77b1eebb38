/*
 * Builds ViewPager2 pages from a list through a factory and discards every old page whenever a
 * different list is set.
 */
package com.belsalia.mall.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeRecommendVipFragmentPagerAdapter<T>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentFactory: (T,Int) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var list: List<T> = emptyList()
        private set

    /**
     * Packed into the top 32 bits of each item id; for example, generation 2 and position 3 give
     * (2 shl 32) or 3 = 8589934595.
     */
    private var generation = 0

    fun setNewInstance(data: List<T>?) {
        // A list equal by content is ignored; otherwise the generation bump makes containsItem
        // reject every old id, so all pages are recreated.
        if (list == data) {
            return
        }
        list = data ?: emptyList()
        generation++
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return (generation.toLong() shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return (itemId ushr 32) == generation.toLong() && (itemId and 0xFFFFFFFFL) < list.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentFactory(list[position], position)
    }
}
