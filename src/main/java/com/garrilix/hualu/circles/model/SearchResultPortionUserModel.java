/*
 * Holds a user search result: a total count, a single user record in eqUser, and a list of other
 * users in data. Both places use the nested UserModel record, which holds profile, school and
 * friend fields.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class SearchResultPortionUserModel implements Serializable {


    /**
     * total : 0
     * data : [{"id":0,"userName":"111","headImg":"","sex":false,"schoolId":0,"departmentName":"","sameSchool":false,"friendEachOther":0,"schoolName":""},{"id":84,"userName":"","headImg":"","sex":false,"schoolId":0,"departmentName":"","sameSchool":false,"friendEachOther":0,"schoolName":""}]
     * eqUser : {"id":0,"userName":"132","headImg":"","sex":true,"schoolId":0,"departmentName":"","sameSchool":false,"friendEachOther":0,"schoolName":""}
     */

    public int total;
    public UserModel eqUser;
    public List<UserModel> data;


    /**
     * Shared by eqUser and data. It is Serializable so the whole result can be serialized.
     */
    public static class UserModel implements Serializable {
        /**
         * id : 0
         * userName : 111
         * headImg :
         * sex : false
         * schoolId : 0
         * departmentName :
         * sameSchool : false
         * friendEachOther : 0
         * schoolName :
         */

        public int id;
        public String userName;
        public String headImg;
        public boolean sex;
        public int schoolId;
        public String departmentName;
        public boolean sameSchool;
        public int friendEachOther;
        public String schoolName;
    }


}
