/*
 * Shows a dialog with a single advertising image that is downloaded into the app's files directory
 * and sized to a fixed share of the screen width. The close button only dismisses it, while
 * tapping the image dismisses it and then forwards the click to the caller's listener. Download
 * results are posted to the main thread and checked with canUpdateView before they touch the
 * binding. onDestroyView drops any pending posts and clears the image, so late callbacks cannot
 * reach a null binding.
 */
package com.belsalia.mall.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.FileLoader;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.databinding.FragmentHomeAdBinding;
import com.belsalia.mall.http.OkHttpUtils3;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ImageFormatUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class AdDialogFragment extends DialogFragment {
    private static final String TAG = "AdDialogFragment";
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it and the
     * listener stay null, so no image loads and taps only dismiss.
     */
    SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean imageBean;
    View.OnClickListener clickListener;
    FragmentHomeAdBinding binding;
    /**
     * Bound to the main looper so download callbacks can update views; every pending post is
     * removed in onDestroyView.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdDialogFragment() {
    }

    public AdDialogFragment(SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean imageBean, View.OnClickListener clickListener) {
        this.imageBean = imageBean;
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MallDialog);
        LogHelper.i(TAG, "bean " + GsonUtils.toJson(imageBean));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeAdBinding.inflate(inflater, container, false);
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.ivAd.setOnClickListener(v -> {
            // The dialog is dismissed first, then the listener runs, so the listener can open
            // another screen without the ad on top.
            dismissAllowingStateLoss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        // The image width scales the design's 266 px out of 375 px to the real screen. The ratio
        // rounds to 1.41, so for a 1080 px screen the width is 1080 / 1.41 = 765.96, truncated by
        // intValue to 765.
        int screenWidth = UIUtils.getScreenWidth(requireActivity());
        //设计稿屏幕宽度与图片宽度之比
        double ratio = new BigDecimal(375)
                .divide(new BigDecimal(266), 2, RoundingMode.HALF_UP)
                .doubleValue();
        //最终确定的宽度
        int dialogWidth = new BigDecimal(screenWidth)
                .divide(new BigDecimal(ratio), 2, RoundingMode.HALF_UP)
                .intValue();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivAd.getLayoutParams();
        layoutParams.width = dialogWidth;
        // The height follows the loaded drawable, so only the width is fixed here.
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        binding.ivAd.setLayoutParams(layoutParams);
        if (imageBean != null && !TextUtils.isEmpty(imageBean.getImageUrl())) {
            showImage(imageBean.getImageUrl());
        }
        return binding.getRoot();
    }

    private void showImage(@NonNull String url) {
        OkHttpUtils3.downloadImg(getContext(), url, MyApplication.getAppContext().getFilesDir(), "ad", new OkHttpUtils3.ProgressListener() {
            @Override
            public void onProgress(int rate, String imgUrl, String check) {
                LogHelper.i(TAG, " onProgress " + rate);
            }

            @Override
            public void onFinish(File file) {
                LogHelper.i(TAG, " onFinish " + file);
                if (file == null) {
                    LogHelper.w(TAG, "skip loading ad image because downloaded file is null");
                    return;
                }
                // The format is detected from the downloaded file's path before posting to the
                // main thread.
                String format = ImageFormatUtils.getImageRealFormat(file.getPath());
                LogHelper.i(TAG, " format " + format);
                mainHandler.post(() -> {
                    // Skips the update when the view or host activity is gone by the time the post
                    // runs.
                    if (!canUpdateView()) {
                        LogHelper.w(TAG, "skip loading ad image because dialog view is destroyed");
                        return;
                    }
                    // Only "gif" goes through Glide; every other detected format is decoded as an
                    // APNG drawable straight from the file.
                    if (TextUtils.equals(format, "gif")) {
                        Glide.with(AdDialogFragment.this)
                                .load(file)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.ivAd);
                    } else {
                        FileLoader loader = new FileLoader(file.getPath());
                        APNGDrawable apngDrawable = new APNGDrawable(loader);
                        binding.ivAd.setImageDrawable(apngDrawable);
                    }
                });
            }

            @Override
            public void onFail() {
                mainHandler.post(() -> {
                    // A failed download closes the dialog, but only while the fragment is still
                    // attached.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
    }

    /**
     * True only when the binding exists, the fragment is attached with a live view, and the host
     * activity is neither finishing nor destroyed.
     */
    private boolean canUpdateView() {
        Activity activity = getActivity();
        return binding != null
                && isAdded()
                && getView() != null
                && activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    @Override
    public void onDestroyView() {
        // Clearing pending posts first stops a queued image or dismiss task from running against
        // the binding that is nulled below.
        mainHandler.removeCallbacksAndMessages(null);
        if (binding != null) {
            // Cancels any Glide request into the image view before the binding reference is
            // dropped.
            Glide.with(MyApplication.getAppContext()).clear(binding.ivAd);
            binding.ivAd.setImageDrawable(null);
        }
        binding = null;
        super.onDestroyView();
    }
}
