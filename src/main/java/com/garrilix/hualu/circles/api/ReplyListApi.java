/*
 * Request description for the paged comment replies of a target object; EasyHttp takes the path
 * from getApi and sends the body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReplyListApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/comment/client/api/targetObjectCommentReplyPageData";
    }
}
