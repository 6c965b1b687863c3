/*
 * Describes a badge collection in three levels: counts of received and waiting badges, a list of
 * badge levels, and each level's badges in order. Every class is Serializable, so the whole tree
 * can be put into an Intent extra.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class BadgeListModel implements Serializable {


    /**
     * receiveCount : 15
     * waitCount : 34
     * badgeData : [{"level":1,"levelTitle":"一星徽章","levelData":[{"orderNum":1,"icon":"","title":"","badgeStatus":1},{"orderNum":2,"icon":"","title":"","badgeStatus":1}]}]
     */

    public int receiveCount;
    public int waitCount;
    /**
     * One BadgeEntry per level; for example, level 1 carries its title and the badges listed in
     * levelData.
     */
    public List<BadgeEntry> badgeData;

    public static class BadgeEntry implements Serializable{

        /**
         * level : 1
         * levelTitle : 一星徽章
         * levelData : [{"orderNum":1,"icon":"","title":"","badgeStatus":1},{"orderNum":2,"icon":"","title":"","badgeStatus":1}]
         */

        public int level;
        public String levelTitle;
        public List<BadgeInfo> levelData;
    }

    public static class BadgeInfo implements Serializable{
        /**
         * orderNum : 1
         * icon :
         * title :
         * badgeStatus : 1
         */

        public int orderNum;
        public String icon;
        public String title;
        public int badgeStatus;
        /**
         * Not listed in the sample field list above; if the key is absent, the int stays 0.
         */
        public int badgeId;
    }
}
