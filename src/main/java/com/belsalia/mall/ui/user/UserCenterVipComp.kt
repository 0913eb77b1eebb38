/*
 * Shows the user's membership card in the user center. setData maps a VipInfo's mallVipLevelId
 * through getImgRes to a background, a level badge and an arrow drawable, and to one text color
 * shared by every label. The payment tip comes from getDiscount. The detail link opens
 * BenefitCenterActivity.
 */
package com.belsalia.mall.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompUserCenterVipBinding
import com.belsalia.mall.http.bean.VipInfoResponse
import com.belsalia.mall.ui.user.benefit.BenefitCenterActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.fetchTextSource

/**
 * 个人中心会员信息
 */
class UserCenterVipComp : ConstraintLayout {
    /**
     * Inflated with this view as parent on first access, which happens in the constructor when the
     * click listener is set.
     */
    private val binding: CompUserCenterVipBinding by lazy {
        CompUserCenterVipBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Both shorter constructors delegate to the three-argument one, so the click listener is
     * registered however the view is created.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.toDetail.setOnClickListener {
            context.startActivity(Intent(context, BenefitCenterActivity::class.java))
        }
    }

    fun setData(value: VipInfoResponse.VipInfo) {
        // The !! throws NullPointerException when mallVipLevelId is null. An id outside 1–5 and
        // 101–103 yields -1 for all three images.
        val imgRes = getImgRes(value.mallVipLevelId!!)
        // Color.parseColor throws IllegalArgumentException when the string from fetchTextSource
        // isn't a recognized color format.
        val colorValue = Color.parseColor(value.mallVipLevelId?.let { fetchTextSource(it) })
        binding.apply {
            GlideImageUtil.loadImage(imgRes.first, ivBg)
            GlideImageUtil.loadImage(imgRes.second, ivLevel)
            toDetail.setRightDrawable(DrawableUtils.getDrawable(context, imgRes.third))
            tvVipEndTime.text =
                context.getString(R.string.text_vip_user_center_tip1, value.expirationTime)
            tvVipEndTime.setTextColor(colorValue)
            tvConsume.text = value.accumulatedSaved
            tvConsume.setTextColor(colorValue)
            // Level 1 gets an upgrade prompt; every other level shows its discount, so discount
            // must be non-null there.
            val tip3 = when (value.mallVipLevelId) {
                1 -> {
                    "升级享支付折扣"
                }
                else -> {
                    "支付享" + Util.keepString2Int(getDiscount(value.discount!!)) + "折"
                }
            }
            tvTip3.text = tip3
            tvTip3.setTextColor(colorValue)
            tvTip1.setTextColor(colorValue)
            tvTip2.setTextColor(colorValue)
            toDetail.setTextColor(colorValue)
        }
    }

    /**
     * 折扣
     */
    fun getDiscount(disCount: Int): String {
        // Calls Util.divide with 10 and 2 as extra arguments before keepString2Int; a discount of
        // 85 becomes divide(85.0, 10.0, 2).
        val i = Util.keepString2Int(Util.divide(disCount.toDouble(), 10.toDouble(), 2).toString())
        return i
    }

    /**
     * 获取bg资源，等级资源，折扣箭头样式
     */
    private fun getImgRes(mallLevelId: Int): Triple<Int, Int, Int> {
        // Triple order is background, level badge, arrow; setData assigns them to ivBg, ivLevel
        // and the toDetail right drawable in that order.
        return when (mallLevelId) {
            1 -> {
                Triple(R.drawable.ic_vip1_bg1, R.drawable.ic_vip1_level, R.drawable.ic_vip1_arrow1)
            }
            2 -> {
                Triple(R.drawable.ic_vip2_bg1, R.drawable.ic_vip2_level, R.drawable.ic_vip2_arrow1)
            }
            3 -> {
                Triple(R.drawable.ic_vip3_bg1, R.drawable.ic_vip3_level, R.drawable.ic_vip3_arrow1)
            }
            4 -> {
                Triple(R.drawable.ic_vip4_bg1, R.drawable.ic_vip4_level, R.drawable.ic_vip4_arrow1)
            }
            5 -> {
                Triple(R.drawable.ic_vip5_bg1, R.drawable.ic_vip5_level, R.drawable.ic_vip5_arrow1)
            }
            101 -> {
                Triple(
                    R.drawable.ic_svip1_bg1,
                    R.drawable.ic_svip1_level,
                    R.drawable.ic_svip1_arrow1
                )
            }
            102 -> {
                Triple(
                    R.drawable.ic_svip2_bg1,
                    R.drawable.ic_svip2_level,
                    R.drawable.ic_svip2_arrow1
                )
            }
            103 -> {
                Triple(
                    R.drawable.ic_svip3_bg1,
                    R.drawable.ic_svip3_level,
                    R.drawable.ic_svip3_arrow1
                )
            }
            else -> {
                Triple(-1, -1, -1)
            }
        }
    }
}
