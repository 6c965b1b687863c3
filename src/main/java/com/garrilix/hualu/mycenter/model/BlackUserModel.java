/*
 * Describes a user entry with avatar, sex, two ids, name, department name and an isBlack flag.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class BlackUserModel implements Serializable {

    public String headImg;
    /**
     * true男,false女
     */
    public boolean sex;
    public int id;
    public int uid;
    public String userName;
    public String departmentName;
    public boolean isBlack;

}
