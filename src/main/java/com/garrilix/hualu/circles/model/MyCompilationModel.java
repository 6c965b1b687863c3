/*
 * Holds one collection entry as a serializable bean: a type code, a title, a count, and a list of
 * image records, each with size, address and text.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class MyCompilationModel implements Serializable {

    /**
     * newsType : 0
     * collectTitle : string
     * imgJson : [{"width":0,"height":0,"url":"string","content":"string"}]
     */

    public int newsType;
    public String collectTitle;
    public int countNum;

    public List<ImgInfo> imgJson;

    /**
     * Nested records must also be Serializable so the outer object can be serialized along with
     * its images.
     */
    public static class ImgInfo implements Serializable {
        /**
         * width : 0
         * height : 0
         * url : string
         * content : string
         */

        public int width;
        public int height;
        public String url;
        public String content;
    }


}
