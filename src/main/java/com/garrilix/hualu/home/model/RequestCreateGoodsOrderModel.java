package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestCreateGoodsOrderModel implements Serializable {
    /**
     * id	int
     * 非空
     *
     * 默认值：
     * 0
     * 商品id
     * goodsNum	int
     * 非空

     */

    /**
     * consigneeId	int
     * 非空
     *
     * 默认值：
     * 0
     * 收货人id
     * gamePayImg	string
     *
     * 默认值：
     * 交付对方游戏支付凭证(Base64加密)
     */
    public int id;
    public int consigneeId;
    public int goodsNum;

    /**
     * Base64 text is about a third larger than the image: a 300 KB image becomes about 400 KB in
     * the request.
     */
    public String gamePayImg;
}
