/*
 * Gives the path requested for the like and collection message list; no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*赞和收藏消息列表*/
public class LikeAndCollectionMessageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/message/client/api/likeCollectList";
    }
}
