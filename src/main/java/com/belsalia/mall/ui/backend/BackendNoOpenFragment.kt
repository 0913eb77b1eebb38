/*
 * A placeholder fragment for when the backend is not open. Its only behaviour is a contact button
 * that opens a customer-service dialog with a phone number and office hours.
 */
package com.belsalia.mall.ui.backend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentBackendNoOpenBinding
import com.belsalia.mall.utils.DialogUtil

class BackendNoOpenFragment : BaseFragment() {
    private lateinit var binding: FragmentBackendNoOpenBinding

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBackendNoOpenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {}

    override fun setListener() {
        binding.tvContactServer.setOnClickListener {
            contactService()
        }
    }

    override fun processLogic() {}

    override fun onClick(v: View) {}

    companion object {
        @JvmStatic
        fun newInstance(): BackendNoOpenFragment {
            val fragment = BackendNoOpenFragment()
            return fragment
        }
    }

    private fun contactService() {
        // The click callback is empty, so nothing in this fragment reacts to the dialog's buttons.
        DialogUtil.showCustomDialog(requireActivity(), "000-00000000", "每周一至周五 9:00—17:00", R.drawable.ic_contact_service) { dialog, which ->
        }
    }
}
