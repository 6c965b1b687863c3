/*
 * A name with an isSelect flag that stays false until set.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class TeachTypeModel implements Serializable {

    public String name;
    public boolean isSelect;

}
