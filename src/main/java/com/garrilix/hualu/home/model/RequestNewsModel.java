package com.garrilix.hualu.home.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

public class RequestNewsModel extends BaseRequestPageModel{
    /**
     * The default 0 selects messages.
     */
    public int type;//0消息  1回复  2系统 3赞
}
