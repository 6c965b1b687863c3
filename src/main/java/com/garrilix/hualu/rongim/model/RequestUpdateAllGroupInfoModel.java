package com.garrilix.hualu.rongim.model;

/**
 * Body of the update-group call: name, avatar URL and owner.
 */
public class RequestUpdateAllGroupInfoModel {

    public String groupId;
    public String groupName;
    public String groupImg;
    public int ownerId;
}
