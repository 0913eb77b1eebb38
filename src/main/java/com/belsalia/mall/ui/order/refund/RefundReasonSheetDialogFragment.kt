/*
 * Shows a bottom sheet of refund reasons loaded from the server each time its view is created, and
 * passes the tapped reason to the activity-scoped RefundMainViewModel through refunReason before
 * closing. initView wires up the list and adapter first, and the request then fills the adapter
 * when it answers. Cancel simply dismisses the sheet.
 */
package com.belsalia.mall.ui.order.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belsalia.mall.R
import com.belsalia.mall.bean.RefundReasonListResp
import com.belsalia.mall.databinding.FragmentRefundReasonBinding
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class RefundReasonSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Shared with the host activity, so the posted reason can be read there after this sheet is
     * gone.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(RefundMainViewModel::class.java)
    }
    val reasonAdapter by lazy {
        RefundReasonAdapter()
    }
    private lateinit var binding: FragmentRefundReasonBinding

    companion object {
        fun newInstance(): RefundReasonSheetDialogFragment {
            return RefundReasonSheetDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefundReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView so the adapter is already attached to the RecyclerView when the
        // response arrives.
        fetchReasonAdapter()
    }

    private fun initView() {
        binding.rvRefundReason.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = reasonAdapter
        }
        // White background with 14dp rounded top corners.
        ViewUtils.setBackgroundDrawable(binding.llReasonContainer,
            DrawableUtils.makeRoundDrawable(
                requireActivity().toColor(R.color.white),
                requireActivity().dp2px(14),
                AwesomeTextView.ViewGroupPosition.TOP
            )
        )
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Posts the reason at the clicked position, then dismisses; postValue delivers it on the
        // main thread later.
        reasonAdapter.setOnItemClickListener { _, _, position ->
            viewModel?.run {
                refunReason?.postValue(
                    reasonAdapter.getItem(position)
                )
            }
            dismiss()
        }
    }

    private fun fetchReasonAdapter() {
        MallApi.fetchRefundReasonList()
            .subscribe(object : CustomSubscriber<RefundReasonListResp>(requireActivity()) {
                override fun onSuccess(response: RefundReasonListResp?) {
                    // A null response or missing data passes null, which leaves the adapter with
                    // an empty list.
                    reasonAdapter.setNewData(if (response == null) null else response.data?.list)
                }
            })
    }

}
