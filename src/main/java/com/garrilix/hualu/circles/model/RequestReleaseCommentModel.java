/*
 * Posts comment text against a target id.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestReleaseCommentModel implements Serializable {

    /**
     * targetId : 0
     * targetType : dynamic
     * commentContent :
     */

    public int targetId;
    /**
     * Defaults to "dynamic" unless the caller overwrites it.
     */
    public String targetType = "dynamic";
    public String commentContent;
}
