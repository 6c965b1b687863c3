/*
 * Binds each visitor into a row with an avatar, a nickname and a visit time. The avatar is loaded
 * via Glide, with one fallback image used both while loading and on failure.
 */
package com.garrilix.hualu.circles.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.VisitorsModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class DynamicVisitorsAdapter extends BaseQuickAdapter<VisitorsModel.UserInfo, BaseViewHolder> {
    public DynamicVisitorsAdapter(List<VisitorsModel.UserInfo> data) {
        super(R.layout.item_dynamic_visitors, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorsModel.UserInfo item) {
        RoundedImageView headImg = holder.getView(R.id.headImg);
        Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into(headImg);
        holder.setText(R.id.name, item.nickname);
        // Passes the milliseconds elapsed since lastHistoryTime, computed from the current clock
        // at bind time, together with the raw timestamp. The shown text changes only when the row
        // is bound again.
        holder.setText(R.id.date, DateUtil.formatTime(System.currentTimeMillis() - item.lastHistoryTime, item.lastHistoryTime));
    }
}
