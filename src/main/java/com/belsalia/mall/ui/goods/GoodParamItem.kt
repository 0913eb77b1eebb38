/*
 * Row view for one product parameter: an icon chosen from the parameter type, plus a title and a
 * value, built in code.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.belsalia.mall.databinding.ItemGoodParamBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.dp2px

class GoodParamItem(
    context: Context,
) : ConstraintLayout(context, null, 0) {
    private val bind: ItemGoodParamBinding

    init {
        // Padding is 10dp on the left, 5dp on top and bottom, and none on the right.
        context.dp2px(5).run {
            setPadding(context.dp2px(10), this, 0, this)
        }
        bind = ItemGoodParamBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(info: GoodsMoreInfoBean) {
        // The image loaded is whatever UIUtils.getParamImg returns for the bean's paramType.
        Glide.with(context)
            .load(UIUtils.getParamImg(info.paramType))
            .into(bind.ivParam)
        bind.tvParamTitle.text = info.name
        bind.tvParamValue.text = info.desc
    }

}
