/*
 * Serializable product category record holding an id, icon, name and a child list whose element
 * type is left as Object.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class ProductClassModel implements Serializable{

    /**
     * id : 290
     * icon :
     * name : 游戏
     * childType : []
     */

    public int id;
    public String icon;
    public String name;
    public List<Object> childType;
}
