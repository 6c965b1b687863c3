/*
 * Binds one reply preview under a comment: the avatar with a gender-based placeholder, the
 * replier's name, the name of the user replied to, the text and a relative time.
 * CirclesCommentsAdapter builds one of these per comment and registers replyHeadImg, replyName and
 * commentName as clickable children. Those three views therefore act as the profile links.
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

/**
 * 圈子评论回复的适配器
 */
public class CommentDialogSingleAdapter extends BaseQuickAdapter<FriendDynamicsModel.ReplyTopList, BaseViewHolder> {
	public CommentDialogSingleAdapter(List<FriendDynamicsModel.ReplyTopList> dataList) {
		super(R.layout.item_detail_comment_dialog, dataList);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, FriendDynamicsModel.ReplyTopList item) {
		if (item.sex) {
			Glide.with(getContext()).load(item.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.replyHeadImg));
		} else {
			Glide.with(getContext()).load(item.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.replyHeadImg));
		}
		helper.setText(R.id.replyName, item.commentUserName);
		helper.setText(R.id.commentName, item.commentTargetUserName);
		helper.setText(R.id.content, item.commentContent);
		// Elapsed milliseconds, passed with the raw timestamp to DateUtil.formatTime as in comment
		// rows. A reply made 60,000 ms ago gives reduce = 60000.
		long reduce = System.currentTimeMillis() - item.createTime;
		String formatTime = DateUtil.formatTime(reduce, item.createTime);
		helper.setText(R.id.time, formatTime);
	}
}
