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
     * Returns early when the new list equals the current one, so no rebuild happens; null is
     * treated as an empty list.
     */
    fun setNewInstance(data: List<T>?) {
        if (list == data) {
            return
        }
        list = data ?: emptyList()
        // A full reset, because FragmentStateAdapter cannot tell which pages changed.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentFactory(list[position], position)
    }
}
