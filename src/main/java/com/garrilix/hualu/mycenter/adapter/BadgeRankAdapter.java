/*
 * Lists users in ranking order. The first three positions show a rank image chosen per position,
 * and later positions show a numeric rank text. Each row also shows the avatar, name, badge total
 * and a horizontal strip of badge icons. The strip comes from splitting the comma-separated icon
 * field into a RankBadgeIconAdapter. Tapping any icon reports only the row's position to
 * OnClickBadgeListener.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.BadgeRankListModel;
import com.garrilix.hualu.util.XClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BadgeRankAdapter extends BaseQuickAdapter<BadgeRankListModel.BadgeRankInfo, BaseViewHolder> {
    public OnClickBadgeListener listener;

    public void setOnClickBadgeListener(OnClickBadgeListener listener) {
        this.listener = listener;
    }

    public BadgeRankAdapter(List<BadgeRankListModel.BadgeRankInfo> data) {
        super(R.layout.item_badge_rank,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BadgeRankListModel.BadgeRankInfo item) {
        // rankImg and rankText are both toggled on every bind, because holders are recycled
        // between top-three rows and lower rows.
        if (holder.getBindingAdapterPosition() < 3) {
            holder.setGone(R.id.rankImg,false);
            holder.setGone(R.id.rankText,true);
            if (holder.getBindingAdapterPosition() == 0) {
                holder.setBackgroundResource(R.id.rankImg,R.mipmap.emblem_icons_rangking_lv1);
            }else if (holder.getBindingAdapterPosition() == 1) {
                holder.setBackgroundResource(R.id.rankImg,R.mipmap.emblem_icons_rangking_lv2);
            }else {
                holder.setBackgroundResource(R.id.rankImg,R.mipmap.emblem_icons_rangking_lv3);
            }

        }else {
            holder.setGone(R.id.rankImg,true);
            holder.setGone(R.id.rankText,false);
        }
        RoundedImageView headImg = holder.getView(R.id.headImg);
        Glide.with(getContext()).load(item.headImg)
                .dontAnimate().into(headImg);

        holder.setText(R.id.user_name,item.userName);
        holder.setText(R.id.rankCount,"累计获得"+item.badgeCount+"枚徽章");
        // Evaluated left to right, the int sum happens before the string join. So position 4 shows
        // "5", not "41".
        holder.setText(R.id.rankText,holder.getBindingAdapterPosition()+1+"");

        List<String> badgeList = new ArrayList<>();
        // A null or empty icon gives an empty list. Otherwise "a,b" yields ["a", "b"] in a
        // fixed-size list, and split drops trailing empty pieces left by a trailing comma.
        if (item.icon != null && !item.icon.isEmpty()) {
            badgeList = Arrays.asList(item.icon.split(","));
        }

        RecyclerView recyclerView = holder.getView(R.id.badgeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        RankBadgeIconAdapter rankBadgeIconAdapter = new RankBadgeIconAdapter(badgeList);
        recyclerView.setAdapter(rankBadgeIconAdapter);
        rankBadgeIconAdapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(false);
        rankBadgeIconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The double-click check runs even when no listener is set. Only the outer row
                // position is passed on, not the icon index i.
                if (XClickUtil.isFastDoubleClick(view,1000)) {
                    if (listener != null) {
                        listener.onClick(holder.getBindingAdapterPosition());
                    }
                }
            }
        });

    }

    public interface OnClickBadgeListener{
        void onClick(int position);
    }
}
