/*
 * Shows full-discount tiers as tabs over a ViewPager2 of GoodsPayFullDiscountListFragment pages.
 * Tiers come from an activity-scoped view model. Each new list either refreshes the existing tabs
 * or rebuilds tabs and pages, keeping the previously shown tier selected when it still exists. Tab
 * selection updates the tip area and records the chosen tier's id and gap amount in the view
 * model. The purchase button later passes those values to FullDiscountGroupPurchaseDialog.
 */
package com.belsalia.mall.ui.goods.pay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.PwpTierRuleTag
import com.belsalia.mall.databinding.FragmentGoodsPayFullDiscountBinding
import com.belsalia.mall.utils.SimpleTabSelectedListener
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.setupWithViewPager2
import com.belsalia.mall.view.textview.BabushkaText

/**
 * 满减
 */

class GoodsPayFullDiscountFragment : BaseFragment() {

    companion object {
        fun newInstance(): BaseFragment {
            val fragment = GoodsPayFullDiscountFragment()

            return fragment
        }
    }

    private lateinit var binding: FragmentGoodsPayFullDiscountBinding

    /**
     * Scoped to the activity, so the tier list and the current tier are shared with other users of
     * GoodsPayFullDiscountVM in that activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GoodsPayFullDiscountVM::class.java)
    }

    /**
     * Tiers now backing the tabs, after unnamed entries are dropped; the index matches the pager
     * position.
     */
    private var currentTabMenus: List<PwpTierRuleTag> = emptyList()

