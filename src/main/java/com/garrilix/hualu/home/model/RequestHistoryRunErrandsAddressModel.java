/*
 * Request body with one flag choosing the address kind; it is false until set.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestHistoryRunErrandsAddressModel implements Serializable{
    /**
     * addressType	boolean
     * 默认值：
     * 地址类型(false,收货地址,true,取件点)
     */
    public boolean addressType;
}
