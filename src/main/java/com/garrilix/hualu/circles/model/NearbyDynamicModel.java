package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class NearbyDynamicModel implements Serializable {
    public int id;
    public String backImg;
    public int authPersonal;
    /**
     * id : 76
     * createTime : 1590745104000
     * backImg :
     * userName :
     * headImg :
     * schoolName :
     * sex : false
     * imgArray : [{"width":0,"height":0,"url":"","isVideo":false}]
     * labelValues :
     * departmentName :
     * distance : 0
     * sameSchool : false
     * friendEachOther : 2
     * schoolId : 0
     */

    public long createTime;
    public String labelValues;
    public double distance;
    public boolean sameSchool;
    /**
     * friendEachOther is an int code (the sample shows 2), not a boolean, so it can hold more than
     * two states.
     */
    public int friendEachOther;
    public String schoolName;
    public int schoolId;

    public String nickname;           // 用户昵称
    public String userName;           // 姓名
    public String headImg;            // 用户头像
    public boolean sex;               // 用户性别 true 男 false 女
    public String departmentName;     // 学院名称
    public String userUniqueDesc;

    public List<ImgInfo> imgArray;


    /**
     * This ImgInfo has isVideo where MyCompilationModel.ImgInfo has content, so the two types are
     * not interchangeable.
     */
    public static class ImgInfo implements Serializable {
        /**
         * width : 0
         * height : 0
         * url :
         * isVideo : false
         */

        public int width;
        public int height;
        public String url;
        public boolean isVideo;
    }
}
