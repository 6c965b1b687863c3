/*
 * Serializable pair of an entity id and its collect state.
 */
package com.garrilix.hualu.rxbus.model;

import java.io.Serializable;

public class RxCollectModel implements Serializable {
    /**
     * 实体id
     */
    public int id;
    /**
     * 收藏或取消收藏
     */
    public boolean isCollection;
}
