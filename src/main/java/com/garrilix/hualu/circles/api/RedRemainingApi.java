/*
 * Describes the request for the user's remaining red packet balance count.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*红包剩余*/
public class RedRemainingApi implements IRequestApi {



    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/getUserBalanceNumRed";
    }


}
