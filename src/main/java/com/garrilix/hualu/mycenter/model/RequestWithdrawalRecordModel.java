/*
 * Serializable request holding a boolean type together with the account address and the payee
 * name.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestWithdrawalRecordModel implements Serializable{
    public  boolean type;
    //提现账户
    public String accountAddress;
    //收款人名字
    public String accountName;
}
