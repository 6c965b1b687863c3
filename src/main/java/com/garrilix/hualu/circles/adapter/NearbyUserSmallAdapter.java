/*
 * Binds nearby users to the small tile layout item_nearby_user_small with avatar, coloured ring,
 * distance label and name. convert is identical to the large tile adapter; only the inflated
 * layout differs.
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

public class NearbyUserSmallAdapter extends BaseQuickAdapter<NearbyUserModel.NearbyUserInfo, BaseViewHolder> {
    public NearbyUserSmallAdapter(List<NearbyUserModel.NearbyUserInfo> data) {
        super(R.layout.item_nearby_user_small, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyUserModel.NearbyUserInfo item) {
        ImageView imageView = helper.getView(R.id.headImg);
        ShapeView shapeView = helper.getView(R.id.shapeView);
        // A true sex flag selects the quexing_icon_nan image and the 9BC5FF ring; false selects
        // quexing_icon_nv and F68589. Glide shows that image while headImg loads and again if the
        // load fails.
        if (item.sex) {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().error(R.mipmap.quexing_icon_nan).placeholder(R.mipmap.quexing_icon_nan)).into(imageView);
            shapeView.getShapeDrawableBuilder().setStrokeColor(getContext().getResources().getColor(R.color.color_9BC5FF)).intoBackground();
        } else {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into(imageView);
            shapeView.getShapeDrawableBuilder().setStrokeColor(getContext().getResources().getColor(R.color.color_F68589)).intoBackground();
        }
        // Values whose thousandth part exceeds 99 collapse to the fixed 99+km label. Anything up
        // to 99000 goes through MathUtils.distanceTransition with 2 as its second argument.
        if (item.distance / 1000.0 > 99.0) {
            helper.setText(R.id.distance, "99+km");
        } else {
            helper.setText(R.id.distance, MathUtils.distanceTransition(item.distance, 2));
        }
        helper.setText(R.id.name, item.userName);

    }
}
