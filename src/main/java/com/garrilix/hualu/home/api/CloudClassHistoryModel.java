/*
 * Carries one cloud class history entry as Serializable public fields: image, tag, link, play
 * count, title and creation time.
 */
package com.garrilix.hualu.home.api;

import java.io.Serializable;

/**
 * @desc: <p>云课列表model<p/>
 */
public class CloudClassHistoryModel implements Serializable {

    public String img;
    public String tag;
    public String url;
    public String playcount;
    public String title;
    public long createTime;
}
