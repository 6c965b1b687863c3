/*
 * Goods detail with the same fields as GoodsModel plus isExchange and recommend ints; because it
 * declares its own ImgModel, its image lists cannot be assigned from GoodsModel's lists without
 * copying each entry.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class IntegralGoodsDetailModel implements Serializable {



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
    public int isExchange;
    public int recommend;

    public List<ImgModel> goodsImgList;
    public List<ImgModel> detailsImgList;


    /**
     * Same four fields as GoodsModel.ImgModel but a distinct type.
     */
    public static class ImgModel implements Serializable {

        public int type;
        public int width;
        public String url;
        public int height;
    }
}
