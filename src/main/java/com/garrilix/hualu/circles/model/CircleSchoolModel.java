/*
 * Holds one same-school feed response: a topic, a shouting entry, daily-answer fields and a list
 * of CircleSchoolInfo posts. Each nested class implements Serializable because the outer model
 * does. Java serialization of the whole object fails if any object it reaches is not serializable.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe: 同院动态模型
 */
public class CircleSchoolModel implements Serializable {

    /**
     * topic : {"id":3,"title":"频繁","topicDesc":"饿几块肌肤","newsNum":6}
     * lastNewsId : 86
     * travelLastId : 11
     * goodsLastId : 0
     * questionCount : 0
     * data :
     * circleShouting :
     * answered :
     * sumIntegral :
     * groupName :
     */

    public ShoutingModel circleShouting;
    public TopicModel topic;
    public int lastNewsId;
    public int travelLastId;
    public int goodsLastId;
    public int questionCount;// 每日答题通知人员
    /**
     * answered, sumIntegral and groupName repeat the fields of AnsweredModel inline rather than
     * nesting that class.
     */
    public boolean answered;
    public int sumIntegral;
    public String groupName;
    public List<CircleSchoolInfo> data;


    public static class CircleSchoolInfo implements Serializable {
        public String content;
        public int contentType;
        public int id;
        public int uid;
        public int likeOrCommentNum;
        public boolean currentUserIsLike;
        public boolean loginUserIsAuthor;
        public String schoolDepartmentName;
        public boolean sex;
        public boolean coverIsVideo;
        public String imgs;
        public int imgHeight;
        public int imgWidth;
        public String userName;
        public String headImg;
        public boolean sameSchool;
        public boolean newsHasAt;//true:分享的文章有@信息 false:分享的文章没有@信息,
        /**
         * Uses this file's own AtUserName, not FriendDynamicsModel.AtUserName. The two share the
         * same fields but are separate, unassignable types.
         */
        public List<AtUserName> atUserNameList;
        public int type;
        public String travelScore;// 获得积分  xx 旅记
        public String travelAliasAddress;
        public String resourcePrice;  // ￥ xx
        public String newsTypeTitle;
        public int newsType;
    }

    public static class AtUserName implements Serializable {
        public String userName;
        /**
         * uid is a String here, although CircleSchoolInfo.uid is an int, so comparing the two
         * needs a conversion.
         */
        public String uid;
    }

    public static class TopicModel implements Serializable {
        /**
         * id : 3
         * title : 频繁
         * topicDesc : 饿几块肌肤
         * newsNum : 6
         */

        public int id;
        public String title;
        public String topicDesc;
        public int newsNum;
    }


    public static class ShoutingModel implements Serializable {
        public int id;
        public String userName;
        public String content;
        public String headImg;
        public boolean sex;
        public boolean contentIsVoice;
        public int voiceLength;
    }

}
