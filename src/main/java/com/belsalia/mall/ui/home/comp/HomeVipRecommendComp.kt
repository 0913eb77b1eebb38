/*
 * Shows a horizontal strip of recommended VIP goods inside a white rounded card. setUpData fills
 * the list adapter and stores a position. Tapping a goods item opens its detail page, and tapping
 * ivVip opens VipQuickMainActivity with the stored position.
 */
package com.belsalia.mall.ui.home.comp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.belsalia.mall.databinding.LayoutVipRecommendGoodsBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.home.adapter.HomeVipUpListAdapter
import com.belsalia.mall.ui.user.vip.VipQuickMainActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.ViewUtils

class HomeVipRecommendComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutVipRecommendGoodsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter is created lazily on its first access, which happens in init when it is attached
     * to rvVipUp.
     */
    private val mAdapter by lazy { HomeVipUpListAdapter(arrayListOf()) }

    init {
        setPadding(12.toPx(), 10.toPx(), 24.toPx(), 12.toPx())
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        ViewUtils.setBackgroundDrawable(
            binding.root,
            DrawableUtils.makeRoundDrawable(Color.WHITE, 16.toPx())
        )

        binding.rvVipUp.run {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val activity = context as Activity
            // getItem is asserted non-null, so the tapped position must lie inside the adapter's
            // current data.
            val item  = mAdapter.getItem(position)!!
            GoodsDetailActivity.toDetail(activity, item)
        }
        //全部会员专属
        binding.ivVip.setOnClickListener {
            with(context) {
                startActivity(Intent(context, VipQuickMainActivity::class.java).apply {
                    // curPos is read when the tap happens, so it holds the value from the latest
                    // setUpData call, or 0 before any call.
                    putExtra("param", curPos)
                })
            }
        }
    }

    private var curPos = 0

    fun setUpData(curPos : Int, goodList : List<QueryProductDetailResponse.Data>) {
        mAdapter.setNewData(goodList)
        this.curPos = curPos
    }


}
