/*
 * Shows a VIP membership card on the home page with a product recommendation list below it. Card
 * data arrives as JSON, either from the arguments written by newInstance and read in processLogic,
 * or through updateFragment. Both paths call refresh, which parses the JSON, fills the card views
 * through inflateView and asks VipQuickViewModel for products unless the position is 2. The
 * product list comes back through the LiveData observed in setListener, which hides or fills
 * vipRecommendComp. curPos is shared state: it decides the fetch, goes to the recommendation
 * component and is sent to VipQuickMainActivity.
 */
package com.belsalia.mall.ui.home.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.Vip
import com.belsalia.mall.bean.VipCardInfo
import com.belsalia.mall.databinding.FragmentHomeRecommendVipBinding
import com.belsalia.mall.ui.user.vip.ConsumeEnum
import com.belsalia.mall.ui.user.vip.VipQuickMainActivity
import com.belsalia.mall.ui.user.vip.VipQuickViewModel
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.Util

class HomeRecommendVipFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeRecommendVipBinding
    /**
     * Position index given by the caller: 2 suppresses the product fetch, and the value is
     * forwarded to vipRecommendComp and to VipQuickMainActivity as "param".
     */
    private var curPos: Int = 0
    /**
     * Created on first use and scoped to this fragment, so each instance observes and fetches its
     * own product list.
     */
    private val vipQuickViewModel: VipQuickViewModel by lazy {
        ViewModelProvider(this).get(VipQuickViewModel::class.java)
    }

    companion object {
        /**
         * Stores the card as JSON under "params" and the position under "params3"; processLogic
         * reads these exact keys back, so they must change together.
         */
        fun newInstance(vipInfo: VipCardInfo, pos: Int): HomeRecommendVipFragment {
            val fragment = HomeRecommendVipFragment()
            val bundle = Bundle()
            bundle.putString("params", GsonUtils.toJson(vipInfo))
            bundle.putInt("params3", pos)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sets curPos before calling refresh, because refresh reads it to decide whether to fetch
     * products; the card goes through JSON so refresh has a single input form.
     */
    fun updateFragment(vipInfo: VipCardInfo, pos: Int) {
        curPos = pos
        val s = GsonUtils.toJson(vipInfo)
        refresh(s)
    }

    /**
     * The layout is inflated without attaching to the container, and its root is returned as the
     * fragment's view.
     */
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomeRecommendVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListener() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; a null or empty
        // list hides the component, otherwise a mutable copy is passed along with the curPos
        // current at emission time.
        vipQuickViewModel.productListLiveData.observe(viewLifecycleOwner) {
            if (it == null || Util.isEmpty(it)) {
                binding.vipRecommendComp.visibility = View.GONE
            } else {
                binding.vipRecommendComp.visibility = View.VISIBLE
                binding.vipRecommendComp.setUpData(
                    curPos,
                    it.toMutableList()
                )
            }
        }
    }

    /**
     * Left empty; the card views are filled in inflateView once data is available.
     */
    override fun initView() {

    }

    override fun processLogic() {
        // A missing "params" becomes an empty string, which refresh treats as no card: no views
        // are filled and the fetch uses the default tag.
        val vipStr = arguments?.get("params") ?: ""
        val vipInfo = vipStr.toString()
        // With no "params3" argument the position falls back to 0.
        curPos = (arguments?.get("params3") ?: 0) as Int
        refresh(vipInfo)
    }

    private fun refresh(vipInfo: String) {
        // Default tag sent to fetchGoodList when no card could be parsed; otherwise the card's
        // consume type is mapped through ConsumeEnum.
        var tagId = -100
        if (!StringUtils.isEmpty(vipInfo)) {
            val vipCardInfo = GsonUtils.fromJson(vipInfo, VipCardInfo::class.java)
            if (vipCardInfo != null) {
                tagId = ConsumeEnum.getTagId(vipCardInfo.consume.consumeType)
            }
            inflateView(vipCardInfo)
        }
        // Position 2 shows no product recommendations
        if (curPos != 2) {
            // Requests page 1 of products for the tag; the result arrives through the LiveData
            // observed in setListener.
            vipQuickViewModel.fetchGoodList(requireActivity(), 1, tagId)
        } else {
            // updateFragment can call refresh before the view exists, so the binding is checked
            // before hiding the component.
            if (this::binding.isInitialized) {
                binding.vipRecommendComp.visibility = View.GONE
            }
        }
    }

    private fun inflateView(vipInfo: VipCardInfo) {
        // Without a binding the card is not drawn and an error is logged; refresh still goes on to
        // fetch products.
        if (!this::binding.isInitialized) {
            LogHelper.e(TAG, "binding not init")
            return
        }

        // The level id picks the background, level image and text color from Vip; that same color
        // is applied to every text view below.
        val mallVipLevelId = vipInfo?.mallVipLevelId ?: 1
        GlideImageUtil.loadImage(
            Vip.getVipStyle(mallVipLevelId).backgroundUrl,
            binding.ivRoot,
            R.drawable.ic_bg_vip_default
        )
        GlideImageUtil.loadImage(Vip.getVipLevelImg(mallVipLevelId), binding.ivVipLevelName)
        //本月消费
        binding.tvNowNum.apply {
            text = vipInfo.consume.monthConsume
            setTextColor(Color.parseColor(Vip.getVipColor(mallVipLevelId)))
        }
        binding.tvNextNum.apply {
            // Shows the next-level threshold from getNextLevel after a slash, so with tvNowNum it
            // reads like "1234 / 5000".
            text = " / ${Util.keepString2Int(getNextLevel(vipInfo))}"
            setTextColor(Color.parseColor(Vip.getVipColor(mallVipLevelId)))
        }
        //提示
        binding.tvTips.apply {
            // Fills the tip text with the next level's name and its discount.
            text = StringUtils.getString(
                R.string.text_vip_consume_tip2,
                vipInfo.nextLevelInfo.name,
                vipInfo.nextLevelInfo.discount.toString()
            )
            setTextColor(Color.parseColor(Vip.getVipColor(mallVipLevelId)))
        }
        binding.tvVip.setTextColor(Color.parseColor(Vip.getVipColor(mallVipLevelId)))

        //进度
        val progressValue = Util.multiply(
            100.0, Util.divide(
                vipInfo?.consume?.monthConsume?.toDouble() ?: 0.0,
                vipInfo?.consume?.endConsume?.toDouble() ?: 0.0, 2
            ), 2
        )

        // first is the arrow drawable for the benefit link, second is the progress bar color.
        val getArrow = getArrow(vipInfo.mallVipLevelId)
        // Progress is monthConsume divided by endConsume to 2 decimals, then times 100; for
        // example 1234 / 5000 gives 0.25, shown as 25.0.
        binding.progress.apply {
            progress = progressValue.toFloat()
            progressColor = getArrow.second
        }

        // The consumption icon depends on both the level and the consume type, as chosen in
        // getImgRes.
        GlideImageUtil.loadImage(
            getImgRes(
                vipInfo.mallVipLevelId,
                vipInfo.consume.consumeType
            ), binding.ivVipConsume
        )

        binding.tvBenefitDetail.apply {
            setRightDrawable(DrawableUtils.getDrawable(context, getArrow.first))
            setTextColor(Color.parseColor(Vip.getVipColor(mallVipLevelId)))
            // curPos is read at click time, so the activity gets the latest position set by
            // updateFragment.
            setOnClickListener {
                it.context.startActivity(
                    Intent(
                        it.context,
                        VipQuickMainActivity::class.java
                    ).putExtra("param", curPos)
                )
            }
        }
    }

    /**
     * The threshold matches the consume type: REVENUE uses revenueStart, PETFECT uses
     * petfectStart, and any other type uses start.
     */
    private fun getNextLevel(vipInfo: VipCardInfo): String {
        var nextLevelStart =
            when (vipInfo.consume.consumeType) {
                "REVENUE" -> {
                    vipInfo.nextLevelInfo.revenueStart
                }

                "PETFECT" -> {
                    vipInfo.nextLevelInfo.petfectStart
                }

                else -> {
                    vipInfo.nextLevelInfo.start
                }
            }
        return nextLevelStart
    }


    /**
     * Covers levels 1 to 5 and 101 to 103; levels 5 and 103 use a white progress color. Any other
     * id gives (-1, -1), and -1 as a color int equals Color.WHITE.
     */
    private fun getArrow(mallLevelId: Int): Pair<Int, Int> {
        when (mallLevelId) {
            1 -> {
                return Pair(R.drawable.ic_vip1_arrow1, Color.parseColor("#BD2626"))
            }

            2 -> {
                return Pair(R.drawable.ic_vip2_arrow1, Color.parseColor("#116280"))
            }

            3 -> {
                return Pair(R.drawable.ic_vip3_arrow1, Color.parseColor("#673B15"))
            }

            4 -> {
                return Pair(R.drawable.ic_vip4_arrow1, Color.parseColor("#44267A"))
            }

            5 -> {
                return Pair(R.drawable.ic_vip5_arrow1, Color.WHITE)
            }

            101 -> {
                return Pair(R.drawable.ic_svip1_arrow1, Color.parseColor("#38597F"))
            }

            102 -> {
                return Pair(R.drawable.ic_svip2_arrow1, Color.parseColor("#673B15"))
            }

            103 -> {
                return Pair(R.drawable.ic_svip3_arrow1, Color.WHITE)
            }

            else -> {
                return Pair(-1, -1)
            }
        }
    }

    /**
     * Each level has three images, one each for REVENUE, PETFECT and all other types; level 103
     * and any unlisted id fall into the else branch and get the sv3 images.
     */
    private fun getImgRes(mallLevelId: Int, consumeType: String): Int {
        when (mallLevelId) {
            1 -> {
                when (consumeType){
                    "REVENUE" -> {
                            return R.drawable.ic_home_vip1_hy
                        }
                    "PETFECT" -> {
                        return R.drawable.ic_home_vip1_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_vip1_pt
                    }
                }
            }
            2 -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_vip2_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_vip2_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_vip2_pt
                    }
                }
            }
            3 -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_vip3_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_vip3_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_vip3_pt
                    }
                }
            }
            4 -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_vip4_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_vip4_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_vip4_pt
                    }
                }
            }
            5 -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_vip5_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_vip5_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_vip5_pt
                    }
                }
            }
            101 -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_sv1_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_sv1_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_sv1_pt
                    }
                }
            }
            102 -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_sv2_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_sv2_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_sv2_pt
                    }
                }
            }
            else -> {
                when (consumeType){
                    "REVENUE" -> {
                        return R.drawable.ic_home_sv3_hy
                    }
                    "PETFECT" -> {
                        return R.drawable.ic_home_sv3_bsbj
                    }
                    else -> {
                        return R.drawable.ic_home_sv3_pt
                    }
                }
            }

        }
    }

    /**
     * Left empty; the only click handling is the listener set on tvBenefitDetail in inflateView.
     */
    override fun onClick(v: View?) {

    }
}
