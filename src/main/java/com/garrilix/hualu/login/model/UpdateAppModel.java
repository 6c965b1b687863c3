package com.garrilix.hualu.login.model;

import java.io.Serializable;

/**
 * APP更新
 */

public class UpdateAppModel implements Serializable {

    /**
     * updateContent : 修复已知bug
     * iosVersion : 1.0.0
     * iosDownload : 下载路径
     * androidVersion : 1.0.0
     * androidDownload : 下载路径
     * autoUpdate : true
     * versionCode : 1.1.1
     */

    public String updateContent;
    public String iosVersion;
    public String iosDownload;
    public String androidVersion;
    public String androidDownload;
    public boolean autoUpdate;
    /**
     * versionCode is dotted text like "1.1.1", not an integer, so parse it before comparing.
     */
    public String versionCode;
}
