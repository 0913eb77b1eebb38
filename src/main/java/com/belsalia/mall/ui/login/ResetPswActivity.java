/*
 * Resets a password by SMS code. doGetCode requests a code for the entered phone and, once the
 * server answers, starts a 60-step countdown on the code button. doReset checks the phone, the
 * code and two matching password entries before sending them. The password is RSA-encrypted with
 * the public key held in SPUtil and Base64-encoded before it goes into the request. A successful
 * response closes the screen.
 */
package com.belsalia.mall.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityResetPswBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.CountDownUtil;
import com.belsalia.mall.utils.RSAEncryptor;
import com.belsalia.mall.utils.SPUtil;

import java.util.HashMap;

import rx.Observer;

public class ResetPswActivity extends BaseActivity {
    ActivityResetPswBinding binding;

    @Override
    public void doSetContentView() {
        binding = ActivityResetPswBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // White is passed for both title colours, unlike the register screens.
        int mainColor = getResources().getColor(R.color.white, getTheme());
        initTitle("重置密码", mainColor, mainColor);
    }

    @Override
    protected void setListener() {
        binding.btnSure.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(v -> {
            doGetCode();
        });
    }

    void doGetCode() {
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            ToastUtil.showShortToastCenter("请填写手机号码");
            return;
        }
        HashMap paramMap = new HashMap();
        paramMap.put("mobile", phone);
        // Unlike registration, this request carries a fixed tempId string, sent as-is, instead of
        // a type field, and it goes to getSmsCodeResetPsw.
        paramMap.put("tempId", "1043");
        MallApi.getSmsCodeResetPsw(paramMap).subscribe(new CustomSubscriber<CommonResponse>(this) {
            @Override
            protected void onSuccess(CommonResponse result) {
                // As on registration, the countdown begins only after a successful reply.
                startCountDown();
            }
        });
    }

    /**
     * Same countdown handling as the register screen: the button is locked and shows the remaining
     * seconds until completion re-enables it.
     */
    private void startCountDown() {
        CountDownUtil.countdown(60).subscribe(new rx.Observer<Integer>() {
            @Override
            public void onCompleted() {
                if (binding.tvGetCode != null) {
                    binding.tvGetCode.setClickable(true);
                    binding.tvGetCode.setText("获取验证码");
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                if (binding.tvGetCode != null) {
                    binding.tvGetCode.setClickable(false);
                    binding.tvGetCode.setText("再次发送(" + integer + "s)");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            doReset();
            return;
        }
    }

    /**
     * Checks run in order: phone, code, first password, second password, then equality. The first
     * failure shows a toast and returns.
     */
    public void doReset() {
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            ToastUtil.showShortToastCenter("请填写手机号码");
            return;
        }
        String code = binding.etCode.getText().toString();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            ToastUtil.showShortToastCenter("请输入验证码");
            return;
        }
        String psw1 = binding.etPsw1.getText().toString();
        if (TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw1.trim())) {
            ToastUtil.showShortToastCenter("请输入登录密码");
            return;
        }
        String psw2 = binding.etPsw2.getText().toString();

        if (TextUtils.isEmpty(psw2) || TextUtils.isEmpty(psw2.trim())) {
            ToastUtil.showShortToastCenter("请再次登录密码");
            return;
        }

        // The match is exact, so entries that differ only in surrounding spaces are rejected even
        // though each one passed the blank check.
        if (!TextUtils.equals(psw2, psw1)) {
            ToastUtil.showShortToastCenter("两次输入的密码不一致");
            return;
        }

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", phone);
        paramMap.put("code", code);
        // Stays empty if encryption throws; the exception is only printed.
        String realPswMd5 = "";
        try {
            realPswMd5 = RSAEncryptor.INSTANCE.encryptByPublicKey(psw2, SPUtil.getInstance().getRsaPublicKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(realPswMd5)) {
            // The encrypted string's bytes are Base64-encoded with NO_WRAP, so the value contains
            // no line breaks.
            realPswMd5 = Base64.encodeToString(realPswMd5.getBytes(), Base64.NO_WRAP);
        }
        // When encryption failed, the password key is left out of the map and the request is still
        // sent with the phone and code.
        if (!StringUtils.isEmpty(realPswMd5)) {
            paramMap.put("password", realPswMd5);
        }

        // Only success is handled here, and it simply closes the screen.
        MallApi.resetPsw(paramMap).subscribe(new CustomSubscriber<CommonResponse>(this, true) {
            @Override
            protected void onSuccess(CommonResponse result) {
                finish();
            }
        });
    }

    /**
     * No initial data is needed.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
