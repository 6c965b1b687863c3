package com.garrilix.hualu.rxbus.model;

import com.garrilix.hualu.mycenter.model.NotepadListModel;

import java.io.Serializable;

/**
 * 行程单编辑后 传递实体类
 */
public class RxNotepadModel implements Serializable {
    /**
     * 行程单
     */
    public NotepadListModel.NotepadModel notepadModel;
    /**
     * 行程单操作枚举
     */
    public NotepadEnum notepadEnum;
    /**
     * 行程单操作id
     */
    public int id;
}
