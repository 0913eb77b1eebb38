/*
 * Shows member info and a paged list of VIP goods, all loaded through BenefitViewModel and
 * delivered back by LiveData observers that fill the header views and the adapter. curPage is
 * shared between the refresh handlers and the goods observer, and it decides whether an arriving
 * list replaces the adapter's contents or is appended to them. Pulling down reloads member info
 * and page one; pulling up asks for the next page. The tip dialog opens from the help button, or
 * when the model posts true.
 */
package com.belsalia.mall.ui.user.benefit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityBenefitCenterBinding
import com.belsalia.mall.ui.user.vip.VipGoodDetailActivity
import com.belsalia.mall.view.refresh.PullToRefreshBase

/**
 * Member (benefit) centre: the member level cards and their benefits, the user's level and
 * remaining claims, and the VIP gift goods (paged), each opening the VIP goods detail.
 */
class BenefitCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityBenefitCenterBinding
    private val viewModel: BenefitViewModel by lazy {
        ViewModelProvider(this).get(BenefitViewModel::class.java)
    }
    private val goodAdapter by lazy { BenefitGoodAdapter() }
    /**
     * Changed before each request is made, so when a page arrives curPage already holds that
     * page's number.
     */
    private var curPage = 1

    override fun doSetContentView() {
        binding = ActivityBenefitCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.toolbarTitle.text = "会员中心"
        binding.toolbar.setNavigationOnClickListener { finish() }
        val recyclerView = binding.refreshLayout.refreshableView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = goodAdapter
    }

    override fun setListener() {
        binding.tvHelp.setOnClickListener {
            BenefitVipTipFragment().show(supportFragmentManager, "BenefitVipTipFragment")
        }
        viewModel.vipInfoLiveData.observe(this) { data ->
            val user = data.memberLimit
            binding.tvCurLevel.text = user.mallVipLevelName
            // Example: surplusNum 2 and num 5 read 本月剩余可领2/5次.
            binding.tvReceiveCount.text = "本月剩余可领${user.surplusNum}/${user.num}次"
            binding.benefitComp.formateDataList(user.mallVipLevelId, data.memberList)
            goodAdapter.setCurLavel(user.mallVipLevelId)
        }
        viewModel.goodListLiveData.observe(this) { list ->
            if (curPage == 1) goodAdapter.setNewData(list) else goodAdapter.addData(list ?: emptyList())
            // Ends the refresh animation for both directions, since both of them finish in this
            // observer.
            binding.refreshLayout.onRefreshComplete()
        }
        viewModel.showVipTipLiveData.observe(this) { show ->
            if (show == true) {
                BenefitVipTipFragment().show(supportFragmentManager, "BenefitVipTipFragment")
            }
        }
        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                curPage = 1
                // Member info is refetched on pull-down only; pull-up reloads only the goods.
                viewModel.fetchVipInfo()
                viewModel.fetchVipGoodList(this@BenefitCenterActivity, curPage)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                curPage++
                viewModel.fetchVipGoodList(this@BenefitCenterActivity, curPage)
            }
        })
        goodAdapter.setOnItemClickListener { _, _, position ->
            val item = goodAdapter.getItem(position) ?: return@setOnItemClickListener
            // Only the item's mallVipProductId goes to the detail screen, under the extra key
            // param.
            startActivity(Intent(this, VipGoodDetailActivity::class.java).putExtra("param", item.mallVipProductId))
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.fetchVipInfo()
        // fetchVipTip is called only here, on the first load, and not on refresh.
        viewModel.fetchVipTip(this)
        viewModel.fetchVipGoodList(this, curPage)
    }

    override fun onClick(v: View?) {
    }
}
