/*
 * Shows a two-column product grid for the tag passed in the "param" extra, with a filter panel,
 * sales and price sort buttons and a search box. Every filter choice, sort tap or search posts a
 * FilterParam to searchViewModel.filterParam. The observer of that LiveData resets the sort icons
 * and calls doNewSearch with curPage. Results arrive through goodListLiveData and failures through
 * loadFailLiveData. curPage and curSelectPos are shared between the listeners and these observers,
 * and decide whether a result replaces or extends the list and which sort button is marked.
 */
package com.belsalia.mall.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.GlobalData
import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.databinding.ActivityCategorySearchBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.HomePageActivity
import com.belsalia.mall.ui.home.adapter.HomeListAdapter
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.filter.FilterViewModel
import com.belsalia.mall.uiutils.filter.filterMediatorAttach
import com.belsalia.mall.uiutils.filter.handleFilterOptionsSelected
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.getIndexType
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.refresh.PullToRefreshBase

class CategorySearchActivity : BaseActivity() {

    companion object {
        /**
         * The tag string travels under the "param" key, which both processLogic and the filter
         * attach in initView read back.
         */
        fun startActivity(context: Context, type: String) {
            context.startActivity(
                Intent(context, CategorySearchActivity::class.java).putExtra(
                    "param",
                    type
                )
            )
        }
    }

