/*
 * Groups a date string and a day-of-week number with that day's list of multi-item class entries.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

//课程表展示的数据
public class ClassContentModel implements Serializable {

    public String date;
    public int dayOfWeek;
    public List<MultiItemClassModel> multiItemClassModelList;
}
