package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 添加话题请求实体类
public class RequestAddTopicModel implements Serializable {
    /**
     * title :
     */
    public String title;
}
