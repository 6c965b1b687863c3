/*
 * Deletes a saved address; the id passed to the constructor ends the path, so id 3 gives
 * .../deleteById/3.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

public class DeleteSchoolMallAddressApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/member-server/userCommodityAddress/api/deleteById/" + id;
    }

    public DeleteSchoolMallAddressApi(int id) {
        this.id = id;
    }
}
