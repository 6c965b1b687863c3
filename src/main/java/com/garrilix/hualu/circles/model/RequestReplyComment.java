/*
 * Posts a reply. Which ids must be filled depends on targetType, as the field notes say, and
 * rootCommentId points at the top comment of the thread.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestReplyComment implements Serializable {

    /**
     * targetId : 0
     * targetType :
     * commentId : 0
     * commentContent :
     */

    public String targetType;                //动态评论传：dynamic_comment,动态回复传：dynamic_reply
    public int targetId;                     //动态评论/回复要传：（通过前面评论接口获得的）一级评论id
    public int commentId;                    //动态回复要传：回复的动态的id
    public int rootCommentId;                    //动态回复的根评论的id
    public String commentContent;            // string 评论内容
}
