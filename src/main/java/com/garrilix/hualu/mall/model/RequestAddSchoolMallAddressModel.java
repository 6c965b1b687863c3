/*
 * Request body for adding a school mall address: contact name and phone, address text, a boolean
 * sex flag, school and house number.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class RequestAddSchoolMallAddressModel implements Serializable{

    /**
     * userName : fdsfdfdsdfsdf
     * sex : 1
     * schoolId : 10
     * houseNumber : 911
     */

    public String userName;
    public String userPhone;
    public String addressDetail;
    public boolean sex;
    public int schoolId;
    public String schoolName;
    public String houseNumber;

}
