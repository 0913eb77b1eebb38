package com.belsalia.mall.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belsalia.mall.bean.VipCardInfo
import com.belsalia.mall.ui.home.fragment.HomeRecommendVipFragment

class HomeRecommendVipFragmentViewPageAdapter(fragmentActivity: FragmentActivity, mDataList: List<VipCardInfo>) :
    FragmentStateAdapter(fragmentActivity) {

    private var mList: List<VipCardInfo> = mDataList

    // 缓存所有 Fragment 实例
    private val fragmentList = mutableListOf<HomeRecommendVipFragment>()

    override fun getItemCount(): Int = mList.size

    override fun createFragment(position: Int): Fragment {
        val fragment =  HomeRecommendVipFragment.newInstance(mList[position], position)
        fragmentList.add(fragment) // 将创建的 Fragment 添加到缓存列表
        return fragment
    }

    fun setNewData(refreshList: List<VipCardInfo>){
        this.mList = refreshList
        // 遍历所有 Fragment 并更新数据
        fragmentList.forEachIndexed { index, fragment ->
            fragment.updateFragment(mList[index], index) // 调用 Fragment 的更新方法
        }
    }

    /**
     * Index checks use the fragment cache size, not mList size.
     */
    fun refreshFragment(position: Int) {
        if (position >= 0 && position < fragmentList.size) {
            val fragment = fragmentList[position]
            fragment.updateFragment(mList[position], position) // 传入最新数据
        }
    }

}
