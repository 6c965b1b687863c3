package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class TimeFormListModel implements Serializable{

    /**
     * id	int
     *
     * 默认值：
     * 0
     * 上课时间记录id
     * isBind	boolean
     *
     * 默认值：
     * 是否被绑定
     * title	string
     *
     * 默认值：
     * 表标题
     */

    public int id;
    /**
     * This is only a flag; the model holds no id for what it is bound to.
     */
    public boolean isBind;

    public String title;
}
