/*
 * Shows an IOU order's logistics as tabs in a pager, driven by iouLogisticsList from the
 * activity-scoped IOUOrderDetailVM. On each emission, setUpViewPage splits the entries by
 * orderExpressId. Entries other than "-1" get a tab titled with their express number. Each "-1"
 * entry adds a waiting tab after those. A fixed order-info tab always comes first. A signature of
 * the list skips rebuilding when nothing changed, and doBinding clears it so a fresh view always
 * rebuilds. Child fragments receive an index into the original list, not their tab position.
 */
package com.belsalia.mall.ui.iou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderDetailMixPackageBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.ui.order.OrderDetailGoodFragment
import com.belsalia.mall.utils.SimpleTabSelectedListener
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.setupWithViewPager2

class IOUMixOrderDetailFragment: BaseFragment() {
    /**
     * Uses requireActivity(), so this shares the view model instance the hosting activity loads
     * the order into.
     */
    private val detailVM: IOUOrderDetailVM by lazy {
        ViewModelProvider(requireActivity()).get(IOUOrderDetailVM::class.java)
    }

    private lateinit var binding: FragmentOrderDetailMixPackageBinding

    /**
     * Signature of the last list the pager was built from; null means the current view has no
     * pager yet.
     */
    private var pagerSignature: List<String>? = null

    companion object {
        @JvmStatic
        fun newInstance(): IOUMixOrderDetailFragment {
            return IOUMixOrderDetailFragment()
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailMixPackageBinding.inflate(inflater, container, false)
        // A new binding starts with an empty pager, so the next emission must rebuild even if it
        // equals the previous list.
        pagerSignature = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed while the fragment
        // itself is kept.
        detailVM.iouLogisticsList.observe(viewLifecycleOwner,  {
            setUpViewPage(it)
        })
    }

    private fun setUpViewPage(list0: List<OrderExpressListResponse.ExpressInfo>?) {
        // A null list is treated as empty, which leaves only the order-info tab.
        val logisticsList = list0 ?: emptyList()
        val logisticsKuaiDiList = logisticsList.filter {
            it.orderExpressId != "-1"
        }

        val tabTitleList = mutableListOf<String>()
        tabTitleList.add("订单信息")
        tabTitleList.addAll(logisticsKuaiDiList.map {
            it.expressNum
        })

        val logisticsWaitKuaiDiList = logisticsList.filter {
            it.orderExpressId == "-1"
        }

        // One waiting tab per "-1" entry, so two shipped and three waiting entries give 1 + 2 + 3
        // = 6 tabs.
        if (!Util.isEmpty(logisticsWaitKuaiDiList)){
            for (i in logisticsWaitKuaiDiList) {
                tabTitleList.add("待发清单")
            }
        }

        // Skip rebuilding the pager when the package list has not changed
        val signature = logisticsList.mapIndexed { index, expressInfo -> "${expressInfo.orderExpressId}:${expressInfo.expressNum}:$index" }
        // Lists compare element by element, and including the index makes a reorder count as a
        // change, e.g. ["5:X:0", "-1:Y:1"] differs from ["-1:Y:0", "5:X:1"].
        if (pagerSignature == signature) return
        pagerSignature = signature
        // List indices in tab order: shipped packages first, then waiting entries, each in list order.
        val tabOrder = logisticsList.indices.sortedBy { logisticsList[it].orderExpressId == "-1" }
        // The lambda maps a tab position to its child fragment, and the titles array must line up
        // with those positions.
        binding.tabLayout.setupWithViewPager2(
                tabTitleList.toTypedArray(),
                binding.viewPager.viewPager2,
                onTabSelectedListener,
                childFragmentManager,
                lifecycle
        ){
            // Position 0 is always order info. Position n is built from logisticsList[tabOrder[n - 1]],
            // so the list index is what each child fragment receives.
            if (it == 0) {
                IOUOrderDetailInfoFragment.newInstance()
            } else {
                // sortedBy is stable and puts false before true, so for a list [W(-1), A, B]
                // tabOrder is [1, 2, 0]: tab 1 shows index 1 and tab 3 shows index 0.
                val listIndex = tabOrder[it -1]
                val index = logisticsList[listIndex].orderExpressId
                if (index == "-1") {
                    // Waiting entries open the goods list for that list index; shipped entries
                    // open the package view for it.
                    OrderDetailGoodFragment.newIOUDetailInstance(listIndex)
                } else {
                    IOUOrderPackageFragment.newInstance(listIndex)
                }
            }
        }
    }

    /**
     * These BaseFragment hooks are left empty; all setup happens in onViewCreated.
     */
    protected override fun initView() {
    }

    override fun setListener() {
    }

    override fun onClick(view: View?) {
    }

    override fun processLogic() {
    }

    /**
     * Both callbacks are empty; the listener exists only to be handed to setupWithViewPager2.
     */
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : SimpleTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }
}
