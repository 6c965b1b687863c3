package com.garrilix.hualu.rongim.model;

/**
 * Body of the group-members call.
 */
public class RequestGroupUserInfoModel {

    public String groupId;
}
