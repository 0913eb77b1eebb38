/*
 * Drives a coupon center screen with two lists: a horizontal banner of universal coupons and a
 * vertical, paged list of product coupons that can be filtered by brand or category. processLogic
 * asks the view model for the universal coupons, the filter options and the first product page.
 * The LiveData observers registered in setListener then push each result into the adapters and the
 * filter indicators. Claim taps call receiveCoupon, and the receiveSuccess observer marks the
 * matching row as received. The brand and category popups edit the shared filterResultLiveData
 * value and start a fresh search.
 */
package com.belsalia.mall.ui.user.coupon_center

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.AcCouponCenterBinding
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.ui.search.SearchMenuPopupView
import com.belsalia.mall.ui.user.coupon.CouponGoodActivity
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class CouponCenterActivity : BaseActivity() {
    /**
     * Assigned in doSetContentView; reading it earlier throws, so initView and setListener must
     * run after that.
     */
    private lateinit var binding: AcCouponCenterBinding
    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity and kept
     * across configuration changes.
     */
    private val viewModel: CouponCenterViewModel by lazy {
        ViewModelProvider(this).get(CouponCenterViewModel::class.java)
    }
    private val bannerAdapter: CouponCenterBannerAdapter by lazy {
        CouponCenterBannerAdapter()
    }
    private val productAdapter: ProductCouponAdapter by lazy {
        ProductCouponAdapter()
    }

    override fun doSetContentView() {
        binding = AcCouponCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        val titleColor = resources.getColor(R.color.black, theme)
        initTitle("领券中心", titleColor, titleColor)

        binding.rvBanner.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(SpaceItemDecoration(toPx(8)))
            adapter = bannerAdapter
        }

        binding.rvProductList.apply {
            layoutManager = LinearLayoutManager(this@CouponCenterActivity)
            addItemDecoration(SpaceItemDecoration(toPx(8)))
            adapter = productAdapter
        }
        EmptyUtil.updateEmptyList(
            layoutInflater,
            binding.rvProductList,
            productAdapter,
            R.drawable.ic_empty_coupon, "商品优惠券已经领完啦…"
        )
    }



    /**
     * Switches one filter tab's icon and text colour: the enabled icon and color_1084D1 when
     * selected, the empty icon and color_595A5C otherwise.
     */
    private fun setViewFilterSelect(tv: TextView, iv: ImageView, select: Boolean) {
        if (select) {
            iv.setImageResource(R.drawable.ic_filter_enable)
            tv.setTextColor(this.resources.getColor(R.color.color_1084D1))
        } else {
            iv.setImageResource(R.drawable.ic_filter_none)
            tv.setTextColor(this.resources.getColor(R.color.color_595A5C))
        }
    }

    /**
     * Time of the last accepted load-more request; it starts at 0, so the first request always
     * passes the throttle.
     */
    private var lastLoadMoreTime = 0L
    private fun requestNextPage() {
        // Requests that arrive within 500 ms of the last accepted one are dropped.
        // loadMoreComplete is still called so the adapter leaves its loading state. For example,
        // after one is accepted at t=1000, a call at t=1300 is dropped and a call at t=1600 goes
        // through.
        if (System.currentTimeMillis() - lastLoadMoreTime < 500) {
            LogHelper.i(TAG, "requestNextPage in too much")
            productAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()

        LogHelper.i(TAG, "requestNextPage in ")
        // Passes false, whereas the initial load and the filter changes pass true.
        viewModel.doNewSearch(this, false)
    }

    override fun setListener() {


        // The IME next or done action, or a hardware Enter key-down, submits the text and returns
        // true to consume the event. Any other action returns false and is left to the default
        // handling.
        binding.searchInputCategory.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val text = v.text.toString()
                processInput(text)
                return@setOnEditorActionListener true
            }
            false
        }

        // An empty universal list hides the banner container; a non-empty list is handed to the
        // adapter without changing visibility.
        viewModel.universalCouponList.observe(this, Observer {
            if (it.isEmpty()) {
                binding.clBanner.visibility = View.GONE
            }
            bannerAdapter.setNewData(it)
        })
        viewModel.receiveSuccess.observe(this
        ) {
            // The Triple carries a success flag, a coupon id and a source type; null values and
            // failures are ignored.
            if (it == null || !it.first) return@observe
            val couponId = it.second
            val type = it.third
            // Claims of type "product_search" are not shown here. "product" updates the product
            // list and any other type, such as "universal", updates the banner.
            if (couponId.isEmpty() || type.isEmpty() || type == "product_search") return@observe
            val adapter = if (type == "product") productAdapter else bannerAdapter
            // Only the first item with that id is marked as received (status 1), then the whole
            // list is redrawn.
            adapter.data.firstOrNull { it.couponId == couponId }?.receiveStatus = 1
            adapter.notifyDataSetChanged()

            // Clears the value so the same success is not applied twice, for instance when
            // LiveData redelivers its latest value to a new observer.
            viewModel.receiveSuccess.value = Triple(false, "", "")
        }
        binding.flSortBrand.setOnClickListener {
            showBrandPopup()
        }
        binding.flSortCategory.setOnClickListener {
            showCategoryPopup()
        }

        //快捷点击领券
        bannerAdapter.setOnItemChildClickListener { _, _, position ->
            val item = bannerAdapter.getItem(position) ?: return@setOnItemChildClickListener
            val receiveStatus = item.receiveStatus
            val couponId = item.couponId
            // A claim is sent only while receiveStatus is not 1 and the id is non-empty; tapping
            // an already received banner coupon does nothing.
            if (receiveStatus == null || receiveStatus != 1) {
                if (couponId != null) {
                    if (couponId.isEmpty()) return@setOnItemChildClickListener
                    viewModel.receiveCoupon(this, couponId, "universal")
                }

            }

        }
        productAdapter.setOnItemChildClickListener { _, _, position ->
            val item = productAdapter.getItem(position) ?: return@setOnItemChildClickListener
            val receiveStatus = item.receiveStatus
            val couponId = item.couponId
            // An unclaimed product coupon is claimed with type "product"; a received one (status
            // 1) instead opens CouponGoodActivity for that coupon id.
            if (receiveStatus == null || receiveStatus != 1) {
                if (couponId != null) {
                    if (couponId.isEmpty()) return@setOnItemChildClickListener
                    viewModel.receiveCoupon(this, couponId, "product")
                }

            } else {
                if (couponId != null) {
                    CouponGoodActivity.startActivity(this, couponId)
                }

            }

        }
        productAdapter.setOnLoadMoreListener({
            // Loading stops only when the adapter's item count is strictly greater than
            // pages.total; otherwise the throttled request runs.
            if (productAdapter.itemCount > viewModel.pages.total) {
                return@setOnLoadMoreListener

            }
            requestNextPage()

        }, binding.rvProductList)
        viewModel.productCouponList?.observe(this
        ) {
            if (it.isNotEmpty()) {
                LogHelper.i(TAG, "getUniversalList not empty")
                // setNewData replaces the whole list on each emission rather than appending to it.
                productAdapter.setNewData(it)
            } else {
                LogHelper.i(TAG, "getUniversalList back empty")
                productAdapter.setNewData(emptyList())
            }
            // Ends paging once the loaded count reaches the total. For example, with total 25, 25
            // items calls loadMoreEnd, while 20 items calls loadMoreComplete.
            if (productAdapter.data.size >= viewModel.pages.total) {
                productAdapter.loadMoreEnd()
            } else {
                productAdapter.loadMoreComplete()
            }
            val filterResultBean = viewModel.filterResultLiveData.value

            val filterBrand = filterResultBean?.filterBrand
            val filterCategory = filterResultBean?.filterCategory
            // With items, the filter bar is visible. With no items but an active filter, it
            // becomes INVISIBLE and keeps its space. With neither, its visibility is left
            // unchanged.
            if (filterBrand != null || filterCategory != null || productAdapter.data.isNotEmpty()) {
                val isHide = !productAdapter.data.isNotEmpty()

                binding.llAllMenu.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
            }

        }
        viewModel.filterResultLiveData.observe(this
        ) {
            LogHelper.i(TAG, "searchListViewModel getFilterResultLiveData change")
            if (it == null) return@observe
            // A category counts as unselected when it is null, "全部" or "ignoreName"; a brand
            // counts as unselected only when it is null or "全部".
            it.filterCategory?.let {
                if (TextUtils.equals("全部", it.name) || TextUtils.equals("ignoreName", it.name)) {
                    setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, false)

                } else {
                    setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, true)

                }
            } ?: setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, false)

            it.filterBrand?.let {
                if (TextUtils.equals("全部", it.name)) {
                    setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, false)

                } else {
                    setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, true)

                }
            } ?: setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, false)


        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Loads the banner coupons, the brand and category options, and the first product page.
        viewModel.getUniversalList(this)

        viewModel.getFilterList()

        viewModel.doNewSearch(this, true)


    }

    override fun onClick(v: View?) {
    }

    fun processInput(text: String) {
        LogHelper.i(TAG, "processInput text $text")
        // Trims every character up to and including space, control characters among them; input
        // that is blank after trimming is ignored.
        val trimmedText = text.trim { it <= ' ' }

        if (TextUtils.isEmpty(trimmedText)) return

        // Writes the trimmed text back, hides the keyboard and moves the cursor to the end before
        // opening the search screen with that text.
        binding.searchInputCategory.setText(trimmedText)
        //关闭软件盘
        KeyboardUtils.hideSoftInput(this)
        UIUtils.moveCursorToEnd(binding.searchInputCategory)
        //切换页面
        CouponCenterSearchActivity.start(this@CouponCenterActivity, trimmedText)
    }

    private fun showBrandPopup() {

        val brands = viewModel.brands
        val selectedBrand = viewModel.filterResultLiveData.value?.filterBrand
        val popupView = SearchMenuPopupView(
            this, false,
            brands, selectedBrand, object : SearchMenuPopupView.SelectDoneListener {
                override fun onSelectDone(selectFilterBean: SearchFilterBean) {
                    val lastBrand = viewModel.filterResultLiveData.value?.filterBrand

                    // Picking "全部" when no brand was set, or picking the current brand again,
                    // changes nothing and triggers no search.
                    if (lastBrand == null && TextUtils.equals(selectFilterBean.name, "全部")) return
                    if (lastBrand != null && lastBrand.name == selectFilterBean.name) return

                    viewModel.filterResultLiveData.let {
                        val result = it.value
                        if (result != null) {
                            // Edits the current filter object in place and resets the category to
                            // "全部", so a brand and a category filter are never active together. If
                            // the value is null, nothing is stored but the search below still
                            // runs.
                            result.filterBrand = selectFilterBean
                            result.filterCategory = SearchFilterBean("全部")
                            viewModel.filterResultLiveData.postValue(result)
                        }
                    }

                    viewModel.doNewSearch(this@CouponCenterActivity, true)

                }

                override fun onReset() {

                }
            }
        )

        // Shows the popup anchored to the brand tab.
        XPopup.Builder(this)
            .atView(binding.flSortBrand)
            .asCustom(popupView).show()

    }

    private fun showCategoryPopup() {

        val category = viewModel.category
        val selectedBrand = viewModel.filterResultLiveData.value?.filterCategory

        val popupView = SearchMenuPopupView(
            this, false,
            category, selectedBrand, object : SearchMenuPopupView.SelectDoneListener {
                override fun onSelectDone(selectFilterBean: SearchFilterBean) {

                    val lastCategory = viewModel.filterResultLiveData.value?.filterCategory
                    // Same no-op rules as for brands: "全部" with no current category, or the same
                    // category name again.
                    if (lastCategory == null && selectFilterBean.name == "全部") {
                        return
                    }
                    if (lastCategory != null && lastCategory.name == selectFilterBean.name) return

                    viewModel.filterResultLiveData.value?.run {
                        // Mirrors the brand case: the category is set and the brand is reset to
                        // "全部", then postValue notifies the observer on the main thread.
                        this.filterCategory = selectFilterBean
                        this.filterBrand = SearchFilterBean("全部")
                        viewModel.filterResultLiveData.postValue(this)
                    }


                    viewModel.doNewSearch(this@CouponCenterActivity, true)

                }

                override fun onReset() {

                }
            }
        )

        // Shows the popup anchored to the category tab.
        XPopup.Builder(this)
            .atView(binding.flSortCategory)
            .asCustom(popupView).show()

    }

}
