package com.garrilix.hualu.home.model;

import java.io.Serializable;

/**
 * dayOfWeek counts Sunday as 0, while Calendar.DAY_OF_WEEK counts Sunday as 1. Subtract one when
 * converting: Calendar.MONDAY (2) becomes 1.
 */
public class RequestAddClassModel implements Serializable {

    /**
     * className	string
     * 必需
     *
     */

    /**
     * dayOfWeek	int
     * 必需
     * 0
     * 0-6，0周日，1周一，2周二，3周三，4周四，5周五，6周六
     */

    /**
     * endTime	string
     * 必需
     *
     * 格式:HH:mm:ss
     */

    /**
     * nodeNum	int
     * 必需
     * 0
     * 节次:1,2,3等
     */

    /**
     * remarks	string
     * 必需
     *
     *
     */

    /**
     * startTime	string
     * 必需
     *
     * 格式:HH:mm:ss
     */

    /**
     * tableTemplateId	int
     * 必需
     * 0
     * 课表模板ID
     */

    /**
     * teacher	string
     * 必需
     *
     *
     */

    public int dayOfWeek;
    public int nodeNum;
    public int tableTemplateId;
    public String className;
    /**
     * Use full HH:mm:ss such as "08:05:00", not the short "8:05" form.
     */
    public String endTime;
    public String remarks;
    public String startTime;
    public String teacher;
    public String classRoom;

}
