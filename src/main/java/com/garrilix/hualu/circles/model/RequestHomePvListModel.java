/*
 * Pages a list for one user, declaring its own page number and size instead of inheriting them
 * from a base class.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestHomePvListModel implements Serializable {

    /**
     * pageNo : 1
     * pageSize : 10
     * uid : 0
     */

    public int uid;
    public int pageNo;
    public int pageSize;
}
