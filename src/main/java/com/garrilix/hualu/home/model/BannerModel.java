/*
 * Banner configuration record; targetId and orderNum are ints, most other fields are strings, and
 * publicSetting and needToken are boolean flags.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

    public String configName;
    public String configDesc;
    public String configType;
    public String imgUrl;
    public int targetId;
    public String linkUr;
    public int orderNum;
    public boolean publicSetting;
    public boolean needToken;
    public String schoolId;
}
