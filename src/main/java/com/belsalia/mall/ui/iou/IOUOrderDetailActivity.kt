/*
 * Hosts an IOU order's detail. start passes the order id as the "param" extra. processLogic stores
 * that id in the activity-scoped view model and requests the detail. The first detail emission
 * adds IOUOrderDetailFragment to fl_container. While shouldPollPayStatus() holds, the detail is
 * refetched on resume and on ticks at most every 2000 ms.
 */
package com.belsalia.mall.ui.iou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityIouOrderDetailBinding

class IOUOrderDetailActivity : BaseActivity() {
    private val detailVM : IOUOrderDetailVM by lazy {
        // Scoped to this activity, so fragments using requireActivity() get this same instance and
        // its orderId.
        ViewModelProvider(this).get(IOUOrderDetailVM::class.java)
    }

    private lateinit var binding: ActivityIouOrderDetailBinding

    /**
     * Wall-clock time of the last tick-driven request; starting at 0 lets the first eligible tick
     * request at once.
     */
    private var lastPayCheckTime = 0L

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String){
            val intent = Intent(context, IOUOrderDetailActivity::class.java)
            intent.putExtra("param", orderId)
            context.startActivity(intent)
        }
    }
    override fun doSetContentView() {
        binding  = ActivityIouOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }



    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing extra yields an empty id, and the request is still made.
        val id = intent?.getStringExtra("param") ?: ""
        detailVM.orderId = id
        detailVM.getIOUOrderDetail(this)
    }

    /**
     * commitAllowingStateLoss runs later, so findFragmentById can still return null on a quick
     * second emission; this flag blocks a double add. After recreation, the restored fragment
     * makes the lookup non-null.
     */
    private var hasInitFragment = false

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        detailVM.iouOrderDetailInfoLiveData.observe(this, Observer {
            // 这里直接展示IOU订单详情
            if (!hasInitFragment && supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
                hasInitFragment = true
                supportFragmentManager.beginTransaction().add(R.id.fl_container, IOUOrderDetailFragment.newInstance()).commitAllowingStateLoss()
            }
        })
    }

    override fun setListener() {
    }

    override fun onResume() {
        super.onResume()
        // Refetches when the activity returns to view. This does not update lastPayCheckTime, so
        // the next tick may request again.
        if (detailVM.shouldPollPayStatus()) {
            detailVM.getIOUOrderDetail(this)
        }
    }

    override fun runTicket(): Boolean {
        return true
    }

    override fun onTicket() {
        // With ticks every 1000 ms, requests go out on about every second tick. Ticks stop
        // requesting once shouldPollPayStatus() turns false.
        if (detailVM.shouldPollPayStatus() && (System.currentTimeMillis() - lastPayCheckTime) >= 2000) {
            lastPayCheckTime = System.currentTimeMillis()
            detailVM.getIOUOrderDetail(this)
        }
    }

    override fun onClick(v: View?) {
    }
}
