/*
 * Renders each product row with its name, price and an editable quantity, and checks quantities
 * the user types. convert binds a row and registers its minus and plus buttons as child clicks for
 * the host to handle. The quantity field commits on IME next, done or enter, or through
 * onKeyboardHide. Both paths go through handleOnTextChange to userUpdateNumber, which enforces the
 * minimum and multiple rules, writes proNumber into the item and then runs counterInitializer.
 */
package com.belsalia.mall.ui.goods.spu_view.new_spu

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.SpuProductItem
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.textview.MoneyTextView

class NewGoodSpuAdapter() :
    BaseQuickAdapter<SpuProductItem, BaseViewHolder>(R.layout.item_new_good_spu) {

    /**
     * The host sets this to recompute totals after a typed quantity is accepted. If it stays null,
     * accepted edits still update the item but nobody is told.
     */
    var counterInitializer: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: SpuProductItem?) {
        // Position 0 gets the parsed hex colour and every other row gets white. Both cases are set
        // because row views are recycled.
        helper?.itemView?.setBackgroundColor("fff7f9fc".toLong(16).toInt().let {
            if (helper.absoluteAdapterPosition == 0) {
                it
            } else {
                Color.WHITE
            }
        })
        val firstLevelTagName = item?.firstLevelTagName ?: ""
        val secondLevelTagName = item?.secondLevelTagName ?: ""
        val tvGoodName = "$firstLevelTagName $secondLevelTagName"
        helper!!.getView<TextView>(R.id.tv_good_name)?.apply {
            text = tvGoodName
            if (item?.releaseFlag == 3) {
                UIUtils.loadYanXuanImageSpan(
                    this,
                    "[图片]$tvGoodName",
                    R.drawable.ic_pre_sale,
                    UIUtils.dip2px(30),
                    UIUtils.dip2px(20),
                    UIUtils.dip2px(4)
                )
            }
        }

        helper.getView<MoneyTextView>(R.id.tv_price)?.run {
            val price: String = item?.proPrice ?: "0"
            setAmount(price.toDouble())
        }

        val sid = helper.getView<EditText>(R.id.tv_number)
        val number = "${item?.proNumber}"
        sid.setText(number)
        sid.setSelection(number.length)
        helper.addOnClickListener(R.id.btn_minus)
        helper.addOnClickListener(R.id.tv_plus)
        if (sid.isFocused) {
            UIUtils.moveCursorToEnd(sid)
        }
        // Each bind installs a new listener, so it always uses the item currently bound to this
        // recycled row.
        sid.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val text = v.getText().toString()
                    handleOnTextChange(sid, text, item)
                    KeyboardUtils.hideSoftInput(sid)
                    v.clearFocus()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Returns false and changes nothing for a null item or field, empty text, or text equal to the
     * current proNumber. Returns true once the text has been passed on and focus cleared.
     */
    fun onKeyboardHide(item: SpuProductItem?, editText: EditText?): Boolean {
        if (item == null || editText == null) {
            LogHelper.i(TAG, "onKeyboardHide item null")
            return false
        }
        val text = editText.text.toString()
        LogHelper.i(TAG, "onKeyboardHide text $text")
        if (TextUtils.isEmpty(text)) {
            LogHelper.i(TAG, "onKeyboardHide text empty ")
            return false
        }
        if (TextUtils.equals(text, "${item.proNumber}")) {
            LogHelper.i(TAG, "onKeyboardHide text equals ")
            return false
        }
        handleOnTextChange(editText, text, item)
        KeyboardUtils.hideSoftInput(editText)
        editText.clearFocus()
        LogHelper.i(TAG, "onKeyboardHide handle end ")
        return true
    }

    private fun handleOnTextChange(editText: EditText, text: String, item: SpuProductItem?) {
        // Only a focused field is processed, and both callers run this before clearFocus.
        if (editText.isFocused) {
            val trim = text.trim { it <= ' ' }
            if (TextUtils.isEmpty(trim)) {
                return
            }

            // keep digits and only a leading minus sign
            val str = trim.replace("[^0-9-]".toRegex(), "")
            val str2 = when {
                str.startsWith("-") -> "-" + str.substring(1).replace("-".toRegex(), "")
                else -> str.replace("-".toRegex(), "")
            }
            // Any character the filter dropped, even surrounding spaces, makes text differ from
            // str2. So input like 12a, 1-2 or " 12" is ignored, while 12 or -3 go on. An integer
            // too large for Int gives null and is also ignored.
            if (text != str2) {
                return
            }

            userUpdateNumber(item, str2.toIntOrNull() ?: return)
        }
    }

    private fun userUpdateNumber(item: SpuProductItem?, userSetNum: Int) {
        if (item == null) return
        val proNumberEd = item.proNumber
        // A minimum of 0 or less counts as 1, so zero and negative entries are always rejected
        // here.
        val minQuantity = item.minQuantity.takeIf { it > 0 } ?: 1
        if (userSetNum < minQuantity) {
            ToastUtil.showShortToastCenter("最低$minQuantity" + "起卖")
            item.proNumber = proNumberEd
            // Rebinding puts the stored number back in the field in place of the rejected text.
            notifyDataSetChanged()
            return
        }
        val multiplyQuantity = item.multiplyQuantity.takeIf { it > 0 }
        val canChangeNum = multiplyQuantity?.let {
            multiplyQuantity * item.minQuantity
        } ?: 1
        // The entry must divide canChangeNum or be divisible by it. With multiplyQuantity 2 and
        // minQuantity 3, canChangeNum is 6, so 3 and 12 pass while 9 fails (6 % 9 = 6, 9 % 6 = 3).
        // Without a positive multiplyQuantity, canChangeNum is 1 and every entry passes.
        if (canChangeNum % userSetNum != 0 && userSetNum % canChangeNum != 0) {
            ToastUtil.showLongToastCenter("请输入合适的加倍数")
            item.proNumber = proNumberEd
            notifyDataSetChanged()
            return
        }
        // The item is updated in place without notifying the adapter, since the field already
        // shows this number.
        item.proNumber = userSetNum
        counterInitializer?.run {
            invoke()
        }
    }

}
