/*
 * Hosts the product row list in a vertical layout and turns its quantities into an order summary.
 * Minus and plus taps change the items directly here, while typed quantities come back through the
 * adapter's counterInitializer. Both paths end in onNumChange, which recomputes the total over
 * every row. It then sends the rows with a positive quantity, with the formatted total, to the
 * Callback given in inflateData.
 */
package com.belsalia.mall.ui.goods.spu_view.new_spu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.bean.OrderProduct
import com.belsalia.mall.bean.SpuProductItem
import com.belsalia.mall.databinding.LayoutNewGoodSpuBinding
import com.belsalia.mall.ui.goods.Callback
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration
import java.math.BigDecimal
import kotlin.math.max

class NewGoodSpuComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This stays null until inflateData runs, so quantity changes made before then are computed
     * but reported to no one.
     */
    private var listener: Callback? = null

    private val goodSpuAdapter by lazy { NewGoodSpuAdapter() }

    private val binding =
        LayoutNewGoodSpuBinding.inflate(LayoutInflater.from(context), this)

    init {

        orientation = VERTICAL

        setPadding(14.toPx(), 0, 14.toPx(), 0)

        with(binding) {

            rv.layoutManager = LinearLayoutManager(context)

            rv.addItemDecoration(
                DividerItemDecoration(
                    DrawableUtils
                        .makeDividerHorizontal(
                            dp2px(context, 1),
                            0,
                            0,
                            0xFFF3F3F3.toInt()
                        )
                )
            )

            rv.adapter = goodSpuAdapter

            goodSpuAdapter.run {
                counterInitializer = {
                    onNumChange()
                }

                setOnItemChildClickListener { adapter, view, position ->
                    val item = getItem(position)
                    // The plus step is multiplyQuantity times minQuantity when multiplyQuantity is
                    // positive, otherwise 1. For example, 2 and 3 give a step of 6.
                    val multiply = item?.let {
                        it.multiplyQuantity.takeIf { it > 0 }
                            ?.times(it.minQuantity)
                    } ?: 1
                    when (view.id) {
                        R.id.btn_minus -> {
                            if (item == null || item.proNumber == 0) return@setOnItemChildClickListener
                            // Minus removes minQuantity, not the plus step, and stops at 0. With
                            // minQuantity 3 and a quantity of 6, one tap gives 3 and the next
                            // gives 0.
                            item.proNumber = max(
                                0,
                                item.proNumber - (item.minQuantity)
                            )
                            notifyItemChanged(position)
                            onNumChange()
                        }
                        R.id.tv_plus -> {
                            if (item != null) {
                                item.proNumber += multiply
                                adapter.notifyItemChanged(position)
                                onNumChange()
                            }
                        }
                    }
                }
            }


        }


        // 适配器的监听
        with(goodSpuAdapter) {
            // This sets the same callback as inside the binding block, so typed quantities also
            // trigger onNumChange.
            this.counterInitializer = {
                onNumChange()
            }
        }
    }

    fun inflateData(
        newData: List<SpuProductItem>?,
        callback: Callback,
    ) {
        // Replaces the rows without calling onNumChange, so the callback gets no total until a
        // quantity changes.
        goodSpuAdapter.setNewData(newData)
        listener = callback
    }


    private fun onNumChange() {
        // Each row adds proNumber times its price string, summed in BigDecimal and only turned
        // into a Double for formatting. For example, 2 × "1.50" plus 1 × "0.99" gives 3.99. A
        // price string that is not a number would throw.
        val money =
            goodSpuAdapter.data?.fold(BigDecimal.valueOf(0)) { acc, value ->
                acc.add(
                    BigDecimal(value.proNumber).multiply(BigDecimal(value.proPrice))
                )
            }
        val totalPriceStr = UIUtils.formatPriceNumber(money?.toDouble() ?: 0.0)

        // Rows at quantity 0 are left out of the order, and an empty list is sent rather than
        // null.
        val orderList = goodSpuAdapter.data?.filter {
            it.proNumber > 0
        }?.map {
            OrderProduct(it.proNumber, it.mallProductId)
        }.orEmpty()

        listener?.finish(
            orderProducts = orderList,
            totalPriceStr = totalPriceStr
        )
    }


}
