package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Leave id at 0 when adding a table. It must hold the table id when updating.
 */
public class RequestUpdateClassTimeFormModel implements Serializable{

    /**
     * id	int
     * 非空
     *
     * 默认值：
     * 0
     * 课程时间表id(添加的时候，不用带上id，修改则需要上传id)(Int)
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
     * classTimetableDetail	array<object>
     *
     * 默认值：上课时间表详情
     * endTime	string
     *
     * 默认值：
     * (格式8:05)
     * nodeNum	int
     *
     * 默认值：上课节次:1,2,3,4等(Int)
     * startTime	string
     *
     * 默认值：
     * 上课时间(格式8:05)
     */

    public int id;
    public int amFirstNode;
    public String amFirstStartTime;
    public int classSpace;
    /**
     * The entries are RequestClassTimeFormModel.ClassTimeFormDetail, so each one also carries
     * isRight.
     */
    public List<RequestClassTimeFormModel.ClassTimeFormDetail> classTimetableDetail;
    /**
     * The doc gives 9 as the default, but this int starts at 0.
     */
    public int pmFirstNode;
    public String pmFirstStartTime;
    public String title;
    /**
     * This field is not in the doc above. It is the same flag as in RequestClassTimeFormModel.
     */
    public int simpleClassTime;

    public static class ClassTimeFormDetail implements Serializable {
        public String endTime;
        public int nodeNum;
        public String startTime;
    }

}
