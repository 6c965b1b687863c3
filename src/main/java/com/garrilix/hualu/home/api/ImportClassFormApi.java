/*
 * Builds the import path that copies a class form from a share code, which becomes the last path
 * segment.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>导入课表<p/>
 */
public class ImportClassFormApi implements IRequestApi {

    private String shareCode;

    @Override
    public String getApi() {
        // The code is appended as it stands, with no escaping, so it must already be a valid path
        // segment.
        return "/app-server/classForm/client/api/copyClassFormByCode/" + shareCode;
    }

    public ImportClassFormApi(String shareCode) {
        this.shareCode = shareCode;
    }
}
