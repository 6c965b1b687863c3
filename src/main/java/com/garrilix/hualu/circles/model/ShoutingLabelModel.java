package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class ShoutingLabelModel implements Serializable {

    /**
     * id : 0
     * labelContent : string
     * defaultLabel : true
     * labelStatus : true
     */

    public int id;
    public String labelContent;
    /**
     * Two separate flags, and both stay false unless the response sends them.
     */
    public boolean defaultLabel;
    public boolean labelStatus;
}
