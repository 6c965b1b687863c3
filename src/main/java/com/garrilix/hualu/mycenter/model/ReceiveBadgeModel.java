/*
 * Serializable badge record made of an icon, a title, an ordering number, an integer status, a
 * badge id and a showFlag boolean.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class ReceiveBadgeModel implements Serializable {

    /**
     * icon :
     * title : 勋章
     * orderNum : 0
     * badgeStatus : 1
     * showFlag : false
     */

    public String icon;
    public String title;
    public int orderNum;
    public int badgeStatus;
    public int badgeId;
    public boolean showFlag;
}
