/*
 * Holds background image settings: a default-image flag, a currentUserSetting flag and the image
 * URL.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class DefaultBackgroundModel implements Serializable {

    /**
     * imgIsDefault : true
     * currentUserSetting : true
     * backImgUrl :
     */

    public boolean imgIsDefault;
    public boolean currentUserSetting;
    public String backImgUrl;
}
