/*
 * Filter option with a name, tag, status and sort ids, plus a selection flag.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class CartoonTypeModel implements Serializable {
    public String name;
    public int tagId;
    public int statusId;
    public int sortId;
    public boolean isSelect;
}
