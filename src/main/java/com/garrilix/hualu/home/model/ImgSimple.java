/*
 * Image URL with a float scale and a list of PointSimple entries; unlike most models here it does
 * not implement Serializable.
 */
package com.garrilix.hualu.home.model;

import java.util.ArrayList;

public class ImgSimple {
    public String url;
    public float scale;

    public ArrayList<PointSimple> pointSimples;
}
