/*
 * Collected goods entry with cover, title, price string, type, user name, head image, department
 * name and ids; coverIsVideo flags the kind of cover.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class CollectProductModel implements Serializable {

    public String goodsCover;
    public String goodsTitle;
    public boolean coverIsVideo;
    public int typeId;
    public String typeName;
    public String goodsPrice;
    public String userHeadImg;
    public String userName;
    public String schoolDepartmentName;
    public int id;
    public int uid;
    public boolean goodsIsSystem;
}
