/*
 * One portrait slot: a path for an uploaded image, or an image resource for an empty slot.
 * PortraitAdapter treats a null path as empty.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class PortraitModel implements Serializable {
    public String path;
    public String localPath;
    public int imgRes;

    public PortraitModel(String path) {
        this.path = path;
    }

    public PortraitModel(int imgRes) {
        this.imgRes = imgRes;
    }
}
