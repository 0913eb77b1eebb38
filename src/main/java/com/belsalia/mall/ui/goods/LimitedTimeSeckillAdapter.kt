/*
 * Lists flash-sale products with an inline quantity counter per row. The buy button, the minus
 * button and the quantity field's editor action all send a proposed count to userUpdateNumber.
 * That method checks the count against the product's limits, writes proNum on the shared item,
 * redraws the row and usually calls onQuantityChanged. Items are changed in place, so the caller
 * reads the chosen quantities back from the same list. A row counts as selected whenever its
 * proNum is above zero.
 */
package com.belsalia.mall.ui.goods

import android.graphics.Paint
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.belsalia.mall.R
import com.belsalia.mall.databinding.ItemLimitedTimeSeckillBinding
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.Util
import java.util.Locale

class LimitedTimeSeckillAdapter(
    private val items: List<LimitedTimeSeckillUiItem>,
    private val onQuantityChanged: () -> Unit,
    private val onItemClick: (LimitedTimeSeckillUiItem) -> Unit
) : RecyclerView.Adapter<LimitedTimeSeckillAdapter.LimitedTimeSeckillViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitedTimeSeckillViewHolder {
        val binding =
            ItemLimitedTimeSeckillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LimitedTimeSeckillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LimitedTimeSeckillViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun getItemData(pos: Int): LimitedTimeSeckillUiItem {
        return items[pos]
    }

    /**
     * Re-checks whatever the field currently holds and always reports the event as handled. It has
     * no effect once the field has lost focus, because handleOnTextChange only acts on a focused
     * field.
     */
    fun onKeyboardHide(item: LimitedTimeSeckillUiItem, editText: EditText, position: Int): Boolean {
        handleOnTextChange(editText, editText.text.toString(), item, position)
        return true
    }

    /**
     * Validation runs only on typed input and only while the field is focused. Blank text clears
     * the item. Any other text must already equal its cleaned form; otherwise it is ignored.
     */
    internal fun handleOnTextChange(
        editText: EditText,
        text: String,
        item: LimitedTimeSeckillUiItem,
        position: Int
    ) {
        //过滤出只允许输入数字的
        if (editText.isFocused) {
            // Trimming removes every char up to a space, so a whitespace-only field counts as
            // empty.
            val trimText = text.trim { it <= ' ' }
            if (TextUtils.isEmpty(trimText)) {
                userUpdateNumber(item, 0, 2, position)
                return
            }
            // Keeps only digits and minus signs, then keeps at most one minus, and only as the
            // first character. For example, "1-2" becomes "12" and "--3" becomes "-3", so both
            // differ from the raw text and are dropped.
            val inputText = text.replace("[^0-9-]".toRegex(), "")
            var validText = if (inputText.startsWith("-")) {
                var positiveNumber = inputText.substring(1)
                positiveNumber = positiveNumber.replace("-".toRegex(), "")
                "-$positiveNumber"
            } else {
                inputText.replace("-".toRegex(), "")
            }
            //只要不相等，说明输入的有误
            if (text != validText) {
                // Returns without touching proNum or the row, so the field keeps showing the
                // rejected text.
                return
            }
            // A digit string too long for Int, or a lone minus sign, is ignored here.
            val num = validText.toIntOrNull() ?: return
            userUpdateNumber(item, num, 2, position)
        }
    }

    /**
     * The branch order matters. calcType is 0 for the buy button, 1 for the minus button and 2 for
     * typed input. A zero from minus or from typing clears the item before the limits are checked.
     * A rejected count restores the earlier value and rebinds the row, so the field shows that
     * value again.
     */
    private fun userUpdateNumber(
        itemShopOrder: LimitedTimeSeckillUiItem,
        userSetNum: Int,
        calcType: Int,
        position: Int
    ) {
        // Captured before any write, so a rejected count can put this value back.
        val proNum = itemShopOrder.proNum

        val minBuy = itemShopOrder.product.quantity

        if (calcType == 1 && userSetNum == 0) {
            itemShopOrder.proNum = userSetNum
            notifyItemChanged(position)
            onQuantityChanged()
        } else if (calcType == 2 && userSetNum == 0) {
            itemShopOrder.proNum = userSetNum
            notifyItemChanged(position)
            onQuantityChanged()
        } else if (userSetNum > itemShopOrder.product.canBuyNum) {
            ToastUtil.showShortToastCenter("超过最大可买数量")
            itemShopOrder.proNum = proNum
            notifyItemChanged(position)
            onQuantityChanged()
        } else if (userSetNum < minBuy) {
            ToastUtil.showShortToastCenter("最低${minBuy}起卖")
            itemShopOrder.proNum = proNum
            notifyItemChanged(position)
        } else {
            itemShopOrder.proNum = userSetNum
            notifyItemChanged(position)
            onQuantityChanged()
        }

    }

    /**
     * Declared inner so its listeners can reach the adapter's update methods.
     */
    inner class LimitedTimeSeckillViewHolder(private val binding: ItemLimitedTimeSeckillBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LimitedTimeSeckillUiItem) {
            val selected = item.isSelected()
            binding.tvName.text = item.title()
            binding.tvSpec.text = item.spec()
            binding.tvOldPrice.text = String.format(Locale.CHINA, "¥%.2f", item.originPrice())
            binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvPrice.setAmount(Util.keepTwo(item.seckillPrice()).toDouble())
            GlideImageUtil.loadImage(item.product.picUrl, binding.ivProduct, R.drawable.img_default_goods)
            // Every bind rewrites the field and puts the cursor after the last digit.
            binding.tvQuantity.setText(item.proNum.toString())
            binding.tvQuantity.setSelection(item.proNum.toString().length)
            if(binding.tvQuantity.isFocused){
                UIUtils.moveCursorToEnd(binding.tvQuantity)
            }
            // Setting the listener on each bind replaces the one from the row's previous item, so
            // the callback works on the item bound now.
            binding.tvQuantity.setOnEditorActionListener(object : TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        val text = v.text.toString()
                        // Uses the position at event time rather than at bind time. This call must
                        // come before clearFocus, because handleOnTextChange ignores an unfocused
                        // field.
                        handleOnTextChange(binding.tvQuantity, text, item, bindingAdapterPosition)
                        // Remove focus and hide keyboard
                        KeyboardUtils.hideSoftInput(binding.tvQuantity)
                        v.clearFocus()
                        return true
                    }
                    return false
                }
            })
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                if (selected) R.drawable.bg_limited_time_seckill_card else R.drawable.bg_limited_time_seckill_card_normal
            )
            // The check mark and counter are hidden whenever proNum is 0.
            binding.tvCheck.visibility = if (selected) View.VISIBLE else View.GONE
            binding.groupCounter.visibility = if (selected) View.VISIBLE else View.GONE

            binding.btnBuy.setOnClickListener {
                val minBuy = item.product.quantity
                // For example, with a minimum of 3 and proNum 0, the count jumps straight to 3.
                // With proNum 4 it becomes 5.
                val finalNum = Math.max(item.proNum + 1, minBuy)
                userUpdateNumber(item, finalNum, 0, bindingAdapterPosition)
            }
            binding.btnMinus.setOnClickListener {
                val minBuy = item.product.quantity
                // For example, with a minimum of 3 and proNum 3, the count would fall below the
                // minimum, so it goes to 0 and clears the item. With proNum 5 it becomes 4.
                val finalNum = if (item.proNum - 1 < minBuy) 0 else item.proNum - 1
                userUpdateNumber(item, finalNum, 1, bindingAdapterPosition)
            }
            // Only the name, spec and image open the item, so taps on the counter controls don't
            // trigger onItemClick.
            listOf(binding.tvName, binding.tvSpec, binding.ivProduct).forEach { target ->
                target.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
