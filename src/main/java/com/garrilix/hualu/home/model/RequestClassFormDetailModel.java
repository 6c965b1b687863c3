package com.garrilix.hualu.home.model;

import java.io.Serializable;

/**
 * id picks the class form to load. If it is never set, 0 is sent.
 */
public class RequestClassFormDetailModel implements Serializable{

    /**
     * id	int
     * 非空
     * 0
     * :课表id
     */

    public int id;
}
