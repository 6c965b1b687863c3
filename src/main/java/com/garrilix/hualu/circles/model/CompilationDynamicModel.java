/*
 * Holds one compilation: its owner, a title, the FriendDynamicsModel posts it contains, whether it
 * is collected, and its collection, news and like counts.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 汇编动态
 */
public class CompilationDynamicModel implements Serializable {

    /**
     * id : 20
     * uid : 460
     * nickname :
     * headImg :
     * title : Vv
     * circleNewList : []
     */

    public int id;
    public int uid;
    public String nickname;
    public String headImg;
    public String title;
    public List<FriendDynamicsModel> circleNewList;
    public boolean collection;
    public int collectionCount;
    public int newsNum;
    public int newsLikeNum;//点赞未确定
}
