/*
 * Stand-in for AndroidPicker's AddressReceiver (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * Receives loaded address data on the main thread.
 */
public interface AddressReceiver {

    void onAddressReceived(List<ProvinceEntity> data);
}
