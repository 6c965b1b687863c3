/*
 * Serializable pair of a numeric category id and its display name.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

/**
 * 商品typeModel
 */

public class GoodsCategoryTitleModel implements Serializable {
    /**
     * id : 21
     * name : 账号
     */

    public int id;
    public String name;
}
