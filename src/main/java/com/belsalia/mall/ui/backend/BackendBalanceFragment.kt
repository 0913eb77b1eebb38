/*
 * Balance management fragment that inflates its view binding and hands the root view to the base
 * class. Its view setup, listener, logic and click hooks have empty bodies, and newInstance
 * creates the fragment without arguments.
 */
package com.belsalia.mall.ui.backend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentBackendBalanceBinding

/**
 * 余额管理
 */
class BackendBalanceFragment : BaseFragment() {

    private lateinit var binding: FragmentBackendBalanceBinding

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBackendBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun setListener() {

    }

    override fun processLogic() {

    }

    override fun onClick(v: View) {

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BackendBalanceFragment().apply {

            }
    }
}
