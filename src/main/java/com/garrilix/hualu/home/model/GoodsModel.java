/*
 * Goods record with stock, price and exchange counters and two image lists; price and balancePrice
 * are strings while scorePrice and the counts are ints.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class GoodsModel implements Serializable {

    public String goodsName;
    public String goodsCover;
    public int id;
    public String goodsDesc;
    public int goodsStatus;
    public int goodsType;
    public String rule;
    public String ruleDesc;
    public long createTime;
    public int stockNum;
    public String price;
    public int payType;
    public int classId;
    public String dataVersion;
    public int prizeType;
    public String balancePrice;
    public int balanceNum;
    public int exchangeType;
    public int exchangeSum;
    public int scorePrice;
    public int exchangeNum;
    public int createUid;

    public List<ImgModel> goodsImgList;
    public List<ImgModel> detailsImgList;


    /**
     * Image entry with its type, width, height and URL; IntegralGoodsDetailModel declares its own
     * ImgModel with the same fields, so the two are separate types.
     */
    public static class ImgModel implements Serializable {

        public int type;
        public int width;
        public String url;
        public int height;
    }
}
