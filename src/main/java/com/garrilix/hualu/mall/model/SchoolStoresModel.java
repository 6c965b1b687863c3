/*
 * Serializable store entry for a school: name, address, badge path, coordinates as doubles, a
 * default-address flag and a distance value.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class SchoolStoresModel implements Serializable{

    /**
     * id : 1
     * schoolBadge : /15672089066487086831203756383684UaxAO.png
     * addressIsDefault : false
     * distance : 1.23
     */

    public String schoolName;
    public String schoolAddress;
    public int id;
    public double latitude;
    public String schoolBadge;
    public double longitude;
    public boolean addressIsDefault;
    public double distance;
}
