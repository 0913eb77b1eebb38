/*
 * Shows the quantity picker and running total for one product parsed from the fragment's "params"
 * argument, and hands the chosen quantity to a view model shared with the parent fragment, either
 * to add to the cart or to buy now. onCreate parses the JSON, and onViewCreated then seeds the
 * quantity from the product's minimum. Every change to buyNum goes through onNumChange or
 * calcPrice, so the total stays in step. A typed quantity is read back by handleOnTextChange,
 * which runs on an editor action or when the soft keyboard closes, and userUpdateNumber checks it
 * before it replaces buyNum.
 */
package com.belsalia.mall.ui.goods.pop_dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.OrderProduct
import com.belsalia.mall.databinding.FragmentNormalGoodToCartBinding
import com.belsalia.mall.ui.goods.AddToShipViewModel
import com.belsalia.mall.ui.goods.CommonGoodsBean
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min

/**
 * 渲染单个商品（普通商品）
 */
class NormalGoodToCartFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get the same
     * AddToShipViewModel instance; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: AddToShipViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
        ).get(AddToShipViewModel::class.java)
    }

    /**
     * Stays null when the "params" argument is missing or empty; then seeding and the plus and
     * minus buttons do nothing, and the price falls back to zero.
     */
    private var commonGoodsBean: CommonGoodsBean? = null
    private var newProductId: String? = null
    private var buyNum = 0 //购买数量
    private var minNum = 0 //起卖数量

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        commonGoodsBean?.let {
            newProductId = it.productId
            minNum = it.minNumber
            // Starting at the minimum makes the first total cover minNum units, e.g. minNum 3 at
            // price 1.5 gives 4.50 before formatting.
            buyNum = minNum
            onNumChange()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paramsJson: String = arguments?.getString("params") ?: ""
        if (TextUtils.isEmpty(paramsJson)) return
        commonGoodsBean = GsonUtils.fromJson<CommonGoodsBean>(paramsJson, CommonGoodsBean::class.java)
    }

    private fun minus() {
        commonGoodsBean?.let {
            // The step is multiplyQuantity times minNum, or 1 when multiplyQuantity is not
            // positive; e.g. multiplyQuantity 2 and minNum 3 step by 6, so 15 goes to 9, and 9
            // goes to 3 rather than below the minimum.
            val num = if (it.multiplyQuantity > 0) it.multiplyQuantity * minNum else 1
            buyNum -= num
            buyNum = max(minNum, buyNum)
            onNumChange()
        }
    }

    private fun add() {
        commonGoodsBean?.let {
            val num = if (it.multiplyQuantity > 0) it.multiplyQuantity * minNum else 1
            buyNum += num
            // The ceiling is 999; e.g. a step of 6 from 996 gives 1002, which is stored as 999.
            buyNum = min(999, buyNum)
            onNumChange()
        }
    }

    private fun onNumChange() {
        binding.tvBuyNum.run {
            val numStr = buyNum.toString()
            setText(numStr)
            // Puts the cursor after the new text, so further typing appends to the number.
            setSelection(numStr.length)
        }
        calcPrice()
    }

    private fun calcPrice() {
        // The price is converted through Double, and a missing price counts as 0, which makes the
        // total 0.
        val priceB = BigDecimal(commonGoodsBean?.price?.toDouble() ?: 0.0)
        // Quantity times price is rounded to two decimals with half-even rounding, e.g. 3 × 1.5
        // gives 4.50, which is then passed on as 4.5 for formatting.
        val totalPrice = BigDecimal(buyNum).multiply(priceB).setScale(2, RoundingMode.HALF_EVEN).toDouble()
        val totalPriceStr = StringBuilder().apply {
            append("¥ ")
            append(UIUtils.formatPriceNumber(totalPrice))
        }
        binding.tvTotalPrice.text = totalPriceStr
    }

    /**
     * Assigned in doBinding; any access before that throws, since the property is lateinit.
     */
    private lateinit var binding: FragmentNormalGoodToCartBinding

    override fun doBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentNormalGoodToCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListener() {
        binding.apply {
            flMinus.setOnClickListener { minus() }
            flPlus.setOnClickListener { add() }
            tvBuyItemLeft.setOnClickListener {
                // Sends the current buyNum and the product id read in onViewCreated, not the raw
                // text, so typed text that was never accepted is not what gets sent.
                viewModel.addToShopCart(
                    requireActivity(),
                    OrderProduct(buyNum, newProductId),
                )
            }
            tvBuyItemRight.setOnClickListener {
                // Buy-now goes through a check in the shared view model, with GoodsPayActivity
                // given as the screen to open.
                viewModel.buyNowCheck(requireActivity(), newProductId, buyNum, GoodsPayActivity::class.java)
            }

            //监听软键盘点击事件
            binding.tvBuyNum.setOnEditorActionListener { v, actionId, event ->
                if (if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        true
                    } else {
                        // An Enter key arrives as a key event rather than as an action id, so it
                        // is accepted by its key code; event can be null for plain IME actions,
                        // hence the null check.
                        event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    }
                ) {
                    handleOnTextChange()
                    KeyboardUtils.hideSoftInput(binding.tvBuyNum)
                    v.clearFocus()
                    // Consuming the action stops its default handling after the quantity has been
                    // applied.
                    return@setOnEditorActionListener true
                }
                false
            }
            // The keyboard closing counts as confirming the typed quantity, so a value left
            // without pressing Done is still checked; the listener is bound to the activity window
            // and removed in onDestroyView.
            KeyboardUtils.registerSoftInputChangedListener(
                requireActivity().window,
            ) { height ->
                LogHelper.i("NormalGoodToCartFragment", "onSoftInputChanged $height isShowSoftInput $isShowSoftInput")
                if (isShowSoftInput && height <= 0) { //原来是显示，后来没有了
                    isShowSoftInput = false
                    handleOnTextChange()
                }
                if (!isShowSoftInput && height > 100) { //原来不显示，后来有了
                    isShowSoftInput = true
                }
            }
        }
    }

    /**
     * Records whether the keyboard was last seen open, so handleOnTextChange fires only when it
     * goes from open to closed, not on every height report.
     */
    private var isShowSoftInput = false

    override fun onDestroyView() {
        // Unregistered before the view goes away, because the listener reaches into this
        // fragment's binding.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    private fun handleOnTextChange() {
        binding.tvBuyNum.run {
            val etStr = text.toString()
            // Runs only while the field still has focus; the editor action runs it before it
            // clears focus.
            if (isFocused) {
                // 判断是否是空白字符
                val afterStr = etStr.trim { it <= ' ' }
                if (TextUtils.isEmpty(afterStr)) {
                    return
                }
                //只允许整数和-，且-在最前，只允许一个-号,
                val tempStr = etStr.replace(Regex("[^0-9-]"), "")
                val afterStr2 = if (tempStr.startsWith("-")) {
                    val str3 = tempStr.substring(1).replace(Regex("-"), "")
                    "-$str3"
                } else {
                    tempStr.replace(Regex("-"), "")
                }
                // E.g. "1a2" filters to "12", which differs from the text, so any input with
                // characters other than digits or one leading minus is ignored and buyNum keeps
                // its old value.
                if (etStr != afterStr2) {
                    return
                }
                // Numbers too long for Int also return without changing buyNum.
                val userSetNum = afterStr2.toIntOrNull() ?: return
                userUpdateNumber(userSetNum)
            }
        }
    }

    /**
     * 修改购买数量
     * @param userSetNum 用户输入的数量
     */
    private fun userUpdateNumber(userSetNum: Int) {
        val multiplyQuantity = commonGoodsBean?.multiplyQuantity ?: 0
        val num = if (multiplyQuantity > 0) multiplyQuantity * minNum else 1
        // Zero and anything below minNum are refused, and the field is reset to the last accepted
        // buyNum.
        if (userSetNum < minNum || userSetNum == 0) {
            ToastUtil.showShortToastCenter("最低${minNum}起卖")
            binding.tvBuyNum.setText(buyNum.toString())
        } else if ((num % userSetNum == 0) || (userSetNum % num == 0)) {
            //num是userSetNum的倍数或者userSetNum是num的倍数
            buyNum = userSetNum
            // A value is accepted when either value divides the other; with a step of 6, 12 and 3
            // pass but 4 fails. The field already shows the value, so only the total is
            // recomputed.
            calcPrice()
        } else {
            ToastUtil.showLongToastCenter("请输入合适的加倍数")
            binding.tvBuyNum.setText(buyNum.toString())
        }
    }

    override fun onClick(view: View) {
    }

    override fun initView() {
    }

    override fun processLogic() {
    }

    companion object {

        const val TAG = "GoodAddToShoppingCartDialog"

        /**
         * Serializes the product into the "params" argument that onCreate parses, so the bean is
         * kept as a string in the fragment's arguments.
         */
        fun newInstance(param: CommonGoodsBean?): NormalGoodToCartFragment {
            val fragment = NormalGoodToCartFragment()
            val args = Bundle()

            args.putString("params", GsonUtils.toJson(param))
            fragment.arguments = args

            return fragment
        }
    }
}
