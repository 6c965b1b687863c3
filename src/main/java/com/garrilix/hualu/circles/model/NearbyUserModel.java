/*
 * Carries a page of nearby users: a total count and a list of per-user records with profile
 * fields, distance, and school and friend flags. Both classes implement Serializable, so the whole
 * object can pass through Java serialization.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class NearbyUserModel implements Serializable {

    /**
     * userCount : 0
     * userList : [{"id":0,"userName":"string","headImg":"string","departmentName":"string","sex":true,"distance":0,"sameSchool":true,"friendEachOther":0,"schoolName":"string"}]
     */

    public int userCount;
    public List<NearbyUserInfo> userList;

    public static class NearbyUserInfo implements Serializable {
        /**
         * id : 0
         * userName : string
         * headImg : string
         * departmentName : string
         * sex : true
         * distance : 0
         * sameSchool : true
         * friendEachOther : 0
         * schoolName : string
         */

        public int id;
        public String userName;
        public String headImg;
        public String departmentName;
        public boolean sex;
        /**
         * Distance is a double, so fractional values are kept rather than truncated.
         */
        public double distance;
        public boolean sameSchool;
        public int friendEachOther;
        public String schoolName;
    }
}
