/*
 * Shows a paged, filterable product list under a collapsing app bar, backed by a
 * CategorySearchViewModel that holds the filter state and delivers results. Every filter change
 * (search text, category or brand pop-up, sale or price sort) is posted to dataVM.filterParam,
 * whose observer restyles the four filter buttons, resets curPage to 1 and starts a new search.
 * Result pages arrive through goodListLiveData, which replaces the adapter data on page 1 and
 * appends otherwise, while pull-down and pull-up only move curPage and request again. curSelectPos
 * records the filter button used last and decides both the pop-up's options and which button is
 * highlighted.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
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
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.getIndexType
import com.belsalia.mall.utils.setRightFilter
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.pop.CategoryFilterPopUp
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.refresh.PullToRefreshBase
import org.greenrobot.eventbus.EventBus

class FirstDiscount1Activity : BaseActivity() {

    private lateinit var binding: ActivityFirstDiscount1Binding
    private lateinit var filterPopUp: CategoryFilterPopUp
    /**
     * One-based page of the next request; the list observer reads it when data arrives, so page 1
     * replaces the list and any higher page appends.
     */
    private var curPage: Int = 1
    private val dataVM: CategorySearchViewModel by lazy { ViewModelProvider(this).get(CategorySearchViewModel::class.java) }
    private val mAdapter: FirstDiscountGoodAdapter by lazy { FirstDiscountGoodAdapter() }
    /**
     * Last filter control used: -1 none yet, 0 category, 1 brand, 2 sale sort, 3 price sort; the
     * sort values match the type passed to doFilter.
     */
    private var curSelectPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the first search with curPage still 1, so the first delivered list replaces the
        // adapter data.
        dataVM.doNewSearch(this, curPage)
    }

    override fun doSetContentView() {
        binding = ActivityFirstDiscount1Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun checkTabTop() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Collapsed once the offset's size reaches the full scroll range, e.g. range 300
                // with offset -300 is collapsed, -299 is not.
                val isCollapsed = Math.abs(verticalOffset) >= appBarLayout.totalScrollRange
                LogHelper.i("appBarLayout", "verticalOffset = " + Math.abs(verticalOffset).toString() + " +" + appBarLayout.totalScrollRange + " ")
                // Collapsed uses a flat colored drawable with corner radius 0; otherwise the image
                // background is restored.
                ViewUtils.setBackgroundDrawable(binding.clFliter, if (isCollapsed) DrawableUtils.makeRoundDrawable(-0xc57c46, 0) else DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_first_discount_middle))
            }
        })
    }

    override fun initView() {
        // Pop-up width is the screen width minus 20dp, e.g. 1080 px at density 3 gives 1080 - 60 =
        // 1020 px.
        var width = UIUtils.getScreenWidth(this) - UIUtils.dip2px(20)
        filterPopUp = CategoryFilterPopUp(this, width, 0)
        ViewUtils.setBackgroundDrawable(binding.llFilter, DrawableUtils.makeRoundDrawable(Color.WHITE, toPx(8)))
        ViewUtils.setBackgroundDrawable(binding.llSearch, DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(18)))
        val mRecyclerView = binding.refreshLayout.refreshableView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(toPx(8)))
        mRecyclerView.adapter = mAdapter

        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // Back to page 1 so the observer replaces the list rather than appending.
                curPage = 1
                sendRequest()
            }
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // curPage is raised before the request; a failed request steps it back
                // (loadFailLiveData in setListener).
                curPage++
                sendRequest()
            }
        })
        // Inflated with no parent and given a white rounded background; the adapter shows it when
        // its data is empty.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.first_discount_empty_layout, null, false)
        ViewUtils.setBackgroundDrawable(emptyView.rootView, DrawableUtils.makeRoundDrawable(toColor(this, R.color.white), UIUtils.dip2px(10)))
        mAdapter.setEmptyView(emptyView)
    }

    private fun sendRequest() {
        // Shared by both refresh directions; only the current curPage differs between them.
        dataVM.doNewSearch(this, curPage)
    }

    override fun onClick(v: View?) {
    }

    // Forces a default configuration on the returned resources.
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration: Configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun setListener() {
        checkTabTop()
        dataVM.goodListLiveData.observe(this, object : Observer<List<QueryProductDetailResponse.Data>> {
            override fun onChanged(l: List<QueryProductDetailResponse.Data>) {
                // The choice depends on curPage at delivery time, not at request time.
                if (curPage == 1) mAdapter.setNewData(l)
                else mAdapter.addData(l)
                // Ends the pull indicator for either direction.
                binding.refreshLayout.onRefreshComplete()
            }
        })
        dataVM.loadFailLiveData.observe(this) {
            // The page that failed is asked for again on the next pull-up.
            if (curPage > 1) curPage--
            binding.refreshLayout.onRefreshComplete()
        }
        binding.apply {
            toolbar.setOnClickListener { finish() }
            etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val key = view.text.toString()
                        // With no filter set yet, a FilterParam of five empty strings is used; the
                        // same object is changed in place and posted.
                        var filterParam = dataVM.filterParam.value ?: FilterParam("", "", "", "", "")
                        filterParam.searchKey = key
                        // Posting lets the filterParam observer restart the search at page 1 with
                        // the new key.
                        dataVM.filterParam.postValue(filterParam)
                        KeyboardUtils.hideSoftInput(this@FirstDiscount1Activity)
                    }
                    // Returns true for every action, so the editor treats all actions as handled,
                    // not only Done.
                    return true
                }
            })
            binding.btnBrand.setOnClickListener {
                // Set before showPopUp, because it picks the option list and the field the
                // selection writes to.
                curSelectPos = 1
                showPopUp()
            }
            btnCategory.setOnClickListener {
                curSelectPos = 0
                showPopUp()
            }
            btnSale.setOnClickListener {
                // The numbers 2 and 3 become curSelectPos and select the order type inside
                // doFilter.
                doFilter(2)
            }
            btnPrice.setOnClickListener {
                doFilter(3)
            }
            mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    GoodsDetailActivity.toDetail(this@FirstDiscount1Activity, mAdapter.getItem(position))
                }
            })
            mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                ) {
                    val item: QueryProductDetailResponse.Data? = mAdapter.getItem(position)
                    // A null item at that position is ignored, so no cart request is sent.
                    item?.let {
                        addToShopCart(item)
                    }
                }
            })
        }
        dataVM.filterParam.observe(this, object : Observer<FilterParam> {
            override fun onChanged(filterParam: FilterParam) {
                // All four icons go back to normal first, so only the last-used control can show a
                // selected state.
                binding.btnSale.setRightDrawable(DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_filter_sort_normal))
                binding.btnPrice.setRightDrawable(DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_filter_sort_normal))
                binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_filter_normal))
                binding.btnBrand.setRightDrawable(DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_filter_normal))
                if (curSelectPos == 0) {
                    // Category and brand are highlighted only when their filter value is
                    // non-empty; clearing the value leaves the normal icon.
                    if (!StringUtils.isEmpty(filterParam.categoryId)) {
                        binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_filter_selected))
                    }
                } else if (curSelectPos == 1) {
                    if (!StringUtils.isEmpty(filterParam.proBrand)) {
                        binding.btnBrand.setRightDrawable(DrawableUtils.getDrawable(this@FirstDiscount1Activity, R.drawable.ic_filter_selected))
                    }
                } else if (curSelectPos == 2) {
                    // Sort buttons get their icon from the current orderWay, with null treated as
                    // an empty string.
                    setRightFilter(this@FirstDiscount1Activity, filterParam.orderWay ?: "", binding.btnSale)
                } else if (curSelectPos == 3) {
                    setRightFilter(this@FirstDiscount1Activity, filterParam.orderWay ?: "", binding.btnPrice)
                }
                // Any filter change restarts at page 1, so the next result replaces the list.
                curPage = 1
                dataVM.doNewSearch(this@FirstDiscount1Activity, curPage)
            }
        })
    }

    private fun showPopUp() {
        // A tap while the pop-up is open only closes it, whichever button was tapped.
        if (filterPopUp.isShowing) {
            filterPopUp.dismiss()
            return
        }
        var filterParam = dataVM.filterParam.value ?: FilterParam("", "", "", "", "")
        // Options stay empty unless curSelectPos is 0 or 1; a null option list becomes an empty
        // one for the pop-up.
        var options: List<OptionItem>? = emptyList()
        if (curSelectPos == 0) {
            options = dataVM.categoryOptions?.value
        } else if (curSelectPos == 1) {
            options = dataVM.brandOptions?.value
        }
        // The click callback captures this filterParam and options; position indexes options, the
        // same list the pop-up was given.
        filterPopUp.updateData((options ?: emptyList()).toMutableList(), filterParam, curSelectPos, BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            options?.let {
                val item = it[position]
                if (item != null) {
                    if (curSelectPos == 0) {
                        filterParam.categoryId = item.value
                    } else if (curSelectPos == 1) {
                        filterParam.proBrand = item.value
                    }
                    // Posting triggers the filterParam observer, which refreshes icons and
                    // searches from page 1.
                    dataVM.filterParam.postValue(filterParam)
                    filterPopUp.dismiss()
                }
            }
        }).showPopupWindow(binding.llFilter)
    }

    private fun doFilter(type: Int) {
        // Any open category or brand pop-up is closed before the sort changes.
        if (filterPopUp.isShowing) filterPopUp.dismiss()
        val filterParam = dataVM.filterParam.value ?: FilterParam("", "", "", "", "")
        var curIndexType: String = "ASC"
        // A repeat tap on the same sort button derives the direction from the current orderWay via
        // getIndexType; switching from another control always starts at ASC. E.g. first tap on
        // price after brand gives ASC; a second tap passes "ASC" to getIndexType.
        if (type == curSelectPos) {
            curIndexType = (filterParam.orderWay ?: "").getIndexType()
        }
        // Updated only after the comparison, so the comparison sees the previous control.
        curSelectPos = type
        filterParam.orderWay = curIndexType
        if (curSelectPos == 2) {
            // Category and brand values stay in the same object, so sorting keeps them.
            filterParam.orderType = "SALE_NUM"
        } else if (curSelectPos == 3) {
            filterParam.orderType = "COUPON_PRICE"
        }
        dataVM.filterParam.postValue(filterParam)
    }

    fun getMinNumber(productData: QueryProductDetailResponse.Data): Int {
        val min = productData.minQuantity
        // Zero or negative minimums become 1, e.g. minQuantity 5 gives 5 and 0 gives 1.
        return if (min > 0) min else 1
    }

    private fun addToShopCart(product: QueryProductDetailResponse.Data) {
        val map = HashMap<String, Any>()
        // The quantity sent is the product's minimum order quantity, never below 1.
        map.put("proNumber", getMinNumber(product))
        map.put("productId", product.productId)
        MallApi.shopCartAddOne(map)
                .subscribe(object : CustomSubscriber<CommonResponse>(this) {
                    override fun onSuccess(data: CommonResponse) {
                        LogHelper.i(TAG, "addAndUpdateAddress back")
                        ToastUtil.showShortToastCenter("加入购物车成功！")
                        // An AddShopCart event goes on the default EventBus only after a
                        // successful response.
                        EventBus.getDefault().post(AddShopCart())
                    }
                })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Tag and first-discount flag are set on the view model before the category list is
        // requested.
        dataVM.tagId = "361"
        dataVM.setIsFirstDiscount(true)
        dataVM.getCategoryList(this)
    }
}
