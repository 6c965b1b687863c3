/*
 * Serializable summary of one mall goods item: double prices, stock and cart counts, and tag
 * strings.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class SchoolMallGoodsModel implements Serializable{

    /**
     * id : 75
     * commodityTitle : 测试科目九123
     * commodityCover : /1567645544022965020403432076058b53QD6.png
     * commodityPrice : 0.0
     * guidePrice : 100.0
     * discount : 百分之 100.00
     * stockNum : 3
     * commodityCart : 100
     */

    public int id;
    public String commodityTitle;
    public String commodityCover;
    public double commodityPrice;
    public double guidePrice;
    /**
     * Text, not a number; the sample holds a phrase with a percentage.
     */
    public String discount;
    public int stockNum;
    public int commodityCart;
    public List<String> tag; // 新人标/限时标/新品标

}
