/*
 * Shows a live back-camera preview through CameraX and passes each analysis frame to ML Kit
 * barcode scanning. The first barcode with a non-null raw value goes back to the caller as the
 * "result_key" extra with RESULT_OK, and the screen finishes. The imageAnalysis field is shared:
 * camera setup fills it, and frame processing clears its analyzer once a code is read. initView
 * sets the toolbar below the status bar and, after layout, starts a looping scan-line animation
 * over the placeholder view's height.
 */
package com.belsalia.mall.ui.backend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityBackendScanBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.StatusBarUtils
import java.util.concurrent.Executors

class BackendScannerActivity : BaseActivity() {

    private lateinit var binding: ActivityBackendScanBinding

    override fun doSetContentView() {
        binding = ActivityBackendScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Nullable because it is built only inside the camera-provider listener; processImageProxy
     * uses this field to stop analysis.
     */
    private var imageAnalysis: ImageAnalysis? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startCamera()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor once the provider future completes, so get()
        // returns without waiting.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // 创建预览用例
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            // 创建图像分析用例
            imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            // A new single-thread executor handles frames one at a time off the main thread; with
            // KEEP_ONLY_LATEST, only the newest of the frames that arrive meanwhile is kept.
            imageAnalysis?.setAnalyzer(Executors.newSingleThreadExecutor()) { imageProxy ->
                processImageProxy(imageProxy)
            }

            // 配置相机选择器
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // 绑定生命周期
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
        }, ContextCompat.getMainExecutor(this))
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImageProxy(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return
        val image =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        val scanner = BarcodeScanning.getClient()
        // Detection runs asynchronously and returns a Task, so closing the frame has to wait for
        // its listeners.
        val result = scanner.process(image)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    // 获取二维码的原始数据
                    val rawValue = barcode.rawValue
                    // Barcodes whose rawValue is null are skipped.
                    rawValue?.run {
                        // Clearing the analyzer stops later frames from reaching processImageProxy
                        // after a result has been chosen.
                        imageAnalysis?.clearAnalyzer()
                        val data = Intent()
                        data.putExtra("result_key", rawValue)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
            }
            .addOnFailureListener { }

        // The complete listener runs after both success and failure, so the frame is closed only
        // once ML Kit is done with it; CameraX delivers no further frames until each ImageProxy is
        // closed.
        result.addOnCompleteListener {
            imageProxy.close()
        }
    }

    private fun initToolBar() {
        // Posting waits until the view is attached and laid out, so its layout params are in
        // place.
        binding.flTop.post(object : Runnable {
            override fun run() {
                if (binding.flTop == null) return
                val params =
                    binding.flTop.layoutParams as ConstraintLayout.LayoutParams
                // Example: a 72 px status bar plus 10 dp at density 3 (30 px) gives a 102 px top
                // margin.
                params.topMargin =
                    StatusBarUtils.getStatusBarHeight2(this@BackendScannerActivity) + UIUtils.dip2px(
                        10
                    )
                binding.flTop.layoutParams = params
            }
        })
    }

    override fun initView() {
        initToolBar()
        binding.toolbar.imgActionLeft.setImageResource(R.drawable.ic_back_arrow_white)

        // Posting waits for layout; before that the placeholder's height is 0 and the line would
        // not move.
        binding.scanPlaceholderView.post {
            startScanAnimation()
        }

    }

    private fun startScanAnimation() {
        var startY = IntArray(2, { index -> 0 })
        binding.scanPlaceholderView.getLocationInWindow(startY)
        val fromY = startY[1].toFloat()
        // Only the difference is used, so the window position cancels out: a top at 300 and a
        // height of 600 give toY 900 and a travel of 600.
        val toY = binding.scanPlaceholderView.height + fromY
        // 从视图顶部移动一个视图高度的距离
        val translateAnimation = TranslateAnimation(
            0f, 0f, 0f,
            toY - fromY
        )
        translateAnimation.duration = 2000 // 动画持续时间为2秒
        // With REVERSE and INFINITE the line sweeps down, then back up, 2 s each way, until the
        // screen closes.
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.repeatCount = Animation.INFINITE // 无限重复

        // 设置动画插值器（可选）
        translateAnimation.interpolator = LinearInterpolator()

        // 将TranslateAnimation应用到ImageView
        binding.scanLineImageView.startAnimation(translateAnimation)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        binding.toolbar.imgActionLeft.setOnClickListener { finish() }
    }

    override fun onClick(v: View?) {
    }
}
