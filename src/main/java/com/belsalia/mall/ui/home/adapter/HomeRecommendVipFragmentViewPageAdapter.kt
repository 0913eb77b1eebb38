/*
 * Serves one HomeRecommendVipFragment per VipCardInfo and keeps each fragment it creates by
 * position, so new data can be pushed into live pages instead of rebuilding them.
 */
package com.belsalia.mall.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belsalia.mall.bean.VipCardInfo
import com.belsalia.mall.ui.home.fragment.HomeRecommendVipFragment

class HomeRecommendVipFragmentViewPageAdapter(fragmentActivity: FragmentActivity, mDataList: List<VipCardInfo>) :
    FragmentStateAdapter(fragmentActivity) {

    private var mList: List<VipCardInfo> = mDataList

    // 缓存所有 Fragment 实例，按页位置存放；重建的页替换旧的
    private val fragmentList = mutableMapOf<Int, HomeRecommendVipFragment>()

    override fun getItemCount(): Int = mList.size

    override fun createFragment(position: Int): Fragment {
        val fragment =  HomeRecommendVipFragment.newInstance(mList[position], position)
        fragmentList[position] = fragment // 将创建的 Fragment 添加到缓存列表
        return fragment
    }

    fun setNewData(refreshList: List<VipCardInfo>){
        // The count is compared before mList is replaced. With the same count no notify is sent,
        // and existing pages are only refreshed through updateFragment.
        val countChanged = refreshList.size != mList.size
        this.mList = refreshList
        // 页数变了，ViewPager2 按新页数增删页
        if (countChanged) notifyDataSetChanged()
        // 遍历所有 Fragment 并更新数据；新列表没有的位置和已移除的页不更新
        fragmentList.forEach { (index, fragment) ->
            if (index < mList.size && fragment.isAdded) {
                fragment.updateFragment(mList[index], index) // 调用 Fragment 的更新方法
            }
        }
    }

    /**
     * Refreshes the page at this position if it is shown and in mList.
     */
    fun refreshFragment(position: Int) {
        val fragment = fragmentList[position]
        // A fragment stays in the map after ViewPager2 removes its page, so the isAdded check
        // skips such pages.
        if (fragment != null && position < mList.size && fragment.isAdded) {
            fragment.updateFragment(mList[position], position) // 传入最新数据
        }
    }

}
