/*
 * Wraps either a BannerModel or a ProductModel as one list item for a multi-type adapter.
 * getItemType returns whatever setItemType stored, and nothing checks it against which model is
 * set.
 */
package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 将商品和广告统一处理
 */

public class ProductMultiModel implements MultiItemEntity {


    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_ADVERTISING = 2;


    private BannerModel bannerModel;
    private ProductModel productModel;
    /**
     * Starts at 0, which matches neither TYPE_PRODUCT nor TYPE_ADVERTISING until setItemType is
     * called.
     */
    private int itemType;


    public BannerModel getBannerModel() {
        return bannerModel;
    }

    public void setBannerModel(BannerModel bannerModel) {
        this.bannerModel = bannerModel;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
