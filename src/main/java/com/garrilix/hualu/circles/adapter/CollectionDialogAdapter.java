/*
 * Binds the collections in the collection picker dialog. Every visual state comes from
 * item.isSelect: the root's selected flag, the tag icon, the name color and the circle marker.
 * Each bind also sets the title (passed through StringUtil.replaceAllBlank) and the post and like
 * counts. A caller changes the selection by updating isSelect and notifying the adapter.
 */
package com.garrilix.hualu.circles.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.CollectionTextModel;
import com.garrilix.hualu.util.StringUtil;

import java.util.List;

/**
 * 收藏合集弹窗内的Adapter
 */
public class CollectionDialogAdapter extends BaseQuickAdapter<CollectionTextModel, BaseViewHolder> {
	public CollectionDialogAdapter(List<CollectionTextModel> dataList) {
		super(R.layout.item_dialog_collection, dataList);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CollectionTextModel item) {
		// The row's root view is cast to ShapeConstraintLayout, so item_dialog_collection must use
		// that type at its root, or the cast throws ClassCastException.
		if (item.isSelect) {
			((ShapeConstraintLayout) helper.itemView).setSelected(true);
			helper.setBackgroundResource(R.id.tagView, R.mipmap.fabu_xinjian_icon_heji_xuanzhong);
			helper.setTextColor(R.id.collectionName, getContext().getResources().getColor(R.color.color_02FE71));
			helper.setBackgroundResource(R.id.circle, R.mipmap.fabu_xinjian_heji_anniu_xuanzhong);
		} else {
			((ShapeConstraintLayout) helper.itemView).setSelected(false);
			helper.setBackgroundResource(R.id.tagView, R.mipmap.fabu_xinjian_icon_heji_weixuanzhong);
			helper.setTextColor(R.id.collectionName, getContext().getResources().getColor(R.color.white));
			helper.setBackgroundResource(R.id.circle, R.mipmap.fabu_xinjian_heji_anniu_weixuanzhong);
		}
		helper.setText(R.id.collectionName, StringUtil.replaceAllBlank(item.newsTypeTitle));
		// Numbers are concatenated into text, so newsNum 12 shows "12条动态" and newsLikeNum 3 shows
		// "3个喜欢".
		helper.setText(R.id.dynamicCount, item.newsNum + "条动态");
		helper.setText(R.id.likeNum, item.newsLikeNum + "个喜欢");
	}
}
