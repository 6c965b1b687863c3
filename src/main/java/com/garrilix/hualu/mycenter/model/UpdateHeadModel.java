/*
 * Serializable profile-update request made of a photo address, nickname, school id, sex flag,
 * birthday, province and city.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class UpdateHeadModel implements Serializable{
    /**
     * photos : https://imgs.aixifan.com/page/2019-05-11/18740f2090ceeb1f09f9e7e9f4c553de9109.jpg
     * schoolId : 0
     * sex : false
     * birthday : 666666666666
     * addressProvince : 广东省
     * addressCity : 汕头市
     */

    public String photos;
    public String nickname;
    public int schoolId;
    public boolean sex;
    /**
     * Kept as text, so any date format passes through unchecked; the sample holds only a run of
     * digits.
     */
    public String birthday;
    public String addressProvince;
    public String addressCity;
}
