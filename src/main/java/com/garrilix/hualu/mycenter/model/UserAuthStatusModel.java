/*
 * Serializable pair of integer status codes, studentAuth and orderAuth.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class UserAuthStatusModel implements Serializable{

    /**
     * studentAuth : 1
     * orderAuth : 1
     */

    public int studentAuth;
    public int orderAuth;
}
