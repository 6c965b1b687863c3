/*
 * Serializable holder for three strings: serial number, id and pay data.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class SureOrderModel implements Serializable {
    public String serialNumber;
    public String id;
    public String payData;
}
