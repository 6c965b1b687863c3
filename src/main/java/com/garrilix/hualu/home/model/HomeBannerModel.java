/*
 * Home banner record; start, end, publish, recommend and create times are longs, but updateTime,
 * width and height are strings and isOpen is an int rather than a boolean.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class HomeBannerModel implements Serializable {

    public int id;
    public String bannerName;
    public int type;
    public long createTime;
    public int updateUid;
    public String width;
    public String position;
    public String height;
    public long endTime;
    public int isOpen;
    public String imgUrl;
    public String remarks;
    public int browse;
    public String url;
    public String userName;
    public int createUid;
    public String updateTime;
    public int recommend;
    public int bannerStatus;
    public long startTime;
    public long publishTime;
    public long recommendTime;
}
