/*
 * Request body holding a single order id as an int.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class RequestOrderInfo implements Serializable{

    /**
     * id : 48
     */

    public int id;

}
