/*
 * Serializable goods detail payload: product text and images, prices, stock and cart count, a
 * flash-sale day and time window, user and school ids, related goods and several display flags.
 * The image lists reuse the nested ImageModel and the related goods reuse SchoolMallGoodsModel, so
 * a change to either also changes this payload.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class SchoolMallGoodsDetailModel implements Serializable{

    /**
     * id : 41
     * commodityTitle : 聚聚意面
     * commodityDetails : 层层锁细软的面条更是饱含了酱汁的真味↵
     * commodityCover : /15696195944752511545109756270437T027H.jpg
     * brand : 韩国正品
     * commodityPrice : 0.0
     * guidePrice : 0.01
     * commodityStatus : 1
     * typeName : 六级计量单位
     * unit : 计量单位(韩语)
     * stockNum : 0
     * commodityCart : 0
     * day : 2019-10-28
     * startTime : 00:00
     * emdTime : 21:50
     * commodityImgList : [{"imgUrl":"/15696195944752511545109756270437T027H.jpg","width":94,"height":21,"imgType":0}]
     * detailsImgList : [{"imgUrl":"/15696195944752511545109756270437T027H.jpg","width":94,"height":21,"imgType":0}]
     * discount : false
     * isNewUser : false
     * listZxhCommoditySchoolApiDto : [{"id":75,"commodityTitle":"测试科目九123","commodityCover":"/1567645544022965020403432076058b53QD6.png","commodityPrice":0,"guidePrice":100,"discount":"百分之 100.00","stockNum":3,"commodityCart":100}]
     */

    public int id;
    public String commodityTitle;
    public String commodityDetails;
    public String commodityCover;
    public String commodityDesc;
    public String brand;
    /**
     * commodityPrice and guidePrice are separate doubles; the sample holds 0.0 and 0.01, so
     * neither can be assumed larger or non-zero.
     */
    public double commodityPrice;
    public double guidePrice;
    public int commodityStatus;
    public String typeName;
    public String unit;
    public int stockNum;
    public int commodityCart;
    /**
     * day, startTime and emdTime are plain strings (yyyy-MM-dd and HH:mm in the sample), and
     * nothing here parses them.
     */
    public String day;
    public String startTime;
    public String emdTime;
    public String nickname;
    public boolean discount;
    public boolean isNewUser;
    public int shoppingCarCount;
    public int schoolId; // 学校id
    public int uid;
    public List<ImageModel> commodityImgList;
    public List<ImageModel> detailsImgList;
    public List<SchoolMallGoodsModel> listZxhCommoditySchoolApiDto;
    /**
     * Tag strings, like the tag list on SchoolMallGoodsModel.
     */
    public List<String> tag;
    public boolean isQuota; // 是否存在限时抢购为true存在限时购(默认为false)
    public boolean discountCat; // true进入限时抢购专区详情页 false进入普通商品详情页
    public boolean systemShow; // 当为tru的时候，显示“点击首页‘菜只剩5个啦！’” 为false的时候，显示“秒杀倒计时”

    /**
     * One image entry with int width and height; both image lists above share this type.
     */
    public static class ImageModel implements Serializable{
        /**
         * imgUrl : /15696195944752511545109756270437T027H.jpg
         * width : 94
         * height : 21
         * imgType : 2
         * 图片类型（0：主图；1：副图，音频）
         */

        public String imgUrl;
        public int width;
        public int height;
        public int imgType;
    }

}
