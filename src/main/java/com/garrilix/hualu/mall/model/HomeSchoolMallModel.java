/*
 * Serializable payload for the school mall home page: the school, the current flash-sale window,
 * the cart item count, two category lists, new goods, banners and three boolean flags. All parts
 * are public fields or static nested classes, and reference fields stay null until assigned.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class HomeSchoolMallModel implements Serializable{

    /**
     * oneType : [{"id":6,"name":"日常用品"},{"id":14,"name":"电子产品"},{"id":15,"name":"旅游出行"},{"id":16,"name":"零食饮品"},{"id":17,"name":"其他"}]
     * twoType : [{"id":18,"name":"化妆品"},{"id":19,"name":"洗涤剂"},{"id":22,"name":"牙膏 "},{"id":23,"name":"纸巾"},{"id":24,"name":"拖线板"},{"id":25,"name":"凉鞋"},{"id":26,"name":"核酸"},{"id":27,"name":"长肉"},{"id":28,"name":"土豆"},{"id":39,"name":"shi'biao"}]
     * school : {"schoolName":"西安东大","id":10,"startTime":"00:00","endTime":"23:59","onOff":true,"business":true}
     * zxhCycleCommodityIndexDao : {"startTime":"","endTime":"","day":"","emdTime":"","listZxhCycleCommodityDao":[]}
     * shoppingCarCount : 1
     */

    public SchoolInfo school;
    /**
     * Typed as the nested FlashSaleModel, not the top-level HomeFlashSaleModel; both declare the
     * same four fields but are not interchangeable.
     */
    public FlashSaleModel zxhCycleCommodityIndexDao;
    public int shoppingCarCount;
    /**
     * oneType and twoType share GoodsCategory, a plain id and name pair, and differ only in which
     * payload key fills them.
     */
    public List<GoodsCategory> oneType;
    public List<GoodsCategory> twoType;
    public List<CoupleGoods> newCommodityList;
    public boolean discount; // 首页限时抢购开始标志true 展示购买入口 false不展示
    public boolean newcomerVolume; // 首页新人专享开始标
    public boolean isNewUser; // 用户是否属于新人  false不是新人 true是新人（默认为true）

    public List<StoreBannerModel> bannerList;


    /**
     * startTime and endTime are HH:mm text in the sample, and onOff and business are two separate
     * flags.
     */
    public static class SchoolInfo implements Serializable{
        /**
         * schoolName : 西安东大
         * id : 10
         * startTime : 00:00
         * endTime : 23:59
         * onOff : true
         * business : true
         */

        public String schoolName;
        public String schoolAddress;
        public int id;
        public String schoolBadge;
        public String startTime;
        public String endTime;
        public boolean onOff;
        public boolean business;
    }

    /**
     * The sample shows empty strings and an empty list, so an instance may carry no active window;
     * check for blanks before parsing the times.
     */
    public static class FlashSaleModel implements Serializable{
        /**
         * startTime :
         * emdTime :
         * day :
         * listZxhCycleCommodityDao : []
         */

        public String startTime;
        public String emdTime;
        public String day;
        public List<FlashSaleGoods> listZxhCycleCommodityDao;
    }

    /**
     * Field-for-field the same as HomeFlashSaleModel.FlashSaleGoods but a distinct type, so a
     * change to one must be copied to the other.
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

    public static class GoodsCategory implements Serializable{
        /**
         * id : 6
         * name : 日常用品
         */

        public int id;
        public String name;
    }

    /**
     * Unlike FlashSaleGoods, prices, discount and stock are all Strings here; the sample holds
     * stock as display text, so check it before parsing it as a number.
     */
    public static class CoupleGoods implements Serializable{
        /**
         * id : 107
         * commodityTitle : 12
         * commodityCover : /15711657780913102556979596279612QGQLS.png
         * commodityPrice : 0.01
         * guidePrice : 12.0
         * discount : 百分之 99.92
         * stockNum : 暂无库存
         */

        public int id;
        public String commodityTitle;
        public String commodityCover;
        public String commodityPrice;
        public String guidePrice;
        public String discount;
        public String stockNum;
    }

    /**
     * Banner entry; position is a String while isOpen is an int flag.
     */
    public static class StoreBannerModel implements Serializable {

        /**
         * bannerName : 1
         * imgUrl : /15678658691074078416834326201629s2MFo.png
         * width : 750
         * height : 250
         * position : 1
         * isOpen : 1
         * url : www.baidu.com
         * remarks : 文字水印
         */

        public String bannerName;
        public String imgUrl;
        public int width;
        public int height;
        public String position;
        public int isOpen;
        public String url;
        public String remarks;

    }

}
