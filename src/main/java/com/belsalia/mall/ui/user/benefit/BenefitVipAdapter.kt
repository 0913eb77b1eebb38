/*
 * Binds one card per membership level, picking background, sign, mask and arrow drawables and a
 * text color from each item's mallVipLevelId. Most labels depend on how the item's level compares
 * with curLevel, which the owner sets through setCurLevel. Each created view and each bound
 * position, with itemCount, goes to AdapterMeasureHelper before the base class calls convert.
 * Changing curLevel only stores the value, so cards already bound keep their old labels until they
 * are bound again.
 */
package com.belsalia.mall.ui.user.benefit

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.BenefitVipInfo
import com.belsalia.mall.ui.search.CategorySearchActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.fetchTextSource
import com.belsalia.mall.view.recyclerview.AdapterMeasureHelper
import com.belsalia.mall.view.textview.TextImageView
import java.math.BigDecimal

class BenefitVipAdapter : BaseQuickAdapter<BenefitVipInfo, BaseViewHolder>(R.layout.layout_benefit_card_item) {

    /**
     * Gets the parent and item view when a holder is created, and the position and item count on
     * each bind.
     */
    private val mCardAdapterHelper = AdapterMeasureHelper()

    /**
     * Level id that cards are compared against. It starts at 0, so until setCurLevel runs, every
     * positive level id counts as above it: discount lines show and getNormalTitle gives the
     * remaining-amount text.
     */
    private var curLevel = 0;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        mCardAdapterHelper.onCreateViewHolder(parent, holder.itemView)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The helper runs before super, so it handles the item view before convert fills it with
        // data.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, itemCount)
        super.onBindViewHolder(holder, position)
    }

    override fun convert(helper: BaseViewHolder, item: BenefitVipInfo) {
        // Ids other than 1–5, 101 and 102 get the fallback set, not null. The three drawables go
        // to the background, the sign and the third image.
        val resIds = fetchImageResIds(item.mallVipLevelId)
        if (resIds != null) {
            helper.getView<ImageView>(R.id.iv_bg)?.let { imageView ->
                Glide.with(mContext).load(resIds.first).into(imageView)
            }
            helper.getView<ImageView>(R.id.iv_sign)?.let { imageView ->
                Glide.with(mContext).load(resIds.second).into(imageView)
            }
            helper.getView<ImageView>(R.id.iv_or)?.let { imageView ->
                Glide.with(mContext).load(resIds.third).into(imageView)
            }
        }

        // Only the second element, the mark or mask, is loaded here. The first, the arrow, becomes
        // the right drawable of the two product lines below.
        val maskIds = fetchMask(item.mallVipLevelId)
        if (maskIds != null){
            helper.getView<ImageView>(R.id.iv_mask)?.let { imageView ->
                Glide.with(mContext).load(maskIds.second).into(imageView)
            }
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // fetchTextSource must return a valid color for every level id that reaches here.
        val textColor = Color.parseColor(fetchTextSource(item.mallVipLevelId))

        //当前等级
        val curTitle = getCurTitle(item)
        helper.getView<TextView?>(R.id.tv_cur_level)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = curTitle.first
        }

        //距离升级剩余金额1
        val cost = getCostTitle(
            item.monthRevenueConsume?.toDouble() ?: 0.0,
            item.revenueEnd?.toDouble() ?: 0.0,
            item.revenueStart?.toDouble() ?: 0.0)

        // Shown only when getCostTitle returned text and getCurTitle's flag is true, that is,
        // currentLevel 2 and an item level above curLevel. Example: consume 120, start 200, end
        // 500 gives the text for Util.subtract(200, 120, 2), while consume 250 gives an empty
        // string and hides the view.
        helper.getView<TextView?>(R.id.tv_remain_cost1)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = cost
            textView.visibility = if (StringUtils.isTrimEmpty(cost) || curTitle.second == null || curTitle.second == false) View.GONE else View.VISIBLE
        }

        //距离升级剩余金额2
        val cost2 = getCostTitle(
            item.monthPetfectConsume?.toDouble() ?: 0.0,
            item.petfectEnd?.toDouble() ?: 0.0,
            item.petfectStart?.toDouble() ?: 0.0)
        // Same rule as the first cost line, fed from the monthPetfectConsume, petfectStart and
        // petfectEnd fields. Null values become 0.0.
        helper.getView<TextView?>(R.id.tv_remain_cost2)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = cost2
            textView.visibility = if (StringUtils.isTrimEmpty(cost2) || curTitle.second == null || curTitle.second == false) View.GONE else View.VISIBLE
        }

        helper.getView<TextView?>(R.id.tv_discount1)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = mContext.getString(R.string.str_vip_discount, item.discount)
            // The discount shows only on cards whose level id is above curLevel. The same test
            // applies to the second discount line.
            textView.visibility = if (curLevel < item.mallVipLevelId) View.VISIBLE else View.GONE
        }

        helper.getView<TextView?>(R.id.tv_discount2)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = mContext.getString(R.string.str_vip_discount, item.discount)
            textView.visibility = if (curLevel < item.mallVipLevelId) View.VISIBLE else View.GONE
        }

        // The arrow drawable is set only when a mask pair exists. A click opens
        // CategorySearchActivity with a fixed search keyword for this product line.
        helper.getView<TextImageView?>(R.id.tv_good1)?.let { textView ->
            textView.setTextColor(textColor)
            if (maskIds != null){
                textView.setRightDrawable(DrawableUtils.getDrawable(mContext, maskIds.first))
            }
            textView.setOnClickListener {
                CategorySearchActivity.startActivity(mContext, "虎跃")
            }
        }

        // Same as the first product line, with a different fixed keyword.
        helper.getView<TextImageView?>(R.id.tv_good2)?.let { textView ->
            textView.setTextColor(textColor)
            if (maskIds != null){
                textView.setRightDrawable(DrawableUtils.getDrawable(mContext, maskIds.first))
            }
            textView.setOnClickListener {
                CategorySearchActivity.startActivity(mContext, "贝思倍健")
            }
        }

        helper.getView<TextView?>(R.id.tv_good_price1)?.let { textView ->
            textView.setTextColor(textColor)
            // A null spend is shown as "0.00".
            textView.text = mContext.getString(R.string.str_vip_costed, item.monthRevenueConsume ?: "0.00")
        }

        helper.getView<TextView?>(R.id.tv_good_price2)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = mContext.getString(R.string.str_vip_costed, item.monthPetfectConsume ?: "0.00")
        }



        val icon = helper.getView<TextView?>(R.id.tv_cur_level)

        helper.getView<TextView?>(R.id.tv_cost)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = mContext.getString(R.string.str_vip_normal_cost, item.monthConsume ?: "0.00")
        }

        helper.getView<TextView?>(R.id.tv_level_ifo)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = getNormalTitle(item)
        }

        helper.getView<TextView?>(R.id.tv_save_cost)?.let { textView ->
            textView.setTextColor(textColor)
            textView.text = mContext.getString(R.string.str_vip_save_cost, item.accumulatedSaved ?: "0.00")
            // Shown only for currentLevel 1, the same value getCurTitle treats as the current
            // card.
            textView.visibility = if (item.currentLevel == 1) View.VISIBLE else View.GONE
        }

        // Rebuilt on every bind, with a corner radius of 10dp converted by UIUtils.dip2px.
        ViewUtils.setBackgroundDrawable(helper.getView<View?>(R.id.ll_vip_bottom), DrawableUtils.makeRoundDrawable(0X33FFFFFF, UIUtils.dip2px(10)))
    }

    /**
     * Returns a label and a flag. currentLevel 1 gives false. currentLevel 2 gives true only when
     * the item's level is above curLevel, and false when it is below. Equal levels, any other
     * currentLevel, or a null item give an empty label with null, which the cost lines treat as
     * hidden.
     */
    private fun getCurTitle(item: BenefitVipInfo?): Pair<String, Boolean?>{
        val level = item?.mallVipLevelId ?: 0
        if (item?.currentLevel == 1){
            return Pair("当前等级", false)
        }else if (item?.currentLevel == 2){
            return when {
                curLevel < level -> {
                    Pair("待解锁", true)
                }
                curLevel > level -> {
                    Pair("已达标", false )
                }
                else -> {
                    Pair("", null)
                }
            }
        }
        return Pair("", null)
    }

    /**
     * Text is produced only when curCost is below minCost. At or above minCost, including above
     * maxCost, the result is an empty string. Example: 50 against a minimum of 200 formats
     * Util.subtract(200, 50, 2).
     */
    private fun getCostTitle(curCost: Double, maxCost: Double, minCost: Double): String{
        return when {
            curCost > maxCost -> {
                ""
            }
            curCost < minCost -> {
                mContext.getString(R.string.str_vip_remain_cost, Util.keepTwo(Util.subtract(minCost, curCost, 2)))
            }
            else -> {
                ""
            }
        }
    }

    private fun getNormalTitle(item: BenefitVipInfo?): String{
        val level = item?.mallVipLevelId ?: 0
        return when {
            curLevel > level -> {
                "您已超越该等级"
            }
            curLevel == level -> {
                mContext.getString(R.string.str_vip_current_deadline, item?.expirationTime ?: "")
            }
            else -> {
                val start = (item?.start ?: "0").toDouble()
                val cur = (item?.monthConsume ?: "0").toDouble()

                var remainCost = Util.keepTwo(Util.subtract(start, cur, 2))
                // Clamps a negative gap to 0. Example: start 300 and monthConsume 350 give a
                // negative difference, so the text shows 0. BigDecimal throws if keepTwo's output
                // is not numeric.
                if (BigDecimal(remainCost) < BigDecimal("0")){
                    remainCost = "0"
                }

                mContext.getString(R.string.str_vip_normal_remain, remainCost, item?.discount)
            }
        }
    }

    /**
     * Maps level ids 1–5 and 101–102 to their own background, sign and third image. Every other id
     * gets the last set.
     */
    private fun fetchImageResIds(index: Int): Triple<Int, Int, Int> ?{
        return when{
            index == 1 -> Triple(R.drawable.ic_vip1_bg, R.drawable.ic_vip1_sign, R.drawable.ic_vip1_or)
            index == 2 -> Triple(R.drawable.ic_vip2_bg, R.drawable.ic_vip2_sign, R.drawable.ic_vip2_or)
            index == 3 -> Triple(R.drawable.ic_vip3_bg, R.drawable.ic_vip3_sign, R.drawable.ic_vip3_or)
            index == 4 -> Triple(R.drawable.ic_vip4_bg, R.drawable.ic_vip4_sign, R.drawable.ic_vip4_or)
            index == 5 -> Triple(R.drawable.ic_vip5_bg, R.drawable.ic_vip5_sign, R.drawable.ic_vip5_or)
            index == 101 -> Triple(R.drawable.ic_svip1_bg, R.drawable.ic_svip1_sign, R.drawable.ic_svip1_or)
            index == 102 -> Triple(R.drawable.ic_svip2_bg, R.drawable.ic_svip2_sign, R.drawable.ic_svip2_or)
            else -> Triple(R.drawable.ic_svip_bg, R.drawable.ic_svip3_sign, R.drawable.ic_svip3_or)
        }
    }

    /**
     * Returns (arrow, mark or mask) for the same ids as fetchImageResIds, with the same fallback
     * for other ids.
     */
    private fun fetchMask(index: Int): Pair<Int, Int> ?{
        return when{
            index == 1 -> Pair(R.drawable.ic_vip1_arrow, R.drawable.ic_vip1_mark)
            index == 2 -> Pair(R.drawable.ic_vip2_arrow, R.drawable.ic_vip2_mark)
            index == 3 -> Pair(R.drawable.ic_vip3_arrow, R.drawable.ic_vip3_mask)
            index == 4 -> Pair(R.drawable.ic_vip4_arrow, R.drawable.ic_vip4_mask)
            index == 5 -> Pair(R.drawable.ic_vip5_arrow, R.drawable.ic_vip5_mask)
            index == 101 -> Pair(R.drawable.ic_svip1_arrow, R.drawable.ic_svip1_mark)
            index == 102 -> Pair(R.drawable.ic_svip2_arrow, R.drawable.ic_svip2_mark)
            else -> Pair(R.drawable.ic_svip3_arrow, R.drawable.ic_svip3_mark)
        }
    }

    /**
     * Only stores the level. Rows already on screen change only after they are bound again, for
     * example after the data is reset.
     */
    public fun setCurLevel(level: Int){
        this.curLevel = level
    }

}
