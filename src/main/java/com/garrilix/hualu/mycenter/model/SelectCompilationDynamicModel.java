/*
 * Serializable holder for one compilation. It carries the compilation's title, its collect id, and
 * the list of dynamic items it contains, each item typed as FriendDynamicsModel from the circles
 * package.
 */
package com.garrilix.hualu.mycenter.model;

import com.garrilix.hualu.circles.model.FriendDynamicsModel;

import java.io.Serializable;
import java.util.List;

public class SelectCompilationDynamicModel implements Serializable{

    /**
     * title : 默认展示
     * collectId : 34
     * circleNewsDynamicCollectOutput : [{"id":101,"content":"这是一个神奇咋\n",
     * "label":"歌手,极具情怀,二十四小时",
     * "tagName":"综合",
     * "collectName":"13",
     * "userLevel":null,"imgJson":"[]"}]
     */

    public String title;
    public int collectId;
    public List<FriendDynamicsModel> circleNewsDynamicCollectOutput;

}
