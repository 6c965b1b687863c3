/*
 * Serializable request body describing a product to publish: its title, description, price, cover,
 * type id, credential image, two boolean flags, image list, pick-up options, stock and mail-free
 * flag.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestReleaseProductModel implements Serializable{

    /**
     * goodsTitle : ICO太极奖m6415
     * goodsDesc : 基本面类钠一方面验证方式
     * goodsPrice : 200
     * goodsCover : https://imgs.aixifan.com/page/2019-05-11/18740f2090ceeb1f09f9e7e9f4c553de9109.jpg
     * typeId : 16
     * credentialImg : https://imgs.aixifan.com/page/2019-05-11/18740f2090ceeb1f09f9e7e9f4c553de9109.jpg
     * coverIsVideo : false
     * goodsIsSystem : false
     * goodsImgJson : https://imgs.aixifan.com/page/2019-05-11/18740f2090ceeb1f09f9e7e9f4c553de9109.jpg;https://imgs.aixifan.com/page/2019-05-11/18740f2090ceeb1f09f9e7e9f4c553de9109.jpg
     * pickUpType : 0,1
     * stockNum : 2
     * mailFree : true
     */

    public String goodsTitle;
    public String goodsDesc;
    /**
     * Held as a double, so a fractional price can be set.
     */
    public double goodsPrice;
    public String goodsCover;
    public int typeId;
    public String credentialImg;
    public boolean coverIsVideo;
    public boolean goodsIsSystem;
    /**
     * Despite its name this is a single string; the sample joins several image addresses with
     * semicolons.
     */
    public String goodsImgJson;
    /**
     * Comma-separated codes in one string, as in the sample value 0,1.
     */
    public String pickUpType;
    /**
     * Carried as text even though the sample value is the count 2.
     */
    public String stockNum;
    public boolean mailFree;
}
