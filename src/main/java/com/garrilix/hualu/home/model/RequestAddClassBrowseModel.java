/*
 * Serializable request body carrying a single url string.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestAddClassBrowseModel implements Serializable {

    /**
     * url	string
     :url
     */
    public String url;
}
