/*
 * Serializable cart update: a type code picks full refresh, delete or off-shelf, next to one
 * item's id, quantity, stock, prices and cover, a goods id list, and an order-creation flag.
 */
package com.garrilix.hualu.rxbus.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and unchecked; type is 0, the full-refresh code, whenever it is left unset.
 */
public class RxUpdateShoppingCartModel implements Serializable {
    /**
     * 购物车id
     */
    public int cartId;
    /**
     * 0.全部刷新, 1.删除，2商品下架
     */
    public int type;

    /**
     * 商品id
     */
    public int goodsId;
    /**
     * 选择商品数量
     */
    public int quantity;
    /**
     * 在售状态
     */
    public boolean isSale;
    /**
     * 商品名字
     */
    public String goodsTitle;
    /**
     * 商品库存
     */
    public int stockNum;
    /**
     * 商品原价
     */
    public double originPrice;
    /**
     * 商品现价
     */
    public double price;
    /**
     * cover
     */
    public String imgCover;

    /**
     * 商品id列表
     */
    public List<Integer> goodsIdList;

    /**
     * 成功需要立刻去创建订单
     */
    public boolean isCreateOrder;

}
