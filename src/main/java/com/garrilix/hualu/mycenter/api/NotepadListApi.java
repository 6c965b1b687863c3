/*
 * Declares the notepad list endpoint and a JSON body type, without any paging or filter fields in
 * the class.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class NotepadListApi implements IRequestType, IRequestApi {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/notepad/client/api/list";
    }
}
