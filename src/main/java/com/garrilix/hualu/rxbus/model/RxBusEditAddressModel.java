/*
 * Serializable holder for an address, its id and a delete flag.
 */
package com.garrilix.hualu.rxbus.model;

import com.garrilix.hualu.mycenter.model.AddressModel;

import java.io.Serializable;

/**
 * 地址列表 通知列表刷新 用户选中的地址 个人中心修改或添加地址
 */
public class RxBusEditAddressModel implements Serializable {
    /**
     * 地址实体类
     */
    public AddressModel addressModel;
    /**
     * 地址Id主要用于删除
     */
    public int id;
    /**
     * Marks the change as a deletion, which is when id matters.
     */
    public boolean isDelete;

}
