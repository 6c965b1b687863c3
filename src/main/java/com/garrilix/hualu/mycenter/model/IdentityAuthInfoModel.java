package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * authStatus codes differ from FansModel.authPersonal: here 1 means approved and 2 means rejected.
 */
public class IdentityAuthInfoModel implements Serializable {

    /**
     * id : 3
     * uid : 44
     * userCardId :
     * name :
     * positiveImg :
     * reverseImg :
     * authStatus : 0
     * authMark
     */

    public int id;
    public int uid;
    public String userCardId;
    public String name;
    public String positiveImg;
    public String reverseImg;
    /** 0 待审核  1 审核通过 2：拒绝*/
    public int authStatus;
    public String authMark;
}
