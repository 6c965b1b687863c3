/*
 * Names the item to like by an id, a type string, and a target id whose meaning depends on that
 * type.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestCommentsLikeModel implements Serializable {

    /**
     * id : '动态详情点赞的时候为动态id,评论、回复的时候有该id'
     * targetType : '评论是dynamic,点赞元数据是dynamic_comment或者dynamic_reply'
     * targetId : '动态详情点赞为0，评论有id，回复需要拿到它的一级评论的id'
     */

    public int id;
    public String targetType;
    public int targetId;
}
