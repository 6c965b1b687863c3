/*
 * Sends the user's coordinates with two flags: one controls whether the stored position is
 * updated, the other whether nearby users are queried.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 地址更新请求实体类
public class RequestUpdateLocationModel implements Serializable {

    /**
     * userLat : 30.1
     * userLng : 108.1
     * syncPosition : true
     * queryUser : true
     */

    public double userLat;
    public double userLng;
    public boolean syncPosition;          // 是否同步用户位置（默认为true，如果传入false，除非是第一次同步位置，才会更新数据库的位置信息）
    public boolean queryUser;             // 是否查询附近用户（默认为false，如果传入true，会默认更新位置，并查询附近用户）
}
