/*
 * Saved errand address with phone, user name, id, a selection flag and the addressType flag.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class HistoryRunErrandsAddressModel implements Serializable {
    public String address;
    public String phone;
    public String userName;
    public int id;
    public boolean isSelect;

    public boolean addressType; // true 送的地址   false 取的地址
}
