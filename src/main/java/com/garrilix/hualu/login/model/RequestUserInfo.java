package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class RequestUserInfo implements Serializable {

    /**
     * highSchoolName : 南京四中
     * education : 3
     * sex : true
     * schoolDepartmentId : 1
     * schoolMajorId : 1
     * entranceTime : 2021
     * birthday : 2021/03/02
     * schoolId : 1
     * labelIds : 1,2
     * addressProvince : 省份
     * addressCity : 城市
     * authImg : 实名制头像地址 ,多个分割
     */

    public String highSchoolName;
    public String education;
    /**
     * sex defaults to false here, unlike RequestUpdateUserInfo, where it starts as true.
     */
    public boolean sex;
    public int schoolDepartmentId;
    public int schoolMajorId;
    public String entranceTime;
    public String birthday;
    public int schoolId;
    /**
     * labelIds is one comma-joined string, e.g. "1,2", not a list.
     */
    public String labelIds;
    public String headImg;
    public String addressProvince;
    public String addressCity;
    public String realName;
    public String authImg;
}
