package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 通过 标签id 查询所有动态请求实体类
public class RequestLabel implements Serializable {

    /**
     * labelId : 1692
     */

    public int pageNo = 1;                  // 页码
    public int pageSize = 10;               // 每页条数
    public int topicId;                     // 话题id
    public int newsTypeId;                  // 集合id
    public int userId;                      // 用户id
    public int labelId;                     // 标签id
    public int lastItemId;                  // 条目id
    /**
     * The optional coordinates default to 0.0, which is a real position and not a marker for
     * "unset".
     */
    public double userLat;                  // 用户纬度，选填
    public double userLng;                  // 用户经度，选填
    public boolean querySchool;             // 是否查询同校用户
    public boolean homeQueryVideo;          // 首页内容是否展示
    public boolean queryFriends;            // 是否查询好友
    public boolean queryOurSchool;          // 是否查询校友
    public boolean queryVideoList;          // 查询视频列表
}
