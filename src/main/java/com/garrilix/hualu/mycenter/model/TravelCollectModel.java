package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class TravelCollectModel implements Serializable{

    /**
     * id : 27
     * travelName : 阿敢
     * travelCover :
     * travelRulesPrice : 2.000000
     * travelPrice : 3000.000000
     * travelLevel : 3.3
     * travelAliasAddress : 大地空间
     * labelName : ['周末', '交通方便', '价格便宜']
     * travelComment : 5
     * travelScore : 10.0
     */

    public int id;
    public String travelName;
    public String travelCover;
    /**
     * Prices are kept as text with six decimals, as in "3000.000000".
     */
    public String travelRulesPrice;
    public String travelPrice;
    public String travelLevel;
    public String travelAliasAddress;
    /**
     * A single String. The sample shows a bracketed list, which callers must split themselves.
     */
    public String labelName;
    public int travelComment;
    public String travelScore;
}
