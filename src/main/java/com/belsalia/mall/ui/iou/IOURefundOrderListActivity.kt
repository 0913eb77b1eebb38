/*
 * Shows a paged list of refund items for the order id passed in the "param" extra. processLogic
 * stores that id in the view model and asks for a refresh. The view model posts the whole
 * accumulated list to refundListLiveData, and the observer set up in onCreate hands it to the
 * adapter and compares its size with pages.total to end or finish load-more. Scrolling to the end
 * fires the load-more listener, which calls requestNextPage, accepted at most once per 500 ms, to
 * append the next page.
 */
package com.belsalia.mall.ui.iou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.azhon.appupdate.utils.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.ActivityIouRefundOrderListBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class IOURefundOrderListActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(IOURefundOrderVM::class.java)
    }
    /**
     * Time in milliseconds of the last accepted load-more request; starting at 0 lets the first
     * request through.
     */
    private var lastLoadMoreTime = 0L
    private val mAdapter: IOURefundListAdapter by lazy { IOURefundListAdapter() }
    private lateinit var binding: ActivityIouRefundOrderListBinding
    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            // The id travels under the "param" key, which processLogic reads back.
            val intent = Intent(context, IOURefundOrderListActivity::class.java).putExtra("param",id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refundListLiveData.observe(this, Observer {
            mAdapter.setNewData(it)
            // Example: 25 items with a total of 60 calls loadMoreComplete, while 60 items calls
            // loadMoreEnd and paging stops; the empty list posted on refresh is checked the same
            // way.
            if (mAdapter.data.size >= viewModel.pages.total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }
        })
    }

    override fun doSetContentView() {
        binding = ActivityIouRefundOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initTitle("退货退款",UIUtils.getColor(R.color.white),UIUtils.getColor(R.color.transparent))

        binding.toolbar.imgActionLeft.setImageResource(R.drawable.ic_back_arrow_white)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(8)))
    }
    private fun requestNextPage() {
        // A request within 500 ms of the last accepted one is dropped, but loadMoreComplete still
        // runs so the adapter leaves its loading state and can ask again.
        if (System.currentTimeMillis() - lastLoadMoreTime < 500) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            mAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        // Passing false makes the view model append the next page instead of resetting the list.
        viewModel.refundList(this,false)

    }

    override fun setListener() {
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            LogUtil.d(
                TAG,
                "onLoadMoreRequested  " + mAdapter.getItemCount() + " " + viewModel.pages.total
            )
            // A page is requested only while the adapter's item count has not passed the server's
            // total.
            if (mAdapter.getItemCount() <= viewModel.pages.total) {
                requestNextPage()
            }
        }, binding.rv)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val orderId = intent?.getStringExtra("param") ?: ""
        // Without an id nothing is requested and the list stays empty.
        if (orderId.isEmpty())
        {
            return
        }
        viewModel.orderId = orderId
        viewModel.refundList(this,true)
    }

    override fun onClick(v: View) {

    }
}
