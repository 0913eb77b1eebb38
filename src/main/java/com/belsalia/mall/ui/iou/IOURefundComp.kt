/*
 * Card that shows the refunded amount of an order on a white background with 10dp rounded corners.
 * Once setData has supplied an order id, tapping the card opens the refund order list for that
 * order.
 */
package com.belsalia.mall.ui.iou

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.R
import com.belsalia.mall.databinding.LayoutIouRefundCompBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

/**
 * 已退款金额组件
 */
class IOURefundComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout inside this view; init touches the
     * binding, so it is inflated during construction.
     */
    private val binding by lazy {
        LayoutIouRefundCompBinding.inflate(LayoutInflater.from(context), this)
    }

    private var orderId: String = ""

    init {
        ViewUtils.setBackgroundDrawable(rootView, DrawableUtils.makeRoundDrawable(UIUtils.getColor(R.color.white),
            UIUtils.dip2px(10)))
        binding.root.setOnClickListener {
            // orderId stays empty until setData runs, so earlier taps do nothing.
            if (orderId.isEmpty()) {
                return@setOnClickListener
            }

            IOURefundOrderListActivity.start(context, orderId)
        }
    }

    fun setData(refundFee: String, orderId: String){
        this.orderId = orderId

        binding.tvRefundFee.setAmount(refundFee.toDouble())
    }
}
