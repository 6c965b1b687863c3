/*
 * Request body carrying only a school id.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class RequestSelectStoresModel implements Serializable{

    /**
     * schoolId : 1
     */

    public int schoolId;
}
