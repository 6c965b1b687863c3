/*
 * Paged request that adds one type code choosing likes or a comment sort order.
 */
package com.garrilix.hualu.home.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

import java.io.Serializable;

public class RequestActionModel extends  BaseRequestPageModel implements Serializable{
    public int type;//1 赞，2评论(按时间排)，3评论(按热度排) //排序
}
