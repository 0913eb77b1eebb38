/*
 * Shows a bottom sheet of fixed courier choices and hands the tapped one to the hosting activity.
 * The view model comes from the activity's store, so the ExpressBean posted to expressInfoLiveData
 * reaches whatever observes that same activity-scoped RefundDetailViewModel. The binding is
 * created in onCreateView and used only from onViewCreated on. The style is applied in onCreate,
 * before the dialog exists.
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
import com.belsalia.mall.bean.ExpressBean
import com.belsalia.mall.databinding.FragmentRefundExpressListBinding
import com.belsalia.mall.ui.model.RefundDetailViewModel
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class RefundExpressListDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to requireActivity() rather than to this fragment, so the selection outlives the
     * dismissed sheet; first access must happen while the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(RefundDetailViewModel::class.java)
    }
    private val expressAdapter by lazy { ExpressListAdapter() }
    /**
     * Fifteen name and code pairs, built once per dialog instance; this list object itself is
     * handed to the adapter.
     */
    private val expressList by lazy {
        mutableListOf<ExpressBean>().also {
            it.add(ExpressBean("顺丰", "SF"))
            it.add(ExpressBean("百世", "HTKY"))
            it.add(ExpressBean("中通", "ZTO"))
            it.add(ExpressBean("申通", "STO"))
            it.add(ExpressBean("圆通", "YTO"))
            it.add(ExpressBean("韵达", "YD"))
            it.add(ExpressBean("邮政平邮", "YZPY"))
            it.add(ExpressBean("EMS", "EMS"))
            it.add(ExpressBean("天天", "HHTT"))
            it.add(ExpressBean("京东物流", "JD"))
            it.add(ExpressBean("德邦物流", "DBL"))
            it.add(ExpressBean("宅急送", "ZJS"))
            it.add(ExpressBean("优速快递", "UC"))
            it.add(ExpressBean("菜鸟速递", "CAINIAO"))
            it.add(ExpressBean("极兔速递", "JITU"))
        }
    }
    private lateinit var binding: FragmentRefundExpressListBinding

    companion object {
        fun newInstance(): RefundExpressListDialog {
            return RefundExpressListDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRefundExpressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvExpressList.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.context)
            adapter = expressAdapter
        }
        binding.tvBtnCancel.setOnClickListener {
            dismiss()
        }
        // Paints the container white with 10dp rounded corners on its top edge only.
        ViewUtils.setBackgroundDrawable(binding.llExpressInfo,
            DrawableUtils.makeRoundDrawable(
                context?.toColor(R.color.white)!!,
                context?.dp2px(10)!!,
                AwesomeTextView.ViewGroupPosition.TOP
            )
        )
        expressAdapter.setNewData(expressList)
        // postValue hands the chosen item over asynchronously on the main thread, so observers
        // receive it after dismiss() has already started.
        expressAdapter.setOnItemClickListener { _, _, position ->
            viewModel.expressInfoLiveData.postValue(expressAdapter.getItem(position))
            dismiss()
        }
    }
}
