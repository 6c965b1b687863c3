/*
 * Files a report. targetType is an int code, and targetId is a String, whereas the other requests
 * here carry targetId as an int.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestReportModel implements Serializable {

    /**
     * targetType : 1
     * targetId : 0
     * reportType : string
     * reportDesc : 12
     */

    public int targetType;
    public String targetId;
    public String reportType;
    public String reportDesc;
}
