/*
 * Shows a popup list of product variants where the user picks a quantity for each one, then adds
 * the picks to the cart or buys them now. The product list comes from the parent fragment's
 * AddToShipViewModel through LiveData and goes into the adapter. After any data or quantity
 * change, onNumChange writes the chosen (quantity, product id) pairs into this fragment's own
 * SpuAddToCartViewModel and refreshes the total price. The cart and buy buttons read that
 * selection. A soft-keyboard listener is registered in onCreate and removed in onDestroy; when the
 * keyboard closes, the on-screen quantity fields are passed to the adapter.
 */
package com.belsalia.mall.ui.goods.pop_dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.AddShopProduct
import com.belsalia.mall.bean.SpuProductItem
import com.belsalia.mall.databinding.FragmentSpuGoodToCartBinding
import com.belsalia.mall.ui.goods.AddToShipViewModel
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity
import com.belsalia.mall.ui.goods.spu_view.new_spu.NewGoodSpuAdapter
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration
import java.math.BigDecimal
import kotlin.math.max

class SpuGoodToCartFragment : BaseFragment() {
    companion object {
        fun newInstance(): BaseFragment {
            val args = Bundle()
            val fragment = SpuGoodToCartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentSpuGoodToCartBinding

    private val goodSpuAdapter: NewGoodSpuAdapter by lazy { NewGoodSpuAdapter() }
    /**
     * Scoped to the parent fragment, so it holds the same instance the hosting fragment uses. The
     * first access happens in onCreate, and requireParentFragment throws if this fragment is not
     * nested in another.
     */
    private val viewModel: AddToShipViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(
            AddToShipViewModel::class.java
        )
    }

    /**
     * Scoped to this fragment, so the selection it holds survives configuration changes but is not
     * shared with the parent.
     */
    private val spuViewModel: SpuAddToCartViewModel by lazy {
        ViewModelProvider(this).get(
            SpuAddToCartViewModel::class.java
        )
    }

    /**
     * Counts as shown only above 100 px and resets only at zero height, so small height changes do
     * nothing and hide handling runs once per keyboard session.
     */
    private var isShowSoftInput = false

    /**
     * Only items with an attached view are checked, because findViewByPosition returns null for
     * off-screen rows. The loop stops at the first row for which the adapter's onKeyboardHide
     * returns true.
     */
    private fun onSoftKeyBoardHide() {
        val layoutManager = binding.rv.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        LogHelper.i(
            TAG,
            "onSoftKeyBoardHide firstVisiblePosition $firstVisiblePosition lastVisiblePosition $lastVisiblePosition"
        )
        // Both positions are -1 when nothing is laid out yet.
        if (firstVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition) return
        for (index in 0 until goodSpuAdapter.data.size) {
            if (goodSpuAdapter.data[index] == null) continue
            val itemView: View = layoutManager.findViewByPosition(index) ?: continue
            val editTextView: EditText = itemView.findViewById<EditText>(R.id.tv_number) ?: continue
            if (goodSpuAdapter.onKeyboardHide(goodSpuAdapter.data[index], editTextView)) break
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (requireActivity() != null) {
            if (requireActivity().window != null) {
                KeyboardUtils.registerSoftInputChangedListener(
                    requireActivity().window
                ) { height ->
                    LogHelper.i(
                        TAG,
                        "onSoftInputChanged $height isShowSoftInput $isShowSoftInput"
                    )
                    // For example, if the keyboard was shown and height 0 arrives, hide handling
                    // runs; if it was hidden and height 50 arrives, nothing changes.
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

        goodSpuAdapter.apply {
            // Lets the adapter trigger a recount of the selection and total.
            counterInitializer = {
                onNumChange()
            }

            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                // The step is minQuantity when multiplyQuantity is positive, otherwise 1. For
                // example, multiplyQuantity 2 and minQuantity 3 give a step of 3, while
                // multiplyQuantity 0 gives a step of 1.
                var thisMinQuantity = item?.multiplyQuantity?.takeIf { it > 0 }?.let {
                    item.minQuantity
                } ?: 1
                when (view.id) {
                    R.id.btn_minus -> {
                        if (item == null || item.proNumber == 0) {
                            return@setOnItemChildClickListener
                        }
                        // A count never stays between 1 and minQuantity - 1. With minQuantity 3
                        // and step 1, a count of 3 drops to 0, while 5 drops to 4.
                        if (item.proNumber - thisMinQuantity < item.minQuantity) {
                            item.proNumber = 0
                        } else {
                            item.proNumber = max(0, item.proNumber - thisMinQuantity)
                        }
                        goodSpuAdapter.notifyItemChanged(position)
                        onNumChange()
                    }

                    R.id.tv_plus -> {
                        if (item == null) {
                            return@setOnItemChildClickListener
                        }
                        // From zero the count jumps straight to minQuantity and then rises by the
                        // step. With minQuantity 3 and step 1, it goes 0, 3, 4.
                        if (item.proNumber == 0) {
                            thisMinQuantity = item.minQuantity
                        }
                        item.proNumber += thisMinQuantity

                        adapter.notifyItemChanged(position)
                        onNumChange()
                    }
                }
            }
        }


        viewModel.spuProductListLiveData.observe(this) {
            // Replacing the data recomputes the selection and the total right away.
            goodSpuAdapter.setNewData(it)
            onNumChange()
        }
    }

    /**
     * Writes to binding, so it relies on the view existing. LiveData delivers only once this
     * fragment is started, after doBinding has run.
     */
    private fun onNumChange() {
        val goodList = goodSpuAdapter.data
            ?.filter { item -> item.proNumber > 0 }
            ?.map { AddShopProduct(it.proNumber, it.mallProductId) }
            ?: emptyList()
        // Items with a zero count are left out, and null adapter data publishes an empty list.
        spuViewModel.spuSelectGoodList.value = goodList.toMutableList()

        // Sums quantity × price over all items; zero-count items add nothing. For example, 2 units
        // at 1.5 plus 1 unit at 3 give 6.0, and null data gives 0.0.
        val sumPriceBigDecimal = goodSpuAdapter.data?.let {
            var sumBigDecimal = BigDecimal.valueOf(0)
            it.forEach {
                sumBigDecimal = sumBigDecimal.add(
                    BigDecimal(it.proNumber)
                        .multiply(BigDecimal(it.proPrice))
                )
            }
            sumBigDecimal
        }
        // The formatted price string is parsed back to a number before display.
        val price = UIUtils.formatPriceNumber(sumPriceBigDecimal?.toDouble() ?: 0.0)
        binding.tvTotalPrice.setAmount(price.toDouble())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        // Unregisters the window listener added in onCreate, so the callback does not outlive this
        // fragment.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroy()
    }

    /**
     * A vertical list with a 1 dp light-grey divider between rows.
     */
    override fun initView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)

            val drawable = DrawableUtils.makeDividerHorizontal(
                context.dp2px(1),
                0,
                0,
                Color.parseColor("#FFF3F3F3")
            )
            addItemDecoration(DividerItemDecoration(drawable))

            adapter = goodSpuAdapter
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching; the caller attaches the returned root.
        binding = FragmentSpuGoodToCartBinding.inflate(inflater, container, false)
        // The height is only known after the first layout. The listener removes itself on its
        // first call, so the cap is checked only once.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                limitMaxHeight(binding.rootLayout)
            }
        })
        return binding.root
    }

    // Caps the popup content at two thirds of the screen height
    private fun limitMaxHeight(contentView: View) {
        val contentLayout = contentView.findViewById<View>(R.id.rootLayout)
        val windowHeight = resources.displayMetrics.heightPixels
        // For example, a 2400 px screen gives a cap of 1600, so content 1800 px tall is set to
        // 1600.
        val maxHeight = windowHeight * 2 / 3
        if (contentLayout.height > maxHeight) {
            contentLayout.layoutParams.height = maxHeight
            contentLayout.requestLayout()
            return
        }
        if (contentLayout.height > maxHeight) {
            contentLayout.layoutParams.height = maxHeight
            contentLayout.requestLayout()
        }
    }

    override fun processLogic() {
    }

    override fun onClick(v: View?) {
    }

    /**
     * Both actions work on the selection that onNumChange last stored in spuViewModel.
     */
    override fun setListener() {
        binding.tvBuyItemLeft.setOnClickListener {
            spuViewModel.addToCart(requireActivity())
        }
        binding.tvBuyItemRight.setOnClickListener {
            spuViewModel.buyNowCheck(requireActivity(), GoodsPayActivity::class.java)
        }
    }


}
