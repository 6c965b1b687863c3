/*
 * Serializable holder for one stock count, 0 when never set.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class StockNumModel implements Serializable{

    /**
     * stockNum : 4
     */

    public int stockNum;

}
