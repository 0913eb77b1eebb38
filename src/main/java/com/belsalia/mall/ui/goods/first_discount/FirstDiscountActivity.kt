/*
 * Shows a paged list of discounted goods that the user can filter, sort, search and add to the
 * cart, with CategorySearchViewModel holding the query state and results. Any change posted to
 * filterParam, whether from the search box, the option popup or a sort button, reaches the
 * filterParam observer, which updates the button icons, resets to page 1 and searches again.
 * Results come back through goodListLiveData, where curPage decides whether the list is replaced
 * or appended. The shared curSelectPos field records which of the four filter buttons was used
 * last, and both the popup and the icon logic read it.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.AddShopCart
import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.databinding.ActivityFirstDiscount1Binding
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.search.CategorySearchViewModel
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.getIndexType
import com.belsalia.mall.utils.setRightFilter
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.pop.CategoryFilterPopUp
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.refresh.PullToRefreshBase

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus

/**
 * The four filter buttons share one set of codes held in curSelectPos: 0 is category, 1 is brand,
 * 2 is sales sort and 3 is price sort.
 */
class FirstDiscountActivity : BaseActivity() {

    private lateinit var binding: ActivityFirstDiscount1Binding
    private lateinit var filterPopUp: CategoryFilterPopUp

    /**
     * Page numbers start at 1, and the goodListLiveData observer treats page 1 as a fresh list
     * rather than an extra page.
     */
    private var curPage = 1


    /**
     * Obtained through ViewModelProvider with this activity as owner, so each access returns the
     * same instance for this activity.
     */
    private val dataVM: CategorySearchViewModel by lazy {
        ViewModelProvider(this).get(CategorySearchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issues the page-1 search right after the base class has run its own onCreate.
        dataVM.doNewSearch(this, curPage)
    }

    override fun doSetContentView() {
        binding = ActivityFirstDiscount1Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The strip is treated as pinned once the offset magnitude reaches the total scroll range. For
     * example, with a range of 300 and an offset of -300 it becomes a square-cornered solid
     * colour; at -120 it keeps the decorative drawable.
     */
    private fun checkTabTop() {
        val activity = this
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isExpanded = abs(verticalOffset) >= appBarLayout.getTotalScrollRange()
            LogHelper.i("appBarLayout", "verticalOffset = " + abs(verticalOffset) + " +" + appBarLayout.getTotalScrollRange() + " ")
            ViewUtils.setBackgroundDrawable(binding.clFliter, if(isExpanded)
                DrawableUtils.makeRoundDrawable(0xFF3A83BA.toInt(), 0)
            else
                DrawableUtils.getDrawable(activity, R.drawable.ic_first_discount_middle))
        })
    }


