/*
 * Address data holder with public fields and no logic, Serializable for Java serialization; sex is
 * kept as a boolean flag.
 */
package com.garrilix.hualu.mall.api;

import java.io.Serializable;

public class RequestUpdateSchoolMallAddressModel implements Serializable {
    public String userName;
    public boolean sex;
    public String userPhone;
    public String schoolName;
    public int schoolId;
    public String addressDetail;
    public int id;
    public String houseNumber;
}
