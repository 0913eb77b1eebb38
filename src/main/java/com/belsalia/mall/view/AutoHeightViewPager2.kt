/*
 * Wraps a ViewPager2 and an optional page indicator in a FrameLayout whose height follows the
 * visible page. The page-change callbacks set isScrolling, currentHeight and
 * currentPageContentHeight and then call requestLayout. onMeasure reads that state and picks an
 * exact height from one of three sources: the height interpolated during a swipe, a height
 * supplied from outside, or a fresh measurement of the current page's item view. getViewHeight
 * measures bound item views using the width spec cached by the last onMeasure.
 */
package com.belsalia.mall.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.belsalia.mall.R
import com.belsalia.mall.ui.home.adapter.HomeRecommendVipFragmentViewPageAdapter
import com.belsalia.mall.uiutils.UIUtils
import com.zhpan.indicator.IndicatorView

/**
 * 自定义viewpager2, 用于内容高度自适应
 * 从 ViewPager2 的内部实现，可以看到
 * ViewPager2 本质就是一个RecycleView+LinearLayoutManager。
 */
class AutoHeightViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    // 对外viewPager2属性
    val viewPager2: ViewPager2
    // 指示器
    private val indicatorVIew: IndicatorView
    // 缓存宽度
    private var lastWidthMeasureSpec:Int =0
    // 是否正在滚动
    private var isScrolling: Boolean = false
    // 上一个Item所在的位置
    private var lastPosition:Int = 0
    // 当前的高度, 对应动画过程中获取的当前高度
    private var currentHeight:Int = 0
    //当前页面的高度, 由外部设置
    private var currentPageContentHeight:Int = -1

    init {
        // 构造viewPager2
        viewPager2 = ViewPager2(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // 监听页面滚动回调
            this.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // An offset of exactly 0 means the pager is resting on a page, so the
                    // interpolated height is dropped and onMeasure falls back to the page's own
                    // height.
                    if (positionOffset == 0f) {
                        isScrolling = false
                        this@AutoHeightViewPager2.requestLayout()
                        // 滑动结束时, 不修改高度
                        return
                    }
                    // pos1 is the page the height starts from and pos2 the page it moves toward;
                    // when position is below lastPosition the swipe goes backward, so the start
                    // becomes position+1.
                    var pos1 = if(position>=lastPosition) position else position+1
                    var pos2 = if(position>=lastPosition) position+1 else position
                    var height1 = getViewHeight(pos1)
                    var height2 = getViewHeight(pos2)
                    // Forward example: position 0, offset 0.25, heights 400 and 600 give 400 + 200
                    // * 0.25 = 450. Backward example: position 2 with lastPosition 3 gives pos1 =
                    // 3 (600) and pos2 = 2 (400), so 600 - 200 * 0.75 = 450.
                    currentHeight = (height1 + (height2 - height1) * if(position>=lastPosition) positionOffset else 1-positionOffset).toInt()
                    // With this flag set, onMeasure uses currentHeight as an EXACTLY spec on every
                    // frame of the swipe.
                    isScrolling = true
                    this@AutoHeightViewPager2.requestLayout()
                }
                override fun onPageScrollStateChanged(state: Int) {
                    // 滚动停止时重新测量
                    if (state == ViewPager2.SCROLL_STATE_IDLE){
                        isScrolling = false
                        this@AutoHeightViewPager2.requestLayout()
                    }
                }
                override fun onPageSelected(position: Int) {
                    // 在页面更改时重新测量
                    currentPageContentHeight = -1
                    this@AutoHeightViewPager2.layoutParams = this@AutoHeightViewPager2.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    this@AutoHeightViewPager2.requestLayout()
                }
            })
        }
        // 初始化 IndicatorView
        indicatorVIew = IndicatorView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setSliderWidth(UIUtils.dip2px(9))
            setSliderHeight(UIUtils.dip2px(4))
            setCheckedColor(Color.parseColor("#FFFFFF"))
            setNormalColor(Color.parseColor("#b3ffffff"))
            setSlideMode(3)
            setIndicatorStyle(4)
            setPageSize(3)
            setupWithViewPager(viewPager2)
        }
        // The pager is added first, so the indicator added later draws over the pages in this
        // FrameLayout.
        addView(viewPager2)
        // 加载默认参数
        var attrsArray = context.obtainStyledAttributes(attrs, R.styleable.AUTO_HEIGHT_VP_ATTRS, defStyleAttr, 0)
        // The indicator is shown when the attribute is absent; the typed array is recycled right
        // after this single read.
        val isIndicatorVisible = attrsArray.getBoolean(R.styleable.AUTO_HEIGHT_VP_ATTRS_is_show_indicator, true)
        attrsArray.recycle()
        if (isIndicatorVisible){
            addView(indicatorVIew.apply {
                // The indicator is centered horizontally and pushed 80dp down from the top edge,
                // overlaying the pager.
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL).apply {
                    setMargins(0, UIUtils.dip2px(80), 0, 0)
                }
            })
        }
    }

    /**
     * Returns 0 when there is no adapter, when the position is out of range, when the pager's
     * first child is not a RecyclerView, or when no view holder is bound at that position.
     * Measuring with an UNSPECIFIED height makes the item report its full natural height. Before
     * the first onMeasure, the cached width spec is 0, which is an UNSPECIFIED width.
     */
    private fun getViewHeight(position: Int): Int {
        val adapter = viewPager2.adapter ?: return 0
        if (position < 0 || position >= adapter.itemCount) return 0
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return 0
        val vh = recyclerView.findViewHolderForAdapterPosition(position) ?: return 0
        vh.itemView.measure(lastWidthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return vh.itemView.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Cached so getViewHeight, which is also called from scroll callbacks between passes,
        // measures items at the current width.
        lastWidthMeasureSpec = widthMeasureSpec
        var realMasterHeightSpec = heightMeasureSpec
        // 高度来源:
        // 1. 左右滚动时, 使用插值得到的高度
        // 2. 外部设置的当前页面高度
        // 3. 测量当前页面得到的高度
        if (isScrolling) {
            realMasterHeightSpec = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY)
        } else if (currentPageContentHeight >= 0) {
            realMasterHeightSpec = MeasureSpec.makeMeasureSpec(currentPageContentHeight, MeasureSpec.EXACTLY)
        } else {
            var height = getViewHeight(viewPager2.currentItem)
            // A height of 0 (page not bound yet) leaves the parent's spec untouched, so the pager
            // takes whatever the parent allows.
            if (height > 0) realMasterHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        // The pager is MATCH_PARENT, so it fills whatever height was chosen above.
        super.onMeasure(widthMeasureSpec, realMasterHeightSpec)
    }

    // 设置当前页面高度
    fun updateCurrentPageHeight(height:Int){
        // Non-positive heights are ignored, so this method cannot clear the supplied height; only
        // onPageSelected resets it to -1.
        if (height<=0) return
        // Any swipe interpolation in progress is overridden by the supplied height.
        isScrolling = false
        currentPageContentHeight = height
        // The height is also fixed in layoutParams, and it stays fixed until onPageSelected sets
        // the params back to WRAP_CONTENT.
        if (layoutParams.height != height) {
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
        requestLayout()
    }

    // 设置适配器代理
    fun setAdapter(adapter:HomeRecommendVipFragmentViewPageAdapter){
        // Only this specific adapter type is accepted; it supplies the pages.
        viewPager2.adapter = adapter
    }

}
