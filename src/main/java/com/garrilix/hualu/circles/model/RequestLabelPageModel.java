/*
 * Holds only a page number and a page size, both zero until they are set.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestLabelPageModel implements Serializable {
    /**
     * pageNo : 1
     * pageSize : 10
     */

    public int pageNo;
    public int pageSize;
}
