/*
 * News item with browse count, text fields, a long createTime and a list of image strings.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeNewsModel implements Serializable {

    public int browse;
    public String title;
    public String url;
    public String source;
    public String tag;
    public String author;
    public String content;
    public long createTime;
    public List<String> imgs;
}
