/*
 * Pairs an AddressModel from the mycenter package with a balance kept as a string.
 */
package com.garrilix.hualu.home.model;

import com.garrilix.hualu.mycenter.model.AddressModel;

import java.io.Serializable;

public class DefaultAddressModel implements Serializable {

    public AddressModel defaultAddress;
    public String balance;

}
