/*
 * Request body in which the order of idList carries the wanted id ordering.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class RequestClassFormSortModel implements Serializable{
    /**
     * :课表id列表排序
     */

    public List<Integer> idList;
}
