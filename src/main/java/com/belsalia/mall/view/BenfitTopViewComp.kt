/*
 * Shows membership levels as a horizontal card list, with a three-column grid below it listing the
 * benefits of one level. formateDataList fills the cards, marks the user's level, fills the grid
 * with that level's benefits and scrolls to its card. After that, each time the card list stops
 * scrolling, the card position reported by CardScaleHelper decides which level's benefits the grid
 * shows. Benefit lists are built locally from the level id rather than taken from the data passed
 * in.
 */
package com.belsalia.mall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsalia.mall.R
import com.belsalia.mall.bean.BenefitInfoBean
import com.belsalia.mall.bean.BenefitVipInfo
import com.belsalia.mall.databinding.CompBenfitTopViewBinding
import com.belsalia.mall.ui.user.benefit.BenefitItemAdapter
import com.belsalia.mall.ui.user.benefit.BenefitVipAdapter

/**
 *
 * Desc 会员等级与权益展示UI
 *
 */

class BenfitTopViewComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0):LinearLayout(context, attrs, defStyleAttr){

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private val mBinding:CompBenfitTopViewBinding = CompBenfitTopViewBinding.inflate(LayoutInflater.from(context), this)
    private val vipAdapter by lazy { BenefitVipAdapter() }
    private val benefitAdapter by lazy { BenefitItemAdapter() }
    private val mCardScaleHelper:CardScaleHelper = CardScaleHelper()

    init {
        orientation = VERTICAL
        // 初始化适配器
        with(mBinding.rvVip){
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mCardScaleHelper.attachToRecyclerView(this)
            adapter = vipAdapter
            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A newState of 0 is RecyclerView.SCROLL_STATE_IDLE. Any exception here, such
                    // as a position outside vipAdapter.data, is swallowed, and the grid keeps its
                    // previous list.
                    if (newState == 0 && recyclerView.childCount != 0) {
                        try {
                            val pos = mCardScaleHelper.currentItemPos
                            benefitAdapter.setNewData(fetchBenefitList(vipAdapter.data[pos].mallVipLevelId).toMutableList())
                        } catch (e:Exception) {
                            // do nothing
                        }

                    }
                }
            })
        }
        with(mBinding.rvBenefit){
            layoutManager = GridLayoutManager(context, 3)
            adapter = benefitAdapter
        }
    }


    /**
     * Every id gets the same three base benefits. Ids 2–5 and 101–103 add a discount entry, and
     * 101–103 also add a consignment entry. Id 1 and unknown ids get only the base three, so
     * fetchBenefitList(102) returns five items and fetchBenefitList(7) returns three.
     */
    fun fetchBenefitList(mallLevelId:Int):List<BenefitInfoBean>{
        val res = mutableListOf<BenefitInfoBean>()
        res.add(BenefitInfoBean("特价福利", R.drawable.ic_vip_tejia, "实物领取"))
        res.add(BenefitInfoBean("包邮政策", R.drawable.ic_vip_baoyou, "满额包邮"))
        res.add(BenefitInfoBean("专属客服",R.drawable.ic_vip_kefu, "专享线上客服"))
        when(mallLevelId) {
            1->{}
            2->{res.add(BenefitInfoBean("支付享9.9折", R.drawable.ic_vip_zhekou, "与活动同享"))}
            3->{res.add(BenefitInfoBean("支付享9.8折", R.drawable.ic_vip_zhekou, "与活动同享"))}
            4->{res.add(BenefitInfoBean("支付享9.6折", R.drawable.ic_vip_zhekou, "与活动同享"))}
            5->{res.add(BenefitInfoBean("支付享9.5折", R.drawable.ic_vip_zhekou, "与活动同享"))}
            101->{
                res.add(BenefitInfoBean("支付享9.7折", R.drawable.ic_vip_zhekou, "与活动同享"))
                res.add(BenefitInfoBean("铺货寄卖", R.drawable.ic_vip_jimai, "先用后结"))
            }
            102->{
                res.add(BenefitInfoBean("支付享9.6折", R.drawable.ic_vip_zhekou, "与活动同享"))
                res.add(BenefitInfoBean("铺货寄卖", R.drawable.ic_vip_jimai, "先用后结"))
            }
            103->{
                res.add(BenefitInfoBean("支付享9.5折", R.drawable.ic_vip_zhekou, "与活动同享"))
                res.add(BenefitInfoBean("铺货寄卖", R.drawable.ic_vip_jimai, "先用后结"))
            }
        }
        return res
    }

    fun formateDataList(mallLevelId:Int, list: List<BenefitVipInfo>){
        // 按等级分组筛选, 优先使用1~5级的数据
        val priors:Array<Int> = arrayOf<Int>(1,2,3,4,5)
        val profs:Array<Int> = arrayOf<Int>(101,102,103)
        // Entries are split into levels 1–5 and levels 101–103; entries with any other id are
        // dropped.
        val filterPriors:List<BenefitVipInfo> = list.filter { priors.contains(it.mallVipLevelId) }
        val filterProfs:List<BenefitVipInfo> = list.filter { profs.contains(it.mallVipLevelId) }
        // The 1–5 group wins whenever it is non-empty. For example, ids [1, 2, 101] show cards [1,
        // 2], and the 101–103 group appears only when no 1–5 entries exist.
        val res:List<BenefitVipInfo> = if(filterPriors.isEmpty()) filterProfs else filterPriors
        vipAdapter.setNewData(res.toMutableList())
        vipAdapter.setCurLevel(mallLevelId)
        // The grid is filled from mallLevelId even when no card carries that level.
        benefitAdapter.setNewData(fetchBenefitList(mallLevelId))
        // Every matching card resets the position, so the last match wins; with no match, the card
        // position and scroll are left unchanged.
        vipAdapter.data.forEachIndexed { index, value ->
            if (value.mallVipLevelId == mallLevelId) {
                mCardScaleHelper.setCurrentItemPos(index)
                mBinding.rvVip.smoothScrollToPosition(index);
            }
        }
    }
}
