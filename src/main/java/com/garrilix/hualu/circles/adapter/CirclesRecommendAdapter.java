/*
 * Binds recommended users into cards. The avatar is blurred, center-cropped and rounded to fill
 * the card background, and it also loads unblurred into the round headImg. The card then gets the
 * name and department, a divider hidden on the last row, and either the attention or the
 * no-attention layout. The sex flag picks one of two fallback avatars, used as error and
 * placeholder images and as the blurred background when headImg is null or empty.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.CirclesRecommendModel;
import com.garrilix.hualu.util.BlurTransform;

import java.util.List;

/**
 * 发现-精选-推荐墙
 */
public class CirclesRecommendAdapter extends BaseQuickAdapter<CirclesRecommendModel, BaseViewHolder> {
	public CirclesRecommendAdapter(List<CirclesRecommendModel> dataList) {
		super(R.layout.item_circles_child_recommend, dataList);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CirclesRecommendModel item) {
		ImageView imageView = helper.getView(R.id.imageView);
		if (item.sex) {
			// With a URL, the image is loaded asBitmap so the bitmap transforms apply. They run in
			// order: blur, then CenterCrop, then 20-pixel RoundedCorners.
			if (item.headImg != null && !item.headImg.isEmpty()) {
				Glide.with(getContext())
						.asBitmap()
						.load(item.headImg)
						.dontAnimate()
						.apply(new RequestOptions().error(R.mipmap.quexing_icon_nan).transform(new BlurTransform(getContext(), 25, 1, 90), new CenterCrop(), new RoundedCorners(20))) // 使用位图转换
						.into(imageView);
			} else {
				// With no URL, the local fallback resource is blurred through the same chain
				// instead, so the card still gets a blurred background.
				Glide.with(getContext())
						.load(R.mipmap.quexing_icon_nan)
						.dontAnimate()
						.apply(new RequestOptions().error(R.mipmap.quexing_icon_nan).transform(new BlurTransform(getContext(), 25, 1, 90), new CenterCrop(), new RoundedCorners(20))) // 使用位图转换
						.into(imageView);
			}
			// The foreground avatar is loaded without the empty check, so a null or empty headImg
			// relies on the placeholder and error drawables.
			Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((RoundedImageView) helper.getView(R.id.headImg));
		} else {
			if (item.headImg != null && !item.headImg.isEmpty()) {
				Glide.with(getContext())
						.asBitmap()
						.load(item.headImg)
						.dontAnimate()
						.apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).transform(new BlurTransform(getContext(), 25, 1, 90), new CenterCrop(), new RoundedCorners(20))) // 使用位图转换
						.into(imageView);
			} else {
				Glide.with(getContext())
						.load(R.mipmap.quexing_icon_nv)
						.dontAnimate()
						.apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).transform(new BlurTransform(getContext(), 25, 1, 90), new CenterCrop(), new RoundedCorners(20))) // 使用位图转换
						.into(imageView);
			}
			Glide.with(getContext())
					.load(item.headImg)
					.dontAnimate()
					.apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv))
					.into((RoundedImageView) helper.getView(R.id.headImg));
		}
		helper.setText(R.id.name,item.userName);
		helper.setText(R.id.department,item.departmentName);
		// The divider is hidden only on the last row and shown everywhere else, so a recycled row
		// is reset. With 5 items, only position 4 hides it.
		if (helper.getBindingAdapterPosition() == getData().size() - 1){
			helper.setGone(R.id.line,true);
		}else {
			helper.setGone(R.id.line,false);
		}
		// When isAttention is true, attentionLayout is shown and noAttentionLayout is hidden, and
		// the reverse otherwise. Both layouts are set on each bind.
		if (item.isAttention){
			helper.setGone(R.id.attentionLayout,false);
			helper.setGone(R.id.noAttentionLayout,true);
		}else {
			helper.setGone(R.id.attentionLayout,true);
			helper.setGone(R.id.noAttentionLayout,false);
		}
	}
}
