/*
 * Shows one promotion area: a header with the promotion's name, rule and end time, and a
 * two-column grid of products that loads more pages as the user scrolls and can be narrowed by
 * category or brand or sorted by sales or price. Data flows through NewAreaViewModel's LiveData.
 * The filterParam observer repaints the filter button icons, resets to page 1 and requests again,
 * while goodListLiveData either replaces the adapter's data or appends to it. The click handlers,
 * the scroll listener and the observers all share curSelectPos, mCurPage and autoLoading, and
 * filter changes are posted to filterParam rather than requested directly, so the observer is the
 * only path that reloads for them.
 */
package com.belsalia.mall.ui.goods.area

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.NewAreaListResp
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.databinding.ActivityNewAreaDetailBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.adapter.HomeListAdapter
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.getIndexType
import com.belsalia.mall.utils.setRightFilter
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.pop.CategoryFilterPopUp
import com.belsalia.mall.view.refresh.PullToRefreshBase
import com.belsalia.mall.view.textview.AwesomeTextView
import razerdp.basepopup.BasePopupWindow

class NewAreaDetailActivity : BaseActivity() {

    companion object {
        /**
         * Puts actionType under "param" and activityId under "param2"; processLogic reads these
         * same keys back, so both places must change together.
         */
        fun startActivity(context: Context, actionType: String, activityId: String) {
            context.startActivity(Intent(context, NewAreaDetailActivity::class.java).apply {
                putExtra("param", actionType)
                putExtra("param2", activityId)
            })
        }
    }

    private lateinit var binding: ActivityNewAreaDetailBinding
    /**
     * Lazy, so the ViewModel is fetched from the provider on first use and scoped to this
     * activity.
     */
    private val viewModel: NewAreaViewModel by lazy {
        ViewModelProvider(this).get(NewAreaViewModel::class.java)
    }
    private lateinit var filterPopUp: CategoryFilterPopUp
    /**
     * True from the moment the scroll listener asks for the next page until goodListLiveData
     * delivers, so further scroll events during that request do not queue extra pages.
     */
    private var autoLoading = false

