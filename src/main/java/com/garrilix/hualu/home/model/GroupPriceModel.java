/*
 * Price tier bounded by thresholdMin and thresholdMax, with the price as a string.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class GroupPriceModel implements Serializable {

    public int thresholdMax;
    public int thresholdMin;
    public int balanceNum;//剩余数量
    public String price;
}
