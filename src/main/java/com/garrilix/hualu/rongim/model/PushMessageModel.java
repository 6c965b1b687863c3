package com.garrilix.hualu.rongim.model;

import java.io.Serializable;
import java.util.List;

/**
 * One like, favourite, comment, mention or follow notice. For the like list type is 1 liked post,
 * 2 liked comment, 3 collected post, 4 collected collection; for the comment list 1 comment,
 * 2 reply, 3 mention, 4 new follower.
 */
public class PushMessageModel implements Serializable {

    /**
     * The post, article or collection the notice is about.
     */
    public int id;
    public int type;
    /**
     * 1 text, 2 images, 3 video, 4 voice; anything else is an article.
     */
    public int contentType;
    /**
     * The user who did it.
     */
    public int uid;
    public String userName;
    public String headImg;
    public long createTime;
    public String newsContent;
    public String commentContent;
    public String collectTitle;
    public List<ImgInfo> imgJson;
    public String videoLink;
    public boolean read;

    public static class ImgInfo implements Serializable {
        public int width;
        public int height;
        public String url;
    }
}
