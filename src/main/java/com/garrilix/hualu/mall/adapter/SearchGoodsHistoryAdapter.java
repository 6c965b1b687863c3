/*
 * Lists past search terms, binding each string into the text view of item_search_goods_history.
 */
package com.garrilix.hualu.mall.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

/**
 * 历史搜索
 */
public class SearchGoodsHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchGoodsHistoryAdapter(List<String> dataList) {
        super(R.layout.item_search_goods_history, dataList);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.text,s);
    }
}
