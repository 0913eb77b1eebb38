/*
 * Shows one package of an order as two switchable views: shipping info and the goods list. Each
 * view is a child fragment placed in flPackage and gets this fragment's package index. The order
 * view model is shared at activity level, and its express data decides when the first view
 * appears. After that, the two buttons switch views through inflate, which also restyles the
 * header.
 */
package com.belsalia.mall.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderPackageBinding
import com.belsalia.mall.R
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.replaceFragmentSmart

class OrderPackageFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderPackageBinding
    private val packageIndex by lazy {
        requireArguments().getInt(ARG_PACKAGE_INDEX)
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments in this activity get
     * through the activity, and it can carry express data loaded there.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderDetailViewModel::class.java)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderPackageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
    }

    override fun setListener() {
        binding.btnExpressDetail.setOnClickListener {
            inflate(0)
        }

        binding.btnGoodDetail.setOnClickListener {
            inflate(1)
        }
    }

    /**
     * For pos 0, the express button turns blue, the goods button turns white and background 1 is
     * used; pos 1 does the reverse. The child fragment is swapped afterwards.
     */
    private fun inflate(pos: Int) {
        binding.btnExpressDetail.setTextColor(if (pos == 0) 0xFF1084D1.toInt() else 0xFFFFFFFF.toInt())
        binding.btnGoodDetail.setTextColor(if (pos == 1) 0xFF1084D1.toInt() else 0xFFFFFFFF.toInt())
        ViewUtils.setBackgroundDrawable(
            binding.llTop,
            DrawableUtils.getDrawable(
                requireActivity(),
                if (pos == 0) R.drawable.ic_login_title_bg_1 else R.drawable.ic_login_title_bg_2
            )
        )
        showFragment(pos)
    }

    /**
     * mode：0：快递，1：商品列表
     */
    private fun showFragment(mode: Int) {
        // The tags passed here are the ones processLogic looks up, so changing them would break
        // its check for an existing child. Any other mode does nothing.
        when (mode) {
            0 -> {
                replaceFragmentSmart(
                    binding.flPackage,
                    OrderDetailShippingFragment.newOrderDetailInstance(packageIndex),
                    childFragmentManager,
                    "OrderDetailShippingFragment"
                )
            }
            1 -> {
                replaceFragmentSmart(
                    binding.flPackage,
                    OrderDetailGoodFragment.newOrderDetailInstance(packageIndex),
                    childFragmentManager,
                    "OrderDetailGoodFragment"
                )
            }
            else -> {}
        }
    }

    override fun processLogic() {
        orderDetailViewModel.getExpressLiveData().observe(viewLifecycleOwner) {
            // Null data, or an index past the list's end, returns without showing anything. For
            // example, with 2 packages and index 2, getOrNull gives null.
            val expressList = it?.data?.getOrNull(packageIndex) ?: return@observe
            // Only when no child exists yet is shipping shown, so later emissions do not replace a
            // view the user picked.
            if (childFragmentManager.findFragmentByTag("OrderDetailShippingFragment") == null
                && childFragmentManager.findFragmentByTag("OrderDetailGoodFragment") == null
            ) {
                showFragment(0)
            }
        }
    }

    override fun onClick(v: View?) {
    }

    companion object {
        private const val ARG_PACKAGE_INDEX = "package_index"
        /**
         * The index is stored in the arguments so it survives recreation, and packageIndex reads
         * it lazily from there.
         */
        fun newInstance(packageIndex: Int): BaseFragment =
            OrderPackageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PACKAGE_INDEX, packageIndex)
                }
            }
    }
}
