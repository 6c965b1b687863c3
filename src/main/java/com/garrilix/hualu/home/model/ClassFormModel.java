package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class ClassFormModel implements Serializable {

    public int classFormId;
    public String classFormName;
    public int classFormType;
    public String shareCodeStr;
    /**
     * sort is an int, and nothing in this class orders instances by it.
     */
    public int sort;
    public int uid;

    //不提供数据库参数
    public boolean isSelect;
}
