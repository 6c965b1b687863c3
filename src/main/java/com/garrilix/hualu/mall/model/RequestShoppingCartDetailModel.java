/*
 * Request body carrying only the school id whose cart is wanted.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class RequestShoppingCartDetailModel implements Serializable{

    /**
     * schoolId : 1
     */

    public int schoolId;

}
