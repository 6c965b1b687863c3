/*
 * Timetable data: detail holds one ClassFormDetailData per day, each carrying that day's ClassData
 * entries, while nodeTimeList, the ids, the name and the share code describe the form as a whole.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassFormDetailModel implements Serializable {

    public int classFormId;
    public String day;
    public List<ClassFormDetailData> detail;
    public String month;
    /**
     * Declared as ArrayList rather than List, so callers get a concrete mutable list type.
     */
    public ArrayList<String> nodeTimeList;
    public String year;
    public int timetableId;
    public int classFormType;
    public String shareCodeStr;
    public String classFormName;
    public int uid;

    public static class ClassFormDetailData implements Serializable {

        public String date;
        public int dayOfWeek;
        public List<ClassData> nodeList;
    }

    public static class ClassData implements Serializable {


        public int classFormDetailId;
        public String className;
        public String classRoom;
        public int dayOfWeek;
        public String remarks;
        public int nodeNum;
        public String startTime;
        public String endTime;
        public String teacher;
        public int tableTemplateId;

        //不提供数据库的参数
        public boolean isUpdateTime;
    }
}
