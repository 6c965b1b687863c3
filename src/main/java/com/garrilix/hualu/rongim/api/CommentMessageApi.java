/*
 * Gives the path requested for the comment and mention message list; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*评论和@消息列表*/
public class CommentMessageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/message/client/api/commentList";
    }
}
