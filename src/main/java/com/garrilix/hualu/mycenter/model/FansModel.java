package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝 ，关注
 */

public class FansModel implements Serializable {

    /**
     * userCount : 2
     * userInfoList : [{"id":"","userName":"","headImg":"","backImg":"","sex":"","departmentName":"","distance":"","isFriendEachOther":"","sameSchool":"","labelValues":""}]
     */

    public int userCount;
    /**
     * userCount is its own field and is not computed from userInfoList.size().
     */
    public List<UserInfo> userInfoList;

    /**
     * The sample above shows every value as a string. Here sex and sameSchool are booleans, and
     * friendEachOther, status and authPersonal are ints.
     */
    public static class UserInfo  implements Serializable {
        /**
         * id :
         * userName :
         * headImg :
         * backImg :
         * sex :
         * departmentName :
         * distance :
         * isFriendEachOther :
         * sameSchool :
         * labelValues :
         */

        /**
         * 用户id
         */
        public int id;
        /**
         * 用户名称
         */
        public String nickname;

        /**
         * The sample has no nickname. nickname and userName are separate fields.
         */
        public String userName;
        /**
         * 用户头像
         */
        public String headImg;
        /**
         * 背景图片
         */
        public String backImg;
        /**
         * 认证状态 0：未认证 1：审核中 2 ：通过  3 ：拒绝
         */
        public int authPersonal;

        /**
         * 是否互为好友
         */
        public int friendEachOther;

        /**
         * 是否是同一学校
         */
        public boolean sameSchool;
        /**
         * /0：近距离，1：同一学校 2：同一城市 3：同一省份
         */
        public int status;

        /**
         * 学校id
         */
        public int schoolId;

        /**
         * 学校名称
         */
        public String schoolName;

        /**
         * 用户简单简介
         */
        public String userUniqueDesc;
        /**
         * 性别
         */
        public boolean sex;
        /**
         * 专业
         */
        public String departmentName;
        /**
         * 距离
         */
        public String distance;

        /**
         * 标签
         */
        public String labelValues;

    }

}
