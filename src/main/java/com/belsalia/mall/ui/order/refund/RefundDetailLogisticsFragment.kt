/*
 * Collects return shipping details for a refund. It shows the chosen courier name from
 * expressInfoLiveData, opens RefundExpressListDialog when the logistics row is tapped, and posts
 * each edit of the tracking number field to expressNoLiveData. State passes through the
 * activity-scoped RefundDetailViewModel, which is the same instance RefundDetailFragment reads.
 */
package com.belsalia.mall.ui.order.refund

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentRefundDetailLogisticsBinding
import com.belsalia.mall.ui.model.RefundDetailViewModel

/**
 *     desc   : 退款物流信息
 */
class RefundDetailLogisticsFragment : BaseFragment() {
    companion object {
        fun newInstance() = RefundDetailLogisticsFragment()
    }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[RefundDetailViewModel::class.java]
    }

    private lateinit var binding: FragmentRefundDetailLogisticsBinding
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRefundDetailLogisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun setListener() {
        // The name updates whenever expressInfoLiveData gets a new value from elsewhere in the
        // activity.
        viewModel.expressInfoLiveData?.observe(viewLifecycleOwner) {
            binding.tvLogisticsName.text = it.expressName
        }
        binding.rlLogistics.setOnClickListener {
            // This fragment is added through the parent's childFragmentManager, so the dialog is
            // shown in that manager; if it is null, nothing opens.
            fragmentManager?.let {
                RefundExpressListDialog.newInstance().show(it, "express_list")
            }
        }
        binding.etLogisticsNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val expressNo = s.toString()
                // postValue hands the value over asynchronously, so quick edits may reach
                // observers as only the latest text; a null Editable becomes the string "null".
                viewModel.expressNoLiveData.postValue(expressNo)
            }
        })
        // Returning true consumes every editor action, not only Done.
        binding.etLogisticsNo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
            true
        }
    }

    override fun onClick(v: View) {

    }

    override fun processLogic() {

    }

}
