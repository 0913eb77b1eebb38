/*
 * Shows one home tab: five product feeds are requested through HomeViewModel, and each LiveData
 * result fills or hides its own component. sendRequest starts all the requests. It runs when the
 * view is created, when the fragment is shown again, and when the shared HomeLoadViewModel posts a
 * refresh for pos 1. initView adds the single "gift" child fragment into fl_container. The
 * observers in setListener are bound to viewLifecycleOwner, so setListener must run once the view
 * exists.
 */
package com.belsalia.mall.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentHomeActivityBinding
import com.belsalia.mall.ui.home.viewmodel.HomeLoadViewModel
import com.belsalia.mall.ui.home.viewmodel.HomeViewModel
import com.belsalia.mall.utils.Util

class HomeActivityFragment: BaseFragment() {

    companion object {
        fun newInstance(): BaseFragment = HomeActivityFragment()
    }

    private lateinit var binding: FragmentHomeActivityBinding

    /**
     * Scoped to this fragment and created on first access, so its LiveData survives view
     * recreation but is not shared with other fragments.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    private val homeLoadViewModel by lazy {
        // Uses the parent fragment when nested, otherwise the activity, so this instance matches
        // the one that posts refreshLoad; the null check is needed because requireParentFragment
        // throws when there is no parent.
        ViewModelProvider(if (parentFragment != null) requireParentFragment() else requireActivity())[HomeLoadViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendRequest()
    }

    /**
     * The two recommend calls differ only by key, and the recommendGoods observer matches those
     * same keys, "376" and "377", to choose a component.
     */
    private fun sendRequest() {
        viewModel.requestCombination(requireActivity())
        viewModel.requestSeckillModule(requireActivity())
        viewModel.requestRecommendGoods(requireActivity(), "376")
        viewModel.requestRecommendGoods(requireActivity(), "377")
        viewModel.fetchActivityProductList()
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentHomeActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(v: View) {

    }

    override fun processLogic() {

    }

    override fun initView() {
        //商城新客、新品
        if (childFragmentManager.findFragmentByTag("gift") != null) return
        val fragment = HomeNewAndGiftFragment.newInstance("gift")
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the transaction not being restored.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment, "gift")
            .show(fragment)
            .commitAllowingStateLoss()
    }

    override fun setListener() {
        // Every other pos value, and pos 1 without isRefresh, is ignored here.
        homeLoadViewModel.refreshLoad.observe(viewLifecycleOwner, Observer {
            //pos为1刷新请求拼团、秒杀、新客源源不断的数据
            if (it.pos == 1 && it.isRefresh) {
                sendRequest()
            }
        })

        //拼团
        viewModel.combineListLiveData.observe(viewLifecycleOwner) { combineInfos ->
            if (Util.isEmpty(combineInfos)) return@observe

            // An empty list returns before this block, so the component keeps whatever visibility
            // and data it had before.
            binding.compHomeCombine.apply {
                visibility = View.VISIBLE
                setUpData(combineInfos)
            }
        }

        //秒杀
        viewModel.seckillLiveData.observe(viewLifecycleOwner) { products ->
            val empty = Util.isEmpty(products)
            if (empty) {
                binding.compHomeSeckill.visibility = View.GONE
                return@observe
            }
            binding.compHomeSeckill.apply {
                visibility = View.VISIBLE
                // stopCounter runs before refreshData receives the new list, and refreshData is
                // also given the view lifecycle owner.
                stopCounter()
                refreshData(viewLifecycleOwner, products)
            }
        }

        //活动
        viewModel.activityProductLiveData.observe(viewLifecycleOwner) { products ->
            if (products.isEmpty()) {
                binding.llActivity.visibility = View.GONE
                return@observe
            } else {
                // Both promotion components are hidden first, and only those whose key is present
                // are shown again, so a key missing from this update takes its old component off
                // screen.
                binding.llActivity.visibility = View.VISIBLE
                binding.compManzeng.visibility = View.GONE
                binding.compManjian.visibility = View.GONE
            }
            if (products.containsKey("MJ_AMOUNT_AC")) {
                val data = products["MJ_AMOUNT_AC"]
                data?.let {
                    // Splits the list into at most two leading items and the rest. For example, 5
                    // items give [0,2) and [2,5), 1 item gives [0,1) and an empty list, and 0
                    // items give two empty lists. subList returns views backed by data.
                    val split = minOf(2, data.size)
                    val list = data.subList(0, split)
                    val list2 = data.subList(split, data.size)
                    binding.compManjian.apply {
                        visibility = View.VISIBLE
                        setData("MJ_AMOUNT_AC", listOf(list, list2))
                    }
                }
            }
            if (products.containsKey("ZS_SKU_NUM_AC")) {
                val data = products["ZS_SKU_NUM_AC"]
                data?.let {
                    // Same two-way split as above, applied to the gift list.
                    val split = minOf(2, data.size)
                    val list = data.subList(0, split)
                    val list2 = data.subList(split, data.size)
                    binding.compManzeng.apply {
                        visibility = View.VISIBLE
                        setData("ZS_SKU_NUM_AC", listOf(list, list2))
                    }
                }
            }
        }

        //限时抢购和爆款试用
        viewModel.recommendGoods.observe(viewLifecycleOwner) { products ->
            if (products.isEmpty()) return@observe

            // An empty map returns early, so both components stay as they were, and keys other
            // than "376" and "377" are skipped.
            for ((k, v) in products) {
                // Copies each list into a new mutable list before it is handed to setData.
                val data = v.toMutableList()
                val key = k
                val isEmpty = Util.isEmpty(data)
                if (key == "376") {
                    if (isEmpty) {
                        binding.compLimitSale.visibility = View.GONE
                    } else {
                        binding.compLimitSale.apply {
                            visibility = View.VISIBLE
                            setData(data)
                        }
                    }
                } else if (key == "377") {
                    if (isEmpty) {
                        binding.compTrial.visibility = View.GONE
                    } else {
                        binding.compTrial.apply {
                            visibility = View.VISIBLE
                            setData(data)
                        }
                    }
                }
            }
        }

    }

    /**
     * Called when a FragmentManager shows or hides this fragment; each time it becomes visible,
     * all five requests run again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            sendRequest()
        }
    }

}
