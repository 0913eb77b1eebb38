/*
 * Edits one address form and saves it. The region tree is fetched once through AddressViewModel,
 * and it may arrive after the edit data or a recognition result. So the wanted region names are
 * parked in pendingRegion, and selectPendingRegion applies them when the tree or a recognition
 * result comes in. The picker and save both read the tree from the LiveData value, so they cannot
 * work until it has loaded. Save checks the fields in order and stops at the first problem.
 */
package com.belsalia.mall.ui.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityAddressAddBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.ProvinceCityResponse;
import com.belsalia.mall.http.bean.RecognizeAddressResponse;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Add or edit a receiving address (edit: the address JSON in extra "param"). Name, phone,
 * province / city / district from the picker, street and the default switch; a pasted address
 * can be parsed into the fields. Save sends mall/api/userReceiptAddress/addAndUpdate and closes.
 */
public class AddressAddActivity extends BaseActivity {

    ActivityAddressAddBinding binding;
    /**
     * Obtained through ViewModelProvider, so the ViewModel and its LiveData survive a
     * configuration change.
     */
    private AddressViewModel viewModel;
    /**
     * Null in add mode. When set, its id goes into the save request so the existing address is
     * updated instead of a new one being created.
     */
    private AddressListResponse.OneAddress editAddress;
    /**
     * The chosen region. setRegion sets all three together, and save sends nothing until all of
     * them are non-null.
     */
    private ProvinceCityResponse.ProvinceBean selectProvince;
    private ProvinceCityResponse.CityBean selectCity;
    private ProvinceCityResponse.DistrictBean selectDistrict;
    /** Region names to select once the region tree has arrived (edit, recognition). */
    private String[] pendingRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ViewModel is built and the param parsed before super.onCreate, so any setup run from
        // that call already sees editAddress.
        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        String param = getIntent().getStringExtra("param");
        if (!TextUtils.isEmpty(param)) {
            editAddress = GsonUtils.fromJson(param, AddressListResponse.OneAddress.class);
        }
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
    }

    @Override
    public void doSetContentView() {
        binding = ActivityAddressAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int titleColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle(editAddress == null ? "新增收货地址" : "编辑收货地址", titleColor, titleColor);
        if (editAddress != null) {
            binding.etName.setText(editAddress.getReceiptPersonName());
            binding.etPhone.setText(editAddress.getReceiptMobile());
            binding.etAddressDetail.setText(editAddress.getReceiptAddress());
            binding.toggleDefault.setChecked(editAddress.getIsDefault() == 1);
            // The tree may not have loaded yet, so the saved names wait here until
            // selectPendingRegion applies them. A missing province, city or area object gives a
            // null name.
            pendingRegion = new String[]{
                    editAddress.getProvince() != null ? editAddress.getProvince().getProvinceName() : null,
                    editAddress.getCity() != null ? editAddress.getCity().getCityName() : null,
                    editAddress.getArea() != null ? editAddress.getArea().getAreaName() : null};
        }
    }

    @Override
    protected void setListener() {
        binding.llChooseProvince.setOnClickListener(v -> showRegionPicker());
        binding.tvRecognize.setOnClickListener(v ->
                viewModel.recognizeAddress(this, binding.etInputAddress.getText().toString()));
        binding.tvAdd.setOnClickListener(v -> save());
        // The value passed in is ignored, because selectPendingRegion reads the tree back from the
        // LiveData itself.
        viewModel.getProvinceRespLivedata().observe(this, response -> selectPendingRegion());
        viewModel.getRecognizeAddressLiveData().observe(this, this::fillRecognized);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the region tree request; when it arrives, the observer above runs
        // selectPendingRegion.
        viewModel.getCity(this);
    }

    private void fillRecognized(RecognizeAddressResponse response) {
        // A null reply, or one without data, counts as a failure and changes no field.
        RecognizeAddressResponse.Data data = response == null ? null : response.getData();
        if (data == null) {
            ToastUtil.showShortToastCenter("识别失败");
            return;
        }
        // Only non-empty fields overwrite the form, so text the user typed stays where recognition
        // found nothing.
        if (!TextUtils.isEmpty(data.getReceiptPersonName())) {
            binding.etName.setText(data.getReceiptPersonName());
        }
        if (!TextUtils.isEmpty(data.getReceiptMobile())) {
            binding.etPhone.setText(data.getReceiptMobile());
        }
        if (!TextUtils.isEmpty(data.getReceiptAddress())) {
            binding.etAddressDetail.setText(data.getReceiptAddress());
        }
        // The names are always queued, even if some are null. They are applied at once if the tree
        // is already there; otherwise the tree observer applies them later.
        pendingRegion = new String[]{data.getProvinceName(), data.getCityName(), data.getAreaName()};
        selectPendingRegion();
    }

    /**
     * Selects the region whose names are pending, if the region tree is there and holds them.
     */
    private void selectPendingRegion() {
        // Returns without clearing pendingRegion when the tree is missing, so the names stay
        // queued for the observer.
        ProvinceCityResponse response = viewModel.getProvinceRespLivedata().getValue();
        if (pendingRegion == null || response == null || response.getData() == null) {
            return;
        }
        for (ProvinceCityResponse.ProvinceBean province : response.getData()) {
            // Matching uses the exact label text at each level, and a province or city without
            // children is skipped.
            if (!TextUtils.equals(province.getLabel(), pendingRegion[0]) || province.getChildren() == null) {
                continue;
            }
            for (ProvinceCityResponse.CityBean city : province.getChildren()) {
                if (!TextUtils.equals(city.getLabel(), pendingRegion[1]) || city.getChildren() == null) {
                    continue;
                }
                for (ProvinceCityResponse.DistrictBean district : city.getChildren()) {
                    // For example, names {A, B, C} select a region only when a province labelled A
                    // has a city B with a district C. If no such path exists, the current
                    // selection stays.
                    if (TextUtils.equals(district.getLabel(), pendingRegion[2])) {
                        setRegion(province, city, district);
                    }
                }
            }
        }
        // Cleared whether or not a match was found, so a later tree update cannot reapply old
        // names over the user's own choice.
        pendingRegion = null;
    }

    private void setRegion(ProvinceCityResponse.ProvinceBean province, ProvinceCityResponse.CityBean city,
                           ProvinceCityResponse.DistrictBean district) {
        selectProvince = province;
        selectCity = city;
        selectDistrict = district;
        // Shows the three labels joined by " - " and switches the text to the title colour.
        binding.tvAddressChoose.setText(province.getLabel() + " - " + city.getLabel() + " - " + district.getLabel());
        binding.tvAddressChoose.setTextColor(getResources().getColor(R.color.title_333333, getTheme()));
    }

    private void showRegionPicker() {
        // Hides the keyboard first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);
        ProvinceCityResponse response = viewModel.getProvinceRespLivedata().getValue();
        // This happens while the region request is still running or after it failed.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            ToastUtil.showShortToastCenter("未获取到省市区数据");
            return;
        }
        List<ProvinceCityResponse.ProvinceBean> provinces = response.getData();
        // Builds the parallel lists the picker expects: cities[i] belongs to provinces[i], and
        // districts[i][j] belongs to cities[i][j]. Null children become empty lists so the indices
        // stay aligned.
        List<List<ProvinceCityResponse.CityBean>> cities = new ArrayList<>();
        List<List<List<ProvinceCityResponse.DistrictBean>>> districts = new ArrayList<>();
        for (ProvinceCityResponse.ProvinceBean province : provinces) {
            List<ProvinceCityResponse.CityBean> cityList =
                    province.getChildren() != null ? province.getChildren() : new ArrayList<>();
            cities.add(cityList);
            List<List<ProvinceCityResponse.DistrictBean>> cityDistricts = new ArrayList<>();
            for (ProvinceCityResponse.CityBean city : cityList) {
                cityDistricts.add(city.getChildren() != null ? city.getChildren() : new ArrayList<>());
            }
            districts.add(cityDistricts);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Each level is bounds-checked because an empty column can yield an index with no
            // entry behind it. In that case a toast is shown and the old selection stays.
            if (options1 < 0 || options1 >= provinces.size()) {
                return;
            }
            List<ProvinceCityResponse.CityBean> cityList = cities.get(options1);
            if (options2 < 0 || options2 >= cityList.size()) {
                ToastUtil.showShortToastCenter("该省份暂无城市数据");
                return;
            }
            List<ProvinceCityResponse.DistrictBean> districtList = districts.get(options1).get(options2);
            if (options3 < 0 || options3 >= districtList.size()) {
                ToastUtil.showShortToastCenter("该城市暂无区县数据");
                return;
            }
            setRegion(provinces.get(options1), cityList.get(options2), districtList.get(options3));
        }).build();
        // Each column shows its bean's toString, which is the label.
        pickerView.setPicker(provinces, cities, districts);
        pickerView.show();
    }

    private void save() {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String detail = binding.etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToastCenter("请填写收货人姓名");
            return;
        }
        // When the phone check fails, save stops here without showing a toast of its own.
        if (!LoginUtil.checkPhoneNum(phone)) {
            return;
        }
        if (selectProvince == null || selectCity == null || selectDistrict == null) {
            ToastUtil.showShortToastCenter("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showShortToastCenter("请填写详细地址");
            return;
        }
        // Without userReceiptAddressId the call adds a new address; with it, the same call updates
        // that address.
        HashMap<String, Object> params = new HashMap<>();
        if (editAddress != null) {
            params.put("userReceiptAddressId", editAddress.getUserReceiptAddressId());
        }
        params.put("receiptPersonName", name);
        params.put("receiptMobile", phone);
        // The ids come from the beans' value fields, not from the labels shown on screen.
        params.put("provinceId", selectProvince.getValue());
        params.put("cityId", selectCity.getValue());
        params.put("areaId", selectDistrict.getValue());
        params.put("receiptAddress", detail);
        // The switch maps to 1 or 0, matching the isDefault == 1 test used when editing.
        params.put("isDefault", binding.toggleDefault.isChecked() ? 1 : 0);
        MallApi.addAndUpdateAddress(params).subscribe(new CustomSubscriber<CommonResponse>(this, true) {
            @Override
            protected void onSuccess(CommonResponse response) {
                ToastUtil.showShortToastCenter("保存成功");
                // Sets RESULT_OK even though AddressActivity reloads on resume anyway.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
