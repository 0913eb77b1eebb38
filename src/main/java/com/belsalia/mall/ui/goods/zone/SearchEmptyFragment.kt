/*
 * Displays an empty-result message whose text is passed in at creation. newInstance stores the
 * title in the arguments bundle under "params", and processLogic reads it back after doBinding has
 * inflated the views.
 */
package com.belsalia.mall.ui.goods.zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FirstDiscountEmptyLayoutBinding

class SearchEmptyFragment : BaseFragment(){

    private lateinit var binding: FirstDiscountEmptyLayoutBinding
    companion object {
        fun newInstance(title: String): SearchEmptyFragment {
            val fragment = SearchEmptyFragment()
            val bundle = Bundle()
            bundle.putString("params", title)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FirstDiscountEmptyLayoutBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun processLogic() {
        // The built-in message is used only when the fragment was created without arguments or
        // without the "params" key.
        binding.tvTitle.text = arguments?.getString("params") ?: "找不到你要的数据呢"
    }

    override fun initView() {

    }

    override fun setListener() {

    }

    override fun onClick(v: View?) {

    }

}
