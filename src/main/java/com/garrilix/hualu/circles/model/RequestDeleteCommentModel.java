/*
 * Names the comment to delete by its id and a target type string.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestDeleteCommentModel implements Serializable {

    /**
     * id : 0
     * targetType : dynamic
     */

    public int id;
    public String targetType;
}
