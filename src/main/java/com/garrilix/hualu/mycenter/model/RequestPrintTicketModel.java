/*
 * Serializable request that pairs a verification code string with an integer writeOffNum count.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestPrintTicketModel implements Serializable{

    /**
     * verificationCode : QxepFQ==
     * writeOffNum : 2
     */

    public String verificationCode;
    public int writeOffNum;
}
