package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One day of the style C schedule: the parent row of the node tree, with that day's classes
 * (SecondClassNode) as its children. dayOfWeek 8 marks the blank row at the end of the list.
 */
public class FirstWeekNode extends BaseExpandNode {

    private List<BaseNode> childNode;
    public int dayOfWeek;
    public String date;

    /**
     * The list is kept as given, so the adapter can add and replace children in it.
     */
    public FirstWeekNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
