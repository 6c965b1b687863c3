package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoModel implements Serializable {


    /**
     * userUniqueDesc : 奥运会饿了吧
     * mobile :
     * username :
     * sex : false
     * sexValue : 女
     * id : 283
     * nickname :
     * highSchoolId : 1
     * highSchoolName : 浙江大学
     * schoolDepartmentName : 计算机
     * education :
     * entranceTime :
     * userRunning : false
     * userWriteOff : false
     * redReceiveBalanceNum : 0
     * orderAuth : 1
     * photoAlbum : [{"width":0,"height":0,"url":""}]
     * schoolDepartmentId : 74
     * headImgUrl :
     * labelIds : 0,2,3,11
     * password :
     * schoolId : 1
     * badgeImg : ["","",""]
     * studentAuth : 2
     * schoolMajorName :
     * addressCity : 嘉兴
     * addressProvince : 浙江省
     * schoolMajorId :
     * schoolName :
     * labelValues : 聊天,购物,水电费,身份证
     * userIsSettingPwd : false
     * userBindSchool : false
     * userNeedAuth : false
     * writeBasicInfo : true
     * studentAuthImg :
     * birthday : 1990-01-17
     */

    public String userUniqueDesc;
    public String mobile;
    public String username;
    public boolean sex;
    public String sexValue;
    public int id;
    public String nickname;
    /**
     * Ids such as this one, schoolId, schoolDepartmentId and schoolMajorId are Strings here, while
     * id is an int.
     */
    public String highSchoolId;
    public String highSchoolName;
    public String schoolDepartmentName;
    public String education;
    public String entranceTime;
    public boolean userRunning;
    public boolean userWriteOff;
    public int redReceiveBalanceNum;
    public int orderAuth;
    public String schoolDepartmentId;
    public String headImgUrl;
    /**
     * labelIds and labelValues are both comma-separated text, as in "0,2,3,11".
     */
    public String labelIds;
    public String password;
    public String schoolId;
    public String schoolMajorName;
    public String addressCity;
    public String addressProvince;
    public String schoolMajorId;
    public String schoolName;
    public String labelValues;
    public boolean userIsSettingPwd;
    public boolean userBindSchool;
    public boolean userNeedAuth;
    public boolean writeBasicInfo;
    public String studentAuthImg;
    /**
     * Text in yyyy-MM-dd form.
     */
    public String birthday;
    public int studentAuth;

    public List<ImgInfo> photoAlbum;
    /**
     * Image URLs as Strings. The sample holds three empty strings, so entries can be empty.
     */
    public List<String> badgeImg;

    /**
     * A separate type from PersonalInfoModel.ImgInfo with the same fields; the two are not
     * interchangeable.
     */
    public static class ImgInfo implements Serializable{
        public String url;
        public int width;
        public int height;
    }
}
