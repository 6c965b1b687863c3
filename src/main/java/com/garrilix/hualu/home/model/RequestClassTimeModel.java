package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestClassTimeModel implements Serializable {

    /**
     * startTime	string
     * 非空
     *
     * 默认值：
     * 格式8:05
     * nodeNum	int
     * 非空
     * 0
     *
     * 默认值：
     * 0
     * 课程时间记录id
     * startTime、endTime、nodeNum、tableTemplateId、title
     */

    /**
     * endTime、startTime、tableTemplateId、title
     * endTime	string
     * 非空
     * 格式8:45
     */

    /**
     * startTime、endTime、nodeNum、tableTemplateId、title
     * tableTemplateId	int
     * 非空
     * 0
     * 默认值：
     * l0
     * 课步时间记录表id
     */

    public int nodeNum;
    /**
     * These are plain strings, so nothing checks their order. "8:05" to "8:45" is a 40-minute
     * period.
     */
    public String startTime;
    public int tableTemplateId;
    public String endTime;

}
