package com.garrilix.hualu.circles.model;

/**
 * Append new constants at the end so existing ordinals stay unchanged.
 */
public enum CirclesEnum {

    /**
     * 状态
     */
    LIKE_OK, LIKE_CANCEL,
    /**
     * 删除动态
     */
    DELETE,
    /**
     * 发布新评论
     */
    COMMENT,
    /**
     * 我的 --> 相册 --> 从大图页面删除相片
     */
    MY_PHOTO_DELETE

}
