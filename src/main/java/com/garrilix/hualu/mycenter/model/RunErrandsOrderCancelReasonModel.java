/*
 * Serializable cancel-reason entry made of a code, a display value, a default marker string (the
 * sample shows Y) and an isSelect flag.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RunErrandsOrderCancelReasonModel implements Serializable {

    /**
     * dicIsDefault : Y
     * dicCode : 1
     * dicValue : 我不想听传闻中的那啥
     */

    public String dicIsDefault;
    public String dicCode;
    public String dicValue;
    public boolean isSelect;
}
