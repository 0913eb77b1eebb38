/*
 * Shows an invoice file in a WebView. The URL comes from the "param" extra, and start puts that
 * extra into the launch intent. doSetContentView inflates the view binding that the other hooks
 * read, so it must run before them. initView moves the toolbar below the status bar, sets the
 * title and turns on JavaScript. processLogic loads the URL only when the URL is not empty.
 */
package com.belsalia.mall.ui.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityInvoiceDetailPreviewBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.StatusBarUtils

class InvoiceDetailImagePreviewAc : BaseActivity() {
    companion object {
        fun start(context: Context, pdfUrl: String) {
            val intent = Intent(context, InvoiceDetailImagePreviewAc::class.java)
            intent.putExtra("param", pdfUrl)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityInvoiceDetailPreviewBinding

    override fun doSetContentView() {
        binding = ActivityInvoiceDetailPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onClick(v: View) {}

    override fun setListener() {}

    private fun initToolBar() {
        // Posting waits until the view is attached and has layout params.
        // ConstraintLayout.LayoutParams assumes the toolbar's parent is a ConstraintLayout, and
        // any other parent makes the cast throw.
        binding.flToolbar.post {
            binding.flToolbar ?: return@post
            (binding.flToolbar.layoutParams as ConstraintLayout.LayoutParams).run {
                // For example, a 24px status bar plus 10dp at 3x density gives a 54px top margin.
                topMargin = StatusBarUtils.getStatusBarHeight2(this@InvoiceDetailImagePreviewAc) + UIUtils.dip2px(10)
                // Setting the params again makes the view request a new layout, which applies the
                // changed margin.
                binding.flToolbar.layoutParams = this
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        initToolBar()
        val titleColor = resources.getColor(R.color.title_333333, theme)
        initTitle("发票预览", titleColor, titleColor)
        binding.pdfView.settings.javaScriptEnabled = true
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so nothing is loaded and the WebView stays
        // blank.
        val url = intent.getStringExtra("param").orEmpty()
        if (!StringUtils.isEmpty(url)) {
            binding.pdfView.loadUrl(url)
        }
    }

}
