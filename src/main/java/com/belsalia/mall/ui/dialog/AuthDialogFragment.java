/*
 * Shows a prompt that the user cannot close with back or an outside touch, offering either
 * certification or logging in again. It watches the activity-scoped UserViewModel and closes
 * itself once the user info reports certification type 1. The go-auth button opens AuthActivity
 * and leaves the dialog up. The re-login button ends the session, notifies other screens, opens
 * login and then dismisses.
 */
package com.belsalia.mall.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.UserInfo;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.databinding.FragmentDialogAuthBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.user.AuthActivity;
import com.belsalia.mall.ui.user.UserViewModel;
import com.belsalia.mall.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class AuthDialogFragment extends DialogFragment {
    private static final String TAG = "AuthDialogFragment";
    FragmentDialogAuthBinding binding;

    private UserViewModel userViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MallDialog);
        setCancelable(false);
        // Scoped to the activity, so user info that the host activity loads reaches this observer.
        userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        userViewModel.getUserInfoMutableLiveData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo != null) {
                    // The null check comes first because the type is a boxed value, and comparing
                    // a null with 1 would throw while unboxing.
                    if (userInfo.getCertificationType() != null && userInfo.getCertificationType() == 1) {//判断是否已经认证
                        // dismissAllowingStateLoss lets this run even after the host's state has
                        // been saved.
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDialogAuthBinding.inflate(inflater,container,false);
        binding.btnGoAuth.setOnClickListener(view -> {
            toAuth();
        });
        binding.btnReLogin.setOnClickListener(view -> {
            toReLogin();
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }

    private void toAuth(){
        Intent intent = new Intent(getActivity(), AuthActivity.class);
        startActivity(intent);
    }

    private void toReLogin(){
        // The token is read here, before SPUtil.logout() runs below. The local logout goes ahead
        // without waiting for the server reply, and onSuccess only writes a log line.
        MallApi.doLoginOut(SPUtil.getInstance().getToken())
                .subscribe(new CustomSubscriber<CommonResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(CommonResponse commonResponse) {
                        LogHelper.i(TAG,"doLogout back");
                    }
                });
        SPUtil.getInstance().logout();
        // Other subscribers learn of the logout through this event; VIP info is cleared only when
        // the host is HomePageActivity.
        EventBus.getDefault().post(new UserLogoutBean());
        if (getActivity() instanceof HomePageActivity) {
            ((HomePageActivity)getActivity()).getVipViewModel().getVipInfoMutableLiveData().postValue(null);
        }
        LoginActivity.toLogin(getActivity());
    }
}
