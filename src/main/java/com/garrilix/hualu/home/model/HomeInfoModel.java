/*
 * Nested home content: listColleges is a ContentInfo holding NewsInfo items directly, while
 * listCurriculum and listStory are Information wrappers that add one more level, a list of
 * ContentInfo.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeInfoModel implements Serializable {

    public ContentInfo listColleges;
    public Information listCurriculum;
    public Information listStory;

    public static class Information implements Serializable {

        public String name;
        public List<ContentInfo> listZxhNewsDto;
    }

    public static class ContentInfo implements Serializable {

        public String name;
        public List<NewsInfo> listZxhNews;
    }

    /**
     * One news item; quantity and playcount are strings while browse and commentNum are ints, and
     * createTime is a long.
     */
    public static class NewsInfo implements Serializable {

        public int id;
        public String endContent;
        public String content;
        public String quantity;
        public String tag;
        public String status;
        public String source;
        public String columnType;
        public String classType;
        public String img;
        public int browse;
        public String title;
        public String playcount;
        public long createTime;
        public String url;
        public String author;
        public int commentNum;
    }
}
