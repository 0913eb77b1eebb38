/*
 * Shows a paged list of flash-sale products with a countdown to the first product's end date.
 * initView sets up the RecyclerView, adapter and rounded backgrounds, setListener registers the
 * back, item-click, pull-to-refresh and LiveData handlers, and processLogic asks for the first
 * page. mCurPage is shared state: the refresh callbacks set it before calling request, and the
 * observer reads it to decide whether a result replaces the list and restarts the timer (page 1)
 * or is appended (later pages).
 */
package com.belsalia.mall.ui.goods

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivitySeckillMainBinding
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.uiutils.CountDownTimer
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.refresh.PullToRefreshBase
import com.belsalia.mall.view.textview.AwesomeTextView

class SeckillMainActivity : BaseActivity() {

    private val mAdapter: NewUserMainAdapter by lazy { NewUserMainAdapter(2) }

    private val viewModel: NewUserMainVM by lazy {
        ViewModelProvider(this).get(NewUserMainVM::class.java)
    }

    /**
     * Null means no timer is held; the page-1 observer stops and clears it so that startCountdown
     * builds a fresh one for the new end date.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Page sent to fetchSeckillList; pull-down resets it to 1, pull-up increments it, and the
     * observer reads it to choose replace or append.
     */
    private var mCurPage = 1

    private val binding:ActivitySeckillMainBinding by lazy { ActivitySeckillMainBinding.inflate(layoutInflater) }

    override fun doSetContentView() {
        setContentView(binding.root)
    }

    override fun onClick(v: View?) {

    }

    private fun request() {
        viewModel.fetchSeckillList(this, mCurPage)
    }

    private fun initToolBar() {
        // Posted to the view's message queue so it runs after the toolbar is attached. The cast
        // requires flToolBar's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        binding?.flToolBar?.post {
            if (binding?.flToolBar == null) return@post
            val layoutParams = binding?.flToolBar?.layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            // The top margin is the status bar height plus 10dp, so the toolbar sits below the
            // status bar.
            params.topMargin = StatusBarUtils.getStatusBarHeight2(this) + UIUtils.dip2px(10)
            binding?.flToolBar?.layoutParams = params

        }
    }

    override fun initView() {
        initToolBar()
        binding.refreshLayout.refreshableView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.refreshableView.addItemDecoration(
            SpaceItemDecoration(8.toPx())
        )
        binding.refreshLayout.refreshableView.adapter = mAdapter

        // Both backgrounds round only the top corners (20dp); the timer strip uses a left-to-right
        // two-colour gradient.
        ViewUtils.setBackgroundDrawable(
            binding.llSeckillTimer,
            DrawableUtils.makeGradientRoundDrawable(
                intArrayOf(0xFFF9E3BF.toInt(), 0xFFF0C186.toInt()),
                20.toPx(),
                AwesomeTextView.ViewGroupPosition.TOP,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        )

        ViewUtils.setBackgroundDrawable(
            binding.llRv,
            DrawableUtils.makeRoundDrawable(0xFFFAFAFA.toInt(), 20.toPx(), AwesomeTextView.ViewGroupPosition.TOP)
        )
    }

    private fun startCountdown(serverTime: Long, endTime: Long) {
        // The remaining time is in milliseconds; for example, an end time 3,600,000 ms after the
        // start time gives a one-hour countdown ticking every 1000 ms. A negative value results if
        // the end date has already passed.
        val duration: Long = endTime - serverTime
        // A timer is built only when none is held; if one exists, it is restarted with its
        // original duration and the new times are ignored.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimer(
                this, duration, 1000,
                onTick = {
                    val hourSet = Util().stringForTime(it)
                    binding.flCountdown.apply {
                        findViewById<TextView>(R.id.tv_day).text = hourSet[0]
                        findViewById<TextView>(R.id.tv_hour).text = hourSet[1]
                        findViewById<TextView>(R.id.tv_minute).text = hourSet[2]
                        findViewById<TextView>(R.id.tv_second).text = hourSet[3]
                    }
                },
                onFinish = {
                    this.countDownTimer?.stop()
                    binding.llSeckillTimer.visibility = View.GONE
                }
            )
        }
        countDownTimer?.start()
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model:NewManProductListResponse.ListProduct? = mAdapter.getItem(position)
            if (model != null) {
                GoodsDetailActivity.toDetail(this, model.productId)
            }
        }
        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                mCurPage = 1
                request()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // The page is advanced before requesting, and the observer then appends the
                // returned list.
                mCurPage++
                request()
            }

        })
        viewModel.listLiveData.observe(this, object : Observer<List<NewManProductListResponse.ListProduct>> {
            override fun onChanged(value: List<NewManProductListResponse.ListProduct>) {
                // Ends the refresh indicator for both pull directions before the data is applied.
                binding.refreshLayout.onRefreshComplete()
                if (mCurPage == 1) {
                    mAdapter.setNewData(value)
                    countDownTimer?.stop()
                    countDownTimer = null
                    if (!Util.isEmpty(value)) {
                        // Only the first product's endDate drives the countdown, and the device
                        // clock is passed as the start time.
                        if (value[0] != null && !TextUtils.isEmpty(value[0].endDate)) {
                            val currentTime = System.currentTimeMillis()
                            val endTime = Util.string2TimeStamp(value[0].endDate)
                            startCountdown(currentTime, endTime)
                        }
                    }
                } else {
                    mAdapter.addData(value)
                }
            }
        })
    }

    /**
     * Loads page 1 on first display.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        request()
    }
}
