/*
 * Serializable request to update a compilation, carrying a news type, a title and a uid alongside
 * two integer id lists, newsId and delId.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class RequestUpdateCompilationModel implements Serializable{

    /**
     * newsId : [111]
     * delId : [11]
     * newsType : 0
     * title : 13
     * uid : 500
     */

    public int newsType;
    public String title;
    public int uid;
    public List<Integer> newsId;
    public List<Integer> delId;
}
