/*
 * Holds one delivery address: recipient name and phone, province, city, area, street and detail
 * lines, a default flag, and an isSelect marker that starts false.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * 收货地址数据
 */

public class AddressModel implements Serializable {

    public int id;
    public String userName;

    public String userPhone;
    public String addressProvince;
    public String addressCity;
    public String addressArea;
    public String addressDetail;
    public String addressStreet;
    public boolean addressIsDefault;

    public boolean isSelect=false;



}
