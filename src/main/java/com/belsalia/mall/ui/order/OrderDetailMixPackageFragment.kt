/*
 * Shows an order's details as tabs. The first tab is order info, then one tab per shipped package,
 * then one tab per pending-list entry. It observes the express list in the activity-scoped
 * OrderDetailViewModel and rebuilds the tab and pager pair through setupWithViewPager2. The
 * rebuild happens only when the list's ids, numbers or order change. Each child fragment receives
 * a position in the express list, not the entry itself.
 */
package com.belsalia.mall.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderDetailMixPackageBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.utils.SimpleTabSelectedListener
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.setupWithViewPager2

class OrderDetailMixPackageFragment : BaseFragment() {
    companion object {
        fun newInstance(): BaseFragment = OrderDetailMixPackageFragment()
    }
    private lateinit var binding: FragmentOrderDetailMixPackageBinding
    private val orderDetailViewModel: OrderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderDetailViewModel::class.java)
    }

    /**
     * Signature of the list the pager was last built from; null forces the next update to rebuild.
     */
    private var pagerSignature: List<String>? = null

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailMixPackageBinding.inflate(inflater, container, false)
        // Cleared because a freshly inflated view needs its pager built even if the data has not
        // changed.
        pagerSignature = null
        return binding.root
    }

    override fun initView() {

    }

    override fun setListener() {
        orderDetailViewModel.expressLiveData.observe(viewLifecycleOwner) { setUpViewPage(it) }
    }

    private fun setUpViewPage(value: OrderExpressListResponse?) {
        val data = value?.data ?: emptyList()
        // Entries whose orderExpressId is "-1" are pending lists; all others are shipped packages
        // with an express number.
        val valid = data.filter { it.orderExpressId != "-1" }
        val dynamicTitles = valid.map { it.expressNum }
        val tabTitles = mutableListOf("订单信息").apply { addAll(dynamicTitles) }

        val pendingPackage = data.filter { it.orderExpressId == "-1" }
        if (!Util.isEmpty(pendingPackage)) {
            // Adds one tab per pending entry, placed after every shipped-package tab.
            pendingPackage.forEach { tabTitles.add("待发清单") }
        }

        // Rebuild the pager only when the express list has actually changed
        val signature = data.mapIndexed { index, info ->
            "${info.orderExpressId}:${info.expressNum}:$index"
        }
        // Lists compare by content, so a re-emitted list with equal entries skips the rebuild.
        if (pagerSignature == signature) {
            return
        }
        pagerSignature = signature
        // Sorting by a Boolean puts false (shipped) before true (pending) and keeps each group's
        // order, matching the tab order. For example, ids [-1, A, B] give indices [1, 2, 0].
        val expressIndices = data.indices.sortedBy { data[it].orderExpressId == "-1" }

        binding.tabLayout.setupWithViewPager2(
            tabTitles.toTypedArray(),
            binding.viewPager.viewPager2,
            onTabSelectedListener,
            childFragmentManager,
            lifecycle
        ) {
            if (it == 0) {
                OrderDetailInfoFragment.newInstance()
            } else {
                val expressList = value?.data ?: emptyList()
                // Tab 0 is the order info tab, so tab n maps to the (n - 1)th entry in tab order.
                val expressIndex = expressIndices[it - 1]
                // Pending entries open the goods fragment and shipped ones open the package
                // fragment, both with the entry's original list position.
                if (expressList[expressIndex].orderExpressId == "-1") {
                    OrderDetailGoodFragment.newOrderDetailInstance(expressIndex)
                } else {
                    OrderPackageFragment.newInstance(expressIndex)
                }
            }
        }
    }

    private val onTabSelectedListener = object : SimpleTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    override fun onClick(v: View?) {
    }

    override fun processLogic() {
    }
}
