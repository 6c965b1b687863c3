/*
 * Adds a shouting flag to the inherited page number, page size and cursor fields.
 */
package com.garrilix.hualu.circles.model;

public class RequestShoutingAndOfficial extends RequestPageModel {
    public boolean queryShouting;         // 是否查询喊话
}
