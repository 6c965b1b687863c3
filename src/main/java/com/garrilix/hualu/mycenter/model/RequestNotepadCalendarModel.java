package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * @Description: 请求心情日历数据类
 */
public class RequestNotepadCalendarModel implements Serializable {
    //年
    public int year;
    //月
    public int month;
}
