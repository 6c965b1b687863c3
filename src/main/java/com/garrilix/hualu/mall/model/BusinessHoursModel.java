/*
 * Plain serializable holder for a day stamp plus start and end times kept as text.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class BusinessHoursModel implements Serializable {
    /**
     * toDay : 1566611339
     * startTime : 08:30
     * endTime : 22:30
     */

    public String startTime;
    public String endTime;
    public long toDay;
}
