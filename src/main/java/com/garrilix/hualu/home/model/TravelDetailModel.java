/*
 * Holds one travel item's detail data: basic info, location, opening hours, label, group-price
 * rules and comments. Some values come as a pair, a raw field and a Str variant such as
 * ticketingInstructions and ticketingInstructionsStr, and this class keeps no link between the
 * two. Comments nest: CommentsInfo lists ReplyTopList entries, and ReplyTopList holds a list of
 * its own type, so replies can form a tree of any depth. There are no methods, and every field
 * stays at its Java default until assigned.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class TravelDetailModel implements Serializable {

    /**
     * ruleJson : [{"operateStock":999,"travelGroupUserNum":"1","travelGroupPrice":"22.00","isInvoice":true,"id":1},{"operateStock":997,"travelGroupUserNum":"2","travelGroupPrice":"33.00","isInvoice":true,"id":2},{"operateStock":997,"travelGroupUserNum":"3","travelGroupPrice":"44.00","isInvoice":true,"id":3}]
     * ruleTimeShow : 1595208938000
     * id : 23
     * ruleId :
     * travelName : 在新的北京金奥饭店开业一周年的时候，我打算去尝试一下新地方不同的菜式了，值得一去的北京景点
     */

    public String ruleId; //拼团规则id
    /**
     * A long numeric time value, typed like createTime in the comment classes below.
     */
    public long ruleTimeShow;
    public String travelCover;
    public String travelVideo;
    public int id;
    public String travelName;
    public String travelPrice;
    public int currentIndex;
    public String travelRulesPrice;

    public String travelScore;
    public String travelLevel;
    public String orderNum;

    public String travelDescDetail;
    public String travelDescDetailStr;
    public String ticketingInstructionsStr;
    public String ticketingInstructions;
    public String transportLineStr;
    /**
     * A numeric code with a separate text form in transportLineStr; nothing here keeps the two in
     * step.
     */
    public int transportLine;
    public int travelComment;
    public String travelAddress;
    /**
     * Coordinates stored as doubles; both are 0.0 until assigned.
     */
    public double travelLongitude;
    public double travelLatitude;
    public List<CommentsInfo> commentList;
    /**
     * Each element is a GroupPriceModel tier; operateStock below is a separate single count.
     */
    public List<GroupPriceModel> ruleJson;
    public String travelBanner;
    public int operateStock;//票数(同时自己拼团人数，只需要显示一个)


    public boolean userIsCollection;

    public int finalUserNum;
    public String travelAliasAddress;//景点别名
    public String businessTimeEnd;
    public String businessTimeStart;
    public String labelIcon;
    public String labelName;
    public int travelLabelId;


    public static class CommentsInfo implements Serializable {
        /**
         * extendsFirst : 投稿
         * commentContent : 也或多或少颇为
         * createTime : 1594857720000
         * uid : 6
         * id : 36
         */
        public String extendsFirst;//美图
        public String commentUserHeadImg;
        public String commentContent;
        public String commentUserName;
        public long createTime;
        public boolean currentUserIsLike;//当前用户是否点赞
        public int replyBalanceNum;
        public int likeNum;
        /**
         * Top replies under this comment; replyBalanceNum is a separate count and is not derived
         * from this list's size.
         */
        public List<ReplyTopList> replyTopList;
        public int uid;
        public int id;
        public boolean replyIsAuthor;
        public boolean sex;

    }

    public static class ReplyTopList implements Serializable {
        public String commentUserHeadImg;
        public String commentTargetUserName;
        public String commentContent;
        public String commentUserName;
        public long createTime;
        public int likeNum;
        public boolean currentUserIsLike;//当前用户是否点赞
        public int replyBalanceNum;
        public int id;
        public int commentTargetUserId;
        public int uid;
        /**
         * A self-referencing list, so a reply can carry its own replies. Code that walks it
         * recursively must handle a null list at any level.
         */
        public List<ReplyTopList> replyTopList;
        public int rootCommentId;
        public boolean sex;
        public boolean replyIsAuthor;
    }
}
