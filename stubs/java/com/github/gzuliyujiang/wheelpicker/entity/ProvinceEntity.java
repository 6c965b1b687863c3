/*
 * Stand-in for AndroidPicker's ProvinceEntity (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities.
 */
public class ProvinceEntity extends AddressEntity {

    private List<CityEntity> cityList = new ArrayList<>();

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }
}
