/*
 * Describes the request that generates a red packet amount when the user taps to post.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*点击发圈生成红包*/
public class RedAmountApi implements IRequestApi {



    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/generateRedAmount";
    }

}
