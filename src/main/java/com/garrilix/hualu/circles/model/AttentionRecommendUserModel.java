package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * Serializable only, unlike the Parcelable AttentionListModel, so it crosses Bundles as a
 * Serializable.
 */
public class AttentionRecommendUserModel implements Serializable {
    /**
     * id : 2
     * uid : 440
     * userName :
     * headImg : url图片
     * departmentName : 公辅技
     * schoolName :
     * phone :
     * sex : false
     * sameSchool : true
     * isSelect : false
     */



    public int id;
    public int uid;
    public String userName;
    public String headImg;
    public String departmentName;
    public String schoolName;
    public String phone;
    public boolean sex;
    public boolean sameSchool;
    public boolean isSelect;
}
