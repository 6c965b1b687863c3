/*
 * Binds the top-level comments of a post, each row showing the commenter, like state and date.
 * Each row also holds a nested RecyclerView of replies, using a new VideoMoreCommentDialogAdapter
 * every time the row is bound. A footer on that inner list shows "more replies" or "collapse all"
 * depending on replyBalanceNum. Footer taps, reply taps and taps on reply names or avatars go to
 * OnClickMoreReplyCommentListener, and long presses go to OnLongClickCopyListener, all as the
 * comment's position plus the reply index where one applies.
 */
package com.garrilix.hualu.video.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.XClickUtil;

import java.util.List;

public class VideoCommentDialogAdapter extends BaseQuickAdapter<FriendDynamicsModel.CommentsInfo, BaseViewHolder> {

    /**
     * Optional; every use is null-checked, so without it all reply taps and footer taps do
     * nothing.
     */
    public OnClickMoreReplyCommentListener listener;
    private OnLongClickCopyListener clickCopyListener;

    public void setOnClickMoreReplyCommentListener(OnClickMoreReplyCommentListener listener) {
        this.listener = listener;
    }

    public void setOnLongClickCopyListener(OnLongClickCopyListener clickCopyListener) {
        this.clickCopyListener = clickCopyListener;
    }

    public VideoCommentDialogAdapter(List<FriendDynamicsModel.CommentsInfo> data) {
        super(R.layout.circles_detail_comments_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendDynamicsModel.CommentsInfo commentsInfo) {
        ImageView headImg = holder.getView(R.id.headImg);
        TextView userName = holder.getView(R.id.userName);

        holder.setText(R.id.userName, commentsInfo.commentUserName);

        if (commentsInfo.sex) {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into(headImg);
            userName.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
        } else {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into(headImg);
            userName.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
        }
        // Always shows the number, including 0, unlike the video rows, which show a label when the
        // count is zero.
        holder.setText(R.id.like_num, "" + commentsInfo.likeNum);

        holder.setText(R.id.tvDate, DateUtil.formatTime(System.currentTimeMillis() - commentsInfo.createTime, commentsInfo.createTime));
        holder.setText(R.id.content, commentsInfo.commentContent);
        if (commentsInfo.currentUserIsLike) {
            holder.setBackgroundResource(R.id.like_img, R.mipmap.dongtaixiangqing_pinlin_icon_yidianzan);
        } else {
            holder.setBackgroundResource(R.id.like_img, R.mipmap.dongtaixiangqing_pinlin_icon_weidianzan);
        }
        RecyclerView replyRecyclerView = holder.getView(R.id.replyRecyclerView);
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<FriendDynamicsModel.ReplyTopList> replyTopLists = commentsInfo.replyTopList;
        VideoMoreCommentDialogAdapter replyCommentsAdapter = new VideoMoreCommentDialogAdapter(replyTopLists);
        View view = View.inflate(getContext(), R.layout.layout_comment_foot, null);
        TextView moreNum = view.findViewById(R.id.moreNum);
        // Above 3 the footer offers "more replies"; exactly -1 shows "collapse all"; any other
        // value (0 to 3, or below -1) gets no footer.
        if (commentsInfo.replyBalanceNum > 3) {
            moreNum.setText("查看更多回复");
            moreNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_dongtaixaingqing_comment_zhankai), null);
            replyCommentsAdapter.addFooterView(view);
        } else if (commentsInfo.replyBalanceNum == -1) {
            moreNum.setText("收起全部回复");
            moreNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_dongtaixaingqing_comment_shouqi), null);
            replyCommentsAdapter.addFooterView(view);
        }
        // Only these three ids reach the child-click listener below; taps elsewhere in a reply go
        // to the item-click listener.
        replyCommentsAdapter.addChildClickViewIds(R.id.replyHeadImg,
                R.id.replyName, R.id.commentName);
        replyRecyclerView.setAdapter(replyCommentsAdapter);
        replyCommentsAdapter.notifyDataSetChanged();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the holder's position at tap time rather than when the row was bound, so it
                // follows inserts and moves above it.
                if (listener != null) listener.moreReply(holder.getBindingAdapterPosition());
            }
        });
        replyCommentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (listener != null) listener.reply(holder.getBindingAdapterPosition(), i);
            }
        });
        replyCommentsAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The branches run only when XClickUtil.isFastDoubleClick() returns true.
                if (listener != null && XClickUtil.isFastDoubleClick()) {
                    if (view.getId() == R.id.replyHeadImg) {
                        // Avatar and name both open the replier's page (uid); the target's name
                        // opens commentTargetUserId instead.
                        listener.goPersonalHome(commentsInfo.replyTopList.get(i).uid);
                    } else if (view.getId() == R.id.replyName) {
                        listener.goPersonalHome(commentsInfo.replyTopList.get(i).uid);
                    } else if (view.getId() == R.id.commentName) {
                        listener.goPersonalHome(commentsInfo.replyTopList.get(i).commentTargetUserId);
                    }
                }
            }
        });
        replyCommentsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (clickCopyListener != null)
                    clickCopyListener.onLongClickCopy(holder.getBindingAdapterPosition(), i);
                // Consumed only when it copies, so a copy does not also open the reply; without a
                // copy listener the press still ends as a tap on the reply.
                return clickCopyListener != null;
            }
        });
    }

    public interface OnClickMoreReplyCommentListener {
        void moreReply(int pos);

        void reply(int groupPos, int childPos);

        void goPersonalHome(int uid);
    }

    public interface OnLongClickCopyListener {
        void onLongClickCopy(int groupPos, int childPos);
    }
}
