/*
 * Declares the ticket write-off endpoint and asks for a JSON body; the class itself holds no
 * ticket fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PrintTicketApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/ticket/client/api/ticketWriteOff";
    }

}
