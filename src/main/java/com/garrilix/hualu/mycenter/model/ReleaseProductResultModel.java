/*
 * Serializable holder whose only field is an integer id.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class ReleaseProductResultModel implements Serializable{

    /**
     * id : 09
     */

    public int id;
}
