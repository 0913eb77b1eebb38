/*
 * Rounded card that shows a block of material text and lets the user copy it. inflateData writes
 * the text into the description view. The copy button reads that same view back and places its
 * content on the system clipboard as plain text, then shows a short centered toast. The
 * constructor sets up both backgrounds: a white card with 10dp corners and a vertical two-color
 * gradient with 11dp corners for the button.
 */
package com.belsalia.mall.ui.goods

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belsalia.mall.databinding.CompGoodMaterialTextBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class GoodMaterialTextComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated eagerly during construction and attached to this layout, so the init block below
     * can use its views.
     */
    private val binding = CompGoodMaterialTextBinding.inflate(LayoutInflater.from(context), this)
    private val gradientDrawable = DrawableUtils.makeGradientRoundDrawable(
        intArrayOf(0xffe9f3ff.toInt(), 0xffc7e0fc.toInt()),
        UIUtils.dip2px(11), GradientDrawable.Orientation.TOP_BOTTOM
    )

    init {
        ViewUtils.setBackgroundDrawable(binding.root, DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(10)))
        binding.btnCopyDesc.setOnClickListener {
            copy()
        }
        ViewUtils.setBackgroundDrawable(binding.btnCopyDesc, gradientDrawable)
    }

    private fun copy() {
        val cmb: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the view currently shows, so before inflateData it copies the layout's
        // initial text.
        val str = binding.tvMaterialDesc.text.toString()
        cmb.setPrimaryClip(ClipData.newPlainText("label", str))
        // The toast appears after every copy, including when the copied text is empty.
        ToastUtil.showShortToastCenter("复制成功")
    }

    fun inflateData(text: String) {
        binding.tvMaterialDesc.text = text
    }

}
