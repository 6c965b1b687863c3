/*
 * Pairs a text string with a Drawable for one grid cell.
 */
package com.garrilix.hualu.home.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class HomeGridModel implements Serializable {

    public String strings;
    public Drawable drawable;
}
