package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestClassTimeFormNameModel implements Serializable{
    /**
     * id	int
     * 非空
     * 0
     * 上课时间id
     * title	string
     *
     * 表名称
     */

    public int id;
    /**
     * Pairs a time table id with its title.
     */
    public String title;
}
