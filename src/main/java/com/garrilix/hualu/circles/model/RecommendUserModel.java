package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * Has the same fields as SearchResultPortionUserModel.UserModel but is a separate type, so values
 * are not assignable between them.
 */
public class RecommendUserModel implements Serializable {
    /**
     * id : 0
     * userName : 创建订单
     * headImg :
     * sex : false
     * schoolId : 0
     * departmentName :
     * sameSchool : false
     * friendEachOther : 0
     * schoolName :
     */

    public int id;
    public String userName;
    public String headImg;
    public boolean sex;
    public int schoolId;
    public String departmentName;
    public boolean sameSchool;
    public int friendEachOther;
    public String schoolName;
}
