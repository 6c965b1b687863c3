/*
 * Serializable request holding an account name, an account address and an integer type code.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestBidingAccountModel implements Serializable {


    /**
     * accountName : dfg
     * type : 0
     */

    public String accountName;
    public int type;
    public String accountAddress;
}
