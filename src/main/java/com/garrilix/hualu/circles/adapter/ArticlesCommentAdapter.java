/*
 * Binds each top-level comment into a row and builds, inside it, a nested list of the comment's
 * top replies using a fresh CommentDialogSingleAdapter. The commenter's sex picks the avatar
 * placeholder and the icon after the name, and the like flag picks the like icon and the count
 * colour. Footer taps, reply taps, name taps inside a reply and long presses on a reply go to two
 * optional listeners. Each call carries the parent row position, read at click time.
 */
package com.garrilix.hualu.circles.adapter;

import android.graphics.drawable.Drawable;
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

public class ArticlesCommentAdapter extends BaseQuickAdapter<FriendDynamicsModel.CommentsInfo, BaseViewHolder> {
    /**
     * One listener receives footer, reply and profile taps; each call site checks it for null, so
     * rows still bind without it.
     */
    public OnClickMoreReplyCommentListener listener;
    /**
     * Receives long presses on replies; while it is null, long presses are not consumed.
     */
    private OnLongClickCopyListener clickCopyListener;

    public void setOnClickMoreReplyCommentListener(OnClickMoreReplyCommentListener listener) {
        this.listener = listener;
    }

    public void setOnLongClickCopyListener(OnLongClickCopyListener listener) {
        this.clickCopyListener = listener;
    }

    public ArticlesCommentAdapter(List<FriendDynamicsModel.CommentsInfo> commentsInfoList) {
        super(R.layout.circles_detail_comments_item, commentsInfoList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull FriendDynamicsModel.CommentsInfo commentsInfo) {
        ImageView headImg = holder.getView(R.id.headImg);
        TextView nameTv = holder.getView(R.id.userName);
        holder.setText(R.id.userName, commentsInfo.commentUserName);

        // true selects the _nan resources and false the _nv ones, for both the avatar placeholder
        // and the icon drawn at the end of the name.
        if (commentsInfo.sex) {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into(headImg);

            Drawable drawable_nan = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_nan, null);
        } else {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into(headImg);

            Drawable drawable_nv = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_nv, null);
        }
        holder.setText(R.id.like_num,""+commentsInfo.likeNum);
        //评论时间
        holder.setText(R.id.tvDate,DateUtil.formatTime(System.currentTimeMillis()-commentsInfo.createTime,commentsInfo.createTime));
        //评论内容
        holder.setText(R.id.content,commentsInfo.commentContent);

        // Icon and count colour are set in both branches, so a recycled row never keeps the
        // previous comment's like state.
        if(commentsInfo.currentUserIsLike){
            holder.setBackgroundResource(R.id.like_img,R.mipmap.dongtaixiangqing_pinlin_icon_yidianzan);
            holder.setTextColor(R.id.like_num,getContext().getResources().getColor(R.color.color_6BDBA6));
        }else {
            holder.setBackgroundResource(R.id.like_img,R.mipmap.dongtaixiangqing_pinlin_icon_weidianzan);
            holder.setTextColor(R.id.like_num,getContext().getResources().getColor(R.color.color_C1C0C9));
        }

        //评论回复
        RecyclerView recyclerView = holder.getView(R.id.replyRecyclerView);
        // A new layout manager, adapter and footer are made on every bind. The nested list
        // therefore always shows this comment's replyTopList, and its listeners capture this
        // comment and holder.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommentDialogSingleAdapter commentDialogSingleAdapter = new CommentDialogSingleAdapter(commentsInfo.replyTopList);
        View footView = View.inflate(getContext(), R.layout.layout_comment_foot, null);
        TextView moreNum = footView.findViewById(R.id.moreNum);
        // The text is set before the check, but the footer is attached only when replyBalanceNum
        // exceeds 3; a count of 3 shows no footer and a count of 4 shows one with 4 in its text.
        moreNum.setText("查看" + (commentsInfo.replyBalanceNum) + "条回复");
        if (commentsInfo.replyBalanceNum > 3) {
            commentDialogSingleAdapter.addFooterView((footView));
        }

        commentDialogSingleAdapter.addChildClickViewIds(R.id.replyHeadImg, R.id.replyName, R.id.commentName);
        recyclerView.setAdapter(commentDialogSingleAdapter);
        commentDialogSingleAdapter.notifyDataSetChanged();

        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getBindingAdapterPosition is read at click time, so it gives the row's
                    // current position. RecyclerView returns NO_POSITION (-1) if the row is no
                    // longer bound.
                    listener.moreReply(holder.getBindingAdapterPosition());
                }
            }
        });
        commentDialogSingleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // Runs only when a listener is set and XClickUtil.isFastDoubleClick(view, 1000)
                // returns true. The avatar and reply name pass the reply's uid, while commentName
                // passes commentTargetUserId.
                if (listener != null && XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (view.getId() == R.id.replyHeadImg) {
                        listener.goPersonalHome(commentsInfo.replyTopList.get(position).uid);
                    } else if (view.getId() == R.id.replyName) {
                        listener.goPersonalHome(commentsInfo.replyTopList.get(position).uid);
                    } else if (view.getId() == R.id.commentName) {
                        listener.goPersonalHome(commentsInfo.replyTopList.get(position).commentTargetUserId);
                    }
                }

            }
        });
        commentDialogSingleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // Reports the comment's current row position and the tapped reply's index
                    // within replyTopList.
                    listener.reply(holder.getBindingAdapterPosition(), position);
                }
            }
        });
        commentDialogSingleAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                if (clickCopyListener != null) {
                    // fatherPos is this comment's current row and childPos is the reply's index in
                    // replyTopList.
                    clickCopyListener.onLongClickCopy(holder.getBindingAdapterPosition(), position);
                }
                // Consumed only when it copies, so a copy does not also open the reply.
                return clickCopyListener != null;
            }
        });
    }

    /**
     * Called on a long press of a reply, with the comment row position and the reply index.
     */
    public interface OnLongClickCopyListener {
        void onLongClickCopy(int fatherPos, int childPos);
    }

    /**
     * moreReply gets the comment row position, goPersonalHome gets a user id, and reply gets both
     * positions.
     */
    public interface OnClickMoreReplyCommentListener {
        void moreReply(int position);

        void goPersonalHome(int targetUid);

        void reply(int fatherPos, int childPos);
    }
}
