/*
 * Lists the refund records of one order in a RecyclerView. processLogic gives the order id from
 * the arguments to a fragment-scoped view model and requests the list. The LiveData observer set
 * in setListener replaces the adapter's data with each result.
 */
package com.belsalia.mall.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderDetailRefundBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class OrderRefundListFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderDetailRefundBinding
    /**
     * Scoped to this fragment, so it is a separate instance from the activity-scoped one that
     * OrderPackageFragment uses.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }
    private val orderSaleAdapter by lazy {
        OrderSaleAdapter()
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailRefundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Each divider is 1dp high and inset 12dp on both sides. No divider is drawn after the
        // last item or at the end.
        val padding = UIUtils.dip2px(12)
        binding.rvRefund.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = orderSaleAdapter
            addItemDecoration(
                DividerItemDecoration(
                    mDivider = DrawableUtils.makeDividerHorizontal(
                        UIUtils.dip2px(1),
                        padding,
                        padding,
                        0xFFF3F3F3.toInt()
                    ),
                    mItemViewBoundary = UIUtils.dip2px(1),
                    mShowLastDivider = false,
                    mShowEndingDivider = false
                )
            )
        }
    }

    override fun setListener() {
        orderDetailViewModel.getRefundRespLiveData().observe(viewLifecycleOwner) { orderSaleResp ->
            orderSaleAdapter.setNewData(orderSaleResp)
        }
    }

    override fun processLogic() {
        // A missing argument becomes an empty id, and the request is still made with it.
        val id = arguments?.getString("params") ?: ""
        orderDetailViewModel.setOrderId(id)
        orderDetailViewModel.requestRefundList(requireActivity())
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * The "params" key must match the key read in processLogic.
         */
        fun newInstance(orderId: String): BaseFragment =
            OrderRefundListFragment().apply {
                arguments = Bundle().apply {
                    putString("params", orderId)
                }
            }
    }
}
