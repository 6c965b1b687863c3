package com.garrilix.hualu.rxbus.model;

/**
 * 圈子状态更新
 */
public enum TypeEnum {
    /**
     * 动态点赞
     */
    DYNAMIC_LIKE_OK,
    /**
     * 动态取消点赞
     */
    DYNAMIC_LIKE_CANCEL,
    /**
     * 动态删除
     */
    DYNAMIC_DELETE,
    /**
     * 动态收藏
     */
    DYNAMIC_COLLECT,
    /**
     * att用户关注
     */
    ATTENTION,
    /**
     * 评论添加
     */
    COMMENT,
    /**
     * 评论删除
     */
    COMMENT_DELETE,
    /**
     * 用户信息更新
     */
    USER_INFO_UPDATE,
    /**
     * 收到未读消息
     */
    UNREAD_MESSAGE,
    /**
     * TAB -> 新消息
     */
    NEW_MESSAGE,
    /**
     * 清除红点数量
     */
    CLEAN_MESSAGE_COUNT,
    /**
     * 新增动态
     */
    NEW_DYNAMIC,
    /**
     * 新增话题
     */
    NEW_TOPIC,

    /**
     * 圈子推荐广播动态
     */
    RECOMMEND_DYNAMIC,

    /**
     * 圈子推荐广播动画
     */
    RECOMMEND_ANIMATION,

    /**
     * 文章评论添加
     */
    ARTICLES_COMMENT,

    /**
     * 文章评论删除
     */
    ARTICLES_COMMENT_DELETE,

    /**
     * 文章删除
     */
    ARTICLES_DELETE,


}
