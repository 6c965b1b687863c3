package com.garrilix.hualu.home.model;

import java.io.Serializable;

/**
 * One points-goods exchange order, as listed by IntegralOrderListApi for the signed-in user.
 * balancePrice is a String and scorePrice an int, as in GoodsModel.
 */
public class IntegralOrderModel implements Serializable {

    public int id;
    public int goodsId;
    public String goodsName;
    public int goodsNum;
    public int scorePrice;
    public String balancePrice;
    public long createTime;
}
