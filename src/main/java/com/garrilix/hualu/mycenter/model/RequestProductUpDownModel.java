/*
 * Serializable request that names a goods id and gives a boolean for its up-or-down status.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestProductUpDownModel implements Serializable{

    /**
     * goodsId : 169
     * upOrDownStatus : true
     */

    public int goodsId;
    public boolean upOrDownStatus;
}
