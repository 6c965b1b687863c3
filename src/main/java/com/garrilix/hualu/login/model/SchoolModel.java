/*
 * Groups school id-and-name pairs under one initial letter.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;
import java.util.List;

public class SchoolModel implements Serializable {
    public List<SchooName> dataList;
    public String initialsLetter;

    /**
     * As a non-static inner class, each SchooName keeps a reference to its enclosing SchoolModel.
     */
    public class SchooName implements Serializable {
        /**
         * id : 1
         * name : 北京大学
         */

        public int id;
        public String name;
    }

}
