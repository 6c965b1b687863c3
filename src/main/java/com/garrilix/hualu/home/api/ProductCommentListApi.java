/*
 * Request descriptor for the paged comment data endpoint; unlike ProductCommentApi it targets
 * targetObjectCommentPageData, also with a JSON body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ProductCommentListApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/comment/client/api/targetObjectCommentPageData";
    }
}
