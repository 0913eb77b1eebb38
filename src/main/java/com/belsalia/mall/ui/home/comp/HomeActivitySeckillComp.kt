/*
 * Shows limited-time flash-sale products in a horizontal list under a header with a countdown.
 * Init styles the view, wires the list and the two click targets. refreshData loads products and
 * starts a per-second countdown to the first product's end date, tied to the given lifecycle
 * owner. stopCounter ends the timer and drops it, so the next refresh builds a new one.
 */
package com.belsalia.mall.ui.home.comp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.databinding.CompHomeActivitySeckillBinding
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.LimitedTimeSeckillActivity
import com.belsalia.mall.ui.home.adapter.HomeActivitySeckillAdapter
import com.belsalia.mall.uiutils.CountDownTimer
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class HomeActivitySeckillComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CompHomeActivitySeckillBinding by lazy {
        CompHomeActivitySeckillBinding.inflate(LayoutInflater.from(context), this)
    }

    private val mAdapter: HomeActivitySeckillAdapter by lazy { HomeActivitySeckillAdapter() }

    init {
        // Padding on the start and bottom only; the list runs to the end edge.
        setPadding(12.toPx(), 0, 0, 10.toPx())
        ViewUtils.setBackgroundDrawable(
            binding.root,
            DrawableUtils.makeGradientRoundDrawable(
                intArrayOf(0xFFFFE4E4.toInt(), 0xFFFFFFFF.toInt()),
                12.toPx(),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        )
        binding.apply {
            rvSeckill.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(8.toPx()))
                adapter = mAdapter
            }
            // Opens the full flash-sale screen.
            clToolbar.setOnClickListener {
                context.startActivity(Intent(context, LimitedTimeSeckillActivity::class.java))
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            context as Activity
            // A position with no item passes a null productId.
            GoodsDetailActivity.toDetail(context, mAdapter.getItem(position)?.productId)
        }
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Clearing the field makes the next startCounter build a fresh timer instead of restarting
     * this one.
     */
    fun stopCounter() {
        countDownTimer?.stop()
        countDownTimer = null
    }

    /**
     * dataList must hold at least one item, since the end time comes from element 0.
     */
    fun refreshData(
        activity: LifecycleOwner, dataList: List<NewManProductListResponse.ListProduct>
    ) {
        mAdapter.setNewData(dataList)
        // Uses the device clock, so the countdown follows the phone's time.
        val serverTime = System.currentTimeMillis()
        val endTime: Long = Util.string2TimeStamp(dataList[0].endDate)
        startCounter(activity, serverTime, endTime)
    }

    private var isFinished = false
    private fun startCounter(lifecycleOwner: LifecycleOwner, serverTime: Long, endTime: Long) {
        // Remaining time in ms, e.g. end 10:00:05 and now 10:00:00 give 5000; a past end date
        // clamps to 0.
        var interval: Long = endTime - serverTime
        if (interval < 0) {
            interval = 0
        }
        // An existing timer is reused as it was built, so a new interval or owner takes effect
        // only after stopCounter.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimer(lifecycleOwner,
                interval,
                1000,
                {
                    // Each 1000 ms tick formats the remaining time it gets and pushes it into the
                    // countdown view.
                    val formatTime = Util().stringForTime(it)
                    binding.homeCountdown.setData(formatTime)
                },
                {
                    // Set once the countdown reaches its end.
                    isFinished = true
                })
        }
        countDownTimer?.start()
    }
}
