/*
 * Request body with one search key string; the sample key is a phone number.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class RequestSearchPortionUserModel implements Serializable{

    /**
     * searchKey : 手机号
     */

    public String searchKey;

}
