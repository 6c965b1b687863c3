package com.garrilix.hualu.mycenter.model;

import com.garrilix.hualu.circles.model.DynamicCollectionNameModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object it reaches to be Serializable, which is why the nested
 * ImgInfo implements it too.
 */
public class PersonalInfoModel implements Serializable {

    /**
     * userUniqueDesc : 超过了法律开始的
     * headImg :
     * backImg :
     * userName :
     * sex : true
     * age : 11
     * constellation : 水平
     * labelValues : qwe,zxc,asd
     * addressCity : 浙江省杭州市
     * userFollowNum : 0关注
     * userFansNum : 0粉丝
     * userWatchNum : 0看过
     * departmentName : 浙南地区
     * schoolName : 浙江大学
     * friendEachOther : 0
     * checkFans : false
     * newsTypeList : [{"id":1,"title":"影视"},{"id":2,"title":"歌手"}]
     * photoAlbum : [{"url":""},{"url":""}]
     * sameSchool : true
     * userIsSettingBack : true
     * id : 17
     * badgeUserOutputs : [{"icon":"","title":"勋章","orderNum":0},{"icon":"","title":"玩家","orderNum":0}]
     * badgeSize : 2
     * unreadUserFansNum : 2
     * unreadUserWatchNum : 2
     */

    public String userUniqueDesc;
    public String headImg;
    public String backImg;
    public String userName;
    public boolean sex;
    public int age;
    public String constellation;
    public String labelValues;
    public String addressCity;
    public int userFollowNum;
    public int userFansNum;
    public int userWatchNum;
    public String departmentName;
    public String schoolName;
    public int friendEachOther;
    public boolean checkFans;
    public boolean sameSchool;
    public boolean userIsSettingBack;
    public int id;
    /**
     * In the sample, badgeSize 2 matches the two entries in badgeUserOutputs.
     */
    public int badgeSize;
    public int unreadUserFansNum;
    public int unreadUserWatchNum;
    public int authPersonal;
    public String birthday;
    public String createTime;
    public int notepadCount;
    public boolean blackTargetUser;
    public int articleCount;
    public int goodsCount;
    public boolean userAuth;

    public List<DynamicCollectionNameModel> newsTypeList;
    public List<ImgInfo> photoAlbum;
    public List<ReceiveBadgeModel> badgeUserOutputs;
    /**
     * Element type is Object, so entries carry no model type and must be checked before use.
     */
    public List<Object> userWatchList;

    /**
     * Shape of the photoAlbum entries. Java defaults width and height to 0 until they are set.
     */
    public static class ImgInfo implements Serializable{
        public String url;
        public int width;
        public int height;
    }
}
