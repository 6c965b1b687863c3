package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class ClassHistoryModel implements Serializable {

    /**
     * Nothing ties the three lists together by index or length.
     */
    public List<String> roomNameList;
    public List<String> teacherNameList;
    public List<String> classNameList;
}
