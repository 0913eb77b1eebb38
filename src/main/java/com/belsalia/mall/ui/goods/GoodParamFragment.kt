/*
 * Bottom-sheet dialog listing a product's parameters. newInstance stores a JSON string under the
 * "param" argument. onViewCreated first sets up the rounded container and the close button. It
 * then parses that JSON with Gson into GoodsMoreInfoBean entries and adds one GoodParamItem row
 * per entry. A missing or empty argument, or a list that parses as null or empty, leaves the
 * parameter area with no rows and no background.
 */
package com.belsalia.mall.ui.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsalia.mall.R
import com.belsalia.mall.databinding.FragmentGoodParamBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor

class GoodParamFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentGoodParamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate so the custom sheet style is applied before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MallBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentGoodParamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        arguments?.getString("param")?.let {
            if (it.isNotEmpty()) {
                // The anonymous TypeToken subclass keeps the generic List element type, which Gson
                // needs to build GoodsMoreInfoBean objects.
                val type = object : TypeToken<List<GoodsMoreInfoBean>>() {}.type
                // Declared nullable because Gson returns null when the JSON is the literal null.
                val list: List<GoodsMoreInfoBean>? = Gson().fromJson(it, type)
                if (!list.isNullOrEmpty()) {
                    inflate(list)
                }
            }
        }
    }

    private fun initView() {
        ViewUtils.setBackgroundDrawable(binding.clContainer, context?.let {
            DrawableUtils.makeRoundDrawable(it.toColor(R.color.white), it.dp2px(10))
        })
        binding.ivClose.setOnClickListener { dismiss() }

    }

    private fun inflate(item: List<GoodsMoreInfoBean>) {
        item.forEach { bean ->
            val itemView = context?.let {
                GoodParamItem(it)
            }
            itemView?.let {
                it.setData(bean)
                binding.llParam.addView(it)
            }
        }
        // The grey rounded background is applied only after rows exist, since this method runs
        // only for a non-empty list.
        ViewUtils.setBackgroundDrawable(
            binding.llParam,
            DrawableUtils.makeRoundDrawable(0xFFF9F9F9.toInt(), UIUtils.dip2px(8))
        )
    }

    companion object {
        /**
         * The JSON string is kept in the arguments Bundle, so it survives fragment recreation and
         * is parsed again in onViewCreated.
         */
        fun newInstance(list: String): GoodParamFragment {
            val bundle = Bundle()
            bundle.putString("param", list)
            val fragment = GoodParamFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
