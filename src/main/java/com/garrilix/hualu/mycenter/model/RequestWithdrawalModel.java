package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * 提现申请
 */
public class RequestWithdrawalModel implements Serializable {
    //账户id
    public int cashAccountId;
    //提现金额
    public String cashAmount;
}
