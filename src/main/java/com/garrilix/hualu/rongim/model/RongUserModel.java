package com.garrilix.hualu.rongim.model;

/**
 * A user's card as the IM screens show it.
 */
public class RongUserModel {

    public int id;
    public String userName;
    public String headImg;
    public boolean sex;
    public String departmentName;
    /**
     * Follow state between the current user and this user, as RxBus ATTENTION events carry it.
     */
    public int friendEachOther;
}
