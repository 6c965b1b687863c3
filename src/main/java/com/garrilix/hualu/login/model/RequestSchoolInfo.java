/*
 * Holds the school, department and major a user picked, each as an id with its name, plus the real
 * name and verification image, as one serializable request body.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class RequestSchoolInfo implements Serializable {

    /**
     * schoolId : 1
     * schoolName : 南京大学
     * schoolDepartmentId : 1
     * schoolDepartmentName : 信息科技学院
     * schoolMajorId : 1
     * schoolMajorName : 信息科技专业
     */

    public int schoolId;
    public String schoolName;
    public int schoolDepartmentId;
    public String schoolDepartmentName;
    public int schoolMajorId;
    public String schoolMajorName;
    public String authImg;
    public String realName;
}
