package com.garrilix.hualu.home.model;

import java.io.Serializable;

/**
 * The field names match the ones in PerpherDetailModel. goodsPrice is text such as "41.00", not a
 * number.
 */
public class ProductModel implements Serializable{
    /**
     * schoolDepartmentName : 昆明理工大学 信息工程与自动化学院
     * goodsIsSystem : false
     * uid : 6
     * typeId : 1
     * id : 28
     * coverIsVideo : true
     * goodsPrice : 41.00
     * goodsTitle : 来人帮我检测下手机的型号，在线等，急
     */

    public String schoolDepartmentName;
    public boolean goodsIsSystem;
    public int uid;
    public int typeId;
    public int id;
    public boolean coverIsVideo;
    public String goodsPrice;
    public String goodsCover;
    public String goodsTitle;
    public String userName;
    public String userHeadImg;
}
