package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestCreateClassFormModel implements Serializable{

    /**
     * classFormName	string
     * 非空
     * 课表名
     */

    /**
     * timetableId	int
     * 课表类型id，见类型表
     */

    /**
     * classFormType	int
     * 非空
     * 课表类型，1普通课表，2特殊周课表，3特殊月课表
     */

    public String classFormName;
    /**
     * 1 is a normal form, 2 a special week form, 3 a special month form. The default 0 is none of
     * these.
     */
    public int classFormType;
    public int timetableId;

}
