/*
 * Feeds a full-screen video list in a RecyclerView, one FriendDynamicsModel per row.
 * onBindViewHolder queues a preload for the row's video and loads its thumbnail, then fills in the
 * poster, caption, counts and follow state. Rows with a video also get an expand/collapse box
 * whose checked state is stored on the model. onViewDetachedFromWindow drops that preload again,
 * and onViewRecycled cancels the thumbnail load. Taps on the row's buttons reach one
 * OnItemChildClickListener as the adapter position plus the tapped view.
 */
package com.garrilix.hualu.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlideUtils;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.video.cache.PreloadManager;
import com.garrilix.hualu.video.widget.component.MyPrepareView;

import java.util.List;

/**
 * 抖音视频适配器
 */

public class TiktokAdapter extends RecyclerView.Adapter<TiktokAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so edits to the caller's list show up only after a notify
     * call; null is allowed and counts as empty.
     */
    private List<FriendDynamicsModel> mVideoBeans;

    /**
     * Read on every bind, so setShowLocation only changes rows that are bound after it is called.
     */
    private boolean isShowLocation;

    public TiktokAdapter(List<FriendDynamicsModel> videoBeans) {
        mVideoBeans = videoBeans;
    }

    /**
     * Optional; while it is null, taps on the row's buttons are ignored.
     */
    private OnItemChildClickListener listener;

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The preload task, thumbnail and holder fields are set for every item. Everything from the
     * avatar down is bound only when newsHasVideo is true.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int mPosition) {
        Context context = holder.itemView.getContext();
        FriendDynamicsModel tiktokBean = mVideoBeans.get(mPosition);
        // Keyed by link and position; the matching removal in onViewDetachedFromWindow uses the
        // link stored on the holder below.
        PreloadManager.getInstance(context).addPreloadTask(tiktokBean.videoLink, mPosition);
        // The row's context must be an Activity, or this cast throws. The thumbnail URL is the
        // video link with a snapshot-processing query appended.
        GlideUtils.getImageView((Activity) context, tiktokBean.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto", holder.mThumb);
        // Saved on the holder so detach and outside code can tell which item and link the row
        // shows now.
        holder.mPosition = mPosition;
        holder.mVideoLink = tiktokBean.videoLink;

        if (tiktokBean.newsHasVideo) {
            // sex chooses both the avatar placeholder and the icon drawn at the end of the
            // nickname.
            if (tiktokBean.sex) {
                Glide.with(context).load(tiktokBean.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan)).into(holder.headImg);
                holder.nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
            } else {
                Glide.with(context).load(tiktokBean.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)).into(holder.headImg);
                holder.nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
            }

            holder.nickName.setText("@" + tiktokBean.userName);

            // Joins mentioned users as "@name" separated by commas, with no trailing comma; names
            // ["a","b"] give "@a,@b".
            StringBuffer stringBuffer = new StringBuffer();
            if (tiktokBean.atUserNameList != null && tiktokBean.atUserNameList.size() > 0) {
                for (int i = 0; i < tiktokBean.atUserNameList.size(); i++) {
                    if (i == tiktokBean.atUserNameList.size() - 1) {
                        stringBuffer.append("@" + tiktokBean.atUserNameList.get(i).userName);
                    } else {
                        stringBuffer.append("@" + tiktokBean.atUserNameList.get(i).userName + ",");
                    }
                }
            }

            if (!stringBuffer.toString().isEmpty()) {
                // Mentions are appended with no separator: content "hi" with mentions "@a,@b"
                // shows "hi@a,@b". A null newsContent becomes the text "null@a,@b".
                holder.content.setText(tiktokBean.newsContent + stringBuffer.toString());
            } else {
                holder.content.setText(tiktokBean.newsContent);
            }

            // The caption is hidden only when there is neither text nor a mention.
            if ((tiktokBean.newsContent != null && !TextUtils.isEmpty(tiktokBean.newsContent)) || !stringBuffer.toString().isEmpty()) {
                holder.content.setVisibility(View.VISIBLE);
            } else {
                holder.content.setVisibility(View.GONE);
            }

            // getLineCount is only valid after layout, so this runs on the view's queue. It stores
            // the full line count for the expand branch and shows the box only for captions longer
            // than 2 lines.
            holder.content.post(new Runnable() {
                @Override
                public void run() {
                    tiktokBean.maxLines = holder.content.getLineCount();
                    if (holder.content.getLineCount() > 2) {
                        holder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkBox.setVisibility(View.GONE);
                    }
                }
            });

            // The box is first turned to the opposite state without a listener, so applying the
            // stored isCheck below always goes through this code. Checked expands to maxLines;
            // unchecked collapses to 2 lines.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(!tiktokBean.isCheck);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Written back to the model so the same state comes back when this row is
                    // bound again after scrolling.
                    tiktokBean.isCheck = isChecked;
                    if (isChecked) {
                        holder.content.setMaxLines(tiktokBean.maxLines);
                        holder.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi_shipin), null);
                        holder.checkBox.setText("收起");
                        holder.content.postInvalidate();
                    } else {
                        holder.content.setMaxLines(2);
                        holder.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_chakan_shipin), null);
                        holder.checkBox.setText("展开");
                        holder.content.postInvalidate();
                    }
                }
            });

            //如果有展开按钮就记录
            holder.checkBox.setChecked(tiktokBean.isCheck);

            // newsType 0 means no collection: the chip is hidden and its text cleared, so a reused
            // row keeps no stale title.
            if (tiktokBean.newsType == 0) {
                holder.collectionLayout.setVisibility(View.GONE);
                holder.collectionName.setText("");
            } else {
                holder.collectionLayout.setVisibility(View.VISIBLE);
                holder.collectionName.setText(tiktokBean.newsTypeTitle);
            }

            // Passes both the time elapsed since createTime (now minus createTime) and createTime
            // itself to DateUtil for the relative label.
            holder.time.setText(" · " + DateUtil.formatTime(System.currentTimeMillis() - tiktokBean.createTime, tiktokBean.createTime));
            if (tiktokBean.currentUserIsLike) {
                holder.likeImg.setBackgroundResource(R.mipmap.shouye_icon_shipin_yidianzan);
            } else {
                holder.likeImg.setBackgroundResource(R.mipmap.shouye_icon_shipin_weidianzan);
            }

            // A zero or negative count shows the label "点赞" in place of a number; comments below
            // work the same way.
            if (tiktokBean.likeNum > 0) {
                holder.likeNum.setText(MathUtils.formatBigNum(String.valueOf(tiktokBean.likeNum)));
            } else {
                holder.likeNum.setText("点赞");
            }

            if (tiktokBean.commentNum > 0) {
                holder.commentNum.setText(MathUtils.formatBigNum(String.valueOf(tiktokBean.commentNum)));
            } else {
                holder.commentNum.setText("评论");
            }

            if (isShowLocation) {
                holder.distance.setVisibility(View.VISIBLE);
                holder.distance.setText(MathUtils.distanceTransition(tiktokBean.distance, 2));
            } else {
                holder.distance.setVisibility(View.GONE);
                // The text is reset even while hidden, so the row holds no stale distance from an
                // earlier item.
                holder.distance.setText("0m");
            }

            // On the viewer's own post the follow button and same-school badge are hidden.
            if (GlobalUtil.getUserInfo().id == tiktokBean.uid) {
                //自己
                holder.attentionImg.setVisibility(View.GONE);
                holder.sameSchool.setVisibility(View.GONE);
            } else {
                //别人
                holder.attentionImg.setVisibility(View.VISIBLE);
                // friendEachOther values 1 and 3 pick the already-followed image; any other value
                // picks the add-follow image.
                if (tiktokBean.friendEachOther == 1 || tiktokBean.friendEachOther == 3) {
                    holder.attentionImg.setBackgroundResource(R.mipmap.faxian_shipin_anniu_yiguanzhu);
                } else {
                    holder.attentionImg.setBackgroundResource(R.mipmap.faxian_anniu_shipin_jiaguanzhu);
                }

                if (tiktokBean.sameSchool) {
                    //同校
                    holder.sameSchool.setVisibility(View.VISIBLE);
                } else {
                    holder.sameSchool.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // The detached row's video stops being preloaded, but its holder fields stay set until the
        // row is bound again.
        super.onViewDetachedFromWindow(holder);
        // Uses the link saved at bind time, so the preload removed belongs to the item last
        // bound to this row.
        Context context = holder.itemView.getContext();
        PreloadManager.getInstance(context).removePreloadTask(holder.mVideoLink);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.mThumb;
        if (imageView != null) {
            Glide.with(holder.itemView.getContext()).clear(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    /**
     * Looks up its views once and sends taps on menu, like, avatar, comments, collection and
     * follow to one onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MyPrepareView mTikTokView;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public ImageView menu;
        public int mPosition;
        /**
         * Set in onBindViewHolder; read by onViewDetachedFromWindow to remove the matching
         * preload.
         */
        public String mVideoLink;
        public ImageView attentionImg;
        public ImageView likeImg;
        public ImageView commentsImg;
        public TextView distance;
        public TextView sameSchool;
        public LottieAnimationView lottieView;
        public RoundedImageView headImg;
        public TextView nickName;
        public TextView content;
        public TextView likeNum;
        public TextView commentNum;
        public TextView collectionName;
        public ConstraintLayout collectionLayout;
        public TextView time;
        public CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is found inside the prepare view rather than the whole row.
            mThumb = mTikTokView.findViewById(R.id.thumb);
            menu = itemView.findViewById(R.id.menu);
            mPlayerContainer = itemView.findViewById(R.id.container);
            attentionImg = itemView.findViewById(R.id.attentionImg);
            headImg = itemView.findViewById(R.id.headImg);
            nickName = itemView.findViewById(R.id.nickName);
            content = itemView.findViewById(R.id.content);
            likeImg = itemView.findViewById(R.id.like_img);
            commentsImg = itemView.findViewById(R.id.comments_img);
            collectionName = itemView.findViewById(R.id.collectionName);
            collectionLayout = itemView.findViewById(R.id.collectionLayout);
            distance = itemView.findViewById(R.id.distance);
            sameSchool = itemView.findViewById(R.id.sameSchool);
            lottieView = itemView.findViewById(R.id.lottieView);
            likeNum = itemView.findViewById(R.id.likeNum);
            commentNum = itemView.findViewById(R.id.commentNum);
            time = itemView.findViewById(R.id.time);
            checkBox = itemView.findViewById(R.id.checkBox);

            menu.setOnClickListener(this);
            likeImg.setOnClickListener(this);
            headImg.setOnClickListener(this);
            commentsImg.setOnClickListener(this);
            collectionLayout.setOnClickListener(this);
            attentionImg.setOnClickListener(this);

            // The like button carries its Lottie view as a tag, so a listener given only the
            // clicked view can still reach the animation.
            likeImg.setTag(lottieView);
            // Lets code that holds only the item view get back to its holder.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the position as is; getBindingAdapterPosition returns
            // RecyclerView.NO_POSITION if the row is no longer bound.
            if (listener != null) {
                listener.onItemChildClick(getBindingAdapterPosition(), v);
            }
        }
    }

    /**
     * Receives the adapter position and the tapped view; callers tell the buttons apart by the
     * view's id.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(int position, View v);
    }

    /**
     * 改变View中文字的颜色
     */

    private void setSpannableString(String password, String text, TextView titleInfo) {
        // Clears the old text first. It then styles the password part and the text part as two
        // ranges, both 14dp and the same colour.
        titleInfo.setText("");

        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(password + text);

        // 设置高亮样式一
        ForegroundColorSpan silv = new ForegroundColorSpan(Color.parseColor("#F9F9F9"));
        sp.setSpan(new AbsoluteSizeSpan(14, true), 0, password.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(silv, 0, password.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置高亮样式二
        ForegroundColorSpan green = new ForegroundColorSpan(Color.parseColor("#F9F9F9"));
        sp.setSpan(new AbsoluteSizeSpan(14, true), password.length(), password.length() + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(green, password.length(), password.length() + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleInfo.setText(sp);
    }

    /**
     * Affects rows bound from now on; already visible rows keep their distance state until they
     * are bound again.
     */
    public void setShowLocation(boolean showLocation) {
        isShowLocation = showLocation;
    }
}
