package com.garrilix.hualu.login.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One school, department or major in the indexed pick list of SchoolActivity: its id and name.
 * The list is indexed by the name.
 */
public class SchoolEntity implements IndexableEntity {
    private int id;
    private String name;
    private String pinyin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
