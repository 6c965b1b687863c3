/*
 * Serializable wrapper carrying a single ProductEnum action value.
 */
package com.garrilix.hualu.rxbus.model;

import java.io.Serializable;

public class RxBusProductModel implements Serializable {
    public ProductEnum productEnum;
}
