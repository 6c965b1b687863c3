/*
 * Reports a completed share of a target. The type field holds the destination code listed beside
 * it.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestShareSuccessModel implements Serializable {

    /**
     * targetId : 0
     * type : 0
     */

    public int targetId;
    public int type;                //分享到：1微信，2微信朋友圈，3微信登录，4qq，5qq登录
}
