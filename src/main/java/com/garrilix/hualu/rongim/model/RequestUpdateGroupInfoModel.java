package com.garrilix.hualu.rongim.model;

/**
 * Body of the rename-group call.
 */
public class RequestUpdateGroupInfoModel {

    public String groupId;
    public String groupName;
}
