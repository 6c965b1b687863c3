/*
 * Stand-in for AndroidPicker's AddressEntity (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

/**
 * A named administrative area with its code. Its wheel text is its name.
 */
public abstract class AddressEntity implements TextProvider, Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String provideText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