    /**
     * Selecting a tab restyles its custom view and runs updateSelectedTier; tabs without a
     * FullDiscountCustomTabView are ignored.
     */
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : SimpleTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val customView = tab.customView as? FullDiscountCustomTabView ?: return
            customView.setTabSelected(true)
            updateSelectedTier(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.customView as? FullDiscountCustomTabView)?.setTabSelected(false)
        }
    }

    override fun doBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentGoodsPayFullDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
    }

    override fun processLogic() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so no list reaches initTab after the view is destroyed.
        viewModel.pwpTierRuleTagList.observe(viewLifecycleOwner) { list ->
            initTab(list)
        }
    }

    private fun setCustomTabView(tabMenus: List<PwpTierRuleTag>) {
        val tabLayout = binding.tabLayout
        val totalTab = tabMenus.size
        for (index in 0 until totalTab) {
            val item = tabMenus[index]
            // Each tab shows the tier name and a status label chosen by the reached flag; an index
            // with no tab is skipped.
            val customTabView = FullDiscountCustomTabView(requireContext()).apply {
                this.setText(item.name, if (item.reached) "已达标可下单" else "未达标")
                tabLayout.getTabAt(index)?.customView = this
            }
        }
        // A missing selection (-1) becomes 0, so the first tab is styled as selected; initTab
        // never calls this with an empty list.
        val selectedPosition = tabLayout.selectedTabPosition.coerceIn(0, tabMenus.size - 1)
        val selectedTab = tabLayout.getTabAt(selectedPosition)
        (selectedTab?.customView as? FullDiscountCustomTabView)?.setTabSelected(true)
        // The custom views are attached after selection may already have happened, so the
        // selection side effects are applied again here.
        selectedTab?.let(onTabSelectedListener::onTabSelected)

    }

    /**
     * Builds the text from three pieces, with the gap value in the highlight color; a null view
     * makes this do nothing.
     */
    fun setTip(context: Context, view: BabushkaText?, value: String){
        view?.reset()
        listOf(
            Util.createPiece(context, "当前订单金额还差", R.color.title_333333, R.dimen.sp_11),
            Util.createPiece(context, value, R.color.color_e33a36, R.dimen.sp_11),
            Util.createPiece(context, "元，可享该档位的特惠活动", R.color.title_333333, R.dimen.sp_11),
        ).forEach { piece -> view?.addPiece(piece) }
        view?.display()
    }

    override fun onClick(v: View) {

    }

    override fun setListener() {
        binding.btnGoPurchase.setOnClickListener {
            // 处理点击事件
            if (childFragmentManager.isStateSaved) {
                return@setOnClickListener
            }
            // Stops a second dialog from opening on repeated taps.
            if (childFragmentManager.findFragmentByTag("FullDiscountGroupPurchaseDialog") != null) {
                return@setOnClickListener
            }

            // Uses the tier and gap last stored by updateSelectedTier.
            FullDiscountGroupPurchaseDialog.newInstance(
                viewModel.curPwpTierId,
                viewModel.curGapAmount
            ).show(childFragmentManager, "FullDiscountGroupPurchaseDialog")
        }
    }

    /**
     * Does nothing before doBinding has run.
     */
    fun updatePagerHeight(height: Int) {
        if (!::binding.isInitialized) {
            return
        }
        binding.pager.updateCurrentPageHeight(height)
    }

    /**
     * Returns false until the binding exists.
     */
    fun isCurrentPage(position: Int): Boolean {
        return if (::binding.isInitialized) {
            binding.pager.viewPager2.currentItem == position
        } else {
            false
        }
    }

    private fun initTab(list: List<PwpTierRuleTag>) {
        // Tab titles use name!!, so unnamed tiers must be removed first.
        val orders = list.filter { !it.name.isNullOrEmpty() }
        if (binding.pager.viewPager2.adapter != null) {
            val oldIds = currentTabMenus.map { it.pwpTierRuleId }
            val newIds = orders.map { it.pwpTierRuleId }

            // The same ids in the same order mean the existing pages still match, so only labels,
            // reached flags and the tip are refreshed.
            if (oldIds == newIds) {
                currentTabMenus = orders
                updateTabsInPlace(orders)
                return
            }
        }
        // Remembers the shown tier's id so the selection can follow it to a new index.
        val previousTier = currentTabMenus.getOrNull(binding.pager.viewPager2.currentItem)?.pwpTierRuleId
        currentTabMenus = orders
        binding.tabLayout.clearOnTabSelectedListeners()

        // An empty list clears the pager, tabs and tip text but leaves the view model's current
        // tier unchanged.
        if (orders.isEmpty()) {
            binding.pager.viewPager2.adapter = null
            binding.tabLayout.removeAllTabs()
            binding.tvDiscountTip.text = ""
            return
        }

        binding.tabLayout.setupWithViewPager2(
            tabMenus = orders.map { it.name!! }.toTypedArray(),
            viewPager = binding.pager.viewPager2,
            onTabSelectedListener = onTabSelectedListener,
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle
        ) { position ->
            val tier = currentTabMenus[position]
            GoodsPayFullDiscountListFragment.newInstance(
                pwpTagId = tier.pwpTierRuleId,
                reached = tier.reached,
                pagePosition = position
            )
        }
        // Runs after setup because the custom views need the tabs to exist.
        setCustomTabView(orders)

        // Example: the old tiers [A,B,C] were on page 1 (B) and the new list is [B,C], so the
        // target is 0. If B were gone, it would also fall back to 0.
        val targetIndex = orders.indexOfFirst { tier ->
            previousTier != null && tier.pwpTierRuleId == previousTier
        }.let { if (it >= 0) it else 0 }

        if (targetIndex != binding.pager.viewPager2.currentItem) {
            // Jumps without animation, then selects the matching tab.
            binding.pager.viewPager2.setCurrentItem(targetIndex, false)
            binding.tabLayout.getTabAt(targetIndex)?.select()
        }
    }

    private fun updateTabsInPlace(tabMenus: List<PwpTierRuleTag>) {
        tabMenus.forEachIndexed { index, tag ->
            val tab = binding.tabLayout.getTabAt(index)
            (tab?.customView as? FullDiscountCustomTabView)?.run {
                setText(tag.name, if (tag.reached) "已达标可下单" else "未达标")
                setTabSelected(index == binding.tabLayout.selectedTabPosition)
            }
            // Pages that have not been created yet are not found and are skipped.
            val fragment = childFragmentManager.findFragmentByTag("f$index") as? GoodsPayFullDiscountListFragment
            fragment?.updateReached(tag.reached)
        }
        // A missing selection (-1) is treated as the first tab.
        updateSelectedTier(binding.tabLayout.selectedTabPosition.coerceAtLeast(0))
    }

    private fun updateSelectedTier(position: Int) {
        val tag = currentTabMenus.getOrNull(position) ?: return
        val gap = tag.gapAmount
        // Example: a gap of 20 shows the highlighted "still short by 20" tip. A gap of 0 or less
        // shows the plain tip instead.
        if (gap > 0) {
            binding.llDiscountTip.visibility = View.VISIBLE
            binding.tvDiscountTip.visibility = View.GONE
            setTip(requireContext(), binding.tvUnreachedDiscountTip, gap.toString())
        } else {
            binding.llDiscountTip.visibility = View.GONE
            binding.tvDiscountTip.visibility = View.VISIBLE
        }
        // Stored for the purchase dialog.
        viewModel.curPwpTierId = tag.pwpTierRuleId
        viewModel.curGapAmount = gap
    }
}
