/*
 * Serializable request holding a notepad id, its content, an integer mood and a single imgs
 * string.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestUpdateNotepadModel implements Serializable {

    /**
     * id : 21
     * content : 记一夏天个AV
     * mood : 0
     */

    public int id;
    public String content;
    public int mood;
    public String imgs;
}
