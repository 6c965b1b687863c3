/*
 * Third step of the sign-up flow: picks a province and city from address data loaded from an asset
 * file, and stores the names in the shared request user info. initView sets a loader and parser
 * through the setAddressMode overloads, starts the load, and styles the picker. The parsed list
 * comes back in onAddressReceived, which fills the wheels. The selection listener only updates the
 * on-screen city label. onNext reads the wheels, saves province and city names, and opens
 * HeadPortraitActivity.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider;
import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityCityBinding;
import com.garrilix.hualu.util.GlobalUtil;

import java.util.List;

public class CityActivity extends BaseDarkStatusActivity implements AddressReceiver {
    private ActivityCityBinding binding;
    private AddressLoader addressLoader;
    private AddressParser addressParser;
    /**
     * Passed to AddressProvider when the data arrives; each setAddressMode call overwrites it
     * first.
     */
    private int addressMode = 1;
    /**
     * Province and city preselected on the wheels, and the city shown in the label before any
     * wheel moves.
     */
    private String provinceName = "湖北省", cityName = "武汉市", countyName = "";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup vg) {
        binding = ActivityCityBinding.inflate(inflater, vg, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        // Goes through the overload chain to an AssetAddressLoader on "china_address.json" with a
        // new AddressJsonParser, replacing any loader set before.
        setAddressMode(1);
        // Without both a loader and a parser nothing can be loaded, so the picker is left unstyled
        // and empty.
        if (addressLoader == null || addressParser == null) {
            return;
        }
        // The loading state is shown before the request; onAddressReceived hides it once the
        // parsed provinces come back to this activity, which is passed as the receiver.
        binding.cityWheelLayout.showLoading();
        addressLoader.loadJson(this, addressParser);
        binding.cityWheelLayout.setCurtainEnabled(true);
        binding.cityWheelLayout.setFirstCurtainCorner(4);
        binding.cityWheelLayout.setSecondCurtainCorner(5);
        binding.cityWheelLayout.setVisibleItemCount(4);
        // Radius of 7 density-independent pixels in pixels, the same as the birthday picker.
        binding.cityWheelLayout.setCurtainRadius(getResources().getDisplayMetrics().density * 7f);
        binding.cityWheelLayout.setCurtainColor(0xFF4C4C4C);
        binding.cityWheelLayout.setAtmosphericEnabled(true);
        binding.cityWheelLayout.setSelectedTextColor(0xFFFFFFFF);
        // Text sizes scale with the user's font setting through scaledDensity.
        binding.cityWheelLayout.setSelectedTextSize(getResources().getDisplayMetrics().scaledDensity * 18f);
        binding.cityWheelLayout.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16f);
        binding.cityWheelLayout.setSelectedTextBold(true);
        // Only province and city are given; the empty third value leaves the county wheel on its
        // own default.
        binding.cityWheelLayout.setDefaultValue(provinceName, cityName, "");
        // Only the label changes here; the shared user info is written only when onNext runs, so
        // merely scrolling saves nothing.
        binding.cityWheelLayout.setOnLinkageSelectedListener((first, second, third) -> {
            String selectedCity = String.format("%s", binding.cityWheelLayout.getSecondWheelView().formatItem(second));
            binding.cityText.setText(selectedCity);
        });
        binding.cityText.setText(cityName);
    }

    /**
     * Shortcut that fixes the asset file name; the overloads only fill in defaults and end in
     * setAddressLoader.
     */
    public void setAddressMode(int mode) {
        setAddressMode("china_address.json", mode);
    }

    public void setAddressMode(String fileName, int mode) {
        setAddressMode(fileName, mode, new AddressJsonParser());
    }

    public void setAddressMode(String fileName, int mode, AddressJsonParser addressJsonParser) {
        this.addressMode = mode;
        setAddressLoader(new AssetAddressLoader(this, fileName), addressJsonParser);
    }

    public void setAddressLoader(AddressLoader addressLoader, AddressParser addressParser) {
        this.addressLoader = addressLoader;
        this.addressParser = addressParser;
    }

    public void onNext(View view) {
        // Reads what the wheels currently show instead of tracking listener callbacks.
        ProvinceEntity province = binding.cityWheelLayout.getFirstWheelView().getCurrentItem();
        CityEntity city = binding.cityWheelLayout.getSecondWheelView().getCurrentItem();
        CountyEntity county = binding.cityWheelLayout.getThirdWheelView().getCurrentItem();
        // Before the address data has been set, or if it is empty, these items can be null; the
        // tap then does nothing and the user stays on this screen.
        if (province == null || city == null) {
            return;
        }
        // Only names are kept; the county item read above is not stored.
        GlobalUtil.getRequestUserInfo().addressCity = city.getName();
        GlobalUtil.getRequestUserInfo().addressProvince = province.getName();
        Intent intent = new Intent(this, HeadPortraitActivity.class);
        startActivity(intent);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onAddressReceived(List<ProvinceEntity> data) {
        // Guards against the data arriving when the layout has no wheel view.
        if (binding.cityWheelLayout == null) {
            return;
        }
        binding.cityWheelLayout.hideLoading();
        // Wraps the parsed list with the current addressMode; this replaces whatever data the
        // wheels held before.
        binding.cityWheelLayout.setData(new AddressProvider(data, addressMode));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSucceed(Object data, boolean isSelLocal) {

    }
}
