/*
 * Binds each good of a combination to a row that shows its image, name, brand and model, price and
 * a quantity editor. Whether the price shows depends on login state and the item's showPrice flag.
 * Gift rows hide the counter and set the amount to zero. Quantity changes come from the minus and
 * plus buttons, the keyboard action and the keyboard closing, but none of them change item.num
 * here. Each one is reported through counterInitializer with the new count as a string, and the
 * caller applies it and rebinds.
 */
package com.belsalia.mall.ui.goods.combine

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.CombineInfo.CombineGoodInfo
import com.belsalia.mall.ui.order.hideOrShowViews
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.view.textview.MoneyTextView
import com.belsalia.mall.view.textview.TextImageView

class CombineDetailGoodAdapter(private var isGift: Boolean = false) : BaseQuickAdapter<CombineGoodInfo,
        BaseViewHolder>(R.layout.item_combine_detail_good) {

    /**
     * Receives the good and the requested count as a string. While it is null, every quantity
     * change is dropped.
     */
    var counterInitializer: ((good: CombineGoodInfo, count: String) -> Unit )? = null


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun convert(holder: BaseViewHolder, item: CombineGoodInfo) {
        Glide.with(mContext).load(item.proIcon).into(holder.getView<ImageView>(R.id.iv_good))
        var goodNameView = holder.getView<TextImageView>(R.id.tv_good_name)
        goodNameView.text = item.proName
        holder.getView<TextView>(R.id.tv_good_spec).text = "${item.proBrand} | ${item.proModel}"

        val goodPriceView = holder.getView<MoneyTextView>(R.id.tv_good_price)
        val noShowFlagView = holder.getView<LinearLayout>(R.id.ll_no_show_flag)
        val noShowFlagMsgView = holder.getView<TextView>(R.id.tv_no_show_flag)
        if (SPUtil.getInstance().isLogin) {
            // The elvis binds before ==, so a null showPrice counts as 0 and the price is shown.
            // Only a value of 1 switches the row to the ask-service text.
            if (item.showPrice ?: 0 == 1) {
                //需要询价
                noShowFlagMsgView.text = "详询客服"
                goodPriceView.visibility = View.GONE
                noShowFlagView.visibility = View.VISIBLE
            } else {
                goodPriceView.visibility = View.VISIBLE
                noShowFlagView.visibility = View.GONE
                // A null mixPrice is shown as 0.0.
                goodPriceView.setAmount(item.mixPrice?.toDouble() ?: 0.0)
            }
        } else {
            //未登录
            goodPriceView.visibility = View.GONE
            noShowFlagView.visibility = View.VISIBLE
            noShowFlagMsgView.text = "登录享会员价"
        }
        val countLaoutView = holder.getView<LinearLayout>(R.id.ll_count)
        val giftCountView = holder.getView<TextView>(R.id.tv_gift_count)
        hideOrShowViews(!isGift, countLaoutView)
        hideOrShowViews(isGift, giftCountView)
        if (isGift) {
            goodNameView.setLeftDrawable(DrawableUtils.getDrawable(mContext,R.drawable.ic_good_gift))
            // For gift rows this overwrites the amount set above with 0.0.
            holder.getView<MoneyTextView>(R.id.tv_good_price).setAmount(0.0)
        }

        // 数量
        holder.setVisible(R.id.btn_minus, (item.num ?: 0) > 0)
        // Like the minus button, the count field shows only when num is above zero, with a null
        // num counted as 0.
        holder.setVisible(R.id.tv_count, (item.num ?: 0) > 0)

        holder.getView<ImageView>(R.id.btn_minus).setOnClickListener {
            // A null num gives 0, and the clamp stops a count of 0 from going below it: num 0
            // gives -1, which is reset to 0.
            var count = item.num?.minus(1) ?: 0
            if (count < 0) count = 0
            counterInitializer?.invoke(item,count.toString())
        }

        holder.getView<ImageView>(R.id.tv_plus).setOnClickListener {
            val count = (item.num ?: 0) + 1
            counterInitializer?.invoke(item,count.toString())
        }

        // The cast requires tv_count in the layout to be an EditText, or it throws.
        val editText = holder.getView<TextView>(R.id.tv_count) as EditText
        val text = item.num.toString()
        editText.setText(text)
        editText.setSelection(text.length)
        if (editText.isFocused) {
            UIUtils.moveCursorToEnd(editText)
        }
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only Next, Done or an Enter key event commit the typed count. Any other action
                // returns false so that default handling goes on.
                if (actionId != EditorInfo.IME_ACTION_NEXT &&
                    actionId != EditorInfo.IME_ACTION_DONE &&
                    event?.keyCode != KeyEvent.KEYCODE_ENTER
                ) return false
                val text = v.text.toString()
                // This must run before clearFocus below, because handleOnTextChange ignores text
                // from a field that has no focus.
                handleOnTextChange(editText, item, text)
                KeyboardUtils.hideSoftInput(editText)
                v.clearFocus()
                return true
            }
        })
    }

    /**
     * Checks the typed text and forwards it only if it is a clean non-negative integer.
     */
    private fun handleOnTextChange(
        editText: EditText,
        item: CombineGoodInfo,
        text: String
    ) {
        if (!editText.isFocused) {
            return
        }
        if (TextUtils.isEmpty(text.trim { it <= ' ' })) {
            return
        }
        // Keeps digits and minus signs, then keeps a minus only in the leading position: "1a2"
        // becomes "12" and "-3-4" becomes "-34".
        var newText = text.replace("[^0-9-]".toRegex(), "")
        newText = if (newText.startsWith("-")) {
            "-" + newText.substring(1).replace("-".toRegex(), "")
        } else {
            newText.replace("-".toRegex(), "")
        }
        // Text that needed any cleaning is ignored outright rather than applied in cleaned form,
        // so typing "1a2" changes nothing.
        if (text != newText) {
            return
        }
        val count: Int? = newText.toIntOrNull()
        // A negative number, or a value too large for Int (toIntOrNull gives null), goes to the
        // else branch. For example, "-5" restores the field to item.num.
        if (count != null && count >= 0) {
            counterInitializer?.invoke(item, count.toString())
        } else {
            LogHelper.w(TAG, "ignore invalid count $newText")
            editText.setText((item.num ?: 0).toString())
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * Commits pending text when the keyboard closes. Returns false when the arguments are null or
     * the text still matches num, and true once a change has been dispatched or attempted.
     */
    fun onKeyboardHide(item: CombineGoodInfo?, editText: EditText?): Boolean {
        if (item != null && editText != null) {
            val text = editText.text.toString()
            LogHelper.i(TAG, "onKeyboardHide text $text")
            if(TextUtils.equals(text, item.num.toString())) {
                LogHelper.i(TAG, "onKeyboardHide text equals ")
                return false
            } else if(TextUtils.isEmpty(text)) {
                counterInitializer?.invoke(item, "0")
                return true
            }
            handleOnTextChange(editText, item, text)
            KeyboardUtils.hideSoftInput(editText)
            editText.clearFocus()
            LogHelper.i(TAG, "onKeyboardHide handle end ")
            return true
        }
        LogHelper.i(TAG, "onKeyboardHide item null")
        return false
    }



}
