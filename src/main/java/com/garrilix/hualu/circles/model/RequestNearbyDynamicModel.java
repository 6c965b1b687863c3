/*
 * Adds the user's latitude and longitude and a sex filter code to the inherited paging fields.
 */
package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

public class RequestNearbyDynamicModel extends BaseRequestPageModel {

    /**
     * pageNo : 1
     * pageSize : 10
     * userLat : 0
     * userLng : 0
     * querySex : 0
     */

    public double userLat;
    public double userLng;
    public int querySex;
}
