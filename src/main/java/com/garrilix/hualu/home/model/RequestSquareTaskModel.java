/*
 * Serializable request body carrying a single integer version number.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestSquareTaskModel implements Serializable{
    /**
     * version	int
     * :版本号（修改保存后自动+1）号
     */
    public int version;
}
