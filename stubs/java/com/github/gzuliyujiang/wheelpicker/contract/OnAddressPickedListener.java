/*
 * Stand-in for AndroidPicker's OnAddressPickedListener (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * Told the address the user confirmed; a level that is not shown may be null.
 */
public interface OnAddressPickedListener {

    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
