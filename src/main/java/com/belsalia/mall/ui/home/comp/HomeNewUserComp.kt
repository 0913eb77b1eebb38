/*
 * Shows a new-user promotion block: three product images over a padded background, plus a button.
 * The button opens NewUserMainActivity. setUpView binds the first three products of the list to
 * the three image views. Each image's click listener keeps the product read at bind time and opens
 * that product's detail page.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belsalia.mall.R
import com.belsalia.mall.databinding.LayoutNewUserUpBinding
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.NewUserMainActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.ViewUtils

class HomeNewUserComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutNewUserUpBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Pads 10dp on the left and right, converted to pixels with toPx.
        setPadding(10.toPx(), 0, 10.toPx(), 0)
        ViewUtils.setBackgroundDrawable(
            binding.root, DrawableUtils.getDrawable(context, R.drawable.bg_new_user_up)
        )

        binding.tvGoBuy.setOnClickListener {
            context.startActivity(Intent(context,NewUserMainActivity::class.java))
        }
    }

    /**
     * listData must hold at least three entries. Indexes 0, 1 and 2 are read directly, so a
     * shorter list throws IndexOutOfBoundsException, and any extra entries are ignored.
     */
    fun setUpView(listData: List<NewManProductListResponse.ListProduct>) {

        binding.apply {
            ivGoods1.apply {
                val oneProduct = listData[0]
                // img_default_goods is passed to the loader together with the product's picture
                // URL.
                GlideImageUtil.loadImage(oneProduct.picUrl,
                    this,R.drawable.img_default_goods)
                setOnClickListener {
                    toGoodDetail(oneProduct.productId)
                }
            }
            ivGoods2.apply {
                val oneProduct = listData[1]
                GlideImageUtil.loadImage(oneProduct.picUrl,
                    this,R.drawable.img_default_goods)
                setOnClickListener {
                    toGoodDetail(oneProduct.productId)
                }
            }
            ivGoods3.apply {
                val oneProduct = listData[2]
                GlideImageUtil.loadImage(oneProduct.picUrl,
                    this,R.drawable.img_default_goods)
                setOnClickListener {
                    toGoodDetail(oneProduct.productId)
                }
            }
        }
    }


    /**
     * Shared by all three image listeners; it opens the detail page using this view's context.
     */
    private fun toGoodDetail(productId: String) {
        GoodsDetailActivity.toDetail(context, productId)
    }
}
