package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class SellerProductDetailModel implements Serializable {

    /**
     * id : 09
     * goodsTitle : 1205217s银际第十四届a
     * goodsDesc : 太极ICOb68款sy的
     * goodsImgJson : https://imgs.aixifan.com/web_img/got-yqb.jpg;https://imgs.aixifan.com/web_img/got-yqb.jpg
     * goodsCover : https://ossweb-img.qq.com/upload/adw/image/20190528/8b57296d36e4b7bce5e82df3f9b4adc2.jpg
     * typeId : 40
     * goodsPrice : 600
     * pickUpType : 0,1
     * pickUpTypeShow : 食品类/普通
     * credentialImg : https://ossweb-img.qq.com/upload/adw/image/20190528/8b57296d36e4b7bce5e82df3f9b4adc2.jpg
     * goodsStatus : 3
     * lastVerifyRecord : 此货物因信息与实际不符,有虚假信息
     * goodsGetInNum : 16
     * watchNum : 24
     * releaseTime : 2019-05-31 20:48:26
     * lastOnlineTime : 2019-06-01 11:38:06
     * isCollection : false
     * uid : 6
     * goodsIsSystem : false
     * mailFree : true
     * createTime : 2019-05-31 20:48:26
     * schoolDepartmentName : 浙医
     * userHeadImg : https://ossweb-img.qq.com/upload/adw/image/20190528/8b57296d36e4b7bce5e82df3f9b4adc2.jpg
     */

    public int id;
    public String goodsTitle;
    public String goodsDesc;
    /**
     * In the sample this holds image URLs joined with ';'.
     */
    public String goodsImgJson;
    public String goodsCover;
    public int typeId;
    /**
     * An int here, so a fractional price cannot be held. The sample is 600.
     */
    public int goodsPrice;
    /**
     * Comma-separated codes ("0,1" in the sample). pickUpTypeShow carries the display text.
     */
    public String pickUpType;
    public String pickUpTypeShow;
    public String credentialImg;
    public int goodsStatus;
    public String lastVerifyRecord;
    public int goodsGetInNum;
    public int watchNum;
    /**
     * releaseTime, lastOnlineTime and createTime are text in yyyy-MM-dd HH:mm:ss form, not epoch
     * milliseconds.
     */
    public String releaseTime;
    public String lastOnlineTime;
    public boolean isCollection;
    /**
     * uid is a String here, although the sample value 6 is numeric.
     */
    public String uid;
    public boolean goodsIsSystem;
    public boolean mailFree;
    public String createTime;
    public String userName;
    public String schoolDepartmentName;
    public String userHeadImg;
}
