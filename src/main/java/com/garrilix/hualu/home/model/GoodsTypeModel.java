/*
 * Goods category with name, id, sort order and a selection flag.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class GoodsTypeModel implements Serializable {

    public String className;
    public int id;
    public int sort;
    public boolean isSelect;
}
