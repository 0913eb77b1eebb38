/*
 * Shows a fixed layout through view binding and does nothing more: every lifecycle hook and
 * onClick is empty, and newInstance passes no arguments.
 */
package com.belsalia.mall.ui.backend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentNoOpenBinding

import kotlin.jvm.JvmStatic

class NoOpenFragment:BaseFragment() {
    private lateinit var binding: FragmentNoOpenBinding
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNoOpenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun setListener() {

    }

    override fun processLogic() {

    }

    override fun onClick(v: View?) {

    }
    companion object {
        @JvmStatic
        fun newInstance(): NoOpenFragment {
            // Returns a new instance with no arguments bundle set.
            return NoOpenFragment()
        }
    }
}
