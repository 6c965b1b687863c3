/*
 * Request body for updating profile details. sex starts as true, so an instance whose sex is never
 * set still sends true.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class RequestUpdateUserInfo implements Serializable {

    /**
     * sex : true
     * birthday : 2022/03/02
     * constellation :
     * nickname :
     * addressProvince : 省份
     * addressCity : 城市
     */

    public boolean sex=true;
    public String birthday;
    public String constellation;
    public String nickname;
    public String photos;
    public String addressProvince;
    public String addressCity;
}
