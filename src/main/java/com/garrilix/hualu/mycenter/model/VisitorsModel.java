/*
 * Serializable visitor summary made of two integer totals and a list of per-visitor entries. Each
 * entry holds a name, a status, an avatar, a visit count, an id and the last visit time.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class VisitorsModel implements Serializable {

    /**
     * seeNum : 2
     * userNum : 2
     */

    public int seeNum;
    public int userNum;
    public List<UserInfo>  userList;

    public static class UserInfo implements Serializable{
        /**
         * status : 1
         * watchCount : 2
         * id : 29
         * lastHistoryTime : 1560838584000
         */

        public String nickname;
        public int status;
        public String headImg;
        public int watchCount;
        public int id;
        /**
         * Stored as a long so the 13-digit sample value fits.
         */
        public long lastHistoryTime;
    }
}
