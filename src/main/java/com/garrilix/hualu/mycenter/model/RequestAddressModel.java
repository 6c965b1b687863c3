package com.garrilix.hualu.mycenter.model;

/**
 * This request is not Serializable, unlike the other models here, so it cannot go into an Intent
 * or Bundle as a Serializable.
 */
public class RequestAddressModel {

    /**
     * id : 1
     * addressProvince : 浙江
     * addressCity : 嘉兴
     * addressArea : 桐乡
     * addressDetail : 中古商贸城
     * addressDefault : false
     */

    public int id;
    public String userName;
    public String userPhone;
    public String addressProvince;
    public String addressCity;
    public String addressArea;
    public String addressDetail;
    /**
     * false unless it is set.
     */
    public boolean addressDefault;
}
