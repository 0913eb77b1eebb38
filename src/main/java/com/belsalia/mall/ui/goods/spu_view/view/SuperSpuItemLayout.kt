/*
 * Shows a two-level spec picker: an upper SkuItemLayout built from a group SpuTagInfo and a lower
 * one built from second-level data, stacked vertically. Selection events from each picker go to
 * the listener registered for that level. Callers set the listeners, fill the group with
 * fetchGroupData, then fill or hide the child with fetchChildData once a parent item is known.
 */
package com.belsalia.mall.ui.goods.spu_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.belsalia.mall.bean.SpuSecondResp
import com.belsalia.mall.bean.SpuTagInfo
import com.belsalia.mall.bean.SpuTagItem
import com.belsalia.mall.databinding.LayoutSuperSpuBinding

class SuperSpuItemLayout : LinearLayout{
    /**
     * Inflating with this as the parent attaches the layout's views directly to this LinearLayout.
     * The first access happens in the constructor, so the views exist before any setter runs.
     */
    private val binding: LayoutSuperSpuBinding by lazy {
        LayoutSuperSpuBinding.inflate(LayoutInflater.from(context),this)
    }
    private var spuTagInfo: SpuTagInfo? = null
    /**
     * Both listeners stay null until they are set, and the safe calls drop any selection made
     * before then.
     */
    private var groupListener: SkuItemLayout.OnSkuItemSelectListener? = null
    private var childListener: SkuItemLayout.OnSkuItemSelectListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        //组件的交互
        binding.groupSpu.setListener { spuId, isSelect, spuTag ->
            groupListener?.onSelect(spuId, isSelect, spuTag)
        }
        binding.childSpu.setListener { spuId, isSelect, spuTag ->
            childListener?.onSelect(spuId, isSelect, spuTag)
        }
    }

    fun getGroupInfo():SpuTagInfo? = spuTagInfo

    fun setChildListener(listener:SkuItemLayout.OnSkuItemSelectListener){
        this.childListener = listener
    }

    fun setGroupListener(listener:SkuItemLayout.OnSkuItemSelectListener){
        this.groupListener = listener
    }

    fun getParentView(): SkuItemLayout = binding.groupSpu

    fun getChildView(): SkuItemLayout = binding.childSpu

    fun fetchGroupData(groupInfo: SpuTagInfo) {
        this.spuTagInfo = groupInfo
        binding.groupSpu.buildItemLayout(groupInfo)
    }

    fun fetchChildData(childInfo: SpuSecondResp?, parenSku: SpuTagItem?) {
        if(childInfo == null){
            binding.childSpu.visibility = View.GONE
            return
        }
        binding.childSpu.visibility = View.VISIBLE
        // The local value shadows the field, so getGroupInfo keeps returning the group data. With
        // no parent item, the tag id falls back to an empty string.
        val spuTagInfo = SpuTagInfo(parenSku?.spuTagId ?: "","规格型号", childInfo.data)
        binding.childSpu.buildItemLayout(spuTagInfo)
    }
}
