/*
 * Shows combination offers in a banner pager with a "current/total" counter and a link to the full
 * list. setUpData stores the list, hands it to the banner and resets the counter to page 1. The
 * page listener then keeps the counter in step using the stored list's size.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.databinding.LayoutHomeActivityCombineBinding
import com.belsalia.mall.ui.goods.mix.MixMainActivity
import com.belsalia.mall.ui.home.adapter.CombinationPagerAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * 首页 组合活动轮播
 */
class HomeActivityCombineComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutHomeActivityCombineBinding.inflate(LayoutInflater.from(context), this)
    private val combinationPagerAdapter by lazy { CombinationPagerAdapter(ArrayList()) }
    /**
     * Kept only for its size, which the counter text reads on every page change.
     */
    var newData: List<CombineInfo> = ArrayList()


    init {
        binding.vpCombination.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Positions start at 0, so for 3 offers the second page reads "2/3".
                binding.tvCombineBannerIndex.text = "${position + 1}/${newData.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Starts out with an empty list; the pages come from setDatas in setUpData.
        binding.vpCombination.setAdapter(combinationPagerAdapter)
        binding.tvCombinationMore.setOnClickListener { MixMainActivity.start(context) }
    }

    fun setUpData(list: List<CombineInfo>) {
        // Stored before setDatas so any page-selected callback it triggers already reads the new
        // size.
        newData = list.toMutableList()
        binding.vpCombination.setDatas(list)
        // Resets to the first page; an empty list shows "1/0".
        binding.tvCombineBannerIndex.text = "1/${newData.size}"
    }


}
