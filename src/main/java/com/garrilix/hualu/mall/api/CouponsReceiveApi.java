/*
 * Claims the coupon whose id ends the path, so id 7 gives .../coupon/client/api/receive/7.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

/*优惠卷领取*/
public class CouponsReceiveApi implements IRequestApi {
    /**
     * Private and set only by the constructor, so each instance keeps one path.
     */
    private int id;

    @Override
    public String getApi() {
        return "/supermarket-server/coupon/client/api/receive/" + id;
    }

    public CouponsReceiveApi(int id) {
        this.id = id;
    }
}
