/*
 * Pairs an integer banner type with a URL string.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class BannerProductModel implements Serializable {
    public int bannerType;
    public String url;
}
