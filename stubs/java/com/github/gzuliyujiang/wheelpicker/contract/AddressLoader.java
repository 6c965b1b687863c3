/*
 * Stand-in for AndroidPicker's AddressLoader (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Loads address text and hands the parsed provinces to a receiver.
 */
public interface AddressLoader {

    void loadJson(AddressReceiver receiver, AddressParser parser);
}
