package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @describe:彩蛋抽奖 奖品的model
 */
public class EggPrizeModel implements Serializable {

    /**
     * id : 1
     * goodsCode : 17
     * receiveId : 342
     * name : 电脑
     * fullAddress : false
     * img :
     */

    public int id;
    public String goodsCode;
    /**
     * goodsCode and receiveId are Strings, though the sample shows numbers.
     */
    public String receiveId;
    public String name;
    public boolean fullAddress;
    public String img;
}
