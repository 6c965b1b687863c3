/*
 * Holds a badge leaderboard: the ranked entries in data plus a separate userRanking entry, both
 * using BadgeRankInfo with avatar, uid, name, icon, badge count and rank number.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class BadgeRankListModel implements Serializable {

    public List<BadgeRankInfo> data;
    public BadgeRankInfo userRanking;

    public static class BadgeRankInfo implements Serializable{
        public String headImg;
        public int uid;
        public String userName;
        public int badgeCount;
        public int rankingNum;
        public String icon;

    }
}
