/*
 * Splash screen that plays an APNG animation, caches the server's RSA public key, and decides when
 * to open the home page. If the privacy agreement has not been accepted, onResume shows a dialog
 * that cannot be cancelled. Accepting saves the flag, runs the app's post-agreement work and goes
 * home straight away, while refusing closes the screen. Once the agreement has been accepted, the
 * ticks enabled by runTicket move to the home page after the minimum display time.
 */
package com.belsalia.mall.ui.splash;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.databinding.ActivitySplashBinding;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.SplashPrivacyDialogFragment;
import com.belsalia.mall.utils.SPUtil;

public class SplashActivity extends BaseActivity {

    /**
     * Minimum splash time in milliseconds before onTicket may navigate.
     */
    private static final int TIME = 2000;
    private boolean isAgreePrivacy = false;
    private SplashViewModel viewModel;
    private SPUtil spManager;
    //当前闪屏的开始时间 判断是否到点跳转，主要是时间必须不小于闪屏时间
    private long startTime = System.currentTimeMillis();
    ActivitySplashBinding binding;

    /**
     * The accept path calls toMain directly because isAgreePrivacy was read in onCreate and is not
     * updated here, so onTicket alone would never navigate.
     */
    SplashPrivacyDialogFragment dialogFragment = new SplashPrivacyDialogFragment(v -> {
        SPUtil.getInstance().saveIsAgreePrivacy(true);
        MyApplication.getAppContext().doWorkAfterAgreePrivacy();
        toMain();
    }, v -> finish());

    @Override
    protected boolean runTicket() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; later changes to the stored flag do not reach this field.
        isAgreePrivacy = SPUtil.getInstance().getIsAgreePrivacy();
        LogHelper.i(TAG, "onCreate isFirst " + isAgreePrivacy);
        spManager = SPUtil.getInstance();
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);

        //没有获取到数据 才会去请求数据
        if (StringUtils.isEmpty(spManager.getRsaPublicKey())) {
            // The key is fetched only when none is stored yet, and the observer below saves
            // whatever arrives.
            viewModel.getRsaPublicKey(mActivity);
        }

        viewModel.getRsaKeyLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rsaKey) {
                // Empty results are not stored, so the next launch tries the fetch again.
                if (!StringUtils.isEmpty(rsaKey)) {
                    spManager.setRsaPublicKey(rsaKey);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag lookup keeps a second copy of the dialog from being added each time the screen
        // resumes while it is already shown.
        if (getSupportFragmentManager().findFragmentByTag("privacy") == null && !isAgreePrivacy) {
            dialogFragment.show(getSupportFragmentManager(), "privacy");
            dialogFragment.setCancelable(false);
        }
    }

    @Override
    protected void onTicket() {
        super.onTicket();
        //只有同意隐私协议并且超过了当前闪屏页显示的时间才可以跳转到首页去
        if (isAgreePrivacy) {
            // The check is strictly greater; for example, a tick at exactly 2000 ms waits, while
            // one at 2001 ms navigates.
            if (System.currentTimeMillis() - startTime > TIME) {
                toMain();
            }
        }
    }

    /**
     * finish removes the splash screen from the back stack so Back from home does not return to
     * it.
     */
    private void toMain() {
        HomePageActivity.toHomePage(this, 0);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doSetContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // The timer is reset here, so the 2000 ms count starts from view setup rather than from
        // object construction.
        startTime = System.currentTimeMillis();
        AssetStreamLoader loader = new AssetStreamLoader(this, "splash_anim.png");
        APNGDrawable apngDrawable = new APNGDrawable(loader);
        binding.ivTitle.setImageDrawable(apngDrawable);
    }

    @Override
    public void onClick(View view) {

    }
}
