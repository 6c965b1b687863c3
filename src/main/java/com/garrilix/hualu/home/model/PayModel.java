/*
 * Integer codes for three payment kinds, numbered 0, 1 and 2.
 */
package com.garrilix.hualu.home.model;

public class PayModel {

    public static final int weixin  = 0;
    public static final int zhifubao = 1;
    public static final int balance = 2;
}
