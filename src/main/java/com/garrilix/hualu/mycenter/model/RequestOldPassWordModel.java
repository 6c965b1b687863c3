/*
 * Serializable request whose only field is the old password string.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestOldPassWordModel implements Serializable{

    /**
     * oldPwd : 1234
     */

    public String oldPwd;
}
