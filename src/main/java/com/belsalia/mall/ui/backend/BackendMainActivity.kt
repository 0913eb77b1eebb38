/*
 * Hosts the back-warehouse screen. start() launches it with a boolean extra under "param".
 * processLogic reads that extra, defaulting to false, and places BackendBroadFragment when true or
 * BackendNoOpenFragment when false into fl_container. The toolbar shows a fixed title and its left
 * image finishes the activity. onCreate switches the status bar to light mode.
 */
package com.belsalia.mall.ui.backend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.ActivityBackendMainBinding

/**
 * 我的后仓
 */
class BackendMainActivity : BaseActivity() {

    private lateinit var binding: ActivityBackendMainBinding

    companion object {
        fun start(context: Context, isOpen: Boolean) {
            val intent = Intent(context, BackendMainActivity::class.java)
            intent.putExtra("param", isOpen)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
    }

    override fun doSetContentView() {
        binding = ActivityBackendMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        with(binding.toolbar) {
            txtActionTitle.text = "我的后仓"
            imgActionLeft.setOnClickListener {
                finish()
            }
        }
    }

    override fun setListener() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val isOpen = intent?.getBooleanExtra("param", false) ?: false
        // A fragment is created on every call, but it is added only when savedInstanceState is
        // null. After recreation the FragmentManager restores the earlier fragment, so adding
        // again would stack a second copy.
        val fragment: BaseFragment = if (isOpen) {
            BackendBroadFragment.newInstance()
        } else {
            BackendNoOpenFragment.newInstance()
        }
        // 装载主页面
        if (savedInstanceState == null) this.supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onClick(v: View) {

    }
}
