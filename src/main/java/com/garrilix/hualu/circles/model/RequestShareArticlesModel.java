/*
 * Sends an action type code together with the id of the shared post.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 分享文章请求实体类
public class RequestShareArticlesModel implements Serializable {

    /**
     * actionType : 0
     * newsId : 0
     */

    public int actionType;
    public int newsId;
}
