/*
 * Page of comic items with a total Count; the nested CartoonModel keeps its capitalized field
 * names as they stand.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class CartoonListModel implements Serializable {

    public int Count;

    public List<CartoonModel> UpdateComicItems;

    public static class CartoonModel implements Serializable {

        /**
         * ID is the only int; every other field, including Star and LastUpdateTime, is a String,
         * so numeric or date use needs parsing first.
         */
        public int ID;
        public String Logo;
        public String Title;
        public String Status;
        public String Star;
        public String LastPartUrl;
        public String ShowLastPartName;
        public String LastUpdateTime;
        public String UrlKey;
        public String ComicPart;
        public String ShowPicUrlB;
        public String Content;

        public String ShowReads;
        public String ShowSource;
        public String ShowConver;
        public String ShelvesTime;
    }
}
