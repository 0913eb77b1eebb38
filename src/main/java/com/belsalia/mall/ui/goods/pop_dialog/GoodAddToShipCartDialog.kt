/*
 * Carries the product into the sheet as JSON in its arguments and parses it back in onCreate,
 * which also registers with EventBus until onDestroy. onViewCreated fills the header and the
 * optional combination block, then requests the SPU list through a view model scoped to this
 * dialog. The first result picks which child page goes into fragmentContainer. A missing product
 * dismisses the sheet before anything is requested.
 */
package com.belsalia.mall.ui.goods.pop_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.bean.DisMissEvent
import com.belsalia.mall.databinding.DialogNormalAddToCartBinding
import com.belsalia.mall.ui.goods.AddToShipViewModel
import com.belsalia.mall.ui.goods.CommonGoodsBean
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The add-to-cart / buy-now sheet of a product. It asks for the product's SPU list: several
 * products show the multi-SKU page (SpuGoodToCartFragment), otherwise the single-product page
 * (NormalGoodToCartFragment). With showCombine the product's combination deal is shown too.
 * It closes on DisMissEvent (posted after a successful add or buy check).
 */
class GoodAddToShipCartDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogNormalAddToCartBinding
    /**
     * Parsed from the arguments in onCreate. It may stay null, and onViewCreated then dismisses
     * the sheet.
     */
    private var goods: CommonGoodsBean? = null

    /** Shared with the child pages, which get it through requireParentFragment(). */
    private val viewModel: AddToShipViewModel by lazy {
        // ViewModelProvider(this) scopes it to this dialog, so it lives as long as the sheet does,
        // not as long as the host activity.
        ViewModelProvider(this).get(AddToShipViewModel::class.java)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(goods: CommonGoodsBean?, showCombine: Boolean = false): GoodAddToShipCartDialog {
            val dialog = GoodAddToShipCartDialog()
            dialog.arguments = Bundle().apply {
                // The product travels as JSON, so it survives with the arguments when the dialog
                // is recreated.
                putString("params", GsonUtils.toJson(goods))
                putBoolean("params2", showCombine)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog)
        goods = GsonUtils.fromJson(arguments?.getString("params") ?: "", CommonGoodsBean::class.java)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: DisMissEvent) {
        // Allowing state loss lets the sheet close even when the event arrives after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNormalAddToCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = goods
        if (bean == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.compGoodDetail.setData(bean)
        binding.compGoodDetail.setOnCloseListener { dismissAllowingStateLoss() }
        val mixInfo = bean.mixInfo
        if (arguments?.getBoolean("params2") == true && mixInfo != null) {
            binding.clCombine.visibility = View.VISIBLE
            binding.clCombine.initCombineInfo(mixInfo)
        } else {
            binding.clCombine.visibility = View.GONE
        }
        viewModel.spuProductListLiveData.observe(viewLifecycleOwner) { list ->
            if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) != null) {
                return@observe
            }
            // Example: a list of 3 products opens the multi-SKU page, while 1 product, an empty
            // list or null opens the single-product page for this bean.
            val page = if (list != null && list.size > 1) {
                SpuGoodToCartFragment.newInstance()
            } else {
                NormalGoodToCartFragment.newInstance(bean)
            }
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, page)
                .commitAllowingStateLoss()
        }
        viewModel.getSpuProductList(requireActivity(), bean.productId)
    }
}
