/*
 * Stand-in for AndroidPicker's OnAddressLoadListener (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * Told when address loading starts and ends.
 */
public interface OnAddressLoadListener {

    void onAddressLoadStarted();

    void onAddressLoadFinished(List<ProvinceEntity> data);
}
