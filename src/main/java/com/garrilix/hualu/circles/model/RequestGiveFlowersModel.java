package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 送花请求实体类
public class RequestGiveFlowersModel implements Serializable {

    /**
     * newsId : 0
     */

    public int newsId;
}
