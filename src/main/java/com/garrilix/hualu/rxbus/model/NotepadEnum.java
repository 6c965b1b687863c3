package com.garrilix.hualu.rxbus.model;

/**
 * 行程单枚举
 */
public enum NotepadEnum {
    /**
     * 删除行程单
     */
    DELETE_NOTE_PAD,
    /**
     * 更新行程单
     */
    UPDATE_NOTE_PAD,
    /**
     * 添加行程单
     */
    ADD_NOTE_PAD,
}
