/*
 * The dialog runs two GYManager pre-logins. The first runs when the view is built, and its number
 * field fills tvPhone; the second runs on each login tap, and sendOneKeyLogin sends its token
 * field. Both answers are read through field, which parses the answer's msg as JSON. On a
 * successful server answer, the session is stored, the login event is posted, push is set up, the
 * home screen is brought up, and both this dialog and its host activity are closed.
 */
package com.belsalia.mall.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.LoginSuccess;
import com.belsalia.mall.databinding.ActivityOneKeyLoginBinding;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.LoginResponse;
import com.belsalia.mall.push.VendorPushManager;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.UserInfoHelper;
import com.belsalia.mall.utils.WebViewUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * One-tap login with the carrier number (opened from LoginActivity once the GY pre-login has
 * succeeded), shown masked as the pre-login answers it. With the agreement ticked, the carrier
 * token from the GY SDK is sent to sso/api/mobile/oneClickLogin; success is handled as the other
 * logins: token and user saved, LoginSuccess posted, home opened.
 */
public class OneKeyLoginDialog extends DialogFragment {
    private static final String TAG = "OneKeyLoginDialog";
    ActivityOneKeyLoginBinding binding;

    public static OneKeyLoginDialog newInstance() {
        return new OneKeyLoginDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MallDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityOneKeyLoginBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Opens the agreement page; WebViewUtil formats the path and &token=1 is appended.
        binding.tvPrivacy.setOnClickListener(v ->
                WebActivity.toWebView(getActivity(),
                        WebViewUtil.formatUrlNoToken("#/user/agreement") + "&token=1", false, false));
        binding.btnLogin.setOnClickListener(v -> {
            // Without the agreement ticked, only a toast is shown and no pre-login is run.
            if (!binding.cbAgree.isChecked()) {
                ToastUtil.showShortToastCenter("请先阅读并同意用户协议");
                return;
            }
            requestCarrierToken();
        });
        // A failure here is only logged; tvPhone keeps whatever the layout shows.
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                binding.tvPhone.setText(field(gyResponse, "number"));
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                LogHelper.i(TAG, "ePreLogin onFailed " + gyResponse);
            }
        });
        return binding.getRoot();
    }

    /** A field of the GY answer's msg, a JSON object: number (the masked carrier number) and token. */
    private static String field(GYResponse gyResponse, String name) {
        // Example: msg {"token":"abc"} gives abc for token and an empty string for number; a msg
        // that is not a JSON object makes this throw.
        JsonElement value = JsonParser.parseString(gyResponse.getMsg()).getAsJsonObject().get(name);
        return value == null ? "" : value.getAsString();
    }

    private void requestCarrierToken() {
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                // The token field of this second answer is what the server receives.
                sendOneKeyLogin(field(gyResponse, "token"));
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                LogHelper.i(TAG, "ePreLogin onFailed " + gyResponse);
                ToastUtil.showShortToastCenter("一键登录失败，请使用其他方式登录");
            }
        });
    }

    private void sendOneKeyLogin(String token) {
        FragmentActivity activity = getActivity();
        // Once the dialog is detached there is no activity to report to, so nothing is sent.
        if (activity == null) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        MallApi.doOneKeyLogin(param).subscribe(new CustomSubscriber<LoginResponse>(activity) {
            @Override
            protected void onSuccess(LoginResponse response) {
                // Token and user data are stored before LoginSuccess is posted, so a subscriber
                // that reads them on the event finds them.
                SPUtil.getInstance().saveToken(response.getData().getSsoToken());
                UserInfoHelper.saveLoginData(GsonUtils.toJson(response.getData()));
                ToastUtil.showShortToastCenter("登录成功");
                EventBus.getDefault().post(new LoginSuccess(true));
                VendorPushManager.getInstance().init(activity.getApplicationContext());
                Intent intent = new Intent(activity, HomePageActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back a HomePageActivity already in the task and
                // closes what is above it, rather than stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                dismissAllowingStateLoss();
                // The captured activity is the dialog's host, so the host closes too.
                activity.finish();
            }
        });
    }
}
