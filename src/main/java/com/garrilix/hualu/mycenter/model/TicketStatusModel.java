/*
 * Serializable ticket status record with the same fields as TicketHasUsedModel, except that it
 * adds writeOffStatus and has no id field.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class TicketStatusModel implements Serializable{

    /**
     * travelName : Grant
     * backUnitPrice : 97
     * travelCover :
     * effectiveTime : 2018.6.12-2018.8.12
     * ticketStatus : 1
     * writeOffStatus : 0
     * writeOffTime : 0
     * userName :
     */

    public String travelName;
    public String backUnitPrice;
    public String travelCover;
    public String effectiveTime;
    public int ticketStatus;
    public int writeOffStatus;
    /**
     * Holds 0 in the sample, where writeOffStatus is also 0.
     */
    public long writeOffTime;
    public String userName;
}
