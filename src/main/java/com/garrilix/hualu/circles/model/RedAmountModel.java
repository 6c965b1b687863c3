package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 红包数额实体类
public class RedAmountModel implements Serializable {
    /**
     * redAmount : 0
     */

    public String redAmount;
}
