package com.garrilix.hualu.rxbus.model;

/**
 * 汇编枚举
 */
public enum CompilationEnum {
    /**
     * 删除汇编
     */
    DELETE_COMPILATION,
    /**
     * 更新汇编
     */
    UPDATE_COMPILATION,
    /**
     * 添加汇编
     */
    ADD_COMPILATION,
}
