package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @describe: 图片或视频路径
 */
public class ImgPathModel implements Serializable {

    /**
     * isVideo : false
     * path :
     */

    public boolean isVideo;
    /**
     * isVideo defaults to false, so an unset flag reads as an image path.
     */
    public String path;
}
