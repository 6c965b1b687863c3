/*
 * Adds a position, a distance, and school and sex filters to the inherited paging fields. The
 * filters are int codes, not boolean flags.
 */
package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

public class RequestNearbyShortDistanceModel extends BaseRequestPageModel {

    /**
     * querySchool : 0
     * querySex : 0
     * pageNo : 1
     * pageSize : 10
     * userLat : 0
     * userLng : 0
     */

    public int querySchool;
    public int querySex;
    public int distance;
    public double userLat;
    public double userLng;
}
