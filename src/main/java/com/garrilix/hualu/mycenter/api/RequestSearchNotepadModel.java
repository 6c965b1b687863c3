/*
 * Holds notepad search input: a year, month and day plus a search key, added to the base page
 * model's fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

public class RequestSearchNotepadModel extends BaseRequestPageModel {
    public int year;
    public int month;
    public int day;
    public String searchKey;
}
