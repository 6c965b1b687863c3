/*
 * Serializable pair of a uid string and a user name.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class WebChatModel implements Serializable{

    /**
     * uid : 25
     * userName :
     */

    public String uid;
    public String userName;
}
