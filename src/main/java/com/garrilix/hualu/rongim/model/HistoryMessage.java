package com.garrilix.hualu.rongim.model;

import io.rong.imlib.model.Message;

/**
 * A message found by the group history search, with its sender's name and avatar.
 */
public class HistoryMessage {

    public Message message;
    public String headImg;
    public String userName;
}
