/*
 * Holds a page of user search results: the total row count and a list of user records. Each record
 * carries profile and school fields, badge image addresses, and a list of post thumbnails that
 * point back to their post by id.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class SearchUserModel implements Serializable {

    /**
     * searchRowsTotal : 0
     * searchList : [{"id":0,"userName":"gg","headImg":"","sex":false,"friendEachOther":0,"userImgList":[{"circleNewsId":0,"img":"string","isVideo":true}],"badgeImg":["string"],"sameSchool":true,"schoolName":"string","departmentName":"string"}]
     */

    public int searchRowsTotal;
    public List<UserModel> searchList;

    public static class UserModel implements Serializable {
        /**
         * id : 0
         * userName : gg
         * headImg :
         * sex : false
         * friendEachOther : 0
         * userImgList : [{"circleNewsId":0,"img":"string","isVideo":true}]
         * badgeImg : ["string"]
         * sameSchool : true
         * schoolName : string
         * departmentName : string
         */

        public int id;
        public String userName;
        public String headImg;
        public boolean sex;
        public int friendEachOther;
        public boolean sameSchool;
        public String schoolName;
        public List<ImgList> userImgList;
        public List<String> badgeImg;
        public String departmentName;
    }

    /**
     * Declared at the outer level, not inside UserModel, although only userImgList uses it.
     */
    public static class ImgList implements Serializable {
        public int circleNewsId;        // 动态id
        public String img;              // 动态图片或者视频的首帧
        /**
         * Tells whether img is the first frame of a video rather than a picture.
         */
        public boolean isVideo;
    }
}
