/*
 * Shows a rounded white panel holding a three-column grid of options for filtering. The caller
 * passes the option list, the current filter, which tab is open, and a click listener through
 * updateData. updateData works only on the lazily built adapter, so it does not touch the binding.
 * initView attaches that same adapter to the grid.
 */
package com.belsalia.mall.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.databinding.LayoutPopUpBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.OptionAdapter
import com.belsalia.mall.view.recyclerview.decoration.GridSpacingItemDecoration
import com.belsalia.mall.view.textview.AwesomeTextView

class HomeFilterFragment : BaseFragment() {
    private lateinit var binding: LayoutPopUpBinding

    // 分类 筛选adapter
    private val optionAdapter by lazy { OptionAdapter() }

    companion object {
        fun newInstance(): HomeFilterFragment {
            val fragment = HomeFilterFragment()
            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LayoutPopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListener() {
    }


    override fun processLogic() {
    }

    override fun initView() {
        // The grid has three columns, the same span count given to the spacing decoration below,
        // so the gaps line up with the columns.
        binding.popRv.layoutManager = GridLayoutManager(requireActivity(), 3)
        // The 9 dp spacing is converted to pixels before it reaches the decoration.
        binding.popRv.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                UIUtils.dip2px(9),
                false,
                0,
                false
            )
        )
        binding.popRv.adapter = optionAdapter
        // The panel gets a white background with a 10 dp radius, rounded only at the BOTTOM
        // position.
        ViewUtils.setBackgroundDrawable(
            binding.popContainer, DrawableUtils.makeRoundDrawable(
                UIUtils.getColor(R.color.white), UIUtils.dip2px(10),
                AwesomeTextView.ViewGroupPosition.BOTTOM
            )
        )
    }


    /**
     * When curIndex is 0 the options are matched against categoryId, and for any other index
     * against proBrand. For example, with curIndex 1 and proBrand equal to the value of the third
     * option, selectPos becomes 2. With an empty list, selectPos stays 0 and no rows are shown.
     */
    fun updateData(optionList: List<OptionItem>, filterParam: FilterParam, curIndex: Int, listener: BaseQuickAdapter.OnItemClickListener?) {
        // 查看选择的是否是类目的
        val checkData = if (curIndex == 0) {
            filterParam.categoryId
        } else {
            filterParam.proBrand
        }
        // first matching option, or the first one when nothing matches
        var selectIndex = 0
        for (index in optionList.indices) {
            if (optionList[index].value == checkData) {
                selectIndex = index
                break
            }
        }
        // The highlighted position is assigned before the new list is set. Each call replaces the
        // item-click listener, which may be null.
        optionAdapter.selectPos = selectIndex
        optionAdapter.setNewData(optionList)
        optionAdapter.setOnItemClickListener(listener)
    }


    override fun onClick(v: View?) {
    }
}