    private var actionType: String = ""
    private var activityId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses activityId as it stands once super.onCreate has returned.
        viewModel.requestNewAreaDetailTop(this, activityId)
        viewModel.newAreaActivityDetailInfo.observe(this) {
            fetchTopData(it)
        }
        viewModel.goodListLiveData.observe(this) {
            // Page 1 means a fresh list (first load, pull-down or filter change), so the data is
            // replaced and the grid scrolled back to the top; any later page is appended.
            if (mCurPage == 1) {
                goodAdapter.setNewData(it)
                binding.refreshLayout.refreshableView.smoothScrollToPosition(0)
            } else {
                goodAdapter.addData(it)
            }
            // Ends any pull-to-refresh animation and lets the scroll listener auto-load again.
            binding.refreshLayout.onRefreshComplete()
            autoLoading = false
        }
        // On every change all four icons are first reset to normal, and then only the button in
        // curSelectPos gets a selected or sort icon, so at most one button shows state at a time.
        viewModel.filterParam.observe(this) { param ->
            binding.btnSale.setRightDrawable(
                DrawableUtils.getDrawable(
                    this,
                    R.drawable.ic_filter_sort_normal
                )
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
                DrawableUtils.getDrawable(
                    this,
                    R.drawable.ic_filter_normal
                )
            )

            // For category and brand, an empty value leaves the normal icon in place.
            if (curSelectPos == 0) {
                if (!StringUtils.isEmpty(param.categoryId)) {
                    binding.btnCategory.setRightDrawable(
                        DrawableUtils.getDrawable(
                            this,
                            R.drawable.ic_filter_selected
                        )
                    )
                }
            } else if (curSelectPos == 1) {
                if (!StringUtils.isEmpty(param.proBrand)) {
                    binding.btnBrand.setRightDrawable(
                        DrawableUtils.getDrawable(
                            this,
                            R.drawable.ic_filter_selected
                        )
                    )
                }
            } else if (curSelectPos == 2) {
                // A null orderWay is passed as an empty string.
                setRightFilter(this, param.orderWay ?: "", binding.btnSale)
            } else if (curSelectPos == 3) {
                setRightFilter(this, param.orderWay ?: "", binding.btnPrice)
            }
            // Any filter change restarts paging, so the list observer replaces the items instead
            // of appending them.
            mCurPage = 1
            viewModel.doRequest(this, mCurPage)
        }
        // Loads page 1 once at start; later loads come from filter changes, pull gestures and
        // scrolling.
        viewModel.doRequest(this, mCurPage)
    }

    private val goodAdapter: HomeListAdapter by lazy {
        HomeListAdapter()
    }

    /**
     * Starts at 1, goes up in doRequestNext and is set back to 1 by pull-down and by filter
     * changes.
     */
    private var mCurPage: Int = 1

    /**
     * A null info is ignored. Action types other than the two below leave both rule views at their
     * layout visibility.
     */
    private fun fetchTopData(info: NewAreaListResp.NewAreaListInfo?) {
        info?.also {
            binding.tvNewAreaName.text = it.name
            if (it.actionType == "MJ_AMOUNT_AC") {
                binding.compAreaRuleDiscount.visibility = View.VISIBLE
                binding.compAreaRulePresent.visibility = View.GONE
                // Shows the amount followed by the 元 unit.
                binding.compAreaRuleDiscount.inflateData(listOf("${it.actionAmount}元"))
            } else if (it.actionType == "ZS_SKU_NUM_AC") {
                binding.compAreaRuleDiscount.visibility = View.GONE
                binding.compAreaRulePresent.visibility = View.VISIBLE
                // A null product list is passed on as null, and null product names become empty
                // strings.
                binding.compAreaRulePresent.inflateData(it.actionProductList?.map { it.proName ?: "" })
            }
            binding.tvDeadLine.text = "活动截止时间： ${it.endedTime}"
        }
    }

    override fun doSetContentView() {
        binding = ActivityNewAreaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        setStatusBarLight(true)
        ViewUtils.setBackgroundDrawable(
            binding.llTop,
            DrawableUtils.makeGradientRoundDrawable(
                intArrayOf(0x8CE3F3FF.toInt(), 0x8CE1F1FF.toInt(), 0x8CCDDFFE.toInt()),
                UIUtils.dip2px(11),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        )

        ViewUtils.setBackgroundDrawable(
            binding.tvDeadLine,
            DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(6))
        )
        val screenWidth = UIUtils.getScreenWidth(this)
        // The popup is 24dp narrower than the screen.
        val popWidth = screenWidth - UIUtils.dip2px(24)
        filterPopUp = CategoryFilterPopUp(this, popWidth, 0)
        // Restores the fully rounded llSelect background however the popup closes, undoing
        // setFilterBg(false) from showPopUp.
        filterPopUp.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                setFilterBg(true)
            }
        })

        binding.refreshLayout.refreshableView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //判断手指滑动方向
                if (dy > 0) {
                    recyclerView.layoutManager?.also {
                        val itemCount = it.itemCount
                        if (itemCount > 2) {
                            val lastVisibleItemPosition = getLastVisibleItemPosition(it)
                            // Loads when idle, not already loading, and the last visible item is
                            // within 6 of the end. For example, with 20 items, a last position of
                            // 14 gives 20 >= 20 and loads, while 13 gives 19 and does not.
                            val needLoad =
                                (binding.refreshLayout.state == PullToRefreshBase.State.RESET) &&
                                        !autoLoading &&
                                        lastVisibleItemPosition + 6 >= itemCount &&
                                        lastVisibleItemPosition != itemCount
                            if (needLoad)
                                LogHelper.i(
                                    TAG,
                                    " needLoad " + needLoad
                                            + " refreshLayout.state " + binding.refreshLayout.state
                                            + " autoLoading " + autoLoading
                                            + " lastV " + lastVisibleItemPosition
                                )
                            if (needLoad) {
                                // The flag is set before the request so that scroll events
                                // arriving meanwhile see it as busy.
                                autoLoading = true
                                doRequestNext()
                            }
                        }
                    }
                }
            }
        })

        binding.refreshLayout.refreshableView.apply {
            // Two vertical columns; getLastVisibleItemPosition handles this layout manager by
            // taking the largest position over the spans.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            addItemDecoration(NewAreaItemDecoration())
            adapter = goodAdapter
        }
        val emptyView =
            LayoutInflater.from(this)
                .inflate(R.layout.first_discount_empty_layout, null, false).apply {
                    findViewById<TextView>(R.id.tv_title).text = "暂无数据哦"
                    ViewUtils.setBackgroundDrawable(
                        rootView,
                        DrawableUtils.makeRoundDrawable(toColor(this@NewAreaDetailActivity, R.color.white), UIUtils.dip2px(10))
                    )
                }
        // The adapter shows this view when it has no data.
        goodAdapter.emptyView = emptyView
    }

    private fun doRequestNext() {
        // Increments the page before requesting it.
        mCurPage++
        viewModel.doRequest(this, mCurPage)
    }

    /**
     * -1 means none selected, 0 category, 1 brand, 2 sales and 3 price; this decides which button
     * the filterParam observer marks and which options the popup lists.
     */
    private var curSelectPos = -1

    /**
     * Used by the sales and price buttons; it closes any open category or brand popup first.
     */
    private fun doFilter(type: Int) {
        if (filterPopUp.isShowing) {
            filterPopUp.dismiss()
        }
        // With no current value, a FilterParam of five empty strings is used; otherwise the
        // existing object is changed in place and posted again.
        val param = viewModel.filterParam.value ?: FilterParam("", "", "", "", "")
        // Tapping the same sort button again derives the order from getIndexType of the current
        // orderWay, while switching to another button always starts at "ASC".
        val targetType = if (type == curSelectPos) {
            getIndexType(param.orderWay ?: "")
        } else "ASC"
        curSelectPos = type
        param.orderWay = targetType
        if (curSelectPos == 2) {
            param.orderType = "SALE_NUM"
        } else if (curSelectPos == 3) {
            param.orderType = "PRICE"
        }
        // postValue delivers on the main thread later, so the reload happens in the observer and
        // not here.
        viewModel.filterParam.postValue(param)
    }

    /**
     * Returns 0 for layout managers other than the two handled.
     */
    private fun getLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        var last = 0
        layoutManager.run {
            when (this) {
                is LinearLayoutManager -> {
                    last = findLastVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    // Gets one last-visible position per span and keeps the largest, e.g. spans at
                    // 9 and 10 give 10. Because c starts at 0, spans reporting -1 give 0.
                    val lastVisiblePositions =
                        findLastVisibleItemPositions(null)
                    var c = 0
                    lastVisiblePositions.forEach {
                        if (it > c) {
                            c = it
                        }
                        last = c
                    }
                }
            }
        }
        return last
    }

    /**
     * isAll true gives the SOLO position; false gives TOP, which is used while the popup is shown
     * under llSelect.
     */
    private fun setFilterBg(isAll: Boolean) {
        ViewUtils.setBackgroundDrawable(
            binding.llSelect,
            DrawableUtils.makeRoundDrawable(-1, toPx(9),
                if (isAll) AwesomeTextView.ViewGroupPosition.SOLO
                else AwesomeTextView.ViewGroupPosition.TOP)
        )
    }

    override fun setListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.btnCategory.setOnClickListener {
            showPopUp(0)
        }
        binding.btnBrand.setOnClickListener {
            showPopUp(1)
        }
        binding.btnSale.setOnClickListener {
            doFilter(2)
        }
        binding.btnPrice.setOnClickListener {
            doFilter(3)
        }
        binding.refreshLayout.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                mCurPage = 1
                viewModel.doRequest(this@NewAreaDetailActivity, mCurPage)
            }

            // Loads the next page like the scroll auto-load does, but without setting autoLoading.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                doRequestNext()
            }
        })

        goodAdapter.run {
            // The cast assumes every adapter item is a QueryProductDetailResponse.Data.
            setOnItemClickListener { _, _, position ->
                GoodsDetailActivity.toDetail(
                    this@NewAreaDetailActivity,
                    goodAdapter.data[position] as QueryProductDetailResponse.Data
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_add_to_shop_cart) {
                    // A user who is not logged in is sent to the login screen and no dialog opens.
                    if (!SPUtil.getInstance().isLogin) {
                        LoginActivity.toLogin(this@NewAreaDetailActivity)
                        return@setOnItemChildClickListener
                    }
                    val data =
                        goodAdapter.data[position] as QueryProductDetailResponse.Data
                    val resolveData = QueryProductDetailResponse.resolveData(data)
                    GoodAddToShipCartDialog.newInstance(resolveData)
                        .show(supportFragmentManager, "addToShipcart")
                }
            }
        }
    }

    private fun showPopUp(type: Int) {
        // A second tap on the same button while its popup is open only closes it; if the popup is
        // closed, the code falls through and reopens it.
        if (curSelectPos == type) {
            if (filterPopUp.isShowing) {
                filterPopUp.dismiss()
                return
            }
        }
        curSelectPos = type
        val optionList: List<OptionItem>? =
            if (curSelectPos == 0) viewModel.categoryOptions.value else if (curSelectPos == 1) {
                viewModel.brandOptions.value
            } else emptyList()
        val param = viewModel.filterParam.value ?: FilterParam("", "", "", "", "")
        // The popup gets a mutable copy, while the click handler indexes the original optionList
        // by position.
        val tmpListResp = optionList?.toMutableList() ?: mutableListOf()
        val window =
            filterPopUp.updateData(tmpListResp, param, curSelectPos) { _, _, position ->
                optionList?.get(position)?.also {
                    // curSelectPos is read when the option is clicked, not when the popup opens.
                    when (curSelectPos) {
                        0 -> {
                            param.categoryId = it.value
                        }
                        1 -> {
                            param.proBrand = it.value
                        }
                    }
                    // Posting triggers the observer, which repaints the icons and reloads page 1.
                    viewModel.filterParam.postValue(param)
                    filterPopUp.dismiss()
                }
            }
        // Anchored at llSelect, after which the bar background switches to TOP until onDismiss
        // switches it back.
        window.showPopupWindow(binding.llSelect)
        setFilterBg(false)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        actionType = intent.getStringExtra("param") ?: ""
        activityId = intent.getStringExtra("param2") ?: ""
        // Passes the id to the ViewModel as promotionActivityId before the category options are
        // requested.
        viewModel.promotionActivityId = activityId
        viewModel.getCategoryList()
    }

    override fun onClick(v: View) {

    }
}
