/*
 * Serializable request body that pairs a compilation title with a list of integer news ids.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class RequestAddCompilationModel implements Serializable{

    /**
     * newsId : []
     * title : 123
     */

    public String title;
    public List<Integer> newsId;
}
