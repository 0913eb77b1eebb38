/*
 * Renders one combine rule per row as a coloured tag plus the rule's text. fetchColor turns the
 * integer ruleKey into a background colour, a text colour and a label, which convert applies to
 * the tag's text, its text colour and a 2dp rounded background.
 */
package com.belsalia.mall.ui.goods.combine

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class CombineRuleAdapter : BaseQuickAdapter<CombineInfo.CombineRule, BaseViewHolder>(R.layout.item_combine_rule) {
    override fun convert(helper: BaseViewHolder, item: CombineInfo.CombineRule) {
        val color = fetchColor(item.ruleKey)
        with(helper.getView<TextView>(R.id.tv_rule_name)) {
            text = color?.third
            color?.let { setTextColor(it.second) }
            ViewUtils.setBackgroundDrawable(this, color?.let {
                DrawableUtils.makeRoundDrawable(it.first, UIUtils.dip2px(2))
            })

        }
        helper.getView<TextView>(R.id.tv_rule_msg).text = item.ruleValue
    }

    // background color, text color and label for a rule key
    private fun fetchColor(ruleKey: Int): Triple<Int, Int, String> {
        // Only key 1 gets the first colour pair, and keys 2, 3 and 4 all share the second pair.
        val value = if (ruleKey == 1)
            Pair(0xFFFEF2E6.toInt(), 0xFFFF6000.toInt())
        else
            Pair(0xFFFEE9E6.toInt(), 0xFFE61919.toInt())
        // ruleKey is used directly as the array index, so labels map by position; for example, key
        // 3 picks the fourth entry.
        val list = arrayOf("", "定额", "定量", "限购", "赠品")
        return Triple(value.first, value.second, list[ruleKey])
    }
}