    private lateinit var binding: ActivityCategorySearchBinding
    /**
     * ViewModelProvider(this) scopes both view models to this activity, so they are kept across
     * configuration changes.
     */
    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(this).get(FilterViewModel::class.java)
    }
    private val searchViewModel: CategorySearchViewModel by lazy {
        ViewModelProvider(this).get(CategorySearchViewModel::class.java)
    }

    private val goodAdapter: HomeListAdapter by lazy {
        HomeListAdapter()
    }
    /**
     * 1-based page number. Every query change resets it to 1 and each pull-up adds 1. The list
     * observer replaces the list on page 1 and appends on any other page.
     */
    private var curPage = 1
    /**
     * -1 means no choice yet, 0 is the category filter, 1 is the brand filter, 2 is the sales sort
     * and 3 is the price sort. doFilter compares a tapped button with this value to tell a repeat
     * tap from a new one.
     */
    private var curSelectPos = -1
    private var mType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel.doNewSearch(this, curPage)
    }

    private fun initToolBar() {
        // Runs after layout so the toolbar's layout params exist. It sets the top margin to the
        // status bar height so the toolbar sits below the status bar.
        binding.flToolBar.post {
            if (binding.flToolBar == null) return@post
            val param = binding.flToolBar.layoutParams as ConstraintLayout.LayoutParams
            param.topMargin = StatusBarUtils.getStatusBarHeight2(this)
            binding.flToolBar.layoutParams = param
        }
    }

    override fun doSetContentView() {
        binding = ActivityCategorySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        setStatusBarLight(true)

        initToolBar()
        // The top image gets a vertical gradient that ends in white. viewTop then fades from white
        // to fully transparent, since 0x00FFFFFF has zero alpha.
        ViewUtils.setBackgroundDrawable(
            binding.ivTop, DrawableUtils.makeGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(-1839365, Color.WHITE)
            )
        )
        ViewUtils.setBackgroundDrawable(
            binding.viewTop, DrawableUtils.makeGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.WHITE, 0x00FFFFFF)
            )
        )

        ViewUtils.setBackgroundDrawable(
            binding.llSearch, DrawableUtils.makeRoundDrawable(
                this.toColor(R.color.white),
                Color.parseColor("#1084D1"), toPx(1), 0, toPx(18)
            )
        )


        //过滤器
        binding.filter.filterMediatorAttach(
            binding.filterPanel,
            supportFragmentManager,
            intent.getStringExtra("param").toString()
        )

        //商品数据
        val recyclerView = binding.refreshLayout.refreshableView
        // The ItemDecoration overrides nothing, so it adds no offsets between cells.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        recyclerView.adapter = goodAdapter
        // The adapter shows this view when its data is empty. It is inflated with no parent, so it
        // gets no layout params from a parent.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.first_discount_empty_layout, null, false)
        ViewUtils.setBackgroundDrawable(
            emptyView.rootView, DrawableUtils.makeRoundDrawable(
                this.toColor(R.color.white), UIUtils.dip2px(10)
            )
        )
        goodAdapter.emptyView = emptyView
    }

    override fun setListener() {

        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // Going back to page 1 makes the list observer replace the current items instead
                // of appending to them.
                curPage = 1
                searchViewModel.doNewSearch(this@CategorySearchActivity, curPage)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // The page is raised before the request. The load-fail observer lowers it again so
                // the same page is retried.
                curPage += 1
                searchViewModel.doNewSearch(this@CategorySearchActivity, curPage)
            }
        })

        // data.first is the filter group index and data.second is the chosen item. An item id of
        // "-1" stands for "all" and clears the field. Category stores the id but brand stores the
        // name. For example, brand "X" with id "7" sets proBrand to "X".
        viewModel.handleFilterOptionsSelected(binding.filter, this) { data ->
            curSelectPos = data.first
            // The current param object is changed in place, so the sort and search key are kept.
            // An all-empty param is used only when none was posted yet.
            val param = searchViewModel.filterParam.value ?: FilterParam("", "", "", "", "")
            val itemId = data.second.id
            if (curSelectPos == 0) {
                param.categoryId = if (TextUtils.equals(itemId, "-1")) "" else itemId
            } else if (curSelectPos == 1) {
                param.proBrand = if (TextUtils.equals(itemId, "-1")) "" else data.second.name
            }
            curPage = 1
            // Posting triggers the filterParam observer, which runs the search, so no doNewSearch
            // call is made here.
            searchViewModel.filterParam.postValue(param)
            //延迟收起筛选面板
            binding.filterPanel.postDelayed({ binding.filterPanel.collapse() }, 50)
        }


        binding.ivBack.setOnClickListener { finish() }
        binding.btnSale.setOnClickListener { doFilter(2) }
        binding.btnPrice.setOnClickListener { doFilter(3) }

        //搜索框
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE) ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // 处理搜索逻辑
                val searchText = v.text.toString()
                // The search starts from a fresh param, so the category, brand and sort chosen
                // earlier are dropped and only the typed text is kept.
                val param = FilterParam("", "", "", "", "")
                param.searchKey = searchText
                curPage = 1
                searchViewModel.filterParam.postValue(param)
                KeyboardUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //视图层监听
        searchViewModel.goodListLiveData.observe(this) {
            binding.refreshLayout.onRefreshComplete()
            if (curPage == 1) goodAdapter.setNewData(it)
            else goodAdapter.addData(it)
        }
        searchViewModel.loadFailLiveData.observe(this) {
            // The page that failed is asked for again on the next pull-up.
            if (curPage > 1) curPage--
            binding.refreshLayout.onRefreshComplete()
        }
        // Each new param collapses the panel and resets both sort icons to normal. It then marks
        // only the button matching curSelectPos, and only if orderType agrees. An empty orderWay
        // gives the normal icon, "ASC" gives the rising icon and any other value gives the falling
        // icon. For example, orderWay "DESC" with curSelectPos 3 and orderType "PRICE" puts the
        // falling icon on btnPrice.
        searchViewModel.filterParam.observe(this) {

            binding.filterPanel.postDelayed({ binding.filterPanel.collapse() }, 50)
            binding.btnPrice.setRightDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_filter_sort_normal))
            binding.btnSale.setRightDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_filter_sort_normal))

            val sortResId = if (StringUtils.isEmpty(it.orderWay))
                R.drawable.ic_filter_sort_normal
            else if (TextUtils.equals(it.orderWay, "ASC"))
                R.drawable.ic_filter_sort_incre
            else
                R.drawable.ic_filter_sort_desc

            binding.filter.resetFilterImg(this)
            if (curSelectPos == 2) {
                if (TextUtils.equals(it.orderType, "SALE_NUM"))
                    binding.btnSale.setRightDrawable(DrawableUtils.getDrawable(this, sortResId))
            } else if (curSelectPos == 3) {
                if (TextUtils.equals(it.orderType, "PRICE"))
                    binding.btnPrice.setRightDrawable(DrawableUtils.getDrawable(this, sortResId))
            }
            // Every path that posts a param sets curPage to 1 first, so this search replaces the
            // list.
            searchViewModel.doNewSearch(this, curPage)
        }
        // CLEAR_TOP brings an existing HomePageActivity to the front, removing the activities
        // above it, and passes showType 3.
        binding.ivShoppingCart.setOnClickListener {
            val intent = Intent(this, HomePageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("showType", 3)
            startActivity(intent)
        }
        goodAdapter.setOnItemClickListener { adapter, view, position ->
            GoodsDetailActivity.toDetail(this, goodAdapter.data[position] as QueryProductDetailResponse.Data)
        }

        goodAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_add_to_shop_cart -> {
                    // A guest is sent to the login screen and no dialog opens.
                    if (!SPUtil.getInstance().isLogin()) {
                        LoginActivity.toLogin(this)
                        return@setOnItemChildClickListener
                    }
                    val data = goodAdapter.data[position] as QueryProductDetailResponse.Data
                    // Converts the list item into the product bean that the add-to-cart dialog
                    // takes.
                    val productBean = QueryProductDetailResponse.resolveData(data)
                    GoodAddToShipCartDialog.newInstance(productBean)
                        .show(supportFragmentManager, "addToShipcart")
                }
            }
        }
    }


    /**
     * 顶部（销量-价格）
     */
    private fun doFilter(type: Int) {
        // Tapping the same button again takes the order from getIndexType on the current orderWay,
        // with null read as "". Switching buttons always starts at "ASC". For example, tapping
        // price while sales was active gives orderWay "ASC" and orderType "PRICE".
        val param = searchViewModel.filterParam.value ?: FilterParam("", "", "", "", "")
        curPage = 1
        val sortType = if (type == curSelectPos) {
            getIndexType(param.orderWay ?: "")
        } else {
            "ASC"
        }
        curSelectPos = type
        param.orderWay = sortType
        if (curSelectPos == 2) param.orderType = "SALE_NUM"
        else if (curSelectPos == 3) param.orderType = "PRICE"
        searchViewModel.filterParam.postValue(param)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null" here, because Kotlin's toString on null
        // returns "null".
        mType = intent.getStringExtra("param").toString()
        if (mType == "1555083666416340993") {
            goodAdapter.setSale(true)
        }
        searchViewModel.setTagId(mType)
        // Known tags map to a title drawable and "coupon" maps to a text title. Any other tag gets
        // the default pick drawable.
        var title: Any = when (mType) {
            "275" -> R.drawable.ic_title_retail
            "281" -> R.drawable.ic_title_revence
            "376" -> R.drawable.ic_title_limit_sale_new
            "377" -> R.drawable.ic_title_trial
            "虎跃" -> R.drawable.ic_title_hy
            "贝思倍健" -> R.drawable.ic_title_bsbj
            "coupon" -> "可用商品"
            else -> R.drawable.ic_title_pick
        }

        // An Int title is loaded into ivTitle as an image, and a String title that is not blank is
        // shown in tvTitle.
        if (title is Int && title != -1) {
            GlideImageUtil.loadImage(title, binding.ivTitle)
        }
        if (title is String && !StringUtils.isTrimEmpty(title)) {
            binding.tvTitle.text = title
        }
        updateNum()

    }

    override fun runTicket(): Boolean {
        return true
    }

    /**
     * Each onTicket callback from BaseActivity refreshes the cart badge. Returning true from
     * runTicket above is what this activity reports to the base class.
     */
    override fun onTicket() {
        super.onTicket()
        updateNum()
    }

    /**
     * Reads the cart count stored under "shipCartNum" in GlobalData. Zero or a negative count
     * hides the badge.
     */
    fun updateNum() {
        val num = GlobalData.getInstance().getInt("shipCartNum")
        if (num > 0) {
            binding.badge.visibility = View.VISIBLE
            binding.badge.setNumber(num)
        } else {
            binding.badge.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {

    }


}
