/*
 * Shows category choices for a filter panel as a three-column grid and requests them as soon as
 * the view exists. It reports the tapped category through a FilterViewModel shared with the parent
 * fragment or the activity. fetchCategoryList gets the type read from the "params" argument, and
 * its result arrives through the categoryOptions LiveData, which setListener binds to the adapter.
 * A tap highlights the item through the adapter's selectPos and posts a pair keyed 0 with the item
 * to selectOptions.
 */
package com.belsalia.mall.uiutils.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentCommonFilterBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.view.recyclerview.decoration.GridSpacingItemDecoration

class FilterCategoryFragment : BaseFragment() {
    private lateinit var binding: FragmentCommonFilterBinding
    private val viewModel: FilterViewModel by lazy {
        val owner: ViewModelStoreOwner = if (parentFragment != null) requireParentFragment() else requireActivity()
        ViewModelProvider(owner).get(FilterViewModel::class.java)
    }
    private val mAdapter: FilterOptionAdapter by lazy { FilterOptionAdapter() }
    private var mType = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends whatever mType holds at this moment; if processLogic has not run yet, it is still
        // the empty default.
        viewModel.fetchCategoryList(requireActivity(), mType)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCommonFilterBinding.inflate(inflater, container, false)
        binding.root.transitionName = javaClass.name
        return binding.root
    }

    override fun initView() {
        binding.rvFilter.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 3)
            // Three columns with 9 dp spacing, matching the column count given to the layout
            // manager.
            addItemDecoration(GridSpacingItemDecoration(3, context.dp2px(9)))
        }
        val parent = binding.rvFilter.parent as FrameLayout
        val layoutParams = parent.layoutParams
        layoutParams.height = UIUtils.dip2px(300).coerceAtMost(ViewGroup.LayoutParams.WRAP_CONTENT)
        parent.layoutParams = layoutParams
    }

    override fun setListener() {
        viewModel.categoryOptions.observe(viewLifecycleOwner, Observer {
            mAdapter.setNewData(it)
        })
        // selectPos marks the highlighted cell, and notifyDataSetChanged rebinds every row so the
        // previous highlight is cleared too. The post uses key 0 to tell a category apart from a
        // brand, which uses 1. The !! throws if getItem returns null for the tapped position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectPos = position
            mAdapter.notifyDataSetChanged()
            viewModel.selectOptions.postValue(0 to mAdapter.getItem(position)!!)
        }
    }

    override fun processLogic() {
        // A missing bundle or argument leaves the type as an empty string.
        mType = arguments?.getString("params") ?: ""
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * Puts data under "params" so that processLogic can read it back, including after the
         * fragment is recreated from its arguments.
         */
        fun newInstance(data: String): BaseFragment {
            val fragment = FilterCategoryFragment()
            val args = Bundle()
            args.putString("params", data)
            fragment.arguments = args
            return fragment
        }
    }
}
