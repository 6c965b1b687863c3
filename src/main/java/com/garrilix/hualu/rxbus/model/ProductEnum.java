/*
 * Product actions: putting on sale, taking off sale, or publishing.
 */
package com.garrilix.hualu.rxbus.model;

public enum ProductEnum {
    /**
     * 商品上架
     */
    PRODUCT_UP,
    /**
     * 商品下架
     */
    PRODUCT_DOWN,
    /**
     * 商品发布
     */
    PRODUCT_RELEASE
}
