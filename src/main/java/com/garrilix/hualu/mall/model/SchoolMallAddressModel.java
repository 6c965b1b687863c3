/*
 * Saved school mall address: the same fields as RequestAddSchoolMallAddressModel, with sex again a
 * boolean, plus an id and an isChoice flag.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class SchoolMallAddressModel implements Serializable{

    /**
     * id : 30
     * sex : false
     * schoolId : 10
     * houseNumber : 911
     * isChoice : true
     */

    public String userName;
    public String userPhone;
    public String addressDetail;
    public int id;
    public boolean sex;
    public int schoolId;
    public String schoolName;
    public String houseNumber;
    public boolean isChoice;

}
