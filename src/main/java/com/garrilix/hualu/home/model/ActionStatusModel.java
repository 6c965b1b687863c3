/*
 * Holds a name, an integer status and a mutable selection flag.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class ActionStatusModel implements Serializable {
    public String name;
    public boolean isSelect;
    public int status;
}
