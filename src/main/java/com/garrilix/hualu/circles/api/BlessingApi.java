/*
 * Describes the request that sends a blessing for one circle post, whose id ends the path, as in
 * ".../blessingCircle/12".
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*祝福*/
public class BlessingApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/app-server/circleBlessing/client/api/blessingCircle/"+id;
    }

    public BlessingApi(int id) {
        this.id = id;
    }
}
