/*
 * Login screen with two modes, SMS code or password, picked by tabs that set `type` and redraw the
 * form through `onTypeChange`. The login button checks privacy consent, then sends the request for
 * the current mode. On success it saves the token and user data, broadcasts `LoginSuccess`, starts
 * push and opens the home page. In password mode the password is RSA-encrypted with a stored
 * public key; if that fails, the key is fetched again once and the login retried. Separately,
 * `processLogic` starts the GYManager SDK, whose pre-login result decides whether the one-key
 * login button is shown.
 */
package com.belsalia.mall.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyConfig;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.LoginSuccess;
import com.belsalia.mall.bean.RsaPublicKeyResp;
import com.belsalia.mall.databinding.ActivityLoginBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.LoginResponse;
import com.belsalia.mall.push.VendorPushManager;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.CountDownUtil;
import com.belsalia.mall.utils.LoginUtil;
import com.belsalia.mall.utils.RSAEncryptor;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.UserInfoHelper;
import com.belsalia.mall.utils.WebViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * The activity itself is the click listener for most views, so every tap is routed through
 * `onClick` by view id.
 */
public class LoginActivity  extends BaseActivity {
    /**
     * Created in `doSetContentView`; every handler and async callback below reaches its views
     * through this binding.
     */
    ActivityLoginBinding binding;

    //0-验证码登录；1-密码登录
    private int type = 0;

    private static final int TYPE_CODE = 0;
    private static final int TYPE_PSW = 1;

    @Override
    public void doSetContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // `type` starts as `TYPE_CODE`, so the first screen shows the code input and code tab
        // highlighted.
        onTypeChange();

