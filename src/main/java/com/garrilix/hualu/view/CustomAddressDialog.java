/*
 * Shows a bottom sheet with three linked wheels for province, city and county, filled from an
 * address JSON asset. The loader and parser come from the setAddressMode overloads or from
 * setAddressLoader before showing. onCreate installs a default when none is set, shows a loading
 * state and passes this dialog as the receiver to loadJson. onAddressReceived then hides the
 * loading state, tells the load listener and hands the list to the wheels through an
 * AddressProvider built with the stored mode. Confirm reads the three current wheel items and
 * reports them to the picked listener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressLoadListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider;
import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

import java.util.List;

public class CustomAddressDialog extends BottomPopupView implements AddressReceiver  {

    private OnAddressPickedListener onAddressPickedListener;
    private OnAddressLoadListener onAddressLoadListener;
    private int addressMode;
    private AddressLoader addressLoader;
    private AddressParser addressParser;
    private LinkageWheelLayout cityWheelLayout;
    /**
     * Preselected when the wheels open unless setDefaultValue replaces them; cityName also fills
     * the label before any wheel moves.
     */
    private String provinceName = "湖北省";
    private String cityName = "武汉市";
    private String countyName = "";

    public CustomAddressDialog(@NonNull Context context) {
        super(context);
    }

    public CustomAddressDialog setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.onAddressPickedListener = listener;
        return this;
    }

    public CustomAddressDialog setOnAddressLoadListener(OnAddressLoadListener listener) {
        this.onAddressLoadListener = listener;
        return this;
    }

    /**
     * The overloads chain down to setAddressLoader and only store values; loading starts in
     * onCreate, so a change made after the popup is shown is never loaded.
     */
    public void setAddressMode(int addressMode) {
        setAddressMode("china_address.json", addressMode);
    }

    public void setAddressMode(String jsonFileName, int addressMode) {
        setAddressMode(jsonFileName, addressMode, new AddressJsonParser());
    }

    /**
     * addressMode is kept for onAddressReceived, where it is passed to AddressProvider.
     */
    public void setAddressMode(String jsonFileName, int addressMode, AddressJsonParser addressParser) {
        this.addressMode = addressMode;
        AddressLoader addressLoader = new AssetAddressLoader(getContext(), jsonFileName);
        setAddressLoader(addressLoader, addressParser);
    }

    public void setAddressLoader(AddressLoader addressLoader, AddressParser addressParser) {
        this.addressLoader = addressLoader;
        this.addressParser = addressParser;
    }

    public CustomAddressDialog setDefaultValue(String provinceName, String cityName, String countyName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
        return this;
    }

    @Override
    public void onAddressReceived(List<ProvinceEntity> data) {
        // Data is ignored while the wheel layout has not yet been found.
        if (cityWheelLayout != null) {
            cityWheelLayout.hideLoading();
            if (onAddressLoadListener != null) {
                // The load listener is told before the wheels receive the data.
                onAddressLoadListener.onAddressLoadFinished(data);
            }
            cityWheelLayout.setData(new AddressProvider(data, addressMode));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cityWheelLayout = findViewById(R.id.cityWheelLayout);
        TextView cityText = findViewById(R.id.cityText);
        // Falls back to china_address.json with mode 1 when the caller set no loader or parser
        // before showing.
        if (addressLoader == null || addressParser == null) {
            setAddressMode(1);
        }
        if (addressLoader == null || addressParser == null) {
            return;
        }
        cityWheelLayout.showLoading();
        if (onAddressLoadListener != null) {
            onAddressLoadListener.onAddressLoadStarted();
        }
        // Runs after the loading state and the load-started callback, so listeners see the start
        // before the finish.
        addressLoader.loadJson(this, addressParser);
        cityWheelLayout.setCurtainEnabled(true);
        cityWheelLayout.setFirstCurtainCorner(4);
        cityWheelLayout.setSecondCurtainCorner(5);
        cityWheelLayout.setVisibleItemCount(4);
        // The curtain radius is 7 dp, and the text sizes are 18 sp when selected and 16 sp
        // otherwise, each converted to pixels with the display density or scaled density.
        cityWheelLayout.setCurtainRadius(getContext().getResources().getDisplayMetrics().density * 7.0F);
        cityWheelLayout.setCurtainColor(0xFF4C4C4C);
        cityWheelLayout.setAtmosphericEnabled(true);
        cityWheelLayout.setSelectedTextColor(0xFFFFFFFF);
        cityWheelLayout.setSelectedTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 18.0F);
        cityWheelLayout.setTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 16.0F);
        cityWheelLayout.setSelectedTextBold(true);
        // Preselects the province, city and county given through setDefaultValue.
        cityWheelLayout.setDefaultValue(provinceName, cityName, countyName);
        // Keeps the label in step with the city wheel; the local cityName shadows the field, so
        // the field keeps the default given earlier.
        cityWheelLayout.setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object firstItem, Object secondItem, Object thirdItem) {
                String cityName = String.format("%s", cityWheelLayout.getSecondWheelView().formatItem(secondItem));
                cityText.setText(cityName);
            }
        });
        // Sets the label from the default city before the first selection callback.
        cityText.setText(cityName);
        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked listener the confirm tap does nothing and the sheet stays open;
                // the casts rely on the wheels holding the entity types that AddressProvider
                // supplies.
                if (onAddressPickedListener != null) {
                    ProvinceEntity province = (ProvinceEntity) cityWheelLayout.getFirstWheelView().getCurrentItem();
                    CityEntity city = (CityEntity) cityWheelLayout.getSecondWheelView().getCurrentItem();
                    CountyEntity county = (CountyEntity) cityWheelLayout.getThirdWheelView().getCurrentItem();
                    onAddressPickedListener.onAddressPicked(province, city, county);
                    dismiss();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
