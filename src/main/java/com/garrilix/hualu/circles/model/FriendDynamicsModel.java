/*
 * Holds one post in a circle feed together with its author, location, counts and media. Nested
 * types cover images, @-mentions, likers, petal givers, comments and threaded replies. Some data
 * comes in two shapes, such as imgs beside the imgJson list and atIds beside atUserNameList. Every
 * nested class implements Serializable, since Java serialization of a post has to write each
 * object it reaches.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 圈子(动态列表)
 */
public class FriendDynamicsModel implements Serializable {


    /**
     * topics : 美食,知识,趣事
     * title : 标题
     * content : ueditor测试内容 超链接
     * contentType : 2
     * newsTypeTitle : 资讯类型标题
     * latitude : 纬度
     * longitude : 经度
     * id : 1
     * uid : 4
     * likeNum :
     * currentUserIsLike : false
     * loginUserIsAuthor : false
     * school_department_name : 全部
     * sex : true
     * imgs :
     * userName :
     * headImg : 头像URL
     * sameSchool : true
     * createTime : 1608100795982
     * showYear : true
     * showDate : true
     * typeTitle : 标签标题
     * commentNum : 1
     * userRecommend : false
     * isCheck : true
     */
    public boolean isCheck;
    public String topics;
    public String title;
    public String newsContent;
    public int mHeight;
    public int contentType;
    public String newsTypeTitle;
    public int newsPetal;
    public double latitude;
    public double longitude;
    public int id;
    public int uid;
    public int likeNum;
    public boolean currentUserIsLike;
    public boolean currentUserIsCollection;
    public boolean loginUserIsAuthor;
    /**
     * Keeps the snake_case name used in the sample keys above, unlike the camelCase fields around
     * it.
     */
    public String school_department_name;
    public boolean sex;
    public String imgs;
    public String content;
    public String commentContent;
    public int imgHeight;
    public int imgWidth;
    public String videoLink;
    public String userName;
    public String headImg;
    public boolean sameSchool;
    public long createTime;
    public boolean showYear;
    public boolean showDate;
    public int commentNum;
    public boolean userRecommend;
    public boolean collection;//true：代表收藏   false:代表取消，只有在我的收藏界面取消的才是false

    public double distance;
    public List<PetalUserHeadList> petalUserHeadList;//花瓣用户头像列表（最新）,最多3个
    public int watchUserNum;
    public List<String> watchUserHeadList;//浏览用户头像列表（最新）,最多3个
    public int labelId;
    public String labelTitle;
    public int newsType;
    public String topicDetail;
    public int schoolId;
    public int type;
    public String schoolName;
    public boolean loading;
    public boolean read;
    public boolean newsHasVideo;
    public boolean choose;//是否选择话题
    public List<TopicInfo> vtopicOutputs;//投票名称

    /**
     * imgJson gives each image its own height and width, while imgs, imgHeight and imgWidth above
     * hold one string and one size.
     */
    public List<ImgInfo> imgJson;
    /**
     * atIds is a single string, while atUserNameList and atMapUserNameList carry the same kind of
     * @-mention as structured entries.
     */
    public String atIds;
    public List<AtUserName> atUserNameList;
    public List<CommentsInfo> userCommentList;
    public int petalBalance;


    public boolean playing;
    public long voiceLength;

    public int heat;
    public int maxLines;

    public List<AtUserName> atMapUserNameList;
    public List<TopicInfo> topicOutputs;

    public List<UserLikeImg> userLikeInfoList;
    public int replyBalanceNum;
    public int recommendCount;

    public int friendEachOther;//是否是好友  0:单向   1：双向（互相是好友）

    /**
     * UserLikeImg and PetalUserHeadList have identical fields but stay separate types, so a list
     * of one can't be assigned to a field of the other.
     */
    public static class UserLikeImg implements Serializable {

        public String headImg;
        public int uid;
        public String userName;
    }

    public static class PetalUserHeadList implements Serializable {
        public String headImg;
        public int uid;
        public String userName;
    }

    public static class ImgInfo implements Serializable {
        public String url;
        public int height;
        public int width;
    }

    /**
     * A separate type from CircleSchoolModel.AtUserName even though the fields match. Its uid is a
     * String, while every other uid in this class is an int.
     */
    public static class AtUserName implements Serializable {
        public String userName;
        public String uid;
    }

    public static class CommentsInfo implements Serializable {
        public int id;
        public int uid;
        public String commentUserName;
        public String commentUserHeadImg;
        public String commentContent;
        public int likeNum;
        public boolean currentUserIsLike;
        public long createTime;
        public boolean replyIsAuthor;
        public int replyBalanceNum;
        public boolean sex;
        /**
         * Reuses ReplyTopList, which nests a list of itself, so one comment can hold a reply tree
         * of any depth.
         */
        public List<ReplyTopList> replyTopList;

    }

    public static class ReplyTopList implements Serializable {
        public int id;
        public int rootCommentId;
        public int uid;
        public String commentUserName;
        public String commentUserHeadImg;
        public int commentTargetUserId;
        public String commentTargetUserName;
        public String commentContent;
        public int replyBalanceNum;
        public int likeNum;
        public boolean currentUserIsLike;
        public long createTime;
        /**
         * Self-referencing list: each reply may hold further replies, and the tree ends where this
         * list is null or empty.
         */
        public List<ReplyTopList> replyTopList;
        public boolean replyIsAuthor;
        public boolean sex;

    }

    /**
     * Shared element type for vtopicOutputs and topicOutputs. The topics field above holds topic
     * names as one comma-separated string instead, as in the sample.
     */
    public static class TopicInfo implements Serializable {
        public int id;
        public String title;
    }

}
