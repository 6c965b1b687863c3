/*
 * Notification with content and a createTime kept as a string.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class HomeNotificationModel implements Serializable {

    public String createTime;
    public String content;
}
