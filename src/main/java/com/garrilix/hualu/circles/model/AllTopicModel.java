package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @Describe: 所有话题列表
 */
public class AllTopicModel implements Serializable {

    /**
     * id : 6
     * title : 直播
     * topicDesc : 123455
     * headImg :    头像URL
     * imgs : 图片URL
     * newsNum : 0
     * userNum : 1
     */

    public int id;
    /**
     * isSelect is not in the sample payload above; it stays false until set.
     */
    public String title;
    public String topicDesc;
    public String headImg;
    public String imgs;
    public int newsNum;
    /**
     * userNum is a String even though the sample value is the number 1.
     */
    public String userNum;
    public boolean isSelect;
}
