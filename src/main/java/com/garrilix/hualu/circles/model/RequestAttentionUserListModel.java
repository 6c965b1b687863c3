/*
 * Sends a list of user ids in a single request body.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class RequestAttentionUserListModel implements Serializable {

    public List<Integer> uidList;
}
