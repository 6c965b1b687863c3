package com.garrilix.hualu.circles.model;

// 话题搜索实体类
public class RequestTopic extends RequestPageModel{


    /**
     * topicId : 0
     */

    public int topicId;
}
