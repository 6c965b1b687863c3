/*
 * Binds news rows. Each row shows an optional image, the title, the author and a formatted
 * creation time.
 */
package com.garrilix.hualu.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.HomeInfoModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<HomeInfoModel.NewsInfo, BaseViewHolder> {

    public InformationAdapter(List<HomeInfoModel.NewsInfo> data) {
        super(R.layout.item_information,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoModel.NewsInfo item) {
        // A null or empty img hides the image view; otherwise the image is loaded and the view
        // made visible. Both branches set visibility so recycled holders are reset.
        if (item.img == null || item.img.isEmpty()){
            helper.setGone(R.id.imageView,true);
        }else {
            Glide.with(getContext()).load(item.img).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into((ImageView) helper.getView(R.id.imageView));
            helper.setGone(R.id.imageView,false);
        }

        helper.setText(R.id.title,item.title);
        helper.setText(R.id.source,item.author);
        // createTime is turned into display text by DateUtil before it is shown.
        helper.setText(R.id.date, DateUtil.formatDateYYYYMMDDToDate2(item.createTime));
    }
}
