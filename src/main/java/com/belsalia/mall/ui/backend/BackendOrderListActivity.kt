/*
 * Hosts three order tabs, each a BackendOrderListFragment built for one status code: 3, 4, or 100
 * for the third tab. The factory lambda passed to setupWithViewPager2 maps each tab position to
 * its code. The titles array sets the tab count and order, so adding a title needs a matching
 * branch below.
 */
package com.belsalia.mall.ui.backend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityBackendOrderListBinding
import com.belsalia.mall.utils.setupWithViewPager2

class BackendOrderListActivity : BaseActivity() {
    private lateinit var binding: ActivityBackendOrderListBinding

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BackendOrderListActivity::class.java))
        }
    }


    override fun doSetContentView() {
        binding = ActivityBackendOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
    }

    override fun initView() {
        initTitle("订单明细")
        val titles = arrayListOf("待结订单", "已结订单", "充值回款")

        // Swiping between pages is turned off, so the page changes only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false

        binding.tabLayout.setupWithViewPager2(
            titles.toTypedArray(),
            binding.viewPager, null, supportFragmentManager, lifecycle
        ) { position ->
            when (position) {
                0 -> {
                    // 3 and 4 are the paymentStatus values that the list adapter tests for its
                    // price colour and time label.
                    BackendOrderListFragment.newInstance(3)
                }

                1 -> {
                    BackendOrderListFragment.newInstance(4)
                }

                else -> {
                    // Any position past 1 gets 100; with three titles, only the third tab reaches
                    // this branch.
                    BackendOrderListFragment.newInstance(100)
                }
            }
        }

    }

    override fun setListener() {

    }

    override fun onClick(v: View) {
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

}
