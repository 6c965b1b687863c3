/*
 * Carries a page number and a page size for paged requests.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class BaseRequestPageModel implements Serializable {


    public int pageNo;
    public int pageSize;

}
