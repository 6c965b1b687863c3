/*
 * Request body listing the cart goods ids to delete.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class RequestDeleteShoppingCartGoodsModel implements Serializable{

    public List<Integer> cartGoodsId;

}
