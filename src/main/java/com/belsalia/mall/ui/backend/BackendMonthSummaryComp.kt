/*
 * A rounded light-grey card that shows one kind of monthly inventory summary, picked by the
 * summary_type XML attribute. The init block reads the type once and sets the icon, name and name
 * colour. Later, resoveData fills in the amount and the two labelled counts, using the same type
 * so that the labels match the header.
 */
package com.belsalia.mall.ui.backend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.R
import com.belsalia.mall.databinding.LayoutBackendMonthSummaryCompBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx

class BackendMonthSummaryComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private val binding: LayoutBackendMonthSummaryCompBinding =
        LayoutBackendMonthSummaryCompBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Defaults to the end-inventory kind when the attribute is absent.
     */
    private var type = "type_end_inventory"

    init {
        background = DrawableUtils.makeRoundDrawable(0xFFF9F9F9.toInt(), 8.toPx())

        // The attribute is read once here and recycled immediately; changing the type afterwards
        // has no effect on the header.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BackendMonthSummary, defStyleAttr, 0);
        this.type = ta.getString(R.styleable.BackendMonthSummary_summary_type) ?: "type_end_inventory"
        ta.recycle()

        val resPair = resolveRes(type)
        binding.also {
            it.ivIcon.setImageResource(resPair.first.second)
            it.tvName.text = resPair.first.first
            it.tvName.setTextColor(resPair.third)
        }
    }

    /**
     * Returns the name and icon drawable first, then the labels for the kind count and the total
     * count, and then the name colour. An unknown type gives empty labels, icon 0 and white text.
     */
    private fun resolveRes(type: String): Triple<Pair<String, Int>, Pair<String, String>, Int> {
        // 分别为名称和图标、种类和总数文案、名称文字颜色
        return when (type) {
            "type_end_inventory" -> Triple(
                Pair("期末库存(元)", R.drawable.ic_backend_qimo), Pair("期末种类", "期末总数"), 0xFF333333.toInt()
            )

            "type_append_inventory_count" -> Triple(
                Pair("补货入库总额", R.drawable.ic_backend_buhuo), Pair("补货种类", "补货总数"), 0xB3333333.toInt()
            )

            "type_revoke_inventory_count" -> Triple(
                Pair("撤货出库总额", R.drawable.ic_backend_chehuo), Pair("撤货种类", "撤货总数"), 0xB3333333.toInt()
            )

            "type_total_inventory_amount" -> Triple(
                Pair("盘存订单总额", R.drawable.ic_backend_pancun), Pair("盘存种类", "盘存总数"), 0xB3333333.toInt()
            )

            "type_opening_inventory" -> Triple(
                Pair("期初库存(元)", R.drawable.ic_backend_qichu), Pair("期初种类", "期初总数"), 0xFF333333.toInt()
            )

            else -> Triple(Pair("", 0), Pair("", ""), 0xFFFFFFFF.toInt())
        }
    }

    /**
     * num1 is shown as the amount without changes, while num2 and num3 follow their labels after a
     * single space. For the end-inventory type with num2 "12", the kind line reads its label, a
     * space, then "12".
     */
    fun resoveData(num1: String, num2: String, num3: String) {
        val resPair = resolveRes(type)
        binding.also {
            it.tvCategoryCount.text = resPair.second.first + " " + num2
            it.tvTotalCount.text = resPair.second.second + " " + num3
            it.tvAmount.text = num1
        }
    }

}
