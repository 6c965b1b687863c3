/*
 * Binds visitor entries to rows showing avatar, nickname, a last-visit line, a visit count with a
 * fixed suffix, and a row tint taken from status.
 */
package com.garrilix.hualu.circles.adapter;

import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.VisitorsModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class PersonalVisitorsAdapter extends BaseQuickAdapter<VisitorsModel.UserInfo, BaseViewHolder> {
    public PersonalVisitorsAdapter(List<VisitorsModel.UserInfo> data) {
        super(R.layout.item_personal_visitors, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorsModel.UserInfo item) {
        Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((RoundedImageView) helper.getView(R.id.headImg));
        helper.setText(R.id.name, item.nickname);
        // DateUtil.formatTime receives two values: the milliseconds elapsed since the visit and
        // the visit timestamp itself. lastHistoryTime must therefore be on the same
        // epoch-millisecond scale as System.currentTimeMillis. A visit 60000 ms ago passes 60000
        // plus that timestamp.
        helper.setText(R.id.time, "最近访问：" + DateUtil.formatTime(Long.valueOf(System.currentTimeMillis() - item.lastHistoryTime), Long.valueOf(item.lastHistoryTime)));
        helper.setText(R.id.count, item.watchCount + "次");
        // status 0 keeps the row transparent and any other value gives the faint white tint. Both
        // branches set a colour so recycled rows drop a stale tint.
        if (item.status == 0) {
            helper.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#0DFFFFFF"));
        }
    }
}
