/*
 * Travel listing with id, name, cover, address alias, level, score, label and prices; all are
 * strings except id and travelComment.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class HomeTravelModel implements Serializable {

    public int id;
    public String travelName;
    public String travelCover;
    public String travelPrice;
    public String travelAliasAddress;
    public String travelLevel;
    public String travelScore;
    public int travelComment;
    public String travelRulesPrice;
    public String labelName;
}
