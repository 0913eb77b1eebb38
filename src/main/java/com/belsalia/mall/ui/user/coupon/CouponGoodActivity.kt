/*
 * Shows the products that can be used with one coupon type. It offers category and brand filter
 * popups, sale and price sort toggles, paged loading and an add-to-cart button. onCreate passes
 * the coupon type id to the view model, starts the section and product requests, and seeds
 * filterResultLiveData with an empty FilterResultBean. Each filter or sort handler changes that
 * shared bean in place, re-posts it so the observer redraws the header icons, and then calls
 * doNewSearch. Results come back through productLiveData into fetchData, which replaces the
 * adapter data and uses viewModel.pages.total to decide whether more pages can be loaded.
 */
package com.belsalia.mall.ui.user.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.GlobalData
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.dp2px
import com.belsalia.mall.databinding.ActivityCouponGoodBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.HomePageActivity
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.ui.search.FilterResultBean
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.ui.search.SearchMenuPopupView
import com.belsalia.mall.ui.webview.WebActivity
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.WebViewUtil
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class CouponGoodActivity: BaseActivity() {
    companion object {
        /**
         * The coupon type id travels under the extra key "param", which onCreate reads back; a
         * null id is allowed and becomes an empty string there.
         */
        fun startActivity(context: Context, couponTypeId: String?) {
            val intent = Intent(context, CouponGoodActivity::class.java)
            intent.putExtra("param", couponTypeId)
            context.startActivity(intent)
        }
    }


    /**
     * Alias for the activity, used inside lambdas and anonymous listener objects where a bare this
     * would mean the listener.
     */
    private val sThis: CouponGoodActivity get() = this
    private lateinit var binding: ActivityCouponGoodBinding
    private val viewModel: CouponGoodViewModel by lazy {
        ViewModelProvider(this)[CouponGoodViewModel::class.java]
    }
    /**
     * Time in milliseconds of the last page request that was let through; requestNextPage compares
     * against it to drop requests that come too close together.
     */
    private var lastLoadMoreTime : Long = 0
    private val homeListAdapter: CouponGoodAdapter by lazy {
        CouponGoodAdapter(emptyList())
    }
    private var couponTypeId: String? = ""
    /**
     * Passed as the keyword to every search from this screen; nothing in this class reassigns it,
     * so searches always send an empty string.
     */
    private var lastKeyWord: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
        couponTypeId = intent.getStringExtra("param")
        // Replacing a missing extra with "" lets the !! on the view model assignment below
        // succeed.
        couponTypeId = couponTypeId ?: ""
        val titleColor = resources.getColor(R.color.title_333333,theme)
        initTitle("可用商品",titleColor,titleColor)

        // The id is assigned before getSectionList and doNewSearch run. The filter bean is seeded
        // last, and the sort handlers return early and the popup callbacks use !! on it, so they
        // depend on this seed.
        viewModel.apply {
            this.couponTypeId = this@CouponGoodActivity.couponTypeId!!
            getSectionList(sThis)
            doNewSearch(sThis,"",true)
            filterResultLiveData.value = FilterResultBean()
        }
    }
    override fun runTicket(): Boolean {
        return true
    }
    /**
     * Refreshes the cart badge from the global "shipCartNum" count; the badge shows only for a
     * positive count, and zero or a missing value hides it.
     */
    override fun onTicket() {
        super.onTicket()
        val shipCardNum = GlobalData.getInstance().getInt("shipCartNum")
        if (shipCardNum > 0) {
            binding.tvTabShopCartNumCategory.visibility = View.VISIBLE
            binding.tvTabShopCartNumCategory.text = "${shipCardNum}"
        } else {
            binding.tvTabShopCartNumCategory.visibility = View.GONE
        }
    }
    /**
     * Builds the category popup from the view model's category list, using an empty list when it
     * is null, and preselects the current filterCategory.
     */
    private fun showCategoryPopup() {
        val topCategoryList :List<SearchFilterBean>?= viewModel.category?.value
        val categoryList = (topCategoryList ?: emptyList<SearchFilterBean>()).toMutableList()

        val popupView = XPopup.Builder(this@CouponGoodActivity).
            atView(binding.flSortCategory).
            asCustom(SearchMenuPopupView(this@CouponGoodActivity,false, categoryList,
                viewModel.filterResultLiveData.value?.filterCategory,object : SearchMenuPopupView.SelectDoneListener{
                    override fun onSelectDone(selectFilterBean: SearchFilterBean) {
                        // With a category already chosen, a search runs only if the picked name
                        // differs. With none chosen, it runs unless the pick is "全部". Example:
                        // none set and "全部" picked means nothing happens; "A" set and "B" picked
                        // sets B and searches; "A" picked again does nothing.
                        var shouldTrigger = false
                        if(viewModel.filterResultLiveData.value != null && viewModel.filterResultLiveData.value?.filterCategory != null) {
                            if(viewModel.filterResultLiveData.value?.filterCategory != null && !TextUtils.equals(viewModel.filterResultLiveData.value?.filterCategory?.name, selectFilterBean.name)) {
                                viewModel.filterResultLiveData.value!!.filterCategory = selectFilterBean
                                shouldTrigger = true
                            }
                        }else if(!TextUtils.equals(selectFilterBean.name,"全部")){
                            viewModel.filterResultLiveData.value!!.filterCategory = selectFilterBean
                            shouldTrigger = true
                        }
                        if(shouldTrigger) {
                            // The bean was changed in place, so reassigning the same object is
                            // what makes LiveData notify the observer that redraws the header.
                            viewModel.filterResultLiveData.value = viewModel.filterResultLiveData.value
                            // true starts a fresh search; only requestNextPage passes false when
                            // paging.
                            viewModel.doNewSearch(sThis,lastKeyWord,true)
                        }
                    }
                    override fun onReset() {

                    }
                })) as SearchMenuPopupView
        popupView.show()
    }

    /**
     * Same selection rules as the category popup, applied to filterBrand; the brand list is passed
     * as is rather than copied.
     */
    private fun showBrandPopup() {
        val topBrandList :List<SearchFilterBean>?= viewModel.brands.value
        val brandList = topBrandList ?: emptyList<SearchFilterBean>()

        val popupView = XPopup.Builder(this@CouponGoodActivity).
        atView(binding.flSortBrand).
        asCustom(SearchMenuPopupView(this@CouponGoodActivity,false, brandList,
            viewModel.filterResultLiveData.value?.filterBrand,object : SearchMenuPopupView.SelectDoneListener{
                override fun onSelectDone(selectFilterBean: SearchFilterBean) {
                    var shouldTrigger = false
                    if(viewModel.filterResultLiveData.value != null && viewModel.filterResultLiveData.value?.filterBrand != null) {
                        if(viewModel.filterResultLiveData.value?.filterBrand != null && !TextUtils.equals(viewModel.filterResultLiveData.value?.filterBrand?.name, selectFilterBean.name)) {
                            viewModel.filterResultLiveData.value!!.filterBrand = selectFilterBean
                            shouldTrigger = true
                        }
                    }else if(!TextUtils.equals(selectFilterBean.name,"全部")){
                        viewModel.filterResultLiveData.value!!.filterBrand = selectFilterBean
                        shouldTrigger = true
                    }

                    if(shouldTrigger) {
                        viewModel.filterResultLiveData.value = viewModel.filterResultLiveData.value
                        viewModel.doNewSearch(sThis,lastKeyWord,true)
                    }
                }
                override fun onReset() {

                }
            })) as SearchMenuPopupView
        popupView.show()
    }

    override fun doSetContentView() {
        binding = ActivityCouponGoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolBar()
        // 商品列表
        binding.rv.apply {
            adapter = homeListAdapter
            layoutManager  = LinearLayoutManager(sThis,RecyclerView.VERTICAL,false)
            addItemDecoration(SpaceItemDecoration(dp2px(sThis,8), true))
        }
    }
    private fun requestNextPage() {
        // Example: a request accepted at t=1000 ms sets lastLoadMoreTime; a second one at t=1300
        // is 300 ms later, under 500, so it is dropped. loadMoreComplete resets the adapter's
        // loading state so a later scroll can try again.
        if(System.currentTimeMillis() - lastLoadMoreTime < 500) {
            LogHelper.i(TAG,"requestNextPage in too much")
            homeListAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i(TAG,"requestNextPage in ")
        viewModel.doNewSearch(sThis,lastKeyWord,false)
    }
    private fun initToolBar() {
        // Posted so it runs after layout. The top margin becomes the status bar height plus 10 dp,
        // and the cast requires the title row's parent to be a LinearLayout.
        binding.llTitleCategory.post {
            if(binding.llTitleCategory == null) {
                return@post
            }
            val params = binding.llTitleCategory.layoutParams as LinearLayout.LayoutParams
            params.topMargin = StatusBarUtils.getStatusBarHeight2(sThis)+ UIUtils.dip2px(10)
            binding.llTitleCategory.layoutParams = params
        }
    }


    override fun setListener() {
        homeListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = homeListAdapter.getItem(position)
            // Opens the detail screen for the tapped list item.
            GoodsDetailActivity.toDetail(sThis,item)
        }
        homeListAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                when (view!!.id) {
                    R.id.iv_add_to_shop_cart -> {
                        // Adding to the cart needs a login; a logged-out user is sent to the login
                        // screen and nothing else happens.
                        if(!SPUtil.getInstance().isLogin) {
                            LoginActivity.toLogin(sThis)
                            return
                        }
                        // 加入购物车
                        val item = homeListAdapter.getItem(position)
                        if (item != null) {
                            // Converts the list item into the detail response shape that the
                            // add-to-cart dialog takes.
                            val bean = QueryProductDetailResponse.resolveData(item)
                            GoodAddToShipCartDialog.newInstance(bean).show(
                                supportFragmentManager,
                                "addToShipcart"
                            )
                        }
                    }
                }
            }
        })
        homeListAdapter.setOnLoadMoreListener({
            // A next page is requested only while the adapter's item count does not exceed the
            // server's total.
            if(homeListAdapter.itemCount <=viewModel.pages.total) {
                requestNextPage()
            }
        },binding.rv)


        binding.flSortCategory.setOnClickListener {
            showCategoryPopup()
        }
        binding.flSortBrand.setOnClickListener {
            showBrandPopup()
        }
        binding.flSortSale.setOnClickListener {
            // Sale and price sorting exclude each other, so choosing sale clears the price sort.
            // The first press creates the sort at value 1; later presses step (v+1)%3, so the
            // cycle runs 1, 2, 0, 1. The observer draws 1 as up, 2 as down and 0 as no sort.
            val filterBean = viewModel.filterResultLiveData.value ?: return@setOnClickListener
            filterBean.filterPrice = null
            if(filterBean.filterSale == null) {
                filterBean.filterSale = SearchFilterBean("")
                filterBean.filterSale!!.setVal(1)
            }else {
                filterBean.filterSale!!.setVal((filterBean.filterSale!!.getVal()+1) % 3)
            }
            viewModel.filterResultLiveData.value = filterBean
            viewModel.doNewSearch(sThis,lastKeyWord,true)
        }
        binding.flSortPrice.setOnClickListener {
            // Mirror of the sale toggle: clears the sale sort and cycles filterPrice through 1, 2,
            // 0 in the same way.
            val filterBean = viewModel.filterResultLiveData.value ?: return@setOnClickListener
            filterBean.filterSale = null
            if(filterBean.filterPrice == null) {
                filterBean.filterPrice = SearchFilterBean("")
                filterBean.filterPrice!!.setVal(1)
            }else {
                filterBean.filterPrice!!.setVal((filterBean.filterPrice!!.getVal()+1) % 3)
            }
            viewModel.filterResultLiveData.value = filterBean
            viewModel.doNewSearch(sThis,lastKeyWord,true)
        }
        viewModel.filterResultLiveData.observe(this) {
            LogHelper.i(TAG, "searchListViewModel getFilterResultLiveData change")
            if (it == null) {
                return@observe
            }
            // The category header is highlighted unless the category is null, "全部" or
            // "ignoreName"; the brand check below tests only "全部".
            if (it.filterCategory != null && !TextUtils.equals("全部", it.filterCategory.name) && !TextUtils.equals("ignoreName", it.filterCategory.name)) {
                setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, true)
            } else {
                setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, false)
            }
            if (it.filterBrand != null && !TextUtils.equals("全部", it.filterBrand.name)) {
                setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, true)
            } else {
                setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, false)
            }
            // Each sort icon follows its value: null or 0 shows no sort, 1 up and 2 down. Any
            // other value leaves the icon as it was.
            if (it.filterSale != null) {
                if (it.filterSale!!.getVal() == 0) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_none)
                } else if (it.filterSale!!.getVal() == 1) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_up)
                } else if (it.filterSale!!.getVal() == 2) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_down)
                }
            } else {
                binding.ivSortSale.setImageResource(R.drawable.ic_sort_none)
            }
            if (it.filterPrice == null) {
                binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none)
            } else if(it.filterPrice!!.getVal() == 0){
                binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none)
            } else if(it.filterPrice!!.getVal() == 1){
                binding.ivSortPrice.setImageResource(R.drawable.ic_sort_up)
            } else if(it.filterPrice!!.getVal() == 2){
                binding.ivSortPrice.setImageResource(R.drawable.ic_sort_down)
            }
        }
        viewModel.productLiveData.observe(sThis) {
            fetchData(it)
        }
        // Returns to HomePageActivity with showType 3. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // instance in the task and finishes the activities above it, this screen included.
        binding.flShopCardCategory.setOnClickListener {
            val intent = Intent(sThis, HomePageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("showType", 3)
            startActivity(intent)
        }

    }
    /**
     * Replaces the whole adapter list with the delivered products rather than appending. A null or
     * empty list clears the list and shows the empty view. Load more then ends once the list size
     * reaches pages.total, otherwise it resets for another page. Example: total 25 with 20 rows
     * gives loadMoreComplete; 25 rows gives loadMoreEnd; an empty result with total 0 also ends.
     */
    private fun fetchData(oneProducts: List<QueryProductDetailResponse.Data>?) {
        if (oneProducts.isNullOrEmpty()) {
            LogHelper.i(TAG, "getProductLiveData back empty")
            homeListAdapter.setNewData(emptyList())
            setEmptyView()
        } else {
            LogHelper.i(TAG, "getProductLiveData not empty")
            homeListAdapter.setNewData(oneProducts)
        }
        if(homeListAdapter.data.size >=viewModel.pages.total) {
            homeListAdapter.loadMoreEnd()
        } else {
            homeListAdapter.loadMoreComplete()
        }
    }
    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View?) {
    }
    private fun setEmptyView() {
        LogHelper.i(TAG,"setEmptyView")
        val imgRes = R.drawable.ic_empty_search
        val msg1 = "额  被你难倒了\n换个关键词试试吧"
        val msg2 = "帮我找货"
        // The empty view's button opens the web page at the app route "#/product/lookPro",
        // formatted through WebViewUtil.
        EmptyUtil.updateEmptyListWithBtn(layoutInflater,binding.rv,homeListAdapter,imgRes,msg1,msg2) {
            val webUrl = WebViewUtil.formatUrl("#/product/lookPro")
            WebActivity.toWebView(sThis,webUrl)
        }
    }

    /**
     * Switches a filter header between its enabled icon and accent text colour and its plain icon
     * and grey text.
     */
    fun setViewFilterSelect(tv: TextView, iv: ImageView, select: Boolean) {
        if(select) {
            iv.setImageResource(R.drawable.ic_filter_enable)
            tv.setTextColor(resources.getColor(R.color.color_1084D1))
        }else {
            iv.setImageResource(R.drawable.ic_filter_none)
            tv.setTextColor(resources.getColor(R.color.color_595A5C))
        }
    }
}
