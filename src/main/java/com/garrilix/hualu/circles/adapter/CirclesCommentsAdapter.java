/*
 * Binds each top-level comment of a post into a row: the avatar and gender icon, the like count
 * and liked state, a relative time, the text, and a nested list of that comment's reply previews.
 * Every bind builds a fresh CommentDialogSingleAdapter over the comment's replyTopList. It adds a
 * "查看N条回复" footer when replyBalanceNum exceeds 3. It then routes footer clicks, reply taps, reply
 * child taps and reply long presses to the two listeners held here. Those listeners are read only
 * when a click happens, so they can be set before or after rows are bound.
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

/**
 * @Description：一级评论的适配器
 */
public class CirclesCommentsAdapter extends BaseQuickAdapter<FriendDynamicsModel.CommentsInfo, BaseViewHolder> {
    /**
     * Public, and also set through setOnClickMoreReplyCommentListener. While it is null, footer
     * clicks, reply taps and profile taps in every row do nothing.
     */
    public OnClickMoreReplyCommentListener listener;
    /**
     * Used only by the reply long press. While it is null, long presses are reported as not
     * consumed.
     */
    private OnLongClickCopyListener clickCopyListener;

    public CirclesCommentsAdapter(List<FriendDynamicsModel.CommentsInfo> detailList) {
        super(R.layout.circles_detail_comments_item, detailList);
    }

    public void setOnClickMoreReplyCommentListener(OnClickMoreReplyCommentListener listener) {
        this.listener = listener;
    }

    public void setOnLongClickCopyListener(OnLongClickCopyListener clickCopyListener) {
        this.clickCopyListener = clickCopyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsModel.CommentsInfo commentsInfo) {
        ImageView headImg = helper.getView(R.id.headImg);
        TextView userName = helper.getView(R.id.userName);
        helper.setText(R.id.userName, commentsInfo.commentUserName);
        // A true sex selects the _nan placeholder, error avatar and gender icon, and false selects
        // the _nv ones. Both branches set the icon, so a recycled row never keeps the previous
        // user's icon.
        if (commentsInfo.sex) {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into(headImg);
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
            // The gender icon goes into the right-hand (end) compound slot of the name, despite
            // the local's name.
            userName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
        } else {
            Glide.with(getContext()).load(commentsInfo.commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into(headImg);
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
            userName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);

        }
        // Prefixing "" turns the int into a String. setText then takes the text overload instead
        // of reading the number as a string resource id.
        helper.setText(R.id.like_num, "" + commentsInfo.likeNum);
        // Elapsed milliseconds since creation, passed to DateUtil.formatTime with the raw
        // timestamp. For example, a comment created 90,000 ms ago gives reduce = 90000.
        long reduce = System.currentTimeMillis() - commentsInfo.createTime;
        String formatTime = DateUtil.formatTime(reduce, commentsInfo.createTime);
        helper.setText(R.id.tvDate, formatTime);
        helper.setText(R.id.content, commentsInfo.commentContent);
        // The liked or unliked background is set on every bind, so recycled rows always show this
        // comment's own state.
        if (commentsInfo.currentUserIsLike) {
            helper.setBackgroundResource(R.id.like_img, R.mipmap.dongtaixiangqing_pinlin_icon_yidianzan);
        } else {
            helper.setBackgroundResource(R.id.like_img, R.mipmap.dongtaixiangqing_pinlin_icon_weidianzan);
        }
        RecyclerView replyRecyclerView = helper.getView(R.id.replyRecyclerView);
        // A new layout manager and reply adapter are created on every bind, so the nested list
        // always shows the current comment's replyTopList.
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommentDialogSingleAdapter commentDialogSingleAdapter = new CommentDialogSingleAdapter(commentsInfo.replyTopList);
        View footView = View.inflate(getContext(), R.layout.layout_comment_foot, null);
        TextView moreNum = footView.findViewById(R.id.moreNum);
        // The label text is always filled, but the footer is attached only above 3. A
        // replyBalanceNum of 3 gives no footer, and 4 shows "查看4条回复".
        moreNum.setText("查看" + commentsInfo.replyBalanceNum + "条回复");
        if (commentsInfo.replyBalanceNum > 3) {
            commentDialogSingleAdapter.addFooterView(footView);
        }
        // Registering these ids sends taps on the avatar, the replier's name and the target's name
        // to the child-click listener below, not to the row's item-click listener.
        commentDialogSingleAdapter.addChildClickViewIds(R.id.replyHeadImg, R.id.replyName, R.id.commentName);
        replyRecyclerView.setAdapter(commentDialogSingleAdapter);
        commentDialogSingleAdapter.notifyDataSetChanged();
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The outer position is read at click time, not captured at bind, so it stays
                    // correct after rows are inserted or removed above.
                    listener.moreReply(helper.getBindingAdapterPosition());
                }
            }
        });
        commentDialogSingleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (listener != null) {
                    // Index i reads replyTopList directly, which lines up because the inner
                    // adapter was built on that same list. The avatar and the replier's name both
                    // open uid, while the target name opens commentTargetUserId.
                    if (XClickUtil.isFastDoubleClick(view, 1000)) {
                        if (view.getId() == R.id.replyHeadImg) {
                            listener.goPersonalHome(commentsInfo.replyTopList.get(i).uid);
                        } else if (view.getId() == R.id.replyName) {
                            listener.goPersonalHome(commentsInfo.replyTopList.get(i).uid);
                        } else if (view.getId() == R.id.commentName) {
                            listener.goPersonalHome(commentsInfo.replyTopList.get(i).commentTargetUserId);
                        }
                    }

                }
            }
        });
        commentDialogSingleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (listener != null) {
                    // Passes both the comment's row position and the reply's index within that
                    // comment's previews.
                    listener.reply(helper.getBindingAdapterPosition(), i);
                }
            }
        });
        commentDialogSingleAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (clickCopyListener != null) {
                    clickCopyListener.onLongClickCopy(helper.getBindingAdapterPosition(), i);
                }
                // Consumed only when it copies, so a copy does not also open the reply.
                return clickCopyListener != null;
            }
        });
    }

    /**
     * Callbacks for a comment row: moreReply gets the comment position from the footer, reply gets
     * the comment position and reply index, and goPersonalHome gets a user id.
     */
    public interface OnClickMoreReplyCommentListener {
        void moreReply(int position);

        void reply(int position, int replyPosition);

        void goPersonalHome(int uid);
    }

    /**
     * Fired by a long press on a reply preview, with the comment position and the reply index.
     */
    public interface OnLongClickCopyListener {
        void onLongClickCopy(int position, int replyPosition);
    }
}