        // Selected means the password is masked. Starting selected makes the first tap on the eye
        // icon reveal the text.
        binding.ivShowOrHidden.setSelected(true);
    }

    @Override
    protected void setListener() {
        binding.flLoginCode.setOnClickListener(this);
        binding.flLoginPsw.setOnClickListener(this);
        binding.flPrivacy.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvOneKeyLogin.setOnClickListener(this);
        binding.tvToRegister.setOnClickListener(this);
        binding.ivShowOrHidden.setOnClickListener(this);
        binding.tvForgetPsw.setOnClickListener(this);
        // This link is handled here, not in `onClick`, and opens the agreement page in a
        // `WebActivity`.
        binding.tv2.setOnClickListener(v -> {
            WebActivity.toWebView(this, WebViewUtil.formatUrlNoToken("#/user/agreement")+"&token=1",false, false);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initOneKeyLogin();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends the login SMS request. It checks only for blank input, unlike the login paths, which
     * use `LoginUtil.checkPhoneNum`. The countdown starts only in `onSuccess`, so a failed request
     * leaves the button usable.
     */
    void doGetCode(){
        String phone = binding.etPhone.getText().toString();

        // The trimmed check rejects whitespace-only input such as "   ", which `isEmpty` alone
        // would accept.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            ToastUtil.showShortToastCenter("请填写手机号码");
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("type", "login");

        MallApi
                .getSmsCode(param)
                .subscribe(new CustomSubscriber<CommonResponse>(this) {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        startCountDown();
                    }
                });

    }

    /**
     * Each matched id returns right away, so one tap triggers exactly one action. An unmatched id
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code){
            doGetCode();
            return;
        }

        if (v.getId() == R.id.fl_login_code){
            type = TYPE_CODE;
            onTypeChange();
            return;
        }

        if (v.getId() == R.id.fl_login_psw){
            type = TYPE_PSW;
            onTypeChange();
            return;
        }
        // Tapping anywhere on the privacy row flips the checkbox, the same as tapping the box
        // itself.
        if (v.getId() == R.id.fl_privacy){
            if (!binding.ivAgreePrivacy.isChecked()) {
                binding.ivAgreePrivacy.setChecked(true);
            } else {
                binding.ivAgreePrivacy.setChecked(false);
            }
            return;
        }

        if (v.getId() == R.id.tv_login){
            doLogin();
            return;
        }

        if (v.getId() == R.id.tv_one_key_login){
            doOneKeyLogin();
            return;
        }
        if (v.getId() == R.id.tv_to_register){
            // 跳转到注册选择页面
            startActivity(RegisterChooseActivity.class);
            return;
        }
        if (v.getId() == R.id.iv_show_or_hidden) {
            onShowOrHidePwdClick();
            return;
        }
        // 密码找回/重置
        if (v.getId() == R.id.tv_forget_psw) {
            startActivity(new Intent(this, ResetPswActivity.class));
            return;
        }
    }

    /**
     * Trace: if the icon is selected (masked), it becomes unselected, shows the show-image and
     * switches to `HideReturnsTransformationMethod`, so the text is visible. The next tap reverses
     * this and masks with `PasswordTransformationMethod`.
     */
    public void onShowOrHidePwdClick() {
        boolean isSelected = binding.ivShowOrHidden.isSelected();;
        binding.ivShowOrHidden.setSelected(!isSelected);
        binding.ivShowOrHidden.setImageResource(isSelected ? R.drawable.ic_psw_show : R.drawable.ic_psw_hide);//图片切换
        binding.etInputPsw.setTransformationMethod(
                !isSelected
                        ? PasswordTransformationMethod.getInstance()
                        : HideReturnsTransformationMethod.getInstance());
        // Changing the transformation method resets the cursor, so it is moved back to the end.
        // This is skipped when the field is empty.
        String text = binding.etInputPsw.getText().toString();
        if (!StringUtils.isEmpty(text)) binding.etInputPsw.setSelection(text.length());
    }



    /**
     * Only ticks the consent box. No login is sent, so the user must tap login again.
     */
    public void onPrivacyAgree() {
        binding.ivAgreePrivacy.setChecked(true);
    }



    /**
     * Without consent, the privacy dialog is shown and no request is made. With consent, the
     * request depends on `type`.
     */
    public void doLogin(){
        if (!binding.ivAgreePrivacy.isChecked()){
            new PrivacyDialogFragment().show(getSupportFragmentManager(), "privacy");
            return;
        }


        // 验证码登录
        if (type == TYPE_CODE){
            sendLoginRequest();
            // 密码登录
        } else if (type == TYPE_PSW){
            sendLoginPswRequest();
        }
    }



    /**
     * SMS-code login. The phone number must pass `LoginUtil.checkPhoneNum`, which handles its own
     * feedback, and the code must be non-empty.
     */
    private void sendLoginRequest(){
        String phone = binding.etPhone.getText().toString();
        String secureCode = binding.etCode.getText().toString();

        if (!LoginUtil.checkPhoneNum(phone)){
            return;
        }

        if (TextUtils.isEmpty(secureCode)) {
            ToastUtil.showShortToastCenter("请输入验证码");
            return;
        }

        HashMap<String,Object> param = new HashMap<>();
        param.put("mobile",phone);
        param.put("checkCode",secureCode);

        MallApi
                .doLogin(param)
                .subscribe(new CustomSubscriber<LoginResponse>(this) {

                    @Override
                    protected void onSuccess(LoginResponse response) {
                        //保存token
                        SPUtil.getInstance().saveToken(response.getData().getSsoToken());
                        //保存用户信息
                        UserInfoHelper.saveLoginData(GsonUtils.toJson(response.getData()));

                        ToastUtil.showShortToastCenter("登录成功");

                        // `LoginSuccess` is posted before push starts and before this screen
                        // closes, so subscribers react while the app moves to home.
                        EventBus.getDefault().post(new LoginSuccess(true));
                        VendorPushManager.getInstance().init(getApplicationContext());

                        Intent intent = new Intent(mActivity, HomePageActivity.class);
                        // `CLEAR_TOP` plus `SINGLE_TOP` reuses a running `HomePageActivity` and
                        // drops every activity above it, including this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }


    private void sendLoginPswRequest(){
        sendLoginPswRequest(true);
    }

    /**
     * `allowRefreshPublicKey` limits key refreshes to one per tap. The first call passes true, and
     * the retry after a refresh passes false. A second encryption failure therefore shows a toast
     * instead of fetching the key again.
     */
    private void sendLoginPswRequest(boolean allowRefreshPublicKey){
        String phone = binding.etPhone.getText().toString();
        String etPsw = binding.etInputPsw.getText().toString();

        if (!LoginUtil.checkPhoneNum(phone)){
            return;
        }

        if (TextUtils.isEmpty(etPsw)) {
            ToastUtil.showShortToastCenter("请输入密码");
            return;
        }

        HashMap<String,Object> param = new HashMap<>();
        param.put("mobile",phone);
        //公钥加密密码之后再base64加密
        String pwd = "";
        try {
            pwd = RSAEncryptor.INSTANCE.encryptByPublicKey(etPsw, SPUtil.getInstance().getRsaPublicKey());
        } catch (Exception e) {
            //密码加密失败，则需要更新公钥-再次登录
            LogHelper.e(TAG, "encrypt password failed " + e);
            // Clears the stored key so the failing key is not used again, even if the refresh
            // below fails.
            SPUtil.getInstance().setRsaPublicKey("");
            if (allowRefreshPublicKey) {
                refreshRsaPublicKeyAndRetryLogin();
                return;
            }
            ToastUtil.showShortToastCenter("登录安全信息初始化失败，请稍后重试");
            return;
        }
        if (!StringUtils.isEmpty(pwd)) {
            // The encrypted string is Base64-encoded a second time. `NO_WRAP` keeps the result on
            // one line with no newline characters in the request field.
            pwd = Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP);
        }
        param.put("password",pwd);

        MallApi
                .doLoginPsw(param)
                .subscribe(new CustomSubscriber<LoginResponse>(this) {

                    @Override
                    protected void onSuccess(LoginResponse response) {
                        //保存token
                        SPUtil.getInstance().saveToken(response.getData().getSsoToken());
                        //保存用户信息
                        UserInfoHelper.saveLoginData(GsonUtils.toJson(response.getData()));

                        ToastUtil.showShortToastCenter("登录成功");

                        EventBus.getDefault().post(new LoginSuccess(true));
                        VendorPushManager.getInstance().init(getApplicationContext());

                        Intent intent = new Intent(mActivity, HomePageActivity.class);
                        // Unlike the SMS path, only `SINGLE_TOP` is set here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Fetches a new key, checks that it loads, stores it and retries the password login with
     * refreshing turned off. If the response has no usable key, a toast is shown and the login
     * stops.
     */
    private void refreshRsaPublicKeyAndRetryLogin() {
        MallApi.getRsaPublicKey()
                .subscribe(new CustomSubscriber<RsaPublicKeyResp>(this, false) {
                    @Override
                    protected void onSuccess(RsaPublicKeyResp resp) {
                        String publicKey = findValidRsaPublicKey(resp);
                        if (StringUtils.isEmpty(publicKey)) {
                            LogHelper.e(TAG, "refresh rsa public key failed because response contains no valid key");
                            ToastUtil.showShortToastCenter("登录安全信息初始化失败，请稍后重试");
                            return;
                        }
                        SPUtil.getInstance().setRsaPublicKey(publicKey);
                        sendLoginPswRequest(false);
                    }
                });
    }

    /**
     * Tries `getPublicKey()` first, then `getPublicKeyBase64()`, and returns the first value
     * `RSAEncryptor.loadPublicKey` accepts without throwing. Example: if the first value is empty
     * and the second loads, the second is returned. A null response or data, or no loadable value,
     * gives "".
     */
    private String findValidRsaPublicKey(RsaPublicKeyResp resp) {
        if (resp == null || resp.getData() == null) {
            LogHelper.e(TAG, "rsa public key response data is null");
            return "";
        }
        for (String candidate : new String[]{resp.getData().getPublicKey(), resp.getData().getPublicKeyBase64()}) {
            if (StringUtils.isEmpty(candidate)) {
                continue;
            }
            try {
                RSAEncryptor.INSTANCE.loadPublicKey(candidate);
                return candidate;
            } catch (Exception e) {
                // A value that fails to load is logged and skipped, so the next value is still
                // tried.
                LogHelper.w(TAG, "ignore invalid rsa public key " + e);
            }
        }
        return "";
    }


    /**
     * Shows one mode and hides the other. The title dots use `INVISIBLE` so the header keeps its
     * layout, while the input blocks use `GONE` so only the active one takes space.
     */
    private void onTypeChange(){
        if (type == TYPE_CODE){
            binding.llTypeTitle.setBackgroundResource(R.drawable.ic_login_title_bg_1);

            binding.tvTitleCode.setTextColor(getResources().getColor(R.color.color_1084D1, getTheme()));
            binding.dotTitleCode.setVisibility(View.VISIBLE);

            binding.tvTitlePsw.setTextColor(getResources().getColor(R.color.white, getTheme()));
            binding.dotTitlePsw.setVisibility(View.INVISIBLE);

            binding.flInputCode.setVisibility(View.VISIBLE);
            binding.flInputPsw.setVisibility(View.GONE);

        } else {
            binding.llTypeTitle.setBackgroundResource(R.drawable.ic_login_title_bg_2);

            binding.tvTitlePsw.setTextColor(getResources().getColor(R.color.color_1084D1, getTheme()));
            binding.dotTitlePsw.setVisibility(View.VISIBLE);

            binding.tvTitleCode.setTextColor(getResources().getColor(R.color.white, getTheme()));
            binding.dotTitleCode.setVisibility(View.INVISIBLE);

            binding.flInputPsw.setVisibility(View.VISIBLE);
            binding.flInputCode.setVisibility(View.GONE);
        }
    }

    /**
     * While the 60-step countdown runs, each `onNext` value is shown in the button text and the
     * button is not clickable. `onCompleted` makes it clickable again and restores the label.
     */
    private void startCountDown() {
        CountDownUtil
                .countdown(60)
                .subscribe(new Observer<Integer>() {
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
                    public void onNext(Integer i) {
                        if (null != binding.tvGetCode) {
                            binding.tvGetCode.setClickable(false);
                            binding.tvGetCode.setText("再次发送(" + i + "s)");
                        }
                    }
                });
    }


    /**
     * 一键登录
     */
    private void doOneKeyLogin() {
        OneKeyLoginDialog dialog = OneKeyLoginDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "oneKeyLoginDialog");
    }


    /**
     * `preInit` runs before `init`. The pre-login step is started only from the init success
     * callback, so it never runs if init fails.
     */
    private void initOneKeyLogin(){
        GYManager.getInstance().preInit(getApplicationContext());

        GYManager.getInstance().init(GyConfig.with(getApplicationContext()).callBack(new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                LogHelper.i(TAG, "GYManager init success: ");
                ePreLogin();
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                LogHelper.i(TAG, "GYManager init onFailed : " + gyResponse);
            }
        }).build());
    }

    /**
     * Opens the login screen from any activity. `CLEAR_TOP` plus `SINGLE_TOP` reuse an existing
     * instance and close the activities above it.
     */
    public static void toLogin(Activity mActivity){
        Intent intent = new Intent(mActivity,LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
    }

    private void ePreLogin() {
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                LogHelper.e(TAG, "ePreLogin isPreLoginResultValid:" + gyResponse);
                // The one-key button is made visible only here, after a successful pre-login.
                binding.tvOneKeyLogin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                LogHelper.e(TAG, "ePreLogin onFailed:" + gyResponse);

                if (gyResponse != null && !gyResponse.isSuccess()) {
                    //预取号失败
                    String failedMsg = gyResponse.getMsg();
                    // The button is hidden only when the failure message contains one of these two
                    // codes. Any other failure leaves its visibility unchanged.
                    if (!TextUtils.isEmpty(failedMsg) && (failedMsg.contains("-40001") || failedMsg.contains("-20201"))) {
                        if (binding.tvOneKeyLogin != null) {
                            binding.tvOneKeyLogin.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

}
