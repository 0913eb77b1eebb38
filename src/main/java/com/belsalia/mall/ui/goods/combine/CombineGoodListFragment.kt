/*
 * Shows combine offers in a vertical list for an optional tag id passed in the fragment arguments.
 * onViewCreated starts the fetch through MixListVM, and the list reaches the adapter only through
 * the listLiveData observer set up in setListener. Each posted list replaces the adapter's data
 * wholesale rather than appending to it.
 */
package com.belsalia.mall.ui.goods.combine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentCombineGoodListBinding

class CombineGoodListFragment : BaseFragment() {

    companion object {
        /**
         * With a null tagId the arguments Bundle is still attached but left empty, so
         * onViewCreated falls back to an empty tag string.
         */
        fun newInstance(tagId: String? = null): Fragment {
            val fragment = CombineGoodListFragment()
            Bundle().apply {
                tagId?.let {
                    putString("tagId", tagId)
                }
                fragment.arguments = this
            }
            return fragment
        }
    }

    private lateinit var binding: FragmentCombineGoodListBinding

    private val listAdapter by lazy {
        CombineGoodListAdapter()
    }

    /**
     * Created with this fragment as owner, so each fragment instance gets its own MixListVM and
     * its own list.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MixListVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchList(requireActivity(),arguments?.getString("tagId") ?: "")
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCombineGoodListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.rvGoodList.layoutManager = LinearLayoutManager(binding.rvGoodList.context)
        binding.rvGoodList.adapter = listAdapter
    }

    override fun setListener() {
        listAdapter.setOnItemClickListener { adapter, view, position ->

        }

        // Tying the observer to the view lifecycle means posts made while the view is gone are
        // held, and a recreated view receives the latest list when it starts observing.
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer {
            listAdapter.setNewData(it)
        })

    }

    override fun onClick(v: View?) {

    }


    override fun processLogic() {

    }
}
