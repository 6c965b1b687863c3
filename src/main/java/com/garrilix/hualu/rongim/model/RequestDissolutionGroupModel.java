package com.garrilix.hualu.rongim.model;

/**
 * Body of the dissolve-group call.
 */
public class RequestDissolutionGroupModel {

    public String groupId;
}
