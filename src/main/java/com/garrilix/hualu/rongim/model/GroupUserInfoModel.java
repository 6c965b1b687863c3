package com.garrilix.hualu.rongim.model;

import java.io.Serializable;
import java.util.List;

/**
 * Members of one group, the owner first, and whether the current user owns the group.
 */
public class GroupUserInfoModel implements Serializable {

    public String groupId;
    public boolean isOwner;
    public List<UserInfo> members;

    /**
     * One member's card.
     */
    public static class UserInfo implements Serializable {
        public int id;
        public String userName;
        public String headImg;
        public boolean sex;
        public String departmentName;
        /**
         * Local only: ticked in the remove-members list.
         */
        public boolean isSelected;
    }
}
