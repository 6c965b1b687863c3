/*
 * Bundles a topic header with its posts: topic holds the id, title, description and post count,
 * and circleNews lists the posts as FriendDynamicsModel entries. TopicDetailModel has these same
 * header fields, but here they sit in a separate TopicModel object.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class TopicInfo implements Serializable {

    /**
     * topic : {"id":0,"title":"test11111","topicDesc":"","newsNum":0}
     * circleNews : [{"id":0,"userId":0,"userName":"string","headImg":"string","labelValue":"string","newsType":0,"newsContent":"string","newsOpen":true,"forwardContent":"string","forwardPic":"string","forwardNickName":"string","createTime":0,"attitude":true,"userNum":0,"newsNum":0,"likeNum":0,"newsImgList":[{"nid":0,"width":0,"height":0,"url":"string","isVideo":true,"videoFirstImg":"string"}]}]
     */

    public TopicModel topic;
    public List<FriendDynamicsModel> circleNews;

    /**
     * Header fields only; there are no user or like counts.
     */
    public static class TopicModel implements Serializable {
        /**
         * id : 0
         * title : test11111
         * topicDesc :
         * newsNum : 0
         */

        public int id;
        public int newsNum;
        public String title;
        public String topicDesc;
    }
}
