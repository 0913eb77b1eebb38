/*
 * Binds each rule string to a row. The label is chosen only by the adapter-wide actionType, so
 * every row of one adapter carries the same label.
 */
package com.belsalia.mall.ui.goods.area

import android.text.TextUtils
import android.widget.TextView
import com.belsalia.mall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Rule lines of a promotion (item_new_area_rule): a "满减" label for MJ_AMOUNT_AC, otherwise
 * "满赠", and the rule text, cut to one line when isSingleLine.
 */
class NewAreaRuleAdapter(
    private val actionType: String,
    private val isSingleLine: Boolean
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_area_rule) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null) return
        helper.setText(R.id.tv_rule_name, if (actionType == "MJ_AMOUNT_AC") "满减" else "满赠")
        helper.getView<TextView>(R.id.tv_rule_msg).apply {
            text = item ?: ""
            // isSingleLine is fixed per adapter, so every bound row gets the same one-line
            // treatment or keeps the layout's own line limit.
            if (isSingleLine) {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }
}
