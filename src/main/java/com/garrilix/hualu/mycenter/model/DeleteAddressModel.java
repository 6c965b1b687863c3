/*
 * Carries only the id of the address to delete.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * 调用删除地址时候的model
 */

public class DeleteAddressModel implements Serializable {

    public int id;//收货地址id

}
