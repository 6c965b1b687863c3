/*
 * Stand-in for AndroidPicker's CountyEntity (com.github.gzu-liyujiang.AndroidPicker:AddressPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * A county (district).
 */
public class CountyEntity extends AddressEntity {
}
