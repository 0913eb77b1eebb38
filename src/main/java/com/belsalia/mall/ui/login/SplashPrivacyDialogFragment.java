/*
 * Shows a privacy notice in a dialog whose policy title is tinted and tappable, and a tap opens
 * the policy page in the in-app web view. onCreateView inflates the binding, styles the text
 * through formatText, and wires the agree and cancel buttons. Each button first dismisses the
 * dialog and then forwards the click to the listener given to the two-argument constructor. With
 * the no-argument constructor both listeners stay null, so the buttons only dismiss.
 */
package com.belsalia.mall.ui.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentSplashPrivacyBinding;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.utils.WebViewUtil;

public class SplashPrivacyDialogFragment extends DialogFragment {
    FragmentSplashPrivacyBinding binding;

    private View.OnClickListener agreeListener;
    private View.OnClickListener disagreeListener;
    private String strContent = "尊敬的用户，兽医首选商城主要功能为网上购物，根据《常见类型移动互联网应用程序必要个人信息范围规定》，网络购物类功能必要信息为注册用户电话号码、收货人姓名、收货地址、联系电话、支付时间、支付金额、支付方式等，您同意《兽医首选商城隐私政策》仅代表您知悉和同意使用网上购物功能时我们收集处理相关必要信息，不代表您同意我们收集、处理非必要个人信息。";
    /**
     * Must occur verbatim inside strContent, because formatText finds the tappable range with
     * indexOf on it.
     */
    private String strClickText = "《兽医首选商城隐私政策》";

    public SplashPrivacyDialogFragment() {
    }

    public SplashPrivacyDialogFragment(View.OnClickListener agreeListener, View.OnClickListener disagreeListener) {
        this.agreeListener = agreeListener;
        this.disagreeListener = disagreeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is built, so the MallDialog theme applies to it.
        setStyle(STYLE_NORMAL, R.style.MallDialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSplashPrivacyBinding.inflate(inflater, container, false);

        formatText();

        binding.tvAgree.setOnClickListener(v->{
            // Dismissing before the callback means the listener runs with the dialog already
            // closing. The state-loss variant avoids an exception if the host state is already
            // saved.
            dismissAllowingStateLoss();
            if (agreeListener != null) {
                agreeListener.onClick(v);
            }
        });

        binding.tvCancel.setOnClickListener(v->{
            dismissAllowingStateLoss();
            if (disagreeListener != null) {
                disagreeListener.onClick(v);
            }
        });

        return binding.getRoot();
    }

    private void formatText(){
        SpannableString spannableString = new SpannableString(strContent);
        int start = strContent.indexOf(strClickText);
        // End is exclusive: a match at index 10 of a 12-character title gives the range 10 to 22,
        // covering exactly the title.
        int end = start + strClickText.length();
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.color_1084D1));
        spannableString.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String method;
                // Builds the agreement page address from the route and appends a token parameter
                // fixed to 1.
                method = (WebViewUtil.formatUrlNoToken("#/user/agreement")+"&token=1");

                WebActivity.toWebView(getActivity(), method, false, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call sets the link colour and underline, so the override has to come
                // after it.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvContent.setText(spannableString);
        // Without a link movement method the text view never routes taps to the ClickableSpan.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
