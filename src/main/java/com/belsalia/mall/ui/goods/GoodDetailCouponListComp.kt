/*
 * A horizontal strip of coupon pills that hides its root row when there are no coupons. setData
 * shows or hides the row and replaces the pill adapter's data. Taps on the receive label, or
 * anywhere on the row, run the single Runnable given to setOnReceiveClickListener; they do nothing
 * until one is set.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.bean.OneCouponBean
import com.belsalia.mall.databinding.CompGoodDetailCouponListBinding

class GoodDetailCouponListComp @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = CompGoodDetailCouponListBinding.inflate(LayoutInflater.from(context), this)
    private val pillAdapter = GoodDetailCouponPillAdapter(null)
    /**
     * Holds only one listener; a later setOnReceiveClickListener call replaces the earlier one.
     */
    private var onReceiveClick: Runnable? = null

    init {
        binding.rvCouponPills.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCouponPills.adapter = pillAdapter

        binding.tvReceiveCoupon.setOnClickListener { onReceiveClick?.run() }
        binding.llCouponRoot.setOnClickListener { onReceiveClick?.run() }
    }

    fun setData(list: List<OneCouponBean>?) {
        // Null and empty lists both hide the row, and the adapter keeps the pills it had before.
        if (list.isNullOrEmpty()) {
            binding.llCouponRoot.visibility = GONE
        } else {
            binding.llCouponRoot.visibility = VISIBLE
            pillAdapter.setNewData(list)
        }
    }

    fun setOnReceiveClickListener(listener: Runnable) {
        onReceiveClick = listener
    }
}
