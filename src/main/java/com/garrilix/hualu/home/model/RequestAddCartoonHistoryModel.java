package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestAddCartoonHistoryModel implements Serializable {
    /**
     * tag	string
     * 非空
     * 默认值：
     * 标签 例：惊悚
     *
     * url	string
     *
     * 默认值：
     * 视频查询地址
     *
     */

    /*
    * json
      img	string
      非空
      默认值：
      url	string
      非空
      默认值：
      漫画Id
      title	string
      非空
      默认值：
      */

    public String tag;
    public String url;
    /**
     * The doc marks img, url and title as non-empty, but nothing here stops them being null.
     */
    public String img;
    public String title;
}
