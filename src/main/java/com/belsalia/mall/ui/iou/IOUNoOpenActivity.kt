/*
 * Presents a fixed screen with a title bar and a contact link. Tapping the link opens a dialog
 * showing a phone number, service hours and an icon. start launches it with no extras, and no data
 * is loaded.
 */
package com.belsalia.mall.ui.iou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityIouNoOpenBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.DialogUtil

class IOUNoOpenActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context, IOUNoOpenActivity::class.java)
            context.startActivity(intent)
        }
    }
    private lateinit var binding: ActivityIouNoOpenBinding

    override fun doSetContentView() {
        binding = ActivityIouNoOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    protected override fun initView() {
        // Title text in a dark grey color over a transparent background.
        initTitle("我的白条", UIUtils.getColor(R.color.title_333333), UIUtils.getColor(R.color.transparent))
    }

    override fun setListener() {
        binding.tvContactServer.setOnClickListener {
            contactService()
        }
    }

    override fun onClick(v: View?) {
    }

    private fun contactService() {
        // The callback ignores both arguments, so nothing happens in this screen when the dialog
        // reports back.
        DialogUtil.showCustomDialog(this, "000-12345678", "每周一至周五 9:00—17:00",  R.drawable.ic_contact_service){ _, _ -> }
    }
}
