/*
 * Visibility is decided twice: first from the boolean passed to newInstance, then on every update
 * of the activity-scoped GoodsPayFullDiscountVM tier list. A null or empty list hides the whole
 * root. The child GoodsPayFullDiscountFragment is added to flContainer the first time the section
 * becomes visible and stays afterwards, even while hidden.
 */
package com.belsalia.mall.ui.goods.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentGoodsPayExtraBuyBinding

/**
 * The extra-buy section of checkout. With full-discount tiers for the order it shows the
 * full-discount (满减) part, GoodsPayFullDiscountFragment; without them the section is hidden.
 */
class GoodsPayExtraBuyFragment : BaseFragment() {

    private lateinit var binding: FragmentGoodsPayExtraBuyBinding

    companion object {
        fun newInstance(hasFullDiscount: Boolean): BaseFragment {
            val fragment = GoodsPayExtraBuyFragment()
            fragment.arguments = Bundle().apply { putBoolean("params", hasFullDiscount) }
            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentGoodsPayExtraBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // This fragment keeps the also-buy label hidden in every case.
        binding.tvAlsoBuy.visibility = View.GONE
        showFullDiscount(arguments?.getBoolean("params") ?: false)
        // The tiers may change with the order (address, coupon, added products).
        ViewModelProvider(requireActivity()).get(GoodsPayFullDiscountVM::class.java)
            .pwpTierRuleTagList.observe(viewLifecycleOwner) { showFullDiscount(!it.isNullOrEmpty()) }
    }

    private fun showFullDiscount(hasFullDiscount: Boolean) {
        binding.root.visibility = if (hasFullDiscount) View.VISIBLE else View.GONE
        // Checking the container first keeps a second child from being added on later tier
        // updates, or after recreation when the restored child is already there.
        if (hasFullDiscount && childFragmentManager.findFragmentById(binding.flContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .add(binding.flContainer.id, GoodsPayFullDiscountFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun setListener() {
    }

    override fun onClick(v: View?) {
    }
}
