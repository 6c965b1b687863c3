/*
 * Renders a row of collection category titles and highlights the one whose adapter position equals
 * index. The highlighted title gets color F0C808, 16sp bold text and a line in that same color.
 * The others get grey 14sp normal text and a white line. setIndex only stores the value, so the
 * caller must notify the adapter for rows to restyle.
 */
package com.garrilix.hualu.circles.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.DynamicCollectionNameModel;

import java.util.List;

/**
 * 收藏分类标题
 */
public class CollectionNameAdapter extends BaseQuickAdapter<DynamicCollectionNameModel, BaseViewHolder> {
	/**
	 * Position of the highlighted title. It starts at 0, so the first row is highlighted until
	 * setIndex is called. A value matching no row highlights none.
	 */
	private int index;

	public CollectionNameAdapter(List<DynamicCollectionNameModel> dataList) {
		super(R.layout.item_dynamic_collection_name, dataList);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, DynamicCollectionNameModel item) {
		helper.setText(R.id.collectionName, item.title);
		TextView textView = helper.getView(R.id.collectionName);
		// Both branches set the color, size, typeface and line, so a recycled view never keeps
		// another row's highlight.
		if (index == helper.getBindingAdapterPosition()) {
			helper.setTextColor(R.id.collectionName, getContext().getResources().getColor(R.color.color_F0C808));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			Typeface fontBold = Typeface.defaultFromStyle(Typeface.BOLD); // 加粗
			textView.setTypeface(fontBold);
			helper.setBackgroundResource(R.id.line, R.color.color_F0C808);
		} else {
			helper.setTextColor(R.id.collectionName, getContext().getResources().getColor(R.color.color_999999));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			Typeface fontDefault = Typeface.defaultFromStyle(Typeface.NORMAL); // 默认样式
			textView.setTypeface(fontDefault);
			helper.setBackgroundResource(R.id.line, R.color.white);
		}
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
