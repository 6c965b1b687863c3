/*
 * Shows collection titles as "#title" tags, with blanks removed by StringUtil.replaceAllBlank, and
 * never shows more than eight rows.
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
public class CollectionLabelAdapter extends BaseQuickAdapter<CollectionTextModel, BaseViewHolder> {
	public CollectionLabelAdapter(List<CollectionTextModel> dataList) {
		super(R.layout.item_topic_label, dataList);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CollectionTextModel item) {
		helper.setText(R.id.content, "#" + StringUtil.replaceAllBlank(item.newsTypeTitle));
	}

	@Override
	public int getItemCount() {
		// With 12 items, 8 rows are shown, and items 9 to 12 stay in getData() but are never
		// bound. At 8 or fewer, the library's own count is used.
		if (getData().size() > 8) {
			return 8;
		}
		return super.getItemCount();
	}
}
