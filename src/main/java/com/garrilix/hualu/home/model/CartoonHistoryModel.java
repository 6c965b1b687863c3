/*
 * History entry with title, url, image, tag and a long createTime.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class CartoonHistoryModel implements Serializable {
    public String title;
    public String url;
    public String img;
    public long createTime;
    public String tag;
}
