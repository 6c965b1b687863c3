package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One class period under a FirstWeekNode. Type 0 is an empty slot, type 1 a class; the type is set
 * once in the constructor.
 */
public class SecondClassNode extends BaseNode {

    private int type;
    private int dayOfWeek;
    public String date;
    public ClassFormDetailModel.ClassData classData;

    public SecondClassNode(int type) {
        this.type = type;
    }

    /**
     * A class row is a leaf.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getType() {
        return type;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setClassData(ClassFormDetailModel.ClassData classData) {
        this.classData = classData;
    }
}
