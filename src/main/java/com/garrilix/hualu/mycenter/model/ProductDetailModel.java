/*
 * Serializable pair of a goods id and the myGoods boolean flag.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class ProductDetailModel implements Serializable {

    /**
     * id : 11
     * myGoods : false
     */

    public int id;
    public boolean myGoods;
}
