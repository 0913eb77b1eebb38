/*
 * Shows a promotion block made of two parts: a ViewPager2 of product groups with a slider
 * indicator, and a header whose background, label image and caption are chosen by a type code.
 * setData stores the type and passes the nested product lists to the pager adapter. It also looks
 * the type up through fetchRes to load the header art. The header click listener reads the stored
 * type to decide which screen to open. Until setData runs, the type is empty and header taps do
 * nothing.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.belsalia.mall.R
import com.belsalia.mall.databinding.LayoutCategoryCompBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.zone.ZoneMainActivity
import com.belsalia.mall.ui.home.adapter.HomeCategoryViewPagerAdapter
import com.belsalia.mall.ui.search.CategorySearchActivity
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.GlideImageUtil

/**
 * 套装专区（优惠套装、赠品组合、直降商品、直涨商品）
 */
class HomeCategoryComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but init reads it first, so the layout is inflated into this view while it is being
     * constructed.
     */
    private val binding by lazy {
        LayoutCategoryCompBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The empty value is the "not yet bound" state; the header click checks for it before
     * navigating.
     */
    private var mType: String = ""

    private val pagerAdapter by lazy {
        HomeCategoryViewPagerAdapter(context)
    }

    init {
        binding.vp.adapter = pagerAdapter

        with(binding.indicatorView) {
            setSliderWidth(UIUtils.dip2px(9))
            setSliderHeight(UIUtils.dip2px(4))
            // The indicator is set to two pages here, and setData never changes that, whatever the
            // size of the list it receives.
            setPageSize(2)
        }

        // Forwards both selection and scroll progress so the indicator slider follows the pager
        // smoothly during a drag, not only when a page settles.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorView.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        binding.vp.setCurrentItem(0)

        // Routing by type: "MJ_AMOUNT_AC" and "ZS_SKU_NUM_AC" open ZoneMainActivity. Any other
        // non-empty type, such as "275", opens CategorySearchActivity with the type as its
        // argument.
        binding.llTop.setOnClickListener {
            if (!mType.isNullOrEmpty()) {
                if (mType == "MJ_AMOUNT_AC" || mType == "ZS_SKU_NUM_AC") {
                    ZoneMainActivity.start(context, mType)
                } else {
                    CategorySearchActivity.startActivity(context, mType)
                }
            }
        }
    }

    /**
     * Each inner list of goodList is one pager page. The type must be set before the header is
     * tapped, because the click listener reads mType.
     */
    fun setData(type: String, goodList: List<List<QueryProductDetailResponse.Data>>) {
        mType = type
        pagerAdapter.setData(goodList)
        val typeInfo = fetchRes(type)
        with(binding) {
            GlideImageUtil.loadImage(typeInfo.first, ivBg)
            GlideImageUtil.loadImage(typeInfo.second, ivLabel)
            // Only "275" and "281" carry a caption. Every other type hides the text with GONE, so
            // it takes no space in the layout.
            if (!typeInfo.third.isNullOrEmpty()) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = typeInfo.third
            } else {
                tvLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Returns a Triple of background drawable, label drawable and caption. For example, "281"
     * gives the reduction images and the caption "直降采购成本". Unknown types give -1 for both images
     * and an empty caption.
     */
    private fun fetchRes(type: String) = when (type) {
        "275" -> Triple(
            R.drawable.ic_retail_bg, R.drawable.ic_retail_label, "直涨店铺收入"
        )
        "MJ_AMOUNT_AC" -> Triple(
            R.drawable.ic_discount_bg, R.drawable.ic_discount_label, ""
        )
        "ZS_SKU_NUM_AC" -> Triple(
            R.drawable.ic_present_bg, R.drawable.ic_present_label, ""
        )
        "281" -> Triple(
            R.drawable.ic_reduction_bg, R.drawable.ic_reduction_label, "直降采购成本"
        )
        else -> Triple(-1, -1, "")
    }
}
