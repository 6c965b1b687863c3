/*
 * Holds one topic's header data (title, description, and post, user and like counts) plus the
 * posts under it as FriendDynamicsModel entries. Serializing it whole also requires
 * FriendDynamicsModel to be Serializable.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class TopicDetailModel implements Serializable {

    /**
     * id : 0
     * title : test11111
     * topicDesc :
     * newsNum : 0
     * userNum : 0
     * likeNum : 0
     * newsList : [{"id":0,"userId":0,"userName":"string","headImg":"string","labelValue":"string","newsType":0,"newsContent":"string","newsOpen":true,"forwardContent":"string","forwardPic":"string","forwardNickName":"string","createTime":0,"attitude":true,"userNum":0,"newsNum":0,"likeNum":0,"newsImgList":[{"nid":0,"width":0,"height":0,"url":"string"}]}]
     */

    public int id;
    public String title;
    public String topicDesc;
    public int newsNum;
    public int userNum;
    public int likeNum;

    public List<FriendDynamicsModel> newsList;

}
