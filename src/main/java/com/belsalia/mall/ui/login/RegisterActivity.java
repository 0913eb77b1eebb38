/*
 * Runs the registration screen: the user picks a province, city and district from a three-level
 * picker, enters an organisation name, phone number and SMS code, and must tick the agreement box.
 * The picker is fed by an address list fetched when the screen starts. processLogic loads that
 * list and the shop type passed in the launching intent. showLocationDialog stores the three
 * chosen beans in fields that doRegister later checks and sends. doGetCode requests a code and,
 * once the server answers, startCountDown locks the code button. A successful registration saves
 * the returned token, opens the home page and closes this screen.
 */
package com.belsalia.mall.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.ActivityRegisterBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.ProvinceCityResponse;
import com.belsalia.mall.http.bean.RegisterResponse;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.CountDownUtil;
import com.belsalia.mall.utils.DebouncedOnClickListener;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.WebViewUtil;
import com.belsalia.mall.view.RoundCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity {
    /**
     * View binding through which every view is reached; it stays null until doSetContentView runs.
     */
    ActivityRegisterBinding binding;

    /**
     * 省-市-区信息
     */
    private ProvinceCityResponse provinceCityResponse;
    /**
     * Rebuilt on every showLocationDialog call; the select callback returns early while it is
     * null.
     */
    private OptionsPickerView pickerView;
    /**
     * Defaults to 1 and is replaced by the intent's "param" extra in processLogic, then sent
     * unchanged as "shopType" on registration.
     */
    private int shopType = 1;   //商户类型

    /**
     * Current picker choice; all three must be non-null before doRegister sends anything, and
     * selectDistrict is reset to null when the chosen city has no districts.
     */
    private ProvinceCityResponse.ProvinceBean selectProvince;
    private ProvinceCityResponse.CityBean selectCity;
    private ProvinceCityResponse.DistrictBean selectDistrict;

    @Override
    public void doSetContentView() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int mainColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle("用户注册", mainColor, mainColor);
        initPolicyView();
    }

    private void initPolicyView() {
        String tip = "已阅读并同意 《注册及用户隐私协议》";
        SpannableString ssb = new SpannableString(tip);
        ForegroundColorSpan span1 = new ForegroundColorSpan(UIUtils.getColor(R.color.title_333333));
        // Offsets 0 to 6 cover the six characters before the space, so only the lead-in text is
        // coloured dark.
        ssb.setSpan(span1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the title opens the agreement page in WebActivity, using a URL built by
                // formatUrlNoToken with a token query value appended.
                WebActivity.toWebView(RegisterActivity.this, WebViewUtil.formatUrlNoToken("#/user/agreement") + "&token=" + 1, false, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling; the colour and underline are
                // then overridden, so the title shows in blue without an underline.
                super.updateDrawState(ds);
                ds.setColor(UIUtils.getColor(R.color.color_1084D1));
                ds.setUnderlineText(false);
            }
        };
        // start is 7 (six characters plus the space) and end is 18, the full length, so the
        // clickable span covers exactly the bracketed title 《注册及用户隐私协议》.
        int start = "已阅读并同意 ".length();
        int end = "已阅读并同意 《注册及用户隐私协议》".length();
        ssb.setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRegisterTip.setText(ssb);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan; the
        // transparent highlight stops a coloured box from flashing behind the title when it is
        // pressed.
        binding.tvRegisterTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRegisterTip.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void setListener() {
        // The address and code buttons are routed to onClick below.
        binding.tvAddressChoose.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);

        binding.tvToLogin.setOnClickListener(v -> {
            LogHelper.i(TAG, "click to login");
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing LoginActivity in the task, removing
            // this screen and anything above it, instead of stacking a new login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        // Registration goes through DebouncedOnClickListener rather than a plain listener, so
        // repeated taps are filtered by its debounce rule before they reach doRegister.
        binding.tvToRegister.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                doRegister();
            }
        });
        binding.ivAgreePrivacy.setOnCheckedChangeListener(new RoundCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChangeListener(RoundCheckBox checkBox, boolean isChecked) {
                checkBox.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // shopType stays 1 when no extra is present; RegisterChooseActivity passes a value from 1
        // to 5.
        if (getIntent() != null) {
            shopType = getIntent().getIntExtra("param", 1);
        }

        //获取省市区数据
        MallApi.getAllCity().subscribe(new CustomSubscriber<ProvinceCityResponse>(this) {
            @Override
            protected void onSuccess(ProvinceCityResponse response) {
                // Storing the response here is what enables showLocationDialog; until this
                // callback runs, the picker refuses to open and shows a toast.
                LogHelper.i(TAG, "getAllCity back");
                provinceCityResponse = response;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the address and code buttons are registered with this listener; any other view id
        // is ignored.
        if (v.getId() == R.id.tv_address_choose) {
            showLocationDialog();
            return;
        }
        if (v.getId() == R.id.tv_get_code) {
            doGetCode();
            return;
        }
    }

    /**
     * Ticks the agreement box, so the next doRegister call passes the agreement check instead of
     * showing the privacy dialog again.
     */
    public void onPrivacyAgree() {
        binding.ivAgreePrivacy.setChecked(true);
    }


    /**
     * Checks run in a fixed order: address, organisation name, phone, code, then agreement. The
     * first failure shows its toast and stops, so no request is sent until all of them pass.
     */
    public void doRegister() {
        if (selectProvince == null || selectCity == null || selectDistrict == null) {
            ToastUtil.showShortToastCenter("请选择您的地址");
            return;
        }
        String componyName = binding.etComponyName.getText().toString();
        // Blank or whitespace-only input is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(componyName) || TextUtils.isEmpty(componyName.trim())) {
            ToastUtil.showShortToastCenter("请填写机构名称");
            return;
        }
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
        // An unticked box opens PrivacyDialogFragment instead of registering; the user has to
        // submit again afterwards.
        if (!binding.ivAgreePrivacy.isChecked()) {
            PrivacyDialogFragment privacyFragment = new PrivacyDialogFragment();
            privacyFragment.show(getSupportFragmentManager(), "privacy");
            return;
        }
        // The three ids come from the picked beans' getValue, while the text fields and shopType
        // are sent as entered.
        HashMap paramMap = new HashMap();
        paramMap.put("provinceId", selectProvince.getValue());
        paramMap.put("cityId", selectCity.getValue());
        paramMap.put("areaId", selectDistrict.getValue());
        paramMap.put("companyName", componyName);
        paramMap.put("mobile", phone);
        paramMap.put("checkCode", code);
        paramMap.put("shopType", shopType);

        MallApi.doRegister(paramMap).subscribe(new CustomSubscriber<RegisterResponse>(this) {

            @Override
            protected void onSuccess(RegisterResponse result) {
                // A null body or null data leaves the user on this screen with only a log entry.
                if (result == null || result.getData() == null) {
                    LogHelper.e(TAG, "doRegister error");
                    return;
                }
                // The token is saved before the home page starts, and finish then removes this
                // screen from the back stack.
                SPUtil.getInstance().saveToken(result.getData().getSsoToken());
                startActivity(HomePageActivity.class);
                finish();
            }
        });

    }

    /**
     * Only a non-blank phone number is needed, and the request is tagged with type "register".
     */
    void doGetCode() {
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            ToastUtil.showShortToastCenter("请填写手机号码");
            return;
        }
        HashMap paramMap = new HashMap();
        paramMap.put("mobile", phone);
        paramMap.put("type", "register");
        MallApi.getSmsCode(paramMap).subscribe(new CustomSubscriber<CommonResponse>(this) {
            @Override
            protected void onSuccess(CommonResponse result) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button clickable.
                startCountDown();
            }
        });
    }

    /**
     * Each emitted value is shown as the remaining seconds (a value of 42 shows as 再次发送(42s)), and
     * the button stays unclickable until completion restores the original text.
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

    private void showLocationDialog() {
        // The keyboard is hidden first so that it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);
        if (provinceCityResponse == null) {
            LogHelper.w(TAG, "showLocationDialog provinceCityResponse null");
            ToastUtil.showShortToastCenter("未获取到省市区数据");
            return;
        }
        List<ProvinceCityResponse.ProvinceBean> provinces = provinceCityResponse.getData();
        if (provinces == null || provinces.isEmpty()) {
            LogHelper.w(TAG, "showLocationDialog province list empty");
            ToastUtil.showShortToastCenter("未获取到省市区数据");
            return;
        }
        // Builds the second and third levels indexed like the provinces: cityBeans.get(i) holds
        // province i's cities, and district.get(i).get(j) holds the districts of city j in
        // province i. This is the nested shape setPicker takes.
        List<List<ProvinceCityResponse.CityBean>> cityBeans = new ArrayList<List<ProvinceCityResponse.CityBean>>();
        List<List<List<ProvinceCityResponse.DistrictBean>>> district = new ArrayList<List<List<ProvinceCityResponse.DistrictBean>>>();
        for (int i = 0; i < provinces.size(); i++) {
            cityBeans.add(provinces.get(i).getChildren());

            List<List<ProvinceCityResponse.DistrictBean>> cityDis = new ArrayList<List<ProvinceCityResponse.DistrictBean>>();
            for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {
                cityDis.add(provinces.get(i).getChildren().get(j).getChildren());
            }
            district.add(cityDis);
        }

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The callback re-checks every index against the lists captured when the picker
                // was built, and returns early on any index that is out of range.
                if (pickerView == null) {
                    return;
                }
                if (options1 < 0 || options1 >= provinces.size()) {
                    LogHelper.w(TAG, "onOptionsSelect province index invalid " + options1 + " size " + provinces.size());
                    return;
                }
                // The province is stored before the city check, so a province with no cities still
                // replaces selectProvince while selectCity keeps its earlier value.
                selectProvince = provinces.get(options1);
                List<ProvinceCityResponse.CityBean> selectedCityList = options1 < cityBeans.size() ? cityBeans.get(options1) : null;
                if (selectedCityList == null || options2 < 0 || options2 >= selectedCityList.size()) {
                    LogHelper.w(TAG, "onOptionsSelect city missing options=" + options1 + "," + options2);
                    ToastUtil.showShortToastCenter("该省份暂无城市数据");
                    return;
                }
                selectCity = selectedCityList.get(options2);
                List<List<ProvinceCityResponse.DistrictBean>> districtOptions = options1 < district.size() ? district.get(options1) : null;
                List<ProvinceCityResponse.DistrictBean> districtOptionList = (districtOptions != null && options2 < districtOptions.size()) ? districtOptions.get(options2) : null;
                // If the city has no districts, the label shows only the province and city and
                // selectDistrict becomes null, so doRegister still blocks with its address toast.
                if (districtOptionList == null || districtOptionList.isEmpty() || options3 < 0 || options3 >= districtOptionList.size()) {
                    LogHelper.w(TAG, "onOptionsSelect district missing options=" + options1 + "," + options2 + "," + options3);
                    selectDistrict = null;
                    binding.tvAddressChoose.setText(provinces.get(options1).getLabel() + " - " + selectedCityList.get(options2).getLabel());
                    binding.tvAddressChoose.setTextColor(getResources().getColor(R.color.title_333333, getTheme()));
                    ToastUtil.showShortToastCenter("该城市暂无区县数据");
                    return;
                }
                // With options (2, 0, 1) the label becomes the third province, its first city and
                // that city's second district, joined by " - ".
                selectDistrict = districtOptionList.get(options3);

                String tx = provinces.get(options1).getLabel() + " - " +
                        selectedCityList.get(options2).getLabel() +
                        " - " +
                        districtOptionList.get(options3).getLabel();
                binding.tvAddressChoose.setText(tx);
                binding.tvAddressChoose.setTextColor(getResources().getColor(R.color.title_333333, getTheme()));
            }
        })
                .setLineSpacingMultiplier(3.0f)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scroll changes are not tracked; only the final confirmation updates the
                    // selection.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // setPicker links the three lists so the second and third wheels follow the selected
        // province and city.
        pickerView.setPicker(provinces, cityBeans, district);//三级选择器
        pickerView.show();
    }
}
