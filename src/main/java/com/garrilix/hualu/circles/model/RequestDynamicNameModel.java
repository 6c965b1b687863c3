/*
 * Asks for a user's collections by uid, with a flag that includes statistics.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 查询动态收藏夹请求实体类
public class RequestDynamicNameModel implements Serializable {

    /**
     * uid : 0
     * queryStatistics : false
     */

    public int uid;
    public boolean queryStatistics;
}
