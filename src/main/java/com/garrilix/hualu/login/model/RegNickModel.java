/*
 * Holds the result of the nickname duplicate check as a single flag.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class RegNickModel implements Serializable {

    /**
     * repeatName : false
     */

    public boolean repeatName;
}
