/*
 * Cart update request naming one goods id and an int operation type code.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

/**
 * 修改购物车command
 */

public class RequestUpdateShoppingCartModel implements Serializable{

    /**
     * partnerGoodsId : 1
     * optType : 1
     */

    public int partnerGoodsId;
    public int optType;

}
