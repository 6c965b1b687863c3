/*
 * Serializable cart payload: the goods lines as ShoppingCartGoodsModel entries plus a day and a
 * start and end time, with the end held in emdTime as in the flash-sale payloads.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartModel implements Serializable{

    /**
     * startTime : 09:22
     * emdTime : 10:20
     * listShoppingCartOutput : [{"type":1,"goodsId":75,"price":0.01,"realPrice":6.01,"quantity":1,"title":"测试科目九123","imgUrl":"/1567645544022965020403432076058b53QD6.png","promotion":null,"commodityId":75,"promotionJson":"","cosPrice":6,"select":false}]
     * day : 2019-10-28
     */

    public String startTime;
    public String emdTime;
    public String day;
    public List<ShoppingCartGoodsModel> listShoppingCartOutput;

}
