/*
 * Paging request made of a load index, a page number, a page size and an integer type.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

//请求资金流水
public class RequestWalletRecordModel implements Serializable {

    public int loadIndex;
    public int pageNo;
    public int pageSize;
    public int type;
}
