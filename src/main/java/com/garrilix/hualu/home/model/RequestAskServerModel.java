package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestAskServerModel implements Serializable{
    /**
     * payNum	string
     * 非空
     * 默认值：0
     * 支付数量
     * bussCode	string
     * 非空
     * 默认值：
     * 业务单号
     */

    public String payNum;
    /**
     * payNum is text with a documented default of "0", but this field starts as null.
     */
    public String bussCode;
}
