/*
 * Shows the body of the same IOU order: the product list, refund fee and refund freight rows,
 * original price, express fee, planned settlement date, order number and remark. Data comes from
 * the activity-scoped IOUOrderDetailVM, whose detail LiveData is observed with the view's
 * lifecycle, and inflateView redraws the whole body on each emission. Tapping the order number
 * copies its text to the clipboard.
 */
package com.belsalia.mall.ui.iou

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.util.XPopupUtils
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.IOUOrderDetailResp
import com.belsalia.mall.databinding.FragmentIouOrderDetailInfoBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class IOUOrderDetailInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentIouOrderDetailInfoBinding
    private val productAdapter by lazy {
        IOUOrderProductAdapter()
    }

    private val detailViewModel by lazy {
        ViewModelProvider(requireActivity())[IOUOrderDetailVM::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance() = IOUOrderDetailInfoFragment()
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentIouOrderDetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Zero padding on both sides, and the divider itself is 1dp tall in a fixed ARGB colour.
        val horizontalPadding = UIUtils.dip2px(0)
        binding.rvBuyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productAdapter
            addItemDecoration(
                DividerItemDecoration(
                    DrawableUtils.makeDividerHorizontal(
                        UIUtils.dip2px(1),
                        horizontalPadding,
                        horizontalPadding,
                        0xFFF3F3F3.toInt()
                    )
                )
            )
        }
    }

    override fun onClick(v: View?) {

    }

    override fun processLogic() {
    }

    override fun setListener() {
        binding.tvOrderId.setOnClickListener {
            // Copies whatever the order number view shows at tap time, which is empty until the
            // first detail emission.
            val cmb =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    binding.tvOrderId.text.toString()
                )
            )
            ToastUtil.showShortToastCenter("复制成功")
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // new view registers its own.
        detailViewModel.iouOrderDetailInfoLiveData.observe(viewLifecycleOwner) {
            inflateView(it)
        }

    }

    /**
     * A null or empty string means no amount, and otherwise the string is parsed and any non-zero
     * value counts, so "0.00" gives false and "3.5" gives true.
     */
    private fun comparePrice(price: String?): Boolean {
        return if ((price ?: "").isEmpty()) {
            false
        } else {
            val d = (price ?: "0.0").toDouble()
            d.compareTo(0.0) != 0
        }
    }

    private fun inflateView(detailInfo: IOUOrderDetailResp.IOUOrderDetailInfo) {
        productAdapter.setNewData(detailInfo.productList)

        // 退款手续费
        XPopupUtils.setVisible(binding.compRefundFee, comparePrice(detailInfo.refundAmount))

        // 退差额运费
        XPopupUtils.setVisible(binding.compRefundFreight, comparePrice(detailInfo.refundExpressPrice))


        //退款手续费
        if ((detailInfo.refundAmount ?: "").isNotEmpty()) {
            // Data is set whenever the string is non-empty, even for a zero amount whose row
            // comparePrice keeps hidden.
            val amount = detailInfo.refundAmount ?: ""
            // This row receives financeShoppingId, while the order number view below shows
            // financeShoppingNo.
            val orderNo = detailInfo.financeShoppingId ?: ""
            binding.compRefundFee.setData(amount, orderNo)
        }


        //退差额运费
        if ((detailInfo.refundExpressPrice ?: "").isNotEmpty()) {
            val amount = detailInfo.refundExpressPrice ?: ""
            binding.compRefundFreight.setData(amount)
        }

        // 订单原价，直接取接口返回
        binding.tvOrderTotalPrice.setAmount(
            (detailInfo.originalOrderPrice ?: "0.0").toDouble()
        )

        // 快递费，直接取接口返回
        binding.tvOrderExpressFee.setAmount(
            (detailInfo.expressPrice ?: "0.0").toDouble()
        )

        // 计划结款日期
        binding.tvOrderPayTime.text = detailInfo.planRepaymentTime ?: ""

        // 订单编号
        binding.tvOrderId.text = detailInfo.financeShoppingNo ?: ""

        // An empty remark leaves the previous text in place rather than clearing it.
        if ((detailInfo.remark ?: "").isNotEmpty()) {
            // 备注
            binding.tvMark.text = detailInfo.remark
        }
    }
}
