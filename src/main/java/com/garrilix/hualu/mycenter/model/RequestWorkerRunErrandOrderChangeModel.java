/*
 * Serializable request that pairs an order id with an integer task status.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestWorkerRunErrandOrderChangeModel implements Serializable{
    //订单ID
    public int id;
    //任务状态
    public int taskStatus;
}
