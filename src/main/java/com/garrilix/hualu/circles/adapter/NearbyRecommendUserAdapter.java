/*
 * Binds each nearby user to a recommended-user tile with avatar, name and distance label.
 * BaseQuickAdapter inflates item_nearby_recommend_user for every row and hands the row's model to
 * convert. convert takes one accent colour from the sex flag and applies it to both the avatar
 * ring and the distance text, so the two always match.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.NearbyUserModel;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class NearbyRecommendUserAdapter extends BaseQuickAdapter<NearbyUserModel.NearbyUserInfo, BaseViewHolder> {

    public NearbyRecommendUserAdapter(List<NearbyUserModel.NearbyUserInfo> data) {
        super(R.layout.item_nearby_recommend_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyUserModel.NearbyUserInfo item) {
        ImageView imageView = helper.getView(R.id.headImg);
        ShapeView shapeView = helper.getView(R.id.shapeView);
        // When sex is true, the quexing_icon_nan placeholder and the 72AEFF colour are used;
        // otherwise quexing_icon_nv and F68589. The placeholder, ring stroke and text colour of a
        // branch belong together and should be changed together.
        if (item.sex) {
            Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nan).placeholder(R.mipmap.quexing_icon_nan)).into(imageView);
            shapeView.getShapeDrawableBuilder().setStrokeColor(getContext().getResources().getColor(R.color.color_72AEFF)).intoBackground();
            helper.setTextColor(R.id.distance, getContext().getResources().getColor(R.color.color_72AEFF));
        } else {
            shapeView.getShapeDrawableBuilder().setStrokeColor(getContext().getResources().getColor(R.color.color_F68589)).intoBackground();
            Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into(imageView);
            helper.setTextColor(R.id.distance, getContext().getResources().getColor(R.color.color_F68589));
        }
        helper.setText(R.id.name, item.userName);
        // The value divided by 1000 must exceed 99 to hit the fixed 99+km text. For example,
        // 120000 gives 120.0 and is capped. Exactly 99000 gives 99.0, which is not greater, so it
        // goes to MathUtils.distanceTransition with 2 as its second argument.
        if (item.distance / 1000.0 > 99.0) {
            helper.setText(R.id.distance, "99+km");
        } else {
            helper.setText(R.id.distance, MathUtils.distanceTransition(item.distance, 2));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
