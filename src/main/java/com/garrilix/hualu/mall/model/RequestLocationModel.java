/*
 * Request body carrying a latitude and longitude pair as doubles.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class RequestLocationModel implements Serializable{

    public double latitude;
    public double longitude;
}
