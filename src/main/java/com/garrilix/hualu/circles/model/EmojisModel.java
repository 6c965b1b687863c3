package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @describe: 表情
 */
public class EmojisModel implements Serializable {

    /**
     * slug : grinning-face
     * character : 😀
     * group : Smileys & Emotion
     * subGroup :
     * codePoint :
     * unicodeName :
     */

    public String slug;
    /**
     * Holds the emoji itself as a String, since many emoji need surrogate pairs or several code
     * points.
     */
    public String character;
    public String group;
    public String subGroup;
    public String codePoint;
    public String unicodeName;
}
