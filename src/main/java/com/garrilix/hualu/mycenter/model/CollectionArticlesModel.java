/*
 * Holds one saved article: author id, name and avatar, an image string, text, title, creation time
 * as a long, and a collectionId.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class CollectionArticlesModel implements Serializable {
    public int id;
    public int uid;
    public String userName;
    public String headImg;
    public String imgs;

    public long createTime;
    public String newsContent;
    public int collectionId;
    public String title;

}
