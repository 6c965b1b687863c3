package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class UpdateClassFormNameModel implements Serializable{

    /**
     * id	int
     * 非空
     * 0
     * :课表表id
     * timetableId	int
     * 默认值：
     * 表类型(普通课表1也就是课表自身id，特殊周课表2，特殊月课表3)
     */

    /**
     * classFormType	int
     * 非空
     * 默认值：
     * 课表类型，1普通课表，2特殊周课表，3特殊月课表
     */

    /**
     * classFormName	string
     * 非空
     * 默认值：
     * 课表名称
     */

    public int id;
    public int classFormType;
    /**
     * Per the doc, a normal form (type 1) passes its own id here.
     */
    public int timetableId;
    public String classFormName;
}
