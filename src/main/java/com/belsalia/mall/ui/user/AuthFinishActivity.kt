/*
 * Confirmation screen shown after certification details are submitted. Its one button reopens the
 * certification form and finishes this screen, so the form and this screen replace each other
 * instead of stacking.
 */
package com.belsalia.mall.ui.user

import android.os.Bundle
import android.view.View
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityAuthFinishBinding
import rx.subscriptions.CompositeSubscription

class AuthFinishActivity : BaseActivity() {
    private var binding: ActivityAuthFinishBinding? = null
    private val mDisposable = CompositeSubscription()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base activity's own setup happens first.
        setStatusBarLight(true)
    }

    override fun doSetContentView() {
        binding = ActivityAuthFinishBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        initTitle("提交成功")
    }

    override fun setListener() {
        binding!!.tvSubmitAgain.setOnClickListener {
            startActivity(AuthActivity::class.java)
            finish()
        }
    }

    override fun onClick(v: View) {
    }

    override fun processLogic(savedInstanceState: Bundle?) {}
    override fun onDestroy() {
        mDisposable.clear()
        super.onDestroy()
    }
}
