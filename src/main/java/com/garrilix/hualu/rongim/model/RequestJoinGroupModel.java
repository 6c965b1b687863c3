package com.garrilix.hualu.rongim.model;

import java.util.List;

/**
 * Body of the add-members and remove-members calls. Removing with no members means the current
 * user leaves the group.
 */
public class RequestJoinGroupModel {

    public String groupId;
    public List<Integer> groupMembers;
}
