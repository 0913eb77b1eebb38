/*
 * Quantity stepper for a product detail. inflateData sets the starting quantity from the product's
 * minimum, and the minus and plus buttons move it in steps. Every change recomputes the total
 * price and reports it, with a one-item order list, through the callback. Until inflateData
 * supplies data, add and minus leave the quantity unchanged.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.bean.OrderProduct
import com.belsalia.mall.databinding.CompGoodDetailNoSpuBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import java.math.BigDecimal
import java.math.RoundingMode

class GoodDetailNoSpuComp
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var data: QueryProductDetailResponse.Data? = null
    private var binding: CompGoodDetailNoSpuBinding
    // Floor for minus; it is set to the starting quantity in inflateData.
    private var minNum: Int = 0
    private var buyNum: Int = 1
    private var callback: Callback? = null

    init {
        binding = CompGoodDetailNoSpuBinding.inflate(LayoutInflater.from(context), this)
        this.buyNum = 1
        this.orientation = VERTICAL
        setPadding(14.toPx(), 0, 14.toPx(), 0)
        binding.apply {
            flMinus.setOnClickListener { minus() }
            flPlus.setOnClickListener { add() }
        }
    }

    fun add() {
        data?.let { data ->
            buyNum += if (data.multiplyQuantity > 0) minNum * data.multiplyQuantity else 1
            buyNum = Math.min(999, buyNum)
            onNumChange()
        }
    }

    fun minus() {
        data?.let { data ->
            buyNum -= if (data.multiplyQuantity > 0) minNum * data.multiplyQuantity else 1
            // With a minimum of 2 and a step of 6, going down from 8 gives 2, and from 2 it would
            // give -4, which is clamped back to 2.
            buyNum = Math.max(minNum, buyNum)
        }
        // Runs even without data, so the current quantity is reported again.
        onNumChange()
    }

    private fun onNumChange() {
        val proPrice = data?.proPrice ?: 0
        // The quantity times the unit price is rounded half-even to two decimals before
        // formatting; for example, 3 × 19.99 gives 59.97.
        val price = UIUtils.formatPriceNumber(
            BigDecimal(buyNum)
                .multiply(BigDecimal(proPrice.toDouble()))
                .setScale(2, RoundingMode.HALF_EVEN)
                .toDouble()
        )
        binding.tvBuyNum.text = buyNum.toString()
        val list = listOf(OrderProduct(buyNum, data?.id))
        callback?.finish(list, price)
    }

    fun inflateData(data: QueryProductDetailResponse.Data?, listener: Callback) {
        this.data = data
        if (data != null) {
            // A missing or non-positive minimum starts the quantity at 1. With null data, the
            // current quantity is kept and becomes the floor.
            buyNum = data.minQuantity?.takeIf { it > 0 } ?: 1
        }
        minNum = buyNum
        callback = listener
        // Reports the initial quantity and price right away, without waiting for a button press.
        onNumChange()
    }
}
