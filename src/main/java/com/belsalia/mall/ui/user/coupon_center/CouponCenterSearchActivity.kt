/*
 * Lists product coupons that match a search key and lets the user claim or use each one. The key
 * arrives as the "param2" extra and is copied into the view model's searchKey in processLogic. The
 * searchKey observer then starts the first-page search. Later pages come from the adapter's
 * load-more listener through requestNextPage. Each productCouponList emission replaces the adapter
 * data and sets the load-more state. Claim taps go through viewModel.receiveCoupon tagged
 * "product_search", and the receiveSuccess observer updates the matching row in place.
 */
package com.belsalia.mall.ui.user.coupon_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.azhon.appupdate.utils.DensityUtil
import com.azhon.appupdate.utils.LogUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.ActivityCouponCenterSearchMainBinding
import com.belsalia.mall.ui.goods.zone.SearchTextHighlighter
import com.belsalia.mall.ui.user.coupon.CouponGoodActivity
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class CouponCenterSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityCouponCenterSearchMainBinding
    private val viewModel by lazy { ViewModelProvider(this).get(CouponCenterViewModel::class.java) }
    private val productAdapter by lazy { ProductCouponAdapter() }

    companion object {
        const val TAGS = "CouponCenterSearchActivity"

        /**
         * Callers must pass the key under "param2", the extra that processLogic reads back.
         */
        fun start(activity: Context, searchKey: String) {

            val intent = Intent(activity, CouponCenterSearchActivity::class.java).apply {
                putExtra("param2", searchKey)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)

        // Each value set on searchKey, including the one from processLogic, starts a fresh search
        // with true.
        viewModel.searchKey.observe(this) {
            viewModel.doNewSearch(this, true)
        }


        viewModel.productCouponList?.observe(this) {
            productAdapter.setNewData(it)
            // Each emission replaces the whole list, so data.size is the total loaded so far and
            // can be compared with pages.total to end paging.
            if (productAdapter.data.size >= viewModel.pages.total) {
                productAdapter.loadMoreEnd()
            } else {
                productAdapter.loadMoreComplete()
            }
            setEmptyView()
            if (productAdapter.data.isNullOrEmpty()) {
                setEmptyView()
            }
        }

        viewModel.receiveSuccess.observe(this) {
            // Only successes tagged with this screen's source are applied. The row is found by
            // couponId and set to 1, so the adapter draws it as claimed and its next tap opens
            // CouponGoodActivity.
            if (it?.first == true) {
                val couponId = it.second
                val source = it.third
                if (!couponId.isNullOrEmpty()) {
                    if (!source.isNullOrEmpty() && it.third == "product_search") {
                        val model  = productAdapter.data.find { item -> item.couponId == couponId }
                        model?.let {  item ->
                            item.receiveStatus = 1   //设置为已领取
                        }
                        productAdapter.notifyDataSetChanged()
                        // Resetting to a non-success triple stops the same success from being
                        // applied again if the LiveData redelivers its value to an observer.
                        viewModel.receiveSuccess.value = Triple(false,"","")
                    }
                }
            }
        }
    }

    override fun doSetContentView() {

        binding = ActivityCouponCenterSearchMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.toolbar.txtActionTitle.text = "返回"
        binding.rvProduct.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpaceItemDecoration(8.toPx()))
            it.adapter = productAdapter
        }
    }

    override fun setListener() {
        binding.toolbar.imgActionLeft.setOnClickListener {
            finish()
        }


        // A page is requested only while itemCount does not exceed pages.total. Even then,
        // requestNextPage may drop the request if it comes too soon.
        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            LogUtil.d(
                "CouponCenterSearchActivity",
                "onLoadMoreRequested  ${productAdapter.itemCount} ${viewModel.pages.total}"
            )
            if (productAdapter.itemCount <= viewModel.pages.total) {
                requestNextPage()
            }
        }

        productAdapter.setOnLoadMoreListener(listener, binding.rvProduct)

        productAdapter.setOnItemChildClickListener { _, view, position ->
            val item = productAdapter.getItem(position) ?: return@setOnItemChildClickListener

            // A null status counts as unclaimed, the same as 0 in the adapter. Any status other
            // than 1 claims the coupon, and status 1 opens the goods page for it.
            if (item.receiveStatus == null || item.receiveStatus != 1) {
                //未领取
                if (item?.couponId?.isEmpty() == true) return@setOnItemChildClickListener

                item?.let {
                    it.couponId?.let {
                        viewModel.receiveCoupon(
                            this, it,
                            "product_search"
                        )
                    }
                }
            } else {
                //跳转去使用
                item?.let {

                    it.couponId?.let { it1 -> CouponGoodActivity.startActivity(this, it1) }
                }
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The width given to SearchTextHighlighter is the screen width minus 50 dp, passed along
        // with the TextView's paint.
        val screenWidth =
            ScreenUtils.getScreenWidth() - DensityUtil.dip2px(this, 50f)
        intent?.let {

            // A missing extra becomes an empty key, which still triggers the searchKey observer.
            viewModel.searchKey.value = it.getStringExtra("param2") ?: ""

            binding.tvSearch.text = SearchTextHighlighter.getHighlightText(
                "匹配\"",
                viewModel.searchKey.value,
                "\"的搜索结果",
                screenWidth,
                binding.tvSearch.paint
            )
        }
    }

    private fun setEmptyView() {
        LogHelper.i(TAG, "setEmptyView")

        EmptyUtil.updateEmptyList(
            layoutInflater,
            binding.rvProduct,
            productAdapter,
            R.drawable.ic_empty_coupon,
            "商品优惠券已经领完啦…"
        )
    }


    private fun requestNextPage() {


        // A request within 500 ms of the last accepted one, for example 300 ms later, is dropped.
        // loadMoreComplete then clears the adapter's loading state so a later scroll can ask
        // again. Because lastLoadMoreTime starts at 0, the first request always passes.
        if (System.currentTimeMillis() - lastLoadMoreTime < 500) {
            LogHelper.i(TAG, "requestNextPage in too much")
            productAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()

        LogHelper.i(TAG, "requestNextPage in ")
        // false marks this as a follow-on page, unlike the true used when the key changes.
        viewModel.doNewSearch(this, false)
    }

    private var lastLoadMoreTime = 0L

    override fun onClick(v: View?) {
    }
}
