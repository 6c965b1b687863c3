/*
 * Holds one cartoon search result. Its capitalised field names are kept as they stand, so renaming
 * any of them changes name-based serialization.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class SearchResultCartoonModel implements Serializable {
    public List<String> Author;
    public String Pic;
    public String BigPic;
    public String LastPartShowName;
    public String LastPartUrl;
    public String Content;
    public String LastUpdateInfo;
    public String Mid;
    public int Id;
    public String Title;
    public String Url;
}
