/*
 * Shows a bottom sheet where the user picks how many of one product to buy, then adds it either as
 * a normal purchase item or to a full-discount tier make-up list. newInstance packs the product as
 * JSON with the tier id, gap amount and mode into arguments, and onCreate unpacks them into a
 * fragment-scoped view model. The product LiveData drives inflateView, which sets the starting
 * quantity and calls onNumChange; onNumChange posts the gap amount that setDiscountTip renders.
 * Tapping add runs a view-model check, and on success the checkSuccess observer passes the product
 * to the activity-scoped GoodsPayViewModel and closes the sheet. A soft-keyboard listener is
 * registered on the activity window in onCreate and removed in onDestroy.
 */
package com.belsalia.mall.ui.goods.pay

import android.graphics.Paint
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
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belsalia.mall.R
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.CountedProductConfirmInfo
import com.belsalia.mall.bean.FullDiscountProductInfo
import com.belsalia.mall.databinding.FragmentFullDiscountAddToCartBinding
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.utils.Util
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

/**
 * Works in two modes chosen by isFromPurchase, which change the price shown, how the gap amount is
 * worked out, and which shared view-model method receives the product.
 */
class FullDiscountAddToShoppingCartDialog : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "FullDiscountAddToShoppingCartDialog"

        /**
         * Argument keys written by newInstance and read back in onCreate; the two sides must use
         * the same keys.
         */
        private const val PARAM_PRODUCT = "data"
        private const val PARAM_PWP_TIER_RULE_ID = "pwpTierRuleId"
        private const val PARAM_GAP_AMOUNT = "gapAmount"
        private const val PARAM_IS_FROM_PURCHASE = "isFromPurchase"

        /**
         * The product travels as a Gson JSON string rather than a Parcelable, so onCreate has to
         * parse it again with the same class.
         */
        fun newInstance(
            productInfo: FullDiscountProductInfo,
            pwpTierRuleId: Long,
            gapAmount: Float = 0f,
            isFromPurchase: Boolean = false
        ) = FullDiscountAddToShoppingCartDialog().apply {
            arguments = Bundle().apply {
                putString(PARAM_PRODUCT, GsonUtils.toJson(productInfo))
                putLong(PARAM_PWP_TIER_RULE_ID, pwpTierRuleId)
                putFloat(PARAM_GAP_AMOUNT, gapAmount)
                putBoolean(PARAM_IS_FROM_PURCHASE, isFromPurchase)
            }
        }
    }

    /**
     * Set in onCreateView, so no code may touch it before the view exists.
     */
    private lateinit var binding: FragmentFullDiscountAddToCartBinding

    /**
     * Scoped to this dialog, so product, tier id and mode last only as long as the dialog.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FullDiscountAddToShoppingCartVM::class.java)
    }

    private var isShowSoftInput = false
    /**
     * Scoped to the host activity, so items added here are seen by the screens that share that
     * activity.
     */
    private val goodsPayViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GoodsPayViewModel::class.java)
    }

    /**
     * Current quantity; add, minus, typed input and inflateView change it, and onNumChange writes
     * it back into the text field.
     */
    private var buyNum = 1
    /**
     * Only read in purchase mode, as the order amount still missing before this product is
     * counted.
     */
    private var gapAmount = 0.0
    private var minNum = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The value is posted in onCreate, before this observer exists; LiveData hands the latest
        // value to a new observer, so the view still fills once.
        viewModel.productInfoLiveData.observe(viewLifecycleOwner) {
            inflateView(it)
        }
        viewModel.gapAmountLiveData.observe(viewLifecycleOwner) {
            setDiscountTip(it)
        }

        // Only a true result acts; false leaves the sheet open so the user can change the
        // quantity.
        viewModel.checkSuccess.observe(viewLifecycleOwner) {
            if (it) {
                val product = viewModel.productInfoLiveData.value
                if (product != null) {
                    if (viewModel.isFromPurchase) {
                        goodsPayViewModel.addNormalPurchaseProduct(product, buyNum)

                        // 满折弹窗里面进入时，一并关闭
                        val dialog = (parentFragment as? FullDiscountGroupPurchaseDialog)
                        // In purchase mode the sheet may be a child of the group purchase dialog,
                        // and that parent is closed too; with any other parent the cast yields
                        // null and nothing else closes.
                        dialog?.dismissAllowingStateLoss()
                    } else {
                        // 满折凑单页面
                        goodsPayViewModel.addFullDiscountProduct(
                            product,
                            buyNum,
                            viewModel.pwpTierRuleId
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Only starts a server-side check through the view model; nothing is added until checkSuccess
     * reports true.
     */
    private fun addToCart() {
        viewModel.productInfoLiveData.value?.let {
            if (viewModel.isFromPurchase) {
                viewModel.checkNormalProduct(requireActivity(), it.productId, buyNum)
            } else {
                val tierRuleId = viewModel.pwpTierRuleId
                val productList = mutableListOf<CountedProductConfirmInfo>()
                // Copies the current make-up selection so the check covers the whole list as it
                // would be after this add, not just this product.
                goodsPayViewModel.fullDiscountSelectList.value.orEmpty().mapTo(productList) {
                    CountedProductConfirmInfo(it.proNum, it.productId, it.pwpTierRuleId)
                }

                // 当前商品在购物车里
                val currentProductIndex =
                    productList.indexOfFirst { product -> product.productId == it.productId }
                val currentProduct =
                    productList.getOrNull(currentProductIndex)
                // Adds the new quantity to any quantity already chosen. Example: the list holds
                // this product with 4 and buyNum is 2, so the entry becomes 6 under the current
                // tier rule id.
                val gapNumber = CountedProductConfirmInfo(
                    (currentProduct?.buyNumber ?: 0) + buyNum,
                    it.productId,
                    tierRuleId
                )

                // Replacing in place keeps one entry per product id instead of adding a duplicate
                // row.
                if (currentProductIndex >= 0) {
                    // 当前商品已有数量
                    productList[currentProductIndex] = gapNumber
                } else {
                    // 加入凑单列表
                    productList.add(gapNumber)
                }

                viewModel.checkCountedProduct(
                    requireActivity(),
                    productList,
                    goodsPayViewModel.confirmOrderRespDataLiveData.value?.productList.orEmpty()
                )
            }
        }
    }

    private fun initView() {
        binding.apply {
            btnClose.setOnClickListener {
                this@FullDiscountAddToShoppingCartDialog.dismissAllowingStateLoss()
            }

            tvAddToCart.setOnClickListener {
                addToCart()
            }

            btnMinus.setOnClickListener {
                minus()
            }

            tvPlus.setOnClickListener {
                add()
            }
            // Next, Done or a hardware Enter all commit the typed number; returning true consumes
            // the action.
            tvCount.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    val inputString = v.text.toString()
                    handleOnTextChange(inputString)
                    KeyboardUtils.hideSoftInput(tvCount)
                    v.clearFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun handleOnTextChange(text: String) {
        // The focus check keeps text set by onNumChange from being handled as user input.
        if (binding.tvCount.isFocused) {// 只处理键盘录入
            var inputString = text
            // Blank input is ignored, so the field keeps its text and buyNum stays as it was.
            if (inputString.trim { it <= ' ' }.isEmpty()) {
                return
            }
            // Builds a cleaned copy of the text only to see whether the raw text was already
            // valid.
            val regEx = "[^0-9-]" // 只允许数字、-号
            val p = Pattern.compile(regEx)
            val m = p.matcher(inputString)
            inputString = m.replaceAll("") //清除特殊字符
            // Keeps a minus only at the start. Example: "1-2" becomes "12" and "-5" stays "-5".
            if (!inputString.startsWith("-")) {
                val compile = Pattern.compile("-")
                inputString = compile.matcher(inputString).replaceAll("") //禁止-号在非首位
            } else {
                val compile = Pattern.compile("-")
                inputString = "-" + compile.matcher(inputString.substring(1)).replaceAll("") //禁止-号在非首位
            }
            // filter过滤失败则不走校验逻辑
            if (text != inputString) {
                return
            } else {
                // 仅有"-"或超出Int范围时不处理
                text.toIntOrNull()?.let { userUpdateNumber(it) }
            }
        }
    }

    /**
     * Accepts a typed quantity only if it meets the minimum and fits the multiple rule; otherwise
     * a toast is shown and buyNum keeps its old value.
     */
    private fun userUpdateNumber(userSetNum: Int) {
        val ensureBuyNumber = buyNum
        viewModel.productInfoLiveData.value?.let {
            // A minimum of zero or less is treated as 1.
            val minBuyNumber = (it.minQuantity.takeIf {  min -> min > 0 } ?: 1)
            // 最低x件起卖
            if (userSetNum < minBuyNumber) {
                ToastUtil.showShortToastCenter("最低${minBuyNumber}起卖")
                buyNum = ensureBuyNumber
                return
            }
            // 加X件一卖 / 仅x件一卖
            val itemMultiple = it.multiplyQuantity.takeIf { times -> times > 0 }?.let { times -> times * it.minQuantity } ?: 1
            // Accepts either a divisor or a multiple of the step. Example: step 6 accepts 3 and 12
            // but rejects 4, since 6 % 4 is 2 and 4 % 6 is 4.
            if (itemMultiple % userSetNum == 0 || userSetNum % itemMultiple == 0) {
                buyNum = userSetNum
                onNumChange()
            } else {
                ToastUtil.showLongToastCenter("请输入合适的加倍数")
                buyNum = ensureBuyNumber
                return
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullDiscountAddToCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero as the style asks for the normal dialog style, with the app's bottom sheet theme on
        // top.
        setStyle(0, R.style.MallBottomSheetDialog)

        val productStr = arguments?.getString(PARAM_PRODUCT).orEmpty()

        // Without a product there is nothing to show, so the dialog closes before any view model
        // state is set.
        if (productStr.isEmpty()) {
            dismiss()
            return
        } else {
            // Stored as a Float in the arguments and widened to Double here for the money
            // arithmetic.
            gapAmount = (arguments?.getFloat(PARAM_GAP_AMOUNT) ?: 0f).toDouble()
            viewModel.pwpTierRuleId = arguments?.getLong(PARAM_PWP_TIER_RULE_ID) ?: 0L
            viewModel.isFromPurchase = arguments?.getBoolean(PARAM_IS_FROM_PURCHASE) ?: false
            val productInfo =
                GsonUtils.fromJson<FullDiscountProductInfo>(productStr, FullDiscountProductInfo::class.java)
            // postValue delivers on the main thread later, which is why the view fills through the
            // observer and not directly here.
            viewModel.productInfoLiveData.postValue(productInfo)
        }

        if (activity != null) {
            requireActivity().window?.let {
                // Uses the keyboard height to track showing and hiding: a height above 100 marks
                // it as shown, and the next height of 0 or less counts as one hide.
                KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                    LogHelper.i(TAG, "onSoftInputChanged $height isShowSoftInput $isShowSoftInput")
                    // Heights between 1 and 100 change nothing, so small changes are not taken as
                    // a shown keyboard.
                    if (isShowSoftInput && height <= 0) {
                        isShowSoftInput = false
                        onSoftKeyBoardHide()
                    }
                    if (!isShowSoftInput && height > 100) {
                        isShowSoftInput = true
                    }
                }
            }
        }
    }

    /**
     * Removes the listener from the activity window so it does not keep calling into this dialog
     * after it is destroyed.
     */
    override fun onDestroy() {
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroy()
    }

    /**
     * Resets the quantity to the minimum each time product data arrives, so any earlier choice is
     * lost.
     */
    private fun inflateView(productInfo: FullDiscountProductInfo) {
        Glide.with(requireContext()).load(productInfo.proIconUrl).into(binding.ivProduct)
        binding.tvProductName.text = productInfo.productName
        binding.tvProductSpec.text = "${productInfo.proBrand} | ${productInfo.proModel}"

        // Purchase mode shows only the list price; make-up mode shows the sale price with the list
        // price struck through.
        if (viewModel.isFromPurchase) {
            binding.tvDiscountPrice.setAmount(productInfo.proPrice)
            binding.tvOriginPrice.visibility = View.GONE
        } else {
            binding.tvDiscountPrice.setAmount(productInfo.salePrice)
            binding.tvOriginPrice.text = "¥" + productInfo.proPrice
            // Assigning flags replaces any flags the paint already had with only the
            // strike-through flag.
            binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        minNum = getMinNumber()
        buyNum = minNum

        onNumChange()
    }

    /**
     * Steps down by the multiple but never below minNum. Example: multiplyQuantity 3 and minNum 2
     * give a step of 6, so 8 goes to 2 and 2 stays 2.
     */
    private fun minus() {
        viewModel.productInfoLiveData.value?.let {
            val realMinNumber =
                if (it.multiplyQuantity > 0) it.multiplyQuantity * minNum else 1

            buyNum -= realMinNumber
            buyNum = max(minNum, buyNum)

            onNumChange()
        }
    }

    /**
     * Same floor as in userUpdateNumber: a missing or non-positive minimum gives 1.
     */
    private fun getMinNumber(): Int {
        val productInfo = viewModel.productInfoLiveData.value ?: return 1

        return (if (productInfo.minQuantity > 0) productInfo.minQuantity else 1)
    }

    /**
     * Steps up by the same amount minus() uses and caps at 999. Example: step 6 takes 2 to 8, and
     * 996 to 999.
     */
    private fun add() {
        viewModel.productInfoLiveData.value?.let {
            val realMinNumber =
                if (it.multiplyQuantity > 0) it.multiplyQuantity * minNum else 1

            buyNum += realMinNumber
            buyNum = min(999, buyNum)

            onNumChange()
        }
    }

    /**
     * 更新商品数量
     */
    private fun onNumChange() {
        // Does nothing until product data has been posted, since the price depends on it.
        val product = viewModel.productInfoLiveData.value ?: return

        // Writing the text moves the cursor to the end; handleOnTextChange ignores it unless the
        // field has focus.
        binding.tvCount.setText(buyNum.toString())
        binding.tvCount.setSelection("$buyNum".length)

        // Uses the same price per mode as inflateView, so the total matches the unit price shown.
        val price = if (viewModel.isFromPurchase) product.proPrice else product.salePrice

        val priceBigDecimal = BigDecimal(price.toString())
        // CEILING rounds any fraction of a cent up. Example: 3 × 1.333 = 3.999, shown as 4.00.
        // BigDecimal is built from the decimal text of price, so a price like 0.1 stays exact.
        val selectPrice = BigDecimal(buyNum).multiply(priceBigDecimal)
            .setScale(2, RoundingMode.CEILING).toDouble()

        binding.tvPrice.setAmount(selectPrice)

        // 当前还差的金额
        if (viewModel.isFromPurchase) {
            // Purchase mode posts how much the order still lacks. Example: a gap of 100 and a
            // total of 30 post 70, and a result of 0 or less shows the reached message.
            val gapPrice = Util.subtract(gapAmount, selectPrice, 2)
            viewModel.gapAmountLiveData.postValue(gapPrice)
        } else {
            // 单件差价*购买数量
            val singleDiffPrice = Util.subtract(product.proPrice.toDouble(), product.salePrice.toDouble(), 2)
            // Make-up mode posts the saving, not a gap. Example: list price 50 and sale price 40
            // give 10, which for 3 items posts 30.
            val diffPrice = Util.multiply(singleDiffPrice, buyNum.toDouble(), 2)
            viewModel.gapAmountLiveData.postValue(diffPrice)
        }
    }

    private fun setDiscountTip(currentGapAmount: Double) {
        // Clears the old pieces first, so each call rebuilds the tip instead of adding to it.
        binding.tvDiscountTip.reset()

        if (viewModel.isFromPurchase) {
            // A remaining gap above zero shows the underlined amount; zero or less shows the
            // single reached message.
            if (currentGapAmount > 0) {
                listOf(
                    Util.createPiece(context, "当前订单金额还差", R.color.title_333333, R.dimen.sp_11),
                    Util.createPieceByUnderLine(
                        context,
                        "$currentGapAmount",
                        R.color.color_ed0d0d,
                        R.dimen.sp_11
                    ),
                    Util.createPiece(
                        context,
                        "元，可享该档位的特惠活动",
                        R.color.title_333333,
                        R.dimen.sp_11
                    ),
                    Util.createPiece(context, "扣除优惠金额", R.color.color_e33a36, R.dimen.sp_11),
                    Util.createPiece(context, "。", R.color.title_333333, R.dimen.sp_11),
                ).forEach {
                    binding.tvDiscountTip.addPiece(it)
                }
            } else {
                listOf(
                    Util.createPiece(context, "当前订单金额已达标，可享该档位的特惠活动", R.color.title_333333, R.dimen.sp_11),
                ).forEach {
                    binding.tvDiscountTip.addPiece(it)
                }
            }
        } else {
            listOf(
                Util.createPiece(context, "本商品已享受优惠", R.color.title_333333, R.dimen.sp_11),
                Util.createPieceByUnderLine(context, "$currentGapAmount", R.color.color_ed0d0d, R.dimen.sp_11),
                Util.createPiece(context, "，满额特惠商品不参与商城各类活动金券抵扣，此订单退款导致不满档将从退款金额中", R.color.title_333333, R.dimen.sp_11),
                Util.createPiece(context, "扣除优惠金额", R.color.color_e33a36, R.dimen.sp_11),
                Util.createPiece(context, "。", R.color.title_333333, R.dimen.sp_11),
            ).forEach {
                binding.tvDiscountTip.addPiece(it)
            }
        }

        // Pieces only appear after display(), so it must follow the last addPiece.
        binding.tvDiscountTip.display()
    }

    /**
     * 软键盘隐藏时
     */
    private fun onSoftKeyBoardHide() {
        // Skips handling while the fragment is hidden, because the keyboard may belong to another
        // screen.
        if (isHidden) {
            LogHelper.i(TAG, "onSoftKeyBoardHide but hidden")
            return
        }
        viewModel.productInfoLiveData.value?.let {
            if (binding.tvCount != null) {
                val inputString = binding.tvCount.text.toString()
                // Only text that differs from the current quantity is committed, so closing the
                // keyboard without an edit changes nothing.
                if (!TextUtils.isEmpty(inputString) && !TextUtils.equals(
                        inputString,
                        buyNum.toString()
                    )
                ) {
                    handleOnTextChange(inputString)
                    KeyboardUtils.hideSoftInput(binding.tvCount)
                    binding.tvCount.clearFocus()
                }
            }
        }
    }
}
