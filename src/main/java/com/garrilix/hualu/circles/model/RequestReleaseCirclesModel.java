/*
 * Body for posting a dynamic: content type and text, coordinates, a collection id, image and
 * mention fields, and voice or video details. Topics, images and mentioned ids are sent as single
 * strings rather than lists.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 发布动态请求实体类
public class RequestReleaseCirclesModel implements Serializable {
    /**
     * contentType : 1
     * newsContent :
     * longitude : 100
     * latitude : 100
     * newsTypeId : 0
     * topics :
     * imgs :
     * atIds :
     * voiceLength : 1
     * videoLink : 2
     * videoWidth : 23
     * videoHeight : 21
     */

    public int contentType;
    public String newsContent;
    public double longitude;
    public double latitude;
    public int newsTypeId;
    public String topics;
    public String imgs;
    public String atIds;
    public int voiceLength;
    public String videoLink;
    public int videoWidth;
    public int videoHeight;
}
