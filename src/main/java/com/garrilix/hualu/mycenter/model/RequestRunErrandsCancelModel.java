/*
 * Serializable cancel request made of an id, a flag choosing between order and task, and a
 * free-text reason.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestRunErrandsCancelModel implements Serializable{
    //true-取消订单，false-取消任务
    public boolean cancelOrder;
    //订单/任务ID
    public int id;
    //取消理由说明
    public String reasonRemark;
}
