/*
 * Marks an address as chosen: the constructor id ends the path, so id 4 gives .../choiceAddress/4.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

/*记录地址*/
public class RecordSchoolAddressApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/member-server/userCommodityAddress/api/choiceAddress/" + id;
    }

    public RecordSchoolAddressApi(int id) {
        this.id = id;
    }
}
