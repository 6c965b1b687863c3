package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class RequestClassTimeFormModel implements Serializable {

    /**
     * 课程时间记录表数据
     */

    /**
     * amFirstNode	int
     * 必需
     *
     * 默认值：0
     * ：上午第一节的节次(上午总数自己算)
     */

    /**
     * amFirstStartTime	string
     * 必需
     *
     * 默认值：
     * ：上午第一节的开始时间(格式8:05)
     */

    /**
     * classSpace	int
     * 必需
     *
     * 默认值：0
     * ：内间隔时间(分钟单位)
     */

    /**
     * pmFirstNode	int
     * 必需
     *
     * 默认值：9
     * ：下午第一节的节次(下午总数自己算)
     */

    /**
     * pmFirstStartTime	string
     * 必需
     *
     * 默认值：
     * ：下午第一节的开始时间(格式8:05)
     */

    /**
     * :表名称
     * title	string
     * 默认值：
     */

    /**
     * :是否是简单上课时间
     * simpleClassTime	int
     */

    /**
     * classTimetableDetail	array<object>
     *
     * 默认值：上课时间表详情
     */

    /**
     * endTime	string
     *
     * 默认值：
     * (格式8:05)
     */


    /**
     * 默认值：上课节次:1,2,3,4等(Int)
     * nodeNum	int
     */

    /**
     * startTime	string
     *
     * 默认值：
     * 上课时间(格式8:05)
     */

    /**
     * isRight	boolean
     */

    public int amFirstNode;

    /**
     * This is the gap between periods in minutes, for example 10.
     */
    public int classSpace;

    /**
     * The doc gives 9 as the default, but this int starts at 0, so set it explicitly.
     */
    public int pmFirstNode;

    public List<ClassTimeFormDetail> classTimetableDetail;

    /**
     * Times use the "8:05" form: no leading zero on the hour and no seconds.
     */
    public String amFirstStartTime;

    public String pmFirstStartTime;

    public String title;

    public int simpleClassTime;


    /**
     * Each entry is one period, numbered by nodeNum as 1, 2, 3 and so on.
     */
    public static class ClassTimeFormDetail implements Serializable {
        public String endTime;
        public int nodeNum;
        public String startTime;
        public boolean isRight;

    }
}
