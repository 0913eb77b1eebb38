/*
 * Shows the full-discount products of a checkout page as list rows and keeps those rows in step
 * with new lists. convert binds a whole row. updateDataByProductId diffs the current and new lists
 * by productId, so rows where only price, count or tier rule id changed are refreshed through a
 * payload in onBindViewHolder. Delete taps ask for confirmation, then pass the product id to the
 * view model set through setGoodsPayViewModel.
 */
package com.belsalia.mall.ui.goods.pay

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.FullDiscountProductInfo
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.view.textview.MoneyTextView

class GoodsPayFullDiscountAdapter :
    BaseQuickAdapter<FullDiscountProductInfo, BaseViewHolder>(R.layout.item_goods_pay_full_discount) {

    private var goodsPayViewModel: GoodsPayViewModel? = null

    init {
        // 设置hasStable为true
        setHasStableIds(true)
    }

    /**
     * Reads the current list by position, so productId must be unique within the list. Stable IDs
     * let RecyclerView match rows across the diff that updateDataByProductId dispatches.
     */
    override fun getItemId(position: Int): Long {
        // 返回每个item的唯一ID，这里使用productId
        return data[position].productId
    }

    override fun convert(helper: BaseViewHolder?, item: FullDiscountProductInfo?) {
        helper?.apply {
            setText(R.id.tv_good_name, item?.productName)
            setText(R.id.tv_good_spec, "${item?.proBrand} | ${item?.proModel}")
            setText(R.id.tv_good_count, "X${item?.proNum}")

            Glide.with(mContext)
                .load(item?.proIconUrl)
                .dontAnimate()
                .into(getView(R.id.iv_good_cover) as ImageView)

            // A missing sale price shows as 0.0 instead of failing the bind.
            getView<MoneyTextView>(R.id.tv_full_discount_price).setAmount(item?.salePrice?.toDouble() ?: 0.0)
            getView<TextView>(R.id.tv_origin_price).apply {
                text = "¥" + (item?.proPrice ?: 0.0)
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }


            (getView(R.id.comp_full_discount_item) as GoodsPayFullDiscountItemComp).apply {
                // A null or empty tier rule name hides the tier component entirely. Any other text
                // shows the component with that title.
                var rule = item?.pwpTierRuleName ?: ""
                if (rule.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setTitle(rule)
                }
            }

            getView<TextView>(R.id.btn_delete).setOnClickListener {
                // The tap does nothing unless the adapter's context is an Activity and the row has
                // an item, since the dialog is shown on an Activity.
                val context = mContext as? Activity
                    ?: return@setOnClickListener
                val productInfo = item ?: return@setOnClickListener
                DialogUtil.showCheckDialog(
                    context,
                    "提示",
                    "是否删除当前商品"
                ) { dialog, which ->
                    // -100 表示确认删除
                    if (which == -100) {
                        // This only asks the view model to remove the product, and the adapter
                        // keeps the row until a new list arrives. With no view model set, nothing
                        // is removed, but the dialog is still dismissed.
                        goodsPayViewModel?.removeFullDiscountProduct(productInfo.productId.toString())
                        dialog?.dismiss()
                    }
                }
            }
        }
    }

    fun setGoodsPayViewModel(viewModel: GoodsPayViewModel) {
        goodsPayViewModel = viewModel
    }

    /**
     * 保留金额部分进行更新。通过DiffCallBack获取更新的位置，但是其余任何地方更新让其进行全部刷新
     */
    fun updateDataByProductId(newData: List<FullDiscountProductInfo>) {
        // 转为List的目的是为了进行equals拷贝
        val oldData = data.toList()
        // Shallow copies of each item keep this snapshot apart from the caller's objects, so the
        // next call compares against the values shown now.
        val targetData = newData.map { it.copy() }

        // 创建DiffUtil.Callback
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldData.size
            }

            override fun getNewListSize(): Int {
                return targetData.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // 比较两个对象的id是否相同
                return oldData[oldItemPosition].productId == targetData[newItemPosition].productId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // 比较两个对象的内容是否相同
                return oldData[oldItemPosition] == targetData[newItemPosition]
            }

            // Called only for rows whose ids match but whose contents differ. Example: if old and
            // new differ only in proNum, 1 versus 2, the copy taking the new prices, count and
            // tier rule id equals the new item, so the new item becomes the payload. If
            // productName also changed, the copy still differs and null forces a full convert.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldData[oldItemPosition]
                val item = targetData[newItemPosition]
                // 更新items的信息，通过copy的方式，剔除掉价格相关参数后进去对比哦是否相同，如果相同返回newItem其余返回null（通过onBindViewHolder加载）
                val check = oldItem.copy(
                    proPrice = item.proPrice,
                    salePrice = item.salePrice,
                    proNum = item.proNum,
                    pwpTierRuleId = item.pwpTierRuleId
                )
                return if (check == item) item else null
            }
        }

        // The backing list is swapped before dispatching, so binds triggered by the dispatch and
        // getItemId read the new items.
        mData = targetData.toMutableList()

        // 应用变化到Adapter
        diffCallback
            .let { DiffUtil.calculateDiff(it) }
            .let { it.dispatchUpdatesTo(this) }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the newest payload counts. An empty payload list or any other payload type falls
        // back to a full bind through convert.
        val payload = payloads.lastOrNull()
        if (payload !is FullDiscountProductInfo) {
            super.onBindViewHolder(holder, position, payloads)
            return
        } else {
            // The payload path rewrites only the count, sale price and struck-through original
            // price. Name, spec, cover, tier title and the delete listener stay as convert bound
            // them.
            holder.setText(R.id.tv_good_count, "X${payload.proNum}")
            holder.getView<MoneyTextView>(R.id.tv_full_discount_price).setAmount(payload.salePrice?.toDouble() ?: 0.0)
            holder.getView<TextView>(R.id.tv_origin_price).apply {
                text = "¥${payload.proPrice}"
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }
}
