/*
 * Serializable holder for one flash-sale window: a day, start and end time strings, and the goods
 * on sale in it. The end time is held in the field emdTime, the same key the sample payload uses.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class HomeFlashSaleModel implements Serializable {
    /**
     * startTime : 2019-10-25 20:00
     * emdTime : 2019-10-25 22:00
     * listZxhCycleCommodityDao : [{"id":22462,"commodityTitle":"null16:30-17:3010012","commodityCover":"/15705619099475583520356230000271JYeJQ.png","commodityPrice":1,"guidePrice":11,"status":1,"stockNum":98,"quota":10}]
     * day : 2019-10-25
     */

    public String startTime;
    public String emdTime;
    public String day;
    public List<FlashSaleGoods> listZxhCycleCommodityDao;

    /**
     * One flash-sale item; prices are doubles, while status, stock count and quota are plain ints
     * that default to 0.
     */
    public static class FlashSaleGoods implements Serializable{
        /**
         * id : 22462
         * commodityTitle : null16:30-17:3010012
         * commodityCover : /15705619099475583520356230000271JYeJQ.png
         * commodityPrice : 1.0
         * guidePrice : 11.0
         * status : 1
         * stockNum : 98
         * quota : 10
         */

        public int id;
        public String commodityTitle;
        public String commodityCover;
        public double commodityPrice;
        public double guidePrice;
        public int status;
        public int stockNum;
        public int quota;
    }

}
