/*
 * Shows one backend order's header and its paged product list. start serializes the chosen list
 * item to JSON and passes it with a payment status as intent extras. processLogic parses them
 * back, stores the order id and status on the BackendOrderListVM, fills the header and requests
 * the first page. Each list emitted by orderDetailProductListLiveData replaces the adapter data,
 * and its size is compared with viewModel.pages.total to decide whether load-more stays open.
 * Reaching the end of the list fires the load-more listener, which asks for more through the
 * throttled requestNextPage.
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
import com.belsalia.mall.bean.BackendOrderListResp
import com.belsalia.mall.databinding.ActivityBackendOrderDetailBinding
import com.belsalia.mall.ui.warehouse.WareHouseOrderListAdapter
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class BackendOrderDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityBackendOrderDetailBinding
    /**
     * The order id, status and paging totals set in processLogic live on this view model and are
     * read by the load-more listener and the observer.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BackendOrderListVM::class.java)
    }
    /**
     * Time in ms of the last accepted page request; 0 lets the first request through.
     */
    private var lastLoadMoreTime: Long = 0
    private val mAdapter by lazy {
        WareHouseOrderListAdapter()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, paymentStatus: Int,
            item: BackendOrderListResp.BackendOrderListItem
        ) {
            context.startActivity(
                Intent(
                    context,
                    BackendOrderDetailActivity::class.java
                ).apply {
                    // The keys "param" and "param2" must match the reads in processLogic, or the
                    // screen requests nothing.
                    putExtra("param", GsonUtils.toJson(item))
                    putExtra("param2", paymentStatus)
                })
        }
    }

    override fun doSetContentView() {
        binding = ActivityBackendOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initView() {

        binding.toolbar.imgActionLeft.setImageResource(R.drawable.ic_back_arrow_white)
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@BackendOrderDetailActivity)
            adapter = mAdapter
            // Draws a 1 dp horizontal divider between rows with zero insets.
            addItemDecoration(
                DividerItemDecoration(
                    DrawableUtils.makeDividerHorizontal(
                        UIUtils.dip2px(1),
                        UIUtils.dip2px(0),
                        UIUtils.dip2px(0),
                        -2433564
                    ),
                    UIUtils.dip2px(1),
                    false
                )
            )
        }
    }


    private fun requestNextPage() {

        // Ignore load-more requests arriving within 100 ms of the previous one
        val newTime = System.currentTimeMillis()
        val diff = newTime - lastLoadMoreTime
        if (diff < 100) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            // A rejected request still ends the adapter's loading state so a later scroll can fire
            // again, and lastLoadMoreTime is left unchanged: after an accepted request at 1000 ms,
            // a trigger at 1050 is dropped and one at 1120 passes.
            mAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = newTime
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        // Passes false here, while the first request in processLogic passes true.
        viewModel.getBackendOrderDetailProductList(this, false)

    }

    override fun setListener() {

        mAdapter.setOnLoadMoreListener({
            LogUtil.d(
                TAG,
                "onLoadMoreRequested  ${mAdapter.itemCount} ${viewModel.pages.total}"
            )
            // With itemCount 20 and total 25, another page is requested; once itemCount is above
            // total, nothing is requested.
            if (mAdapter.itemCount <= viewModel.pages.total) {
                requestNextPage()
            }

        }, binding.rv)

        mAdapter.setOnItemClickListener { _, _, position ->
            val innerItem = mAdapter.getItem(position)
            innerItem?.let {
                // Tapping a row opens the stock dialog for that product; a null item from getItem
                // is skipped.
                DialogUtil.showStockGoodDialog(this@BackendOrderDetailActivity, it)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)




        // Each emission replaces the whole adapter list. With total 25, a 20-row list keeps
        // load-more open through loadMoreComplete, while 25 rows calls loadMoreEnd(true), which
        // ends load-more without showing the end footer.
        viewModel.orderDetailProductListLiveData.observe(this, {
            mAdapter.setNewData(it)
            if (mAdapter.data.size >= viewModel.pages.total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()

            }

        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Without the serialized item, nothing is requested and the header and title stay unset.
        val param = intent?.getStringExtra("param") ?: ""
        if (param.isEmpty()) {
            return
        }
        val item = GsonUtils.fromJson(param, BackendOrderListResp.BackendOrderListItem::class.java)
        viewModel.orderId = item.id ?: ""
        // A missing "param2" falls back to 3. This stored status, not the item's own, picks the
        // toolbar title in inflateView.
        viewModel.paymentStatus = intent?.getIntExtra("param2", 3)
        viewModel.getBackendOrderDetailProductList(this, true)
        inflateView(item)
    }

    override fun onClick(v: View) {

    }

    fun inflateView(item: BackendOrderListResp.BackendOrderListItem) {
        binding.tvOrderNo.text = item.orderNo ?: ""
        binding.tvOrderTime.text = item.createTime ?: ""
        binding.tvDiscount.text = item.vipDiscountBenefits ?: ""
        // Null amounts are shown as 0.0.
        binding.tvDiscountMoney.text = "${item.vipDiscountPrice ?: 0.0}"
        binding.tvPayTotal.text = "${item.money ?: 0.0}"
        // The icon follows the item's own paymentStatus: 3 gets the wait-pay drawable and any
        // other value the settled one.
        binding.ivStatus.setImageResource(
            if (item.paymentStatus == 3) {
                R.drawable.ic_warehouse_order_wait_pay
            } else {
                R.drawable.ic_warehouse_order_settled
            }
        )
        initTitle(
            if (viewModel.paymentStatus == 3) "待结算订单" else "已结算订单",
            UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.transparent)
        )
    }
}
