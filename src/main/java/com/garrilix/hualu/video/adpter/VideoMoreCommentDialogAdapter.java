/*
 * Binds one reply row in a comment's inner list: avatar with a placeholder and error image chosen
 * by sex, replier name, target name, content and relative time. Clicks are wired by the adapter
 * that creates it.
 */
package com.garrilix.hualu.video.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class VideoMoreCommentDialogAdapter extends BaseQuickAdapter<FriendDynamicsModel.ReplyTopList, BaseViewHolder> {

    public VideoMoreCommentDialogAdapter(List<FriendDynamicsModel.ReplyTopList> data) {
        super(R.layout.item_detail_comment_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendDynamicsModel.ReplyTopList replyTopList) {
        // The same image serves as placeholder and error fallback, so a missing or failed avatar
        // still shows the sex-specific default.
        if (replyTopList.sex) {
            Glide.with(getContext()).load(replyTopList.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView)holder.getView(R.id.replyHeadImg));
        } else {
            Glide.with(getContext()).load(replyTopList.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) holder.getView(R.id.replyHeadImg));
        }
        holder.setText(R.id.replyName, replyTopList.commentUserName);
        holder.setText(R.id.commentName, replyTopList.commentTargetUserName);
        holder.setText(R.id.content, replyTopList.commentContent);
        // Takes both the elapsed time (now minus createTime) and createTime, like the top-level
        // comment rows.
        holder.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - replyTopList.createTime, replyTopList.createTime));
    }
}