    override fun initView() {
        // The popup is the screen width less dip2px(20). If that call gives 60 on a 1080px-wide
        // screen, the popup is 1020px wide.
        val popWidth: Int = UIUtils.getScreenWidth(this) - UIUtils.dip2px(20)
        filterPopUp = CategoryFilterPopUp(this, popWidth, 0)
        ViewUtils.setBackgroundDrawable(
            binding.llFilter,
            DrawableUtils.makeRoundDrawable(Color.WHITE, toPx(8))
        )
        ViewUtils.setBackgroundDrawable(
            binding.llSearch,
            DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(18))
        )
        // The refreshable view is the RecyclerView itself; reading mAdapter here creates the lazy
        // adapter.
        binding.refreshLayout.refreshableView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpaceItemDecoration(toPx(8)))
            it.adapter = this.mAdapter
        }

        binding.refreshLayout.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Resetting to 1 makes the goodListLiveData observer replace the list instead of
                // appending to it.
                curPage = 1
                sendRequest()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // The page is advanced before the response arrives; a failed load steps it back
                // (loadFailLiveData in setListener).
                curPage++
                sendRequest()
            }
        })

        // The adapter shows this view when it holds no items; it is inflated without a parent and
        // given its own rounded white background.
        val emptyView: View = LayoutInflater.from(this)
            .inflate(R.layout.first_discount_empty_layout, null, false)
        ViewUtils.setBackgroundDrawable(
            emptyView.rootView,
            DrawableUtils.makeRoundDrawable(toColor(R.color.white), UIUtils.dip2px(10))
        )
        mAdapter.setEmptyView(emptyView)


    }

    private fun sendRequest() {
        dataVM.doNewSearch(this, curPage)
    }

    /**
     * Each resource lookup resets the shared Resources to a default Configuration. This means
     * values such as the font scale go back to 1 whatever the system setting is.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun setListener() {
        checkTabTop()

        // Page 1 replaces the adapter data and later pages append; in both cases the pull
        // indicator is stopped.
        dataVM.goodListLiveData.observe(this, {
            if (curPage == 1) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
            binding.refreshLayout.onRefreshComplete()
        })

        dataVM.loadFailLiveData.observe(this) {
            // The page that failed is asked for again on the next pull-up.
            if (curPage > 1) curPage--
            binding.refreshLayout.onRefreshComplete()
        }

        binding.toolbar.setOnClickListener { finish() }

        // Only the Done action runs the search, but returning true consumes every editor action.
        // The keyword is written into the current filter object, or into an all-empty one if none
        // exists yet, and posting it starts the search through the filterParam observer.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val keyword = textView.text.toString()
                val filter =
                    dataVM.filterParam.value ?: FilterParam("", "", "", "", "")
                filter.searchKey = keyword
                dataVM.filterParam.postValue(filter)
                KeyboardUtils.hideSoftInput(this)
            }
            true
        })

        binding.btnBrand.setOnClickListener {
            curSelectPos = 1
            showPopUp()
        }

        binding.btnCategory.setOnClickListener {
            curSelectPos = 0
            showPopUp()
        }

        binding.btnSale.setOnClickListener {
            doFilter(2)
        }

        binding.btnPrice.setOnClickListener {
            doFilter(3)

        }

        // A row tap opens its detail page; a tap on a child view that the adapter registers adds
        // that row's product to the cart, and a null item is ignored.
        mAdapter.run {
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                    GoodsDetailActivity.toDetail(this@FirstDiscountActivity, mAdapter.getItem(i))
                }
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
                val item = mAdapter.getItem(i)
                item?.let {
                    addToShopCart(it)
                }
            }

        }

        // All four icons are first reset to normal and only the button named by curSelectPos is
        // then marked. So after a brand pick the category icon shows normal, even though
        // categoryId is still set in the filter.
        dataVM.filterParam.observe(this, {
            binding.btnSale.setRightDrawable(
                DrawableUtils.getDrawable(this, R.drawable.ic_filter_sort_normal)
            )
            binding.btnPrice.setRightDrawable(
                DrawableUtils.getDrawable(
                    this,
                    R.drawable.ic_filter_sort_normal
                )
            )
            binding.btnCategory.setRightDrawable(
                DrawableUtils.getDrawable(
                    this,
                    R.drawable.ic_filter_normal
                )
            )
            binding.btnBrand.setRightDrawable(
                DrawableUtils.getDrawable(this, R.drawable.ic_filter_normal)
            )
            if (curSelectPos == 0) {
                if (!it.categoryId.isNullOrEmpty()) {
                    binding.btnCategory.setRightDrawable(
                        DrawableUtils.getDrawable(
                            this,
                            R.drawable.ic_filter_selected
                        )
                    )
                }
            } else if (curSelectPos == 1) {
                if (!it.proBrand.isNullOrEmpty()) {
                    binding.btnBrand.setRightDrawable(
                        DrawableUtils.getDrawable(
                            this,
                            R.drawable.ic_filter_selected
                        )
                    )
                }

            } else if (curSelectPos == 2) {
                setRightFilter(it.orderWay ?: "", binding.btnSale)

            } else if (curSelectPos == 3) {
                setRightFilter(it.orderWay ?: "", binding.btnPrice)
            }

            // Every filter change, including a new search keyword, restarts paging from page 1.
            curPage = 1
            dataVM.doNewSearch(this, curPage)

        })
    }

    /**
     * Stays -1 until a filter button is tapped, so no button matches in the observer before that.
     */
    private var curSelectPos = -1

    /**
     * A second tap while the popup is open only closes it. Only the category and brand buttons
     * call this method, so the empty-list branch is a fallback. The popup receives a copy of the
     * options, while the pick handler indexes the original source in the same order and writes the
     * chosen value into the same filter object it then posts.
     */
    private fun showPopUp() {
        if (filterPopUp.isShowing) {
            filterPopUp.dismiss()
            return
        }
        val source =
            when (curSelectPos) {
                0 -> dataVM.categoryOptions?.value

                1 -> dataVM.brandOptions?.value

                else -> mutableListOf<OptionItem>()
            }
        val param = dataVM.filterParam.value ?: FilterParam("", "", "", "", "")
        filterPopUp.updateData(
            (source ?: mutableListOf()).toMutableList(),
            param,
            curSelectPos
        ) { _, view, pos ->
            source?.get(pos)?.let {
                when (curSelectPos) {
                    0 -> param.categoryId = it.value
                    1 -> param.proBrand = it.value
                }
                dataVM.filterParam.postValue(param)
                filterPopUp.dismiss()
            }

        }.showPopupWindow(binding.llFilter)
    }


    /**
     * Any open popup is closed first. Switching between the sales and price buttons restarts at
     * "ASC" with the matching orderType, for example tapping price after sales gives "ASC" with
     * "COUPON_PRICE". Because curSelectPos is updated here, the observer then redraws the icon of
     * the tapped sort button.
     */
    private fun doFilter(type: Int) {
        if (filterPopUp.isShowing) {
            filterPopUp.dismiss()
        }
        val param = dataVM.filterParam.value ?: FilterParam("", "", "", "", "")
        // Repeated taps on the same sort button toggle the order direction
        val index = if (type == curSelectPos)
            getIndexType(param.orderWay ?: "") else "ASC"
        curSelectPos = type
        param.orderWay = index
        when (curSelectPos) {
            2 -> param.orderType = "SALE_NUM"
            3 -> param.orderType = "COUPON_PRICE"
        }
        dataVM.filterParam.postValue(param)
    }

    override fun onClick(v: View) {
    }


    /**
     * Created on first use, which happens in initView when it is attached to the RecyclerView.
     */
    private val mAdapter: FirstDiscountGoodAdapter by lazy {
        FirstDiscountGoodAdapter()
    }

    /**
     * The tag id and first-discount flag are stored on the view model before the category list is
     * requested.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        dataVM.tagId = "361"
        dataVM.setIsFirstDiscount(true)
        dataVM.getCategoryList(this)
    }


    /**
     * A minimum quantity of zero or below falls back to 1, so a minQuantity of 0 sends 1 and a
     * minQuantity of 3 sends 3.
     */
    fun getMinNumber(productData: QueryProductDetailResponse.Data): Int {
        return if (productData.minQuantity > 0) productData.minQuantity else 1
    }

    /**
     * Sends the product's minimum quantity and id as the request map. On success it shows a
     * centred toast and posts AddShopCart on the default EventBus so that registered subscribers
     * can react; no failure handling is added here.
     */
    private fun addToShopCart(product: QueryProductDetailResponse.Data) {
        val map = HashMap<String, Any?>()
        map["proNumber"] = getMinNumber(product)
        map["productId"] = product.productId
        MallApi.shopCartAddOne(map)
            .subscribe(object : CustomSubscriber<CommonResponse>(this) {
                override fun onSuccess(data: CommonResponse) {
                    LogHelper.i(TAG, "addAndUpdateAddress back")
                    ToastUtil.showShortToastCenter("加入购物车成功！")
                    EventBus.getDefault().post(AddShopCart())
                }
            })
    }
}
