/*
 * Serializable request whose only field is a list of integer badge ids.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class RequestEquippedBadgeModel implements Serializable{

    /**
     * badgeIds : [0]
     */

    public List<Integer> badgeIds;
}
