/*
 * Data dashboard fragment that shows stock and settlement figures from BackendMainVM and lets the
 * user pay the outstanding amount. processLogic requests the stats once. Each result fills the
 * text views, shows the pay button only when repaymentTotalAll parses above zero, and starts or
 * stops polling according to shouldPollPayStatus. Polling runs on a main-thread Handler. It ticks
 * every second, re-fetches at most every two seconds, and stops on pause, on view destruction, or
 * when the view model reports no further need.
 */
package com.belsalia.mall.ui.backend

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.BackendStatResp
import com.belsalia.mall.databinding.FragmentBackendBroadBinding
import com.belsalia.mall.ui.iou.IOUPaySelectDialog
import java.math.BigDecimal

/**
 * 数据看板
 */
class BackendBroadFragment : BaseFragment() {

    private lateinit var binding: FragmentBackendBroadBinding

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the observer, the click
     * handlers and the polling runnable all share one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BackendMainVM::class.java) }
    private val payStatusHandler = Handler(Looper.getMainLooper())
    /**
     * This starts at 0, so the first tick always passes the two-second check.
     */
    private var lastPayCheckTime = 0L
    /**
     * Trace: the first tick fetches because the time since 0 is huge. The next tick is 1000 ms
     * later, which is under 2000, so it skips. The tick after that fetches again, giving one
     * request every two seconds.
     */
    private val payStatusRunnable = object : Runnable {
        override fun run() {
            // Returning without re-posting ends the loop. Only startPayPolling can begin it again.
            if (!isAdded) return
            if (!viewModel.shouldPollPayStatus()) return
            if (System.currentTimeMillis() - lastPayCheckTime >= 2000L) {
                lastPayCheckTime = System.currentTimeMillis()
                viewModel.getBackendStatInfo(requireActivity())
            }
            payStatusHandler.postDelayed(this, 1000L)
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBackendBroadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner detaches the observer in onDestroyView, so binding is not touched
        // after the view is gone.
        viewModel.backendStatLiveData.observe(viewLifecycleOwner, Observer<BackendStatResp.BackendStatInfo> {
            it ?: return@Observer
            binding.tvBalance.text = it.stockPrice
            binding.tvCategory.text = it.stockProductCount.toString()
            binding.tvCount.text = it.stockProductNum.toString()
            binding.tvWaitSettlement.text = it.repaymentTotalAll.toString()
            binding.tvPayment.text = it.prepay.toString()
            // INVISIBLE, rather than GONE, keeps the button's layout space when there is nothing
            // to pay.
            if (viewModel.parseAmount(it.repaymentTotalAll) > BigDecimal.ZERO) {
                binding.btnPay.visibility = View.VISIBLE
            } else {
                binding.btnPay.visibility = View.INVISIBLE
            }
            if (viewModel.shouldPollPayStatus()) {
                startPayPolling()
            } else {
                stopPayPolling()
            }
        })
    }

    override fun setListener() {
        binding.tvQuery.setOnClickListener {
            // Clicks do nothing until stats have loaded. Null fields are passed on as "" or 0.
            val resp = viewModel.backendStatLiveData?.value ?: return@setOnClickListener
            BackendStockDetailActivity.start(
                requireContext(),
                resp.stockPrice ?: "",
                resp.stockProductCount ?: 0,
                resp.stockProductNum ?: 0
            )
        }
        binding.tvQuerySettlement.setOnClickListener {
            BackendOrderListActivity.start(requireContext())
        }
        binding.btnPay.setOnClickListener {
            showPayDialog()
        }
    }

    override fun processLogic() {
        viewModel.getBackendStatInfo(requireActivity())
    }

    override fun onClick(v: View) {

    }

    /**
     * This fetches immediately when polling is needed. startPayPolling checks the condition again
     * itself.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.shouldPollPayStatus()) {
            viewModel.getBackendStatInfo(requireActivity())
        }
        startPayPolling()
    }

    override fun onPause() {
        super.onPause()
        stopPayPolling()
    }

    /**
     * Callbacks are removed before super, so no queued tick runs against a destroyed view.
     */
    override fun onDestroyView() {
        stopPayPolling()
        super.onDestroyView()
    }

    private fun showPayDialog() {
        val dialog = IOUPaySelectDialog.newInstance()
        dialog.setPayClickListener(object : IOUPaySelectDialog.PayClickListener {
            override fun onPayClick(payType: Int) {
                viewModel.payBackend(requireActivity(), payType)
                // Polling only starts if shouldPollPayStatus is already true when this line runs.
                startPayPolling()
            }
        })
        dialog.show(childFragmentManager, "IOUPaySelectDialog")
    }

    private fun startPayPolling() {
        // Removing any pending runnable first keeps a single loop queued, even though the
        // observer, onResume and the dialog may each call this.
        stopPayPolling()
        if (!viewModel.shouldPollPayStatus()) return
        payStatusHandler.postDelayed(payStatusRunnable, 1000L)
    }

    private fun stopPayPolling() {
        payStatusHandler.removeCallbacks(payStatusRunnable)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BackendBroadFragment().apply {

            }
    }
}
