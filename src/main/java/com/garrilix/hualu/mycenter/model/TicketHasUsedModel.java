/*
 * Serializable record of a used ticket: travel name, cover, unit price as text, validity text, id,
 * integer status, write-off time and user name.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class TicketHasUsedModel implements Serializable{

    /**
     * travelName : Grant
     * backUnitPrice : 97
     * travelCover :
     * effectiveTime : 2018.6.12-2018.8.12
     * id : 9
     * ticketStatus : 1
     * writeOffTime : 1559744096000
     */

    public String travelName;
    public String backUnitPrice;
    public String travelCover;
    /**
     * A single display string, which in the sample holds a whole date range.
     */
    public String effectiveTime;
    public int id;
    public int ticketStatus;
    /**
     * Stored as a long so the 13-digit sample value fits.
     */
    public long writeOffTime;
    public String userName;
}
