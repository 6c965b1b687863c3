package com.garrilix.hualu.rxbus.model;

import com.garrilix.hualu.circles.model.FriendDynamicsModel;

import io.rong.imlib.model.Message;

import java.io.Serializable;

/**
 * 圈子点赞 取消点赞Model
 */
public class RxBusDetailModel implements Serializable {
    /**
     * 操作类型
     */
    public TypeEnum typeEnum;
    /**
     * int
     * 主要用于 圈子删除，问答回答删除，评论删除
     */
    public int id;
    /**
     * 朋友动态实体类
     */
    public FriendDynamicsModel friendDynamicsModel;
    /**
     * 关注Uid
     */
    public int uid;
    /**
     * 是否互相关注
     */
    public int friendEachOther;
    /**
     * 未读消息数量
     */
    public int count;

    /**
     * 是否收藏
     */
    public boolean isCollection;
    /**
     * 接收的消息实体类
     */
    public Message message;
}
