/*
 * Builds the notepad removal path by appending the constructor's id, so id 12 gives .../remove/12.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class NotepadDeleteApi implements IRequestApi {

    public NotepadDeleteApi(int id){
        this.id = id;
    }

    public int id;

    @Override
    public String getApi() {
        return "/app-server/notepad/client/api/remove/"+ id;
    }

}
