/*
 * Shows a paged list of flash-sale products where the user picks quantities, keeps a running total
 * and a countdown to the first product's end time, and sends the chosen items to the pay screen.
 * Pull gestures call requestSeckillList, the view model answers through listLiveData, and
 * bindSeckillData merges each page into seckillItems, which the adapter shares. The adapter calls
 * updateSummary when a quantity changes, and onTicket counts remainSeconds down. A soft-keyboard
 * listener registered in onCreate and removed in onDestroy hands the focused quantity field to the
 * adapter when the keyboard closes.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.OrderProduct
import com.belsalia.mall.databinding.ActivityLimitedTimeSeckillBinding
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.refresh.PullToRefreshBase
import java.util.Locale

class LimitedTimeSeckillActivity : BaseActivity() {
    private lateinit var binding: ActivityLimitedTimeSeckillBinding
    private val viewModel by lazy { ViewModelProvider(this)[NewUserMainVM::class.java] }
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val seckillItems = mutableListOf<LimitedTimeSeckillUiItem>()

    //通过lazy函数，当第一次调用到这个属性的时候，adapter才进行初始化
    private val adapter: LimitedTimeSeckillAdapter by lazy {
        // updateSummary goes to the adapter as its quantity-change callback; a row click opens the
        // detail page only when productId is non-empty.
        LimitedTimeSeckillAdapter(seckillItems, ::updateSummary) {
            if (!TextUtils.isEmpty(it.product.productId))
                GoodsDetailActivity.toDetail(this, it.product.productId)
        }
    }
    /**
     * Seconds left in the sale. Set only when page 1 is bound, and onTicket stops lowering it at
     * zero.
     */
    private var remainSeconds = 0L
    /**
     * One-based page that the next request asks for.
     */
    private var mCurPage = 1
    private var layoutManager: LinearLayoutManager? = null
    private var isLastPage = false

    /**
     * Only changes of this flag count, so a hide is handled once for each time the keyboard was
     * shown.
     */
    private var isShowSoftInput = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mActivity != null && mActivity.window != null) {
            KeyboardUtils.registerSoftInputChangedListener(
                mActivity.window,
                KeyboardUtils.OnSoftInputChangedListener { height ->
                    LogHelper.i(TAG, "onSoftInputChanged " + height + " isShowSoftInput " + isShowSoftInput)
                    // Heights from 1 to 100 change nothing: from hidden, a height of 50 does not
                    // mark the keyboard as shown.
                    if (isShowSoftInput && height <= 0) {
                        isShowSoftInput = false
                        onSoftKeyBoardHide()
                    }

                    if (!isShowSoftInput && height > 100) {
                        isShowSoftInput = true
                    }
                })
        }
    }

    /**
     * Walks the visible rows from first to last and passes the first focused quantity field to
     * adapter.onKeyboardHide. Focus is cleared and the walk stops only when that call returns
     * true; otherwise the walk goes on.
     */
    private fun onSoftKeyBoardHide() {
        val layoutManager: LinearLayoutManager = binding.refreshLayout.refreshableView.layoutManager as LinearLayoutManager

        val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()
        LogHelper.i(TAG, "onSoftKeyBoardHide firstVisiblePosition " + firstVisiblePosition + " lastVisiblePosition " + lastVisiblePosition)

        // A negative first position means no row is laid out.
        if (firstVisiblePosition < 0 || firstVisiblePosition > lastVisiblePosition) {
            return
        }

        var position: Int = firstVisiblePosition
        // Works as a loop from first to last visible position that can stop early.
        while (true) {
            if (position <= lastVisiblePosition) {
                val item = layoutManager.findViewByPosition(position)
                if (item != null) {
                    val editText: EditText? = item.findViewById<EditText>(R.id.tv_quantity)
                    if (editText != null) {
                        LogHelper.i(TAG, "position " + position + " focus " + editText.isFocused)
                        if (editText.isFocused) {
                            val data: LimitedTimeSeckillUiItem = adapter.getItemData(position)
                            val ret = adapter.onKeyboardHide(data, editText, position)
                            if (ret) {
                                editText.clearFocus()
                                break
                            }
                        }
                    }
                }
                if (position != lastVisiblePosition) {
                    position++
                    continue
                }
            }
            break
        }
    }

    /**
     * Removes the listener added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
    if (mActivity != null && mActivity.window != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
        }

    }
    override fun doSetContentView() {
        // binding is lateinit, so every method that touches it needs this to have run first.
        binding = ActivityLimitedTimeSeckillBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        val itemAnimator: DefaultItemAnimator = binding.refreshLayout.refreshableView.itemAnimator as DefaultItemAnimator
        // Rows that change are rebound in place without the cross-fade change animation.
        itemAnimator.supportsChangeAnimations = false
        setStatusBarLight(false)
        initToolBar()
        val mRecycler: RecyclerView = binding.refreshLayout.refreshableView
        mRecycler.layoutManager = LinearLayoutManager(this)
        mRecycler.addItemDecoration(SpaceItemDecoration(8.toPx()))
        mRecycler.adapter = adapter
        // Before data arrives this shows a zero countdown and the "请选择商品" button label.
        renderCountdown()
        updateSummary()
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { toPay() }
        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // Going back to page 1 makes bindSeckillData replace the list instead of appending
                // to it.
                mCurPage = 1
                binding.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH)
                requestSeckillList()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // At the last page no request is sent; the spinner stops and only pull-down stays
                // enabled.
                if (isLastPage) {
                    binding.refreshLayout.onRefreshComplete()
                    binding.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
                } else {
                    mCurPage++
                    requestSeckillList()
                }
            }
        })
        viewModel.lastPageLiveData.observe(this) { bool ->
            isLastPage = bool == true

            // A null value counts as not the last page.
            binding.refreshLayout.setMode(if (isLastPage) PullToRefreshBase.Mode.PULL_FROM_START else PullToRefreshBase.Mode.BOTH)
        }
        //监听秒杀商品列表数据
        viewModel.listLiveData.observe(this) { list: List<NewManProductListResponse.ListProduct> ->
            bindSeckillData(list)
        }
        viewModel.loadFailLiveData.observe(this) {
            // The page that failed is asked for again on the next pull-up.
            if (mCurPage > 1) mCurPage--
            binding.refreshLayout.onRefreshComplete()
        }
    }

    /**
     * Loads page 1 when the screen opens.
     */
    override fun processLogic(savedInstanceState: Bundle?) = requestSeckillList()

    override fun runTicket() = true

    override fun onTicket() {
        if (remainSeconds <= 0) return
        remainSeconds--
        renderCountdown()
    }

    override fun onClick(v: View?) {}

    private fun requestSeckillList() {
        viewModel.fetchSeckillList(this, mCurPage)
    }

    private fun bindSeckillData(list: List<NewManProductListResponse.ListProduct>) {
        binding.refreshLayout.onRefreshComplete()
        // Quantities are carried over by unique key, so a refresh keeps what the user chose; a
        // product not seen before starts at 0.
        val quantityMap = seckillItems.associate { it.uniqueKey() to it.proNum }
        val mapped = list.map {
            LimitedTimeSeckillUiItem(
                product = it,
                proNum = quantityMap[LimitedTimeSeckillUiItem.buildKey(it)] ?: 0
            )
        }
        // Page 1 replaces the whole list and later pages append to it.
        if (mCurPage == 1) {
            seckillItems.clear()
            seckillItems.addAll(mapped)
        } else {
            //如果当前加载这一页的时候，服务器没有对应的数据，需要将页数-1
            //因为刷新的时候，是从下一页继续刷新的
            if(mapped.isEmpty()) {
                mCurPage = (mCurPage - 1).coerceAtLeast(1)
            }
            // Rows whose key is already shown are dropped, so a product repeated on a later page
            // appears only once.
            val existing = seckillItems.map { it.uniqueKey() }.toHashSet()
            val unique = mapped.filter { !existing.contains(it.uniqueKey()) }
            seckillItems.addAll(unique)
        }
        adapter.notifyDataSetChanged()
        updateSummary()
        // The countdown is taken from the first product's endDate on page 1 only. An endDate 90
        // seconds ahead gives 90, and a past endDate gives 0. Later pages leave the countdown as
        // it is.
        if (mCurPage == 1 && !Util.isEmpty(list) && !TextUtils.isEmpty(list[0].endDate)) {
            remainSeconds = ((Util.string2TimeStamp(list[0].endDate).toLong() - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
            binding.llCountDown.visibility = View.VISIBLE
        } else if (mCurPage == 1) {
            remainSeconds = 0L
            binding.llCountDown.visibility = View.VISIBLE
        }
        renderCountdown()
    }
    private fun initToolBar() {
        // Posted so the margin is set after the toolbar has layout params. The cast expects its
        // parent to be a FrameLayout. The margin is the status-bar height plus 10 dp.
        binding.flToolBar.post {
            val mLayoutParams = binding.flToolBar.layoutParams as FrameLayout.LayoutParams
            mLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight2(this@LimitedTimeSeckillActivity) + UIUtils.dip2px(10)
            binding.flToolBar.layoutParams = mLayoutParams
        }
    }
    private fun renderCountdown() {
        // 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, because 86400 + 3600 + 60 + 1
        // = 90061.
        val day = remainSeconds / (24 * 3600)
        val hour = remainSeconds % (24 * 3600) / 3600
        val minute = remainSeconds % 3600 / 60
        val second = remainSeconds % 60
        binding.tvDayText.text = String.format(Locale.CHINA, "%d天", day)
        binding.tvHour.text = String.format(Locale.CHINA, "%02d", hour)
        binding.tvMinute.text = String.format(Locale.CHINA, "%02d", minute)
        binding.tvSecond.text = String.format(Locale.CHINA, "%02d", second)
    }

    private fun updateSummary() {
        // Sums seckill price times quantity over rows with a positive quantity. Two units at 10
        // and one at 5 give 25. Util.keepTwo formats the total before it is shown.
        val total = seckillItems
            .filter { it.quantity() > 0 }
            .sumOf { it.seckillPrice() * it.quantity() }
        binding.tvTotalPrice.setAmount(Util.keepTwo(total).toDouble())
        // The label follows the total, not the number of chosen rows.
        binding.btnSubmit.text = if (total > 0) "秒杀下单" else "请选择商品"
    }

    private fun toPay() {
        // Only rows with a positive quantity are ordered. Each becomes an OrderProduct built from
        // its quantity and mallFlashProductId. The list travels as JSON under the goodsPayParams
        // extra with fromType 11.
        val selected = seckillItems.filter { it.quantity() > 0 }
        if (selected.isEmpty()) {
            ToastUtil.showShortToastCenter("请先选择商品")
            return
        }
        val intent = Intent(mActivity, GoodsPayActivity::class.java)
        val params = GoodsPayParamBean()
        params.fromType = 11
        params.productList = selected.map {
            OrderProduct(it.quantity(), it.product.mallFlashProductId)
        }
        intent.putExtra("goodsPayParams", GsonUtils.toJson(params))
        startActivity(intent)
    }
    companion object {
        /**
         * Starts this screen from any context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LimitedTimeSeckillActivity::class.java))
        }
    }
}
