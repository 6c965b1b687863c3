/*
 * Builds the banner list path by appending the given type as the last path segment.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>广告<p/>
 */
public class BannerApi implements IRequestApi {

    private String type;

    @Override
    public String getApi() {
        // Plain string concatenation, so a null type yields the literal segment "null".
        return "/app-server/banner/client/api/bannerList/" + type;
    }

    public BannerApi(String type) {
        this.type = type;
    }
}
