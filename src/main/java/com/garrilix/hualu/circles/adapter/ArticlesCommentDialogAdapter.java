/*
 * Binds each ReplyTopList into an item_comment_dialog row showing the avatar, the replier's name,
 * commentTargetUserName, the content and a time string from DateUtil. The sex flag only chooses
 * which placeholder and error image the avatar shows while loading or after a failure. Each branch
 * sets one, so a recycled row never keeps a stale image.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class ArticlesCommentDialogAdapter extends BaseQuickAdapter<FriendDynamicsModel.ReplyTopList, BaseViewHolder> {


    public ArticlesCommentDialogAdapter(List<FriendDynamicsModel.ReplyTopList> commentsInfoList) {
        super(R.layout.item_comment_dialog, commentsInfoList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull FriendDynamicsModel.ReplyTopList commentsInfo) {
        if (commentsInfo.sex) {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) holder.getView(R.id.replyHeadImg));
        } else {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) holder.getView(R.id.replyHeadImg));
        }
        holder.setText(R.id.replyName, commentsInfo.commentUserName);
        holder.setText(R.id.commentName, commentsInfo.commentTargetUserName);
        holder.setText(R.id.content, commentsInfo.commentContent);
        // Uses the same call shape as the other adapters: elapsed milliseconds since createTime,
        // then createTime itself.
        holder.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis()-commentsInfo.createTime,commentsInfo.createTime));
    }


}
