/*
 * Shows one refund's details from the activity-scoped RefundDetailViewModel: each value posted to
 * refundDetailLiveData is pushed through inflateView, which fills the refund number and amounts,
 * the product list with an optional remark footer, and which rows are shown. When the refund waits
 * for the user (userUpdate 1, status 0), a RefundDetailLogisticsFragment is added in fl_express.
 * It uses the same ViewModel, since both fragments scope it to the activity. The observer and
 * click listener use mFooterBinding and popupWindow, so initView must have run before any detail
 * arrives or the button is tapped.
 */
package com.belsalia.mall.ui.order.refund

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.RefundDetailBean
import com.belsalia.mall.databinding.FragmentRefundDetailBinding
import com.belsalia.mall.databinding.LayoutRefundDetailRemarkBinding
import com.belsalia.mall.ui.model.RefundDetailViewModel
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.pop.VipInfoPopup
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration
import kotlin.math.abs

/**
 *     desc   : 退货退款详情页
 */
class RefundDetailFragment : BaseFragment() {

    companion object {
        fun newInstance() = RefundDetailFragment()
    }

    /**
     * Scoped to the activity, so every fragment in it that asks for RefundDetailViewModel this way
     * gets this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[RefundDetailViewModel::class.java]
    }

    private val refundAdapter by lazy {
        RefundDetailGoodAdapter()
    }
    /**
     * Inflated once in initView and reused as the adapter footer on every update.
     */
    private lateinit var mFooterBinding: LayoutRefundDetailRemarkBinding
    private lateinit var mBinding: FragmentRefundDetailBinding
    private lateinit var popupWindow: VipInfoPopup

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentRefundDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView() {
        // Inflated with no parent; it is attached only when the adapter adds it as a footer.
        mFooterBinding = LayoutRefundDetailRemarkBinding.inflate(LayoutInflater.from(context))
        val padding = UIUtils.dip2px(12)
        mBinding.rvRefundGood.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = refundAdapter
            // The divider is 1dp high and inset 12dp on both sides.
            addItemDecoration(
                DividerItemDecoration(
                    DrawableUtils.makeDividerHorizontal(
                        UIUtils.dip2px(1),
                        padding,
                        padding,
                        -789517
                    ), UIUtils.dip2px(1), false, false
                )
            )
        }
        popupWindow = VipInfoPopup(requireActivity())
        popupWindow.setTitle("退款后，订单已低于满额特惠标准，将扣除特惠商品的优惠差价。")
    }

    override fun setListener() {
        // The safe call means that when the LiveData is null, no observer is added and the screen
        // stays empty.
        viewModel.refundDetailLiveData?.observe(viewLifecycleOwner) { detail ->
            inflateView(detail)
        }
        mBinding.btnFullDiscount.setOnClickListener { view ->
            popupWindow.showUpWindow(view)
        }
    }

    private fun inflateView(value: RefundDetailBean) {
        mBinding.tvRefundNo.text = value.refundNo
        // This value is set again below as a Float when refundAmount is positive.
        mBinding.tvRefundAmount.setAmount(value.refundAmount)
        refundAdapter.setNewData(value.detailProductRes)
        // An empty remark skips this block, so a footer added by an earlier update stays in place.
        if (value.remark.isNotEmpty()) {
            // Clears old footers first so the same footer view is not added twice when the
            // LiveData fires again.
            if (refundAdapter.footerLayout != null) {
                refundAdapter.removeAllFooterView()
            }
            mFooterBinding.tvRemark.text = value.remark
            refundAdapter.addFooterView(mFooterBinding.root)
        }
        // The logistics entry shows only for userUpdate 1 with status 0; otherwise the container
        // is hidden.
        if (value.userUpdate == 1 && value.status == 0) {
            mBinding.flExpress.visibility = View.VISIBLE
            showExpressInfo()
        } else {
            mBinding.flExpress.visibility = View.GONE
        }
        // A null deduction counts as 0, which hides both the discount and the should-return rows.
        val deductAmount = value.deductAmount ?: 0F
        if (deductAmount == 0F) {
            mBinding.rlFullDiscount.visibility = View.GONE
            mBinding.rlShouldReturn.visibility = View.GONE
        } else {
            // The sign goes into the prefix and the amount is passed as its absolute value, e.g.
            // -12.5 shows as "-¥" with 12.5.
            val direction = if (deductAmount > 0) {
                "¥"
            } else {
                "-¥"
            }
            mBinding.rlFullDiscount.visibility = View.VISIBLE
            mBinding.rlShouldReturn.visibility = View.VISIBLE
            mBinding.tvFullDiscount.setAmount(abs(deductAmount), direction)
            mBinding.tvShouldReturn.setAmount(value.shouldRefundAmount)
        }
        // A refundAmount of 0 or less hides the refund amount row, e.g. 0 → GONE.
        if (value.refundAmount > 0) {
            mBinding.rlRefundAmount.visibility = View.VISIBLE
            mBinding.tvRefundAmount.setAmount(value.refundAmount.toFloat())
        } else {
            mBinding.rlRefundAmount.visibility = View.GONE
        }
    }

    private fun showExpressInfo() {
        // Removing the tagged fragment first leaves only one logistics fragment after repeated
        // updates; commitAllowingStateLoss lets the commit run even after the state is saved.
        val mFragment = childFragmentManager.findFragmentByTag("RefundDetailLogisticsFragment")
        mFragment?.run {
            childFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        val addView = RefundDetailLogisticsFragment.newInstance()
        childFragmentManager.beginTransaction().add(R.id.fl_express, addView, "RefundDetailLogisticsFragment")
            .show(addView).commitAllowingStateLoss()
    }

    override fun onClick(v: View) {

    }

    override fun processLogic() {

    }

}
