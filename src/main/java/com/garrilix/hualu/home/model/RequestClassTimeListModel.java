/*
 * Request body carrying only the id of the current form.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestClassTimeListModel implements Serializable{
    /**
     * currentFormId	int
     * 当前课程表ID
     */

    public int currentFormId;
}
