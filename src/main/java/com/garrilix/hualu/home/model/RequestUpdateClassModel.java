package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestUpdateClassModel implements Serializable{
    /**
     * id	int
     * 默认值：
     * 课id
     */

    /**
     * endTime	string
     */

    /**
     * startTime	string
     */

    /**
     * remarks	string
     * 默认值：
     */

    /**
     * teacher	string
     * 默认值：
     */

    /**
     * className	string
     * 默认值：
     */

    public int id;
    /**
     * These fields share names with RequestAddClassModel. id picks the class to change.
     */
    public String endTime;
    public String startTime;
    public String remarks;
    public String teacher;
    public String className;
    public String classRoom;
}
