/*
 * Serializable entry describing one item by either an image resource id or a path string, plus a
 * video flag. Each constructor sets only one of the two, leaving the other at 0 or null, and the
 * flag starts false.
 */
package com.garrilix.hualu.mycenter;

import java.io.Serializable;

public class NewsChannelTable implements Serializable {

    public int imgRes;
    public String path;
    public boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public NewsChannelTable(int imgRes) {
        this.imgRes = imgRes;
    }

    public NewsChannelTable(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
