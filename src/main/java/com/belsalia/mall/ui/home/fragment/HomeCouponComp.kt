/*
 * A LinearLayout that shows a one-line coupon notice and opens a coupon screen when tapped.
 * inflateView stores the type and rebuilds the coloured text. The click listener set in init reads
 * couponType at tap time: type 1 opens MyCouponActivity, type 2 opens CouponCenterActivity, and
 * any other value does nothing.
 */
package com.belsalia.mall.ui.home.fragment

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.R
import com.belsalia.mall.bean.HomeCouponResp
import com.belsalia.mall.databinding.LayoutHomeCouponCompBinding
import com.belsalia.mall.ui.user.coupon.MyCouponActivity
import com.belsalia.mall.ui.user.coupon_center.CouponCenterActivity
import com.belsalia.mall.utils.Util
import com.belsalia.mall.view.textview.BabushkaText

/*****
 * 优惠券组件
 *******/
class HomeCouponComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this layout as parent on first access, which happens in init.
     */
    private val binding: LayoutHomeCouponCompBinding by lazy { LayoutHomeCouponCompBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Stays 0 until inflateView runs, so taps before then do nothing.
     */
    private var couponType = 0

    init {
        binding.root.setOnClickListener {
            when(couponType){
                1 -> {
                    context.startActivity(Intent(context, MyCouponActivity::class.java))
                }
                2 -> {
                    context.startActivity(Intent(context, CouponCenterActivity::class.java))
                }
                else ->{

                }
            }
        }
    }


    fun inflateView(data: HomeCouponResp.HomeCouponInfo){
        // A null type is stored as 0, which disables navigation.
        couponType = data.type ?: 0
        val pieces = arrayListOf<BabushkaText.Piece>()
        // Type 1 builds five pieces with money and endTime in red between grey text; a null money
        // gives an empty piece, and a null endTime shows "0".
        if (data.type == 1) {
            pieces.add(
                createPiece("您新到一张", R.color.title_333333)
            )
            pieces.add(
                createPiece(data.money ?: "", R.color.color_e33a36)
            )
            pieces.add(
                createPiece("元优惠券，剩", R.color.title_333333)
            )
            pieces.add(
                createPiece(data.endTime ?:"0", R.color.color_e33a36)
            )
            pieces.add(
                createPiece("到期", R.color.title_333333)
            )
        } else if (data.type == 2) {
            pieces.add(
                createPiece(
                    "您有新的优惠券可领，领券下单更优惠",
                    R.color.title_333333
                )
            )
        }
        // Types other than 1 and 2 leave the text and the button label from the previous call
        // unchanged.
        if (pieces.isNotEmpty()) {
            binding.ivRight.text = if (data.type == 1) "去使用" else "去领券"
            binding.tvCouponContent.apply {
                // reset clears the earlier pieces so repeated calls do not append, and display
                // renders the new set.
                reset()
                for (piece in pieces) {
                    addPiece(piece)
                }
                display()
            }
        }
    }

    /**
     * Every piece goes through Util.createPiece with the same sp_12 size, so only the text and
     * colour vary.
     */
    private fun createPiece(text: String, colorRes: Int): BabushkaText.Piece {
        return Util.createPiece(context, text, colorRes, R.dimen.sp_12)
    }
}
