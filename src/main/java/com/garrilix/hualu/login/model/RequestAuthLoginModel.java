/*
 * Carries the request id and the approve-or-refuse decision for a scan login.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class RequestAuthLoginModel implements Serializable {

    /**
     * tid : 分配的请求id
     * grant : 确定登录为true，拒绝登录为false
     */

    public String tid;
    public boolean grant;
}
