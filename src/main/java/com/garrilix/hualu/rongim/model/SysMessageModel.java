package com.garrilix.hualu.rongim.model;

/**
 * The JSON extra of a system message or push: what it is about and where a tap leads. Every value
 * travels as a string ("true", "3", "12").
 */
public class SysMessageModel {

    public String serviceType;
    public String typeCode;
    public String targetType;
    public String targetId;
    public String hasDetail;
    public String notifyTag;
}
