/*
 * Summarizes a topic for a list: id, title, description, post and user counts, plus two preview
 * lists. headImgArray pairs a uid with an image address, and newsImgArray pairs an nid with an
 * image width, height and address.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class TopicDynamicModel implements Serializable {

    /**
     * id : 0
     * title : string
     * topicDesc : string
     * newsNum : 0
     * userNum : 0
     * headImgArray : [{"uid":0,"url":"http://xxx"}]
     * newsImgArray : [{"nid":0,"width":0,"height":0,"url":"http://xxx"}]
     */

    public int id;
    public String title;
    public String topicDesc;
    public int newsNum;
    public int userNum;
    public List<UserInfo> headImgArray;
    /**
     * Each entry keeps its own width and height next to the url.
     */
    public List<TopicDynamic> newsImgArray;

    public static class UserInfo implements Serializable {
        /**
         * uid : 0
         * url : http://xxx
         */

        public int uid;
        public String url;
    }

    public static class TopicDynamic implements Serializable {
        /**
         * nid : 0
         * width : 0
         * height : 0
         * url : http://xxx
         */

        public int nid;
        public int width;
        public int height;
        public String url;
    }
}
