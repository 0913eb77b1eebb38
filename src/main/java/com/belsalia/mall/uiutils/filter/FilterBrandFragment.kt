/*
 * Shows brand choices for a filter panel as a three-column grid and reports the tapped brand
 * through a FilterViewModel shared with the parent fragment or the activity. The grid is filled
 * only when the view model's brandOptions LiveData emits, because nothing here requests the data.
 * A tap posts a pair keyed 1 with the chosen item to selectOptions, where any observer of the
 * shared view model picks it up.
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

class FilterBrandFragment : BaseFragment() {
    private lateinit var binding: FragmentCommonFilterBinding
    private val viewModel: FilterViewModel by lazy {
        // Scoping to the parent fragment when there is one gives this fragment and its sibling
        // fragments the same FilterViewModel instance. A fragment with no parent uses the
        // activity's instance instead.
        val owner: ViewModelStoreOwner = if (parentFragment != null) requireParentFragment() else requireActivity()
        ViewModelProvider(owner).get(FilterViewModel::class.java)
    }
    /**
     * Filter type taken from the "params" argument in processLogic.
     */
    private var mType = ""
    private val mAdapter: FilterOptionAdapter by lazy { FilterOptionAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCommonFilterBinding.inflate(inflater, container, false)
        // Because the transition name is the class name, every instance of this fragment shares
        // it, and it differs from the name used by other fragment classes.
        binding.root.transitionName = javaClass.name
        return binding.root
    }

    override fun initView() {
        binding.rvFilter.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, context.dp2px(9)))
        }
        val parent = binding.rvFilter.parent as FrameLayout
        val layoutParams = parent.layoutParams
        layoutParams.height = UIUtils.dip2px(300).coerceAtMost(ViewGroup.LayoutParams.WRAP_CONTENT)
        parent.layoutParams = layoutParams
    }

    override fun setListener() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // setNewData never reaches a dead RecyclerView. Each emission replaces the whole list.
        viewModel.brandOptions.observe(viewLifecycleOwner, Observer {
            mAdapter.setNewData(it)
        })
        // Key 1 marks the selection as a brand; the category fragment posts 0 instead. postValue
        // hands the pair to the main thread, so observers see it later. The !! throws if getItem
        // returns null for the tapped position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.selectOptions.postValue(1 to mAdapter.getItem(position)!!)
        }
    }

    override fun processLogic() {
        mType = arguments?.getString("params").toString()
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * Stores data under "params", the key that processLogic reads back. Keeping it in the
         * arguments lets it survive the fragment being recreated.
         */
        fun newInstance(data: String): BaseFragment {
            val fragment = FilterBrandFragment()
            val args = Bundle()
            args.putString("params", data)
            fragment.arguments = args
            return fragment
        }
    }
}
