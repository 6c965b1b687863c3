/*
 * Plain public-field holder for one listing's detail data, with no methods. It is Serializable, so
 * a filled instance can be passed whole between components. Every field stays at its Java default
 * (null, 0 or false) until something assigns it.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class PerpherDetailModel implements Serializable {
    /**
     * "schoolDepartmentName":"昆明理工大学 工程训练中心",
     */

    /**
     * "coverIsVideo":false,
     * "goodsPrice":"1.00",
     */

    public String schoolDepartmentName;
    public List<String> badgeImg;
    public String credentialImg;
    public boolean sex;
    public String releaseTime;
    public int watchNum;
    public boolean coverIsVideo;
    /**
     * A plain String; nothing in this class parses it.
     */
    public String goodsImgJson;
    public String goodsPrice;
    public int goodsGetInNum;
    public int id;
    public int uid;
    public String userName;
    public String userHeadImg;
    public int typeId;
    public boolean goodsIsSystem;
    public String goodsCover;
    public String goodsTitle;
    public String goodsDesc;
    public int goodsStatus;
    public String createTime;
    public String lastVerifyRecord;
    public boolean isCollection;
    public String schoolName;
    public boolean mailFree;
    public boolean sameSchool;
    public String pickUpType;
    public String pickUpTypeShow;
    /**
     * Kept as a long, unlike the String-typed createTime and releaseTime, so it carries a numeric
     * time value rather than formatted text.
     */
    public long lastOnlineTime;
}
