/*
 * Carries the request id used when asking for the scan-login status.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class RequestScanStatusModel implements Serializable {

    /**
     * tid : 分配的请求id
     */

    public String tid;
}
