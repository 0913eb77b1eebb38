/*
 * Lists the settled sub-orders of one back-end order, with that order's summary in a header. start
 * passes the order as JSON under "param". processLogic parses it, sets the view model's serialId,
 * requests the first page and fills the header. Each emission of settleSecondOrderListLiveData
 * replaces the adapter's list and either ends paging or re-arms it by comparing against
 * pages.total. Scrolling to the end calls requestNextPage, which throttles requests to one per 500
 * ms. Tapping a row opens BackendOrderDetailActivity with mode 4 and that row's item.
 */
package com.belsalia.mall.ui.backend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.utils.LogUtil
import com.blankj.utilcode.util.GsonUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.BackendOrderListResp.BackendOrderListItem
import com.belsalia.mall.databinding.ActivityBackendSettleOrderListBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class BackendSettleOrderListActivity : BaseActivity() {

    companion object {
        /**
         * The item is serialized with Gson under "param"; processLogic reads that key and parses
         * it back into BackendOrderListItem.
         */
        fun start(
            context: Context,
            item: BackendOrderListItem
        ) {
            val intent = Intent(context, BackendSettleOrderListActivity::class.java)
            intent.putExtra("param", GsonUtils.toJson(item))
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBackendSettleOrderListBinding
    /**
     * Lazy, so the view model is first fetched when onCreate subscribes to it; ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[BackendOrderListVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.settleSecondOrderListLiveData.observe(this) {
            // setNewData replaces the whole list rather than appending to it.
            mAdapter.setNewData(it)
            // With 40 rows loaded and total 40, paging ends; any count below total leaves more pages
            // to load.
            if (mAdapter.data.size >= viewModel.pages.total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }

        }
    }

    /**
     * Time of the last accepted load-more request; it starts at 0, so the first request always
     * passes the throttle.
     */
    private var lastLoadMoreTime: Long = 0
    private fun requestNextPage() {
        // Example: calls at 1000 ms and 1300 ms are 300 ms apart, so the second is dropped;
        // loadMoreComplete resets the footer so a later scroll can try again.
        if (System.currentTimeMillis() - lastLoadMoreTime < 500) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            mAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        // Passes false here, while the first load in processLogic passes true.
        viewModel.getSettleSecondList(this, false)
    }

    override fun doSetContentView() {
        binding = ActivityBackendSettleOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initTitle("已结算订单", UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.transparent))
        binding.toolbar.imgActionLeft.setImageResource(R.drawable.ic_back_arrow_white)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(
            DividerItemDecoration(
                DrawableUtils.makeDividerHorizontal(
                    UIUtils.dip2px(1),
                    0,
                    0,
                    0xffdadde4.toInt()
                ), UIUtils.dip2px(1), false
            )
        )
    }

    private val mAdapter by lazy { BackendSettleOrderListAdapter() }

    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.run {
                BackendOrderDetailActivity.start(
                    this@BackendSettleOrderListActivity,
                    4,
                    this@run
                )
            }
        }
        mAdapter.setOnLoadMoreListener({
            LogUtil.d(
                TAG,
                "onLoadMoreRequested  " + mAdapter.itemCount + " "
                        + viewModel.pages.total
            )
            // Returns only when itemCount is strictly above total: 41 against 40 stops, while 40
            // against 40 still calls requestNextPage.
            if (mAdapter.itemCount > viewModel.pages.total) {
                return@setOnLoadMoreListener
            }
            requestNextPage()
        }, binding.rv)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // With no extra the screen stays empty: no request is made and the header is not filled.
        val obj = intent?.getStringExtra("param") ?: ""
        if (obj.isEmpty()) {
            return
        }
        val item = GsonUtils.fromJson(obj, BackendOrderListItem::class.java)
        // A null id becomes an empty serialId before the first request.
        viewModel.serialId = item.id ?: ""
        viewModel.getSettleSecondList(this, true)
        inflateView(item)
    }

    /**
     * Null fields fall back to "" for the time, "0.0" for money and discount, and "0" for the
     * count; orderNo is set as it is.
     */
    fun inflateView(data: BackendOrderListItem) {
        binding.tvOrderNo.text = data.orderNo
        binding.tvOrderTime.text = data.createTime ?: ""
        binding.tvOrderTotalPay.text = (data.money ?: 0.0).toString()
        binding.tvOrderCount.text = (data.productMngNum ?: 0).toString()
        binding.tvOrderDiscount.text=(data.vipDiscountPrice?:0.0).toString()
    }

    override fun onClick(v: View?) {
    }
}
