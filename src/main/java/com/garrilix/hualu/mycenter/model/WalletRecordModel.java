package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * 资产流水
 */
public class WalletRecordModel implements Serializable {

    /**
     * id : 1
     * amountNum : 1000
     * bussType : oooo
     * createTime : 0
     * type : false
     */

    public int id;
    /**
     * The amount is kept as text, "1000" in the sample.
     */
    public String amountNum;
    public String bussType;
    public long createTime;
    /**
     * A boolean, so only two kinds of record can be told apart. false in the sample.
     */
    public boolean type;
}
