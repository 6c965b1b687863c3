package com.garrilix.hualu.mall.model;

import java.io.Serializable;

/**
 * 购物车商品全选
 */

public class RequestShoppingCartGoodsAllSelectedModel implements Serializable{

    /**
     * opt : true
     */

    public boolean opt;

}
