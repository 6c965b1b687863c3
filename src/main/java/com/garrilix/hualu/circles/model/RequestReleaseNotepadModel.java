/*
 * Adds a notepad entry built from a mood code, text and an image string.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 新增记事本请求实体类
public class RequestReleaseNotepadModel implements Serializable {

    /**
     * mood : 1
     * content : 12
     * imgs :
     */

    public int mood;
    public String content;
    public String imgs;
}
