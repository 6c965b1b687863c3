/*
 * Serializable pair of an id and a payment type code.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class GoodsRePayModel implements Serializable{
    public int id;
    public int payType;
}
