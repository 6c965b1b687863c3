package com.garrilix.hualu.rongim.model;

import java.util.List;

/**
 * Body of the create-group call: the name, the avatar URL and the invited user ids.
 */
public class RequestCreateGroupModel {

    public String groupName;
    public String groupImg;
    public List<Integer> groupMembers;
}
