/*
 * Wraps one row of a multi-type adapter list: getItemType returns the value passed to the
 * constructor, one of four TYPE constants. The count and list fields for articles, goods,
 * compilations and dynamics reuse the nested models of MyCollectionModel.
 */
package com.garrilix.hualu.mycenter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultiCollectionModel implements MultiItemEntity {
    public static final int TYPE_ARTICLE=1;
    public static final int TYPE_PRODUCT=2;
    public static final int TYPE_COMPILATION=3;
    public static final int TYPE_DYNAMIC=4;

    private int type;
    public int articleNum;
    public List<MyCollectionModel.ArticlesModel> articleContent;
    public int goodsNum;
    public List<MyCollectionModel.GoodsModel> goodsContent;
    public int compilationNum;
    public List<MyCollectionModel.CompilationModel> compilationContent;
    public int dynamicModelNum;
    public List<MyCollectionModel.DynamicModel> dynamicModels;

    public MultiCollectionModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
