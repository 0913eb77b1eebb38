/*
 * Card holding a banner that plays one video, plus a button that copies the video's URL to the
 * clipboard. inflateData wraps the URL in a one-item list for the banner adapter and records it in
 * currentVideoUrl. Selecting a page replaces that value with the selected item's URL. copy puts
 * the value on the clipboard and then clears it. pause and stop only forward to the adapter's
 * current video.
 */
package com.belsalia.mall.ui.goods

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belsalia.mall.databinding.CompGoodMaterialVideoBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.youth.banner.listener.OnPageChangeListener

class GoodMaterialVideoComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, but the init block reads it first, so inflation still happens during construction.
     */
    private val binding: CompGoodMaterialVideoBinding by lazy {
        CompGoodMaterialVideoBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }
    private val gradientDrawable = DrawableUtils.makeGradientRoundDrawable(
        intArrayOf(0xffe9f3ff.toInt(), 0xffc7e0fc.toInt()),
        UIUtils.dip2px(11), GradientDrawable.Orientation.TOP_BOTTOM
    )
    /**
     * Starts with no items; inflateData supplies the data later.
     */
    private var bannerAdapter = GoodsBannerAdapter(emptyList())
    /**
     * Shared between page selection, inflateData and copy; it holds whatever URL the copy button
     * will copy next.
     */
    private var currentVideoUrl = ""

    init {
        ViewUtils.setBackgroundDrawable(binding.btnCopyVideo, gradientDrawable)

        binding.bannerImage.apply {
            setAdapter(bannerAdapter)
            // Looping is off, so the banner never advances to another page on its own.
            isAutoLoop(false)

            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The cast requires every adapter item to be a GoodsBannerBean, which holds
                    // for the lists built in inflateData.
                    currentVideoUrl = (bannerAdapter.getData(position) as GoodsBannerBean).strUlr
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        }

        binding.btnCopyVideo.setOnClickListener {
            copy()
        }
    }

    private fun copy() {
        val cmb: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("label", currentVideoUrl))
        ToastUtil.showShortToastCenter("复制成功")
        // Cleared after copying, so a second tap copies an empty string until inflateData runs
        // again or another page is selected.
        currentVideoUrl = ""
    }

    fun inflateData(videoUrl: String) {
        val list = arrayListOf<GoodsBannerBean>()
        // The list always has exactly this one item.
        list.add(GoodsBannerBean(2, videoUrl))
        bannerAdapter.setDatas(list)
        // The list was just filled, so this always yields videoUrl; the empty fallback is never
        // reached here.
        currentVideoUrl = list.getOrNull(0)?.strUlr ?: ""
    }

    fun pause(){
        bannerAdapter.pauseCurrentVideo()
    }

    fun stop(){
        bannerAdapter.stopCurrentVideo()
    }

}
