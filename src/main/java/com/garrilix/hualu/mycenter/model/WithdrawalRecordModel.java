/*
 * Serializable record of one withdrawal. It holds an id, the amount as text, an integer status
 * with its display name, a channel number, the created and handled times, a note, and the target
 * channel and account.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawalRecordModel implements Serializable {

    /**
     * id : 8
     * cashAmount : 999
     * status : 0
     * statusName :
     * channelNum: OUT_TRADE_NO201906121616623433
     * createTime : 1560340282000
     * handleTime : 0
     * handleMark :
     * targetChannelName : 支付宝
     */

    public int id;
    public String cashAmount;
    public int status;
    public String statusName;
    public String channelNum;
    public long createTime;
    /**
     * Holds 0 in the sample while createTime holds a full 13-digit value.
     */
    public long handleTime;
    public String handleMark;
    public String targetChannelName;
    public String targetAccount;
    public String targetAccountName;
}
