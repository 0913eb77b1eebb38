/*
 * Shows two tabs, the data dashboard and the stock reconciliation, over a ViewPager2 with user
 * swiping disabled. setupWithViewPager2 links the tabs to the pager and builds each page from a
 * factory keyed by tab index.
 */
package com.belsalia.mall.ui.backend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentBackendMainBinding
import com.belsalia.mall.utils.setupWithViewPager2

/**
 * 我的后仓
 */
class BackendMainFragment : BaseFragment() {

    private lateinit var binding: FragmentBackendMainBinding

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBackendMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val tabList = listOf("数据看板", "盘存对账")
        binding.viewPager.isUserInputEnabled = false
        with(binding.tabLayout) {
            // The factory receives the tab index. Index 0 yields BackendBroadFragment, and any
            // other index yields BackendStockFragment created with "", 2 and 3.
            setupWithViewPager2(
                tabList.toTypedArray(),
                binding.viewPager,
                null,
                childFragmentManager,
                lifecycle
            ) { index ->
                if (index == 0) {
                    BackendBroadFragment.newInstance()
                } else {
                    BackendStockFragment.newInstance("",2,3)
                }
            }
        }
    }

    override fun setListener() {
        
    }

    override fun processLogic() {

    }

    override fun onClick(v: View) {

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BackendMainFragment().apply {

            }
    }
}
