/*
 * Shows the user's chosen collections as "#title" tags, with blanks removed by
 * StringUtil.replaceAllBlank, using the selected-label layout. Unlike CollectionLabelAdapter, it
 * puts no cap on the number of rows.
 */
package com.garrilix.hualu.circles.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.CollectionTextModel;
import com.garrilix.hualu.util.StringUtil;

import java.util.List;

/**
 * 模板标签
 */
public class CollectionLabelSelectedAdapter extends BaseQuickAdapter<CollectionTextModel, BaseViewHolder> {
	public CollectionLabelSelectedAdapter(List<CollectionTextModel> dataList) {
		super(R.layout.item_label_selected, dataList);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CollectionTextModel item) {
		helper.setText(R.id.content, "#" + StringUtil.replaceAllBlank(item.newsTypeTitle));
	}
}
