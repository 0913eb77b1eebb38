/*
 * Binds each VipCardInfo in a fixed list to a home-page VIP card. The background, level image,
 * text colours, progress colour and images are chosen from the card's mallVipLevelId, while the
 * amounts come from its consume and nextLevelInfo. onBindViewHolder does all the work: it calls
 * getNextLevel for the threshold text, getArrow for the button drawable and progress colour, and
 * getImgRes for the consume-type image. The list is passed to the constructor and never replaced,
 * so showing new data needs a new adapter.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.R
import com.belsalia.mall.bean.Vip
import com.belsalia.mall.bean.VipCardInfo
import com.belsalia.mall.ui.user.vip.VipQuickMainActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.Util
import com.belsalia.mall.view.textview.TextImageView

class HomeVipPagerAdapter( private val items : List<VipCardInfo>) : RecyclerView.Adapter<HomeVipPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_card_vip, parent, false)
        )
    }

    /**
     * Picks which threshold of the next level to show, following the consume type: "REVENUE" reads
     * revenueStart, "PETFECT" reads petfectStart, and any other type falls back to start.
     */
    private fun getNextLevel(vipInfo: VipCardInfo) : String {
        return when(vipInfo.consume.consumeType){
            "REVENUE" -> vipInfo.nextLevelInfo.revenueStart
            "PETFECT" -> vipInfo.nextLevelInfo.petfectStart
            else -> vipInfo.nextLevelInfo.start
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vipInfo = items[position]
        // Level id 1 is the fallback for the Vip style, image and colour lookups below, while
        // getArrow and getImgRes read mallVipLevelId directly.
        val vipId = vipInfo?.mallVipLevelId ?: 1

        // ic_bg_vip_default is handed to the loader alongside the style's backgroundUrl for the
        // card background.
        GlideImageUtil.loadImage(Vip.getVipStyle(vipId).backgroundUrl, holder.ivRoot ,R.drawable.ic_bg_vip_default )
        GlideImageUtil.loadImage(Vip.getVipLevelImg(vipId), holder.ivVipName)
        holder.tvNowNum.run {
            text = vipInfo.consume.monthConsume
            setTextColor(Color.parseColor(Vip.getVipColor(vipId)))
        }

        holder.tvNextNum.run {
            // tvNowNum holds the month amount and this view appends " / " plus the threshold
            // converted by Util.keepString2Int, so the two read as progress over target.
            text = " / " + Util.keepString2Int(getNextLevel(vipInfo))
            setTextColor(Color.parseColor(Vip.getVipColor(vipId)))
        }

        holder.tvTips.run {
            text = StringUtils.getString(R.string.text_vip_consume_tip2,vipInfo.nextLevelInfo.name , vipInfo.nextLevelInfo.discount.toString())
            setTextColor(Color.parseColor(Vip.getVipColor(vipId)))
        }

        holder.tip.setTextColor(Color.parseColor(Vip.getVipColor(vipId)))

        //进度条
        val nowNum = vipInfo?.consume?.monthConsume ?: "0.00"
        val endNum =  vipInfo?.consume?.endConsume ?: "0.00"
        val pct = Util.multiply(100.0, Util.divide(nowNum.toDouble() , endNum.toDouble(), 2), 2)

        // The first value of the pair is the arrow drawable for the detail button and the second
        // is the ARGB progress colour, so one lookup keeps both in step with the level.
        val arrowId = getArrow(vipInfo.mallVipLevelId)
        holder.roundProgress.run {
            progress = pct.toFloat()
            progressColor = arrowId.second
        }

        //消费类型图片
        GlideImageUtil.loadImage(getImgRes(vipInfo.mallVipLevelId,vipInfo.consume.consumeType) ,holder.consume )

        //立即升级
        holder.detail.run {
            setRightDrawable( DrawableUtils.getDrawable(context , arrowId.first))
            setTextColor(Color.parseColor(Vip.getVipColor(vipId)))

            setOnClickListener {
                with(context) {
                    startActivity(Intent(it.context , VipQuickMainActivity::class.java).apply {
                        // position is captured at bind time and sent under the "param" key. The
                        // listener is replaced on every bind, so a recycled holder always sends
                        // the position of the card it currently shows.
                        putExtra("param" ,position )
                    })
                }
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so later binds of a recycled
     * holder reuse these references.
     */
    inner class ViewHolder(view  : View) : RecyclerView.ViewHolder(view) {
        val ivRoot : ImageView = view.findViewById(R.id.iv_root)  //背景图
        val ivVipName : ImageView = view.findViewById(R.id.iv_vip_level_name)  //vip等级字
        val tvNowNum : TextView = view.findViewById(R.id.tv_now_num) // 当前月消费
        val tvNextNum : TextView = view.findViewById(R.id.tv_next_num) //下一阶段消费
        val tvTips : TextView = view.findViewById(R.id.tv_tips) //提示
        val roundProgress : RoundCornerProgressBar = view.findViewById(R.id.progress)
        val detail : TextImageView = view.findViewById(R.id.tv_benefit_detail)
        val consume : ImageView = view.findViewById(R.id.iv_vip_consume)
        val tip : TextView = view.findViewById(R.id.tv_vip)
    }

    override fun getItemCount() = items.size

    /**
     * Maps level ids 1 to 5 and 101 to 103 to an arrow drawable and a progress colour. Any other
     * id gives -1 for both values.
     */
    private fun getArrow(mallLevelId : Int) : Pair<Int,Int> = when(mallLevelId){
        1 -> Pair(R.drawable.ic_vip1_arrow1, 0xffbd2626.toInt())
        2 -> Pair(R.drawable.ic_vip2_arrow1, 0xff116280.toInt())
        3 -> Pair(R.drawable.ic_vip3_arrow1, 0xff673b15.toInt())
        4 -> Pair(R.drawable.ic_vip4_arrow1, 0xff44267a.toInt())
        5 -> Pair(R.drawable.ic_vip5_arrow1, 0xFFFFFFFF.toInt())
        101 -> Pair(R.drawable.ic_svip1_arrow1, 0xff38597f.toInt())
        102 -> Pair(R.drawable.ic_svip2_arrow1, 0xff673b15.toInt())
        103 -> Pair(R.drawable.ic_svip3_arrow1, 0xFFFFFFFF.toInt())
        else -> Pair(-1 , -1)
    }

    /**
     * Chooses the image first by level id and then by consume type, using the same three-way split
     * as getNextLevel. The final else covers id 103 and also any unlisted id, so unknown levels
     * get the sv3 images.
     */
    private fun getImgRes(mallLevelId: Int, consumeType: String) : Int {
        return when (mallLevelId) {
            1 -> when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_vip1_hy
                "PETFECT" -> R.drawable.ic_home_vip1_bsbj
                else ->  R.drawable.ic_home_vip1_pt
            }
            2 -> when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_vip2_hy
                "PETFECT" -> R.drawable.ic_home_vip2_bsbj
                else ->  R.drawable.ic_home_vip2_pt
            }
            3 -> when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_vip3_hy
                "PETFECT" -> R.drawable.ic_home_vip3_bsbj
                else ->  R.drawable.ic_home_vip3_pt
            }
            4 -> when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_vip4_hy
                "PETFECT" -> R.drawable.ic_home_vip4_bsbj
                else ->  R.drawable.ic_home_vip4_pt
            }

            5 -> when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_vip5_hy
                "PETFECT" -> R.drawable.ic_home_vip5_bsbj
                else ->  R.drawable.ic_home_vip5_pt
            }

            101 ->  when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_sv1_hy
                "PETFECT" -> R.drawable.ic_home_sv1_bsbj
                else ->  R.drawable.ic_home_sv1_pt
            }

            102 ->  when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_sv2_hy
                "PETFECT" -> R.drawable.ic_home_sv2_bsbj
                else ->  R.drawable.ic_home_sv2_pt
            }

            else ->  when(consumeType) {
                "REVENUE" -> R.drawable.ic_home_sv3_hy
                "PETFECT" -> R.drawable.ic_home_sv3_bsbj
                else ->  R.drawable.ic_home_sv3_pt
            }
        }
    }
}
