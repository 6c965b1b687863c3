/*
 * One school entry with an id, a name and two image fields; SchoolAdapter2 shows only the name.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class SchoolInfoModel implements Serializable {

    /**
     * id : 1
     * name : 南通师范中学
     */

    public int id;
    public String name;
    public String schoolCover;
    public String schoolImg;
}
