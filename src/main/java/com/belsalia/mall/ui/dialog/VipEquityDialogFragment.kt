/*
 * Shows a non-cancelable dialog that lists the membership benefits for the level carried in its
 * arguments. newInstance serializes the popup data to JSON under the "params" key. onViewCreated
 * parses that JSON back and reduces it to an integer level. It then builds the benefit list for
 * the three-column grid and picks a header image. Both lookups use the same level codes, 1 to 5
 * and 101 to 103. The binding is set in onCreateView, so iniView must run only after that.
 */
package com.belsalia.mall.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.belsalia.mall.R
import com.belsalia.mall.bean.BenefitInfoBean
import com.belsalia.mall.databinding.FragmentDialogVipEquityBinding
import com.belsalia.mall.http.bean.HomePopupResp
import kotlin.math.roundToInt

class VipEquityDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(data: HomePopupResp.Data): VipEquityDialogFragment {
            return VipEquityDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("params", GsonUtils.toJson(data))
                }
            }
        }
    }

    private lateinit var binding: FragmentDialogVipEquityBinding

    private val equityAdapter by lazy {
        VipEquipAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MallDialog)
        // Back presses and outside taps do not close the dialog; only the two buttons wired in
        // iniView dismiss it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniView()
        val strParams = arguments?.getString("params") ?: ""
        val data = GsonUtils.fromJson(strParams, HomePopupResp.Data::class.java)
        // Only a Double level is read, rounded to Int, so 102.0 becomes 102; a null or any other
        // type falls back to level 1.
        val mallLevelId = (data.mallVipLevelId as? Double)?.roundToInt() ?: 1
        val list = fetchBenefitList(mallLevelId)
        equityAdapter.setNewData(list)

        val topRes = fetchTopRes(mallLevelId)
        // A result of -1 marks an unmapped level, and the layout's own top image then stays in
        // place.
        if (topRes != -1)
            binding.ivTop.setImageResource(topRes)
    }

    private fun fetchTopRes(mallLevelId: Int): Int {
        return when (mallLevelId) {
            1 -> R.drawable.ic_home_dialog_vip1
            2 -> R.drawable.ic_home_dialog_vip2
            3 -> R.drawable.ic_home_dialog_vip3
            4 -> R.drawable.ic_home_dialog_vip4
            5 -> R.drawable.ic_home_dialog_vip5
            101 -> R.drawable.ic_home_dialog_svip1
            102 -> R.drawable.ic_home_dialog_svip2
            103 -> R.drawable.ic_home_dialog_svip3
            else -> -1
        }
    }

    private fun iniView() {
        binding.rvEquity.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvEquity.adapter = equityAdapter
        binding.btnStart.setOnClickListener {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogVipEquityBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun fetchBenefitList(mallLevelId: Int): List<BenefitInfoBean> {
        val list = arrayListOf<BenefitInfoBean>()
        list.add(BenefitInfoBean("专属客服", R.drawable.ic_home_dialog_kefu, "专享线上客服"))
        list.add(BenefitInfoBean("特价福利", R.drawable.ic_home_dialog_fuli, "实物领取"))
        list.add(BenefitInfoBean("包邮政策", R.drawable.ic_home_dialog_baoyou, "满额包邮"))
        // Level 1 only gets the three basic benefits
        if (mallLevelId != 1) {
            // An unlisted level yields an empty string, so the title then shows no discount
            // figure.
            val disc = when (mallLevelId) {
                2 -> 9.9
                3 -> 9.8
                4 -> 9.6
                5 -> 9.5
                101 -> 9.7
                102 -> 9.6
                103 -> 9.5
                else -> ""
            }
            list.add(BenefitInfoBean("支付享${disc}折", R.drawable.ic_home_dialog_zhekou, "与活动同享"))
            // Levels 2 to 5 stop at four benefits. Other levels above 1, such as 102, also get a
            // fifth consignment entry, for five in all.
            if (!arrayOf(2, 3, 4, 5).contains(mallLevelId))
                list.add(BenefitInfoBean("铺货寄卖", R.drawable.ic_home_dialog_puhuo, "先用后结"))
        }
        return list
    }
}
