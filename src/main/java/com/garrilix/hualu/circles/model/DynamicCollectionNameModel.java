/*
 * Names one collection by id and title, with its news and like counts and a selection flag.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @Describe: 收藏的名字
 */
public class DynamicCollectionNameModel implements Serializable {

    /**
     * id : 1
     * title : 我收藏里的
     * newsLikeNum : 0
     * newsNum : 0
     */

    public int id;
    public String title;
    public int newsLikeNum;
    public int newsNum;
    public boolean isSelect;
}
