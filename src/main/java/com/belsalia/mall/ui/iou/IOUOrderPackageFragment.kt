/*
 * Shows one package of an IOU order as two tabs, shipping and goods, by swapping a child fragment
 * inside flPackage. packageIndex comes from the arguments set by newInstance and is passed to each
 * child. The view model is taken from the activity, so this fragment observes the same logistics
 * list the detail screen loads. The observer opens the shipping tab the first time that list holds
 * this package.
 */
package com.belsalia.mall.ui.iou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderPackageBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.ui.order.OrderDetailGoodFragment
import com.belsalia.mall.ui.order.OrderDetailShippingFragment
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.replaceFragmentSmart

class IOUOrderPackageFragment : BaseFragment() {
    private lateinit var binding: FragmentOrderPackageBinding
    /**
     * Read lazily on first use; requireArguments throws if the fragment was created without the
     * bundle that newInstance supplies.
     */
    private val packageIndex: Int by lazy {
        requireArguments().getInt(ARG_PACKAGE_INDEX)
    }

    /**
     * Scoped to requireActivity, so this is the same IOUOrderDetailVM instance used by the host
     * and by sibling package fragments.
     */
    private val detailViewModel: IOUOrderDetailVM by lazy {
        ViewModelProvider(requireActivity()).get(
            IOUOrderDetailVM::class.java
        )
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

    override fun onClick(v: View) {

    }

    /**
     * pos 0 means shipping and 1 means goods. The chosen button gets 0xff1084d1 text and the other
     * gets 0xffffffff, and the top bar background switches with pos.
     */
    private fun inflate(pos: Int) {
        binding.btnExpressDetail.setTextColor(if (pos == 0) 0xff1084d1.toInt() else 0xffffffff.toInt())
        binding.btnGoodDetail.setTextColor(if (pos == 1) 0xff1084d1.toInt() else 0xffffffff.toInt())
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
     * Each call builds a new child for packageIndex. The tags let processLogic check whether a
     * child is already shown, and any mode other than 0 or 1 does nothing.
     */
    private fun showFragment(mode: Int) {
        when (mode) {
            0 -> {
                val ordersPackageFragment =
                    OrderDetailShippingFragment.newIOUDetailInstance(packageIndex)
                binding.flPackage.replaceFragmentSmart(
                    ordersPackageFragment,
                    childFragmentManager, "OrderDetailShippingFragment")
            }

            1 -> {
                val ordersPackageFragment =
                    OrderDetailGoodFragment.newIOUDetailInstance(packageIndex)
                binding.flPackage.replaceFragmentSmart(
                    ordersPackageFragment,
                    childFragmentManager, "OrderDetailGoodFragment")
            }
        }
    }

    override fun processLogic() {
        detailViewModel.iouLogisticsList.observe(viewLifecycleOwner) {
            // Shows shipping only when the list has an entry at packageIndex and no child exists
            // yet, so later posts of the list, or a child restored after recreation, don't
            // override the tab in place. Example: with two packages, index 2 gives null and
            // nothing is shown.
            if (it?.getOrNull(packageIndex) != null
                && childFragmentManager.findFragmentByTag("OrderDetailShippingFragment") == null
                && childFragmentManager.findFragmentByTag("OrderDetailGoodFragment") == null
            ) {
                showFragment(0)
            }
        }
    }

    companion object {
        private const val ARG_PACKAGE_INDEX = "package_index"

        /**
         * Going through this keeps packageIndex in the arguments, so it survives fragment
         * recreation.
         */
        fun newInstance(packageIndex: Int): BaseFragment {
            val args = Bundle().apply {
                putInt(ARG_PACKAGE_INDEX, packageIndex)
            }
            return IOUOrderPackageFragment().apply {
                arguments = args
            }
        }
    }

}
