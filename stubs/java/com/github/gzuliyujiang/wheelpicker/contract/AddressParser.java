/*
 * Stand-in for AndroidPicker's AddressParser (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * Turns address text into provinces with their cities and counties.
 */
public interface AddressParser {

    List<ProvinceEntity> parseData(String text);
}
