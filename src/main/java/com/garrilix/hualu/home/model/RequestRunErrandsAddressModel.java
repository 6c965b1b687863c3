package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestRunErrandsAddressModel implements Serializable{
    /**
    address	string
     * 默认值：
     * 地址
     * addressType	boolean
     * 默认值：
     * 地址类型(false,收货地址,true,取件点)
     * id	int
     * 默认值：
     * 0
     * 地址id
     * phone	string
     * 默认值：
     * 手机号
     * userName	string
     * 默认值：
     * 收货人名
     */
    public String address;
    /**
     * false marks a receiving address and true a pick-up point. id is 0 until it is set.
     */
    public boolean addressType;
    public int id;
    public String phone;
    public String userName;

}
