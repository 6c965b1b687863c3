/*
 * Posts a shouting item to a contact user, with a content type, text or a voice link and its
 * length, and a label id.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 喊话请求实体类
public class RequestShoutingModel implements Serializable {
    /**
     * contactUid : 0
     * contentType : 0
     * newsContent :
     * labelId : 0
     * voiceLength : 0
     * voiceLink :
     */

    public int contactUid;
    public int contentType;
    public String newsContent;
    public int labelId;
    public int voiceLength;
    public String voiceLink;
}
