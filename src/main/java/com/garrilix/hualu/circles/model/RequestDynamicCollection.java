/*
 * Carries an id and a title for a collection query.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 查询收藏夹动态请求实体类
public class RequestDynamicCollection implements Serializable {

    /**
     * id : 3
     * title : dongxi
     */

    public int id;
    public String title;
}
