package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class ProductManageListModel implements Serializable{

    /**
     * id : 169
     * typeId : 310
     * goodsTitle : 淇
     * goodsCover :
     * goodsIsSystem : false
     * coverIsVideo : false
     * goodsPrice : 1.5
     * imgNum : 1
     * commentCount : 0
     * userCount : 0
     * createTime : 1555504555000
     * typeName :
     * goodsStatus : 1
     * goodsStatusShow : 上架中
     */

    public int id;
    public int typeId;
    public String goodsTitle;
    public String goodsCover;
    public boolean goodsIsSystem;
    public boolean coverIsVideo;
    /**
     * The price is held as text, so a value like 1.5 keeps its exact digits.
     */
    public String goodsPrice;
    public int imgNum;
    public int commentCount;
    public int userCount;
    /**
     * Epoch milliseconds: the sample 1555504555000 has 13 digits.
     */
    public long createTime;
    public String typeName;
    /**
     * Numeric status code. goodsStatusShow carries its display text, for example 上架中 for 1.
     */
    public int goodsStatus;
    public String goodsStatusShow;
}
