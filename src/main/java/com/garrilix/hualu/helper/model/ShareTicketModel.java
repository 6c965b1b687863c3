/*
 * Serializable holder of a title, URL, image and description for a share.
 */
package com.garrilix.hualu.helper.model;

import java.io.Serializable;

public class ShareTicketModel implements Serializable {
    public String title;
    public String url;
    public String image;
    public String describe;

}
