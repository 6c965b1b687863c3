/*
 * Wraps a search response: a row total plus the matching FriendDynamicsModel entries.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 搜索 (动态) 的结果
 */
public class CirclesSearchResultModel implements Serializable {

    /**
     * searchRowsTotal : 3
     * searchList : [{}]
     */

    public int searchRowsTotal;
    public List<FriendDynamicsModel> searchList;
}
