/*
 * Stand-in for AndroidPicker's AddressProvider (com.github.gzu-liyujiang.AndroidPicker:
 * AddressPicker), which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county as linked levels. Address mode 0 shows all three, 1 province and
 * city, 2 city and county.
 */
public class AddressProvider implements LinkageProvider {

    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;

    private final List<ProvinceEntity> data;
    private final int addressMode;

    public AddressProvider(List<ProvinceEntity> data, int addressMode) {
        this.data = data != null ? data : new ArrayList<>();
        this.addressMode = addressMode;
    }

    @Override
    public boolean firstLevelVisible() {
        return addressMode != CITY_COUNTY;
    }

    @Override
    public boolean thirdLevelVisible() {
        return addressMode != PROVINCE_CITY;
    }

    @Override
    public List<ProvinceEntity> provideFirstData() {
        return data;
    }

    @Override
    public List<CityEntity> linkageSecondData(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= data.size()) {
            return new ArrayList<>();
        }
        return data.get(firstIndex).getCityList();
    }

    @Override
    public List<CountyEntity> linkageThirdData(int firstIndex, int secondIndex) {
        List<CityEntity> cities = linkageSecondData(firstIndex);
        if (secondIndex < 0 || secondIndex >= cities.size()) {
            return new ArrayList<>();
        }
        return cities.get(secondIndex).getCountyList();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return find(data, firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return find(linkageSecondData(firstIndex), secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return find(linkageThirdData(firstIndex, secondIndex), thirdValue);
    }

    private static int find(List<? extends AddressEntity> list, Object value) {
        if (value == null) {
            return -1;
        }
        String text = value instanceof AddressEntity ? ((AddressEntity) value).getName() : value.toString();
        for (int i = 0; i < list.size(); i++) {
            AddressEntity entity = list.get(i);
            if (entity == value || text.equals(entity.getName()) || text.equals(entity.getCode())) {
                return i;
            }
        }
        return -1;
    }
}
