/*
 * Binds a scrolling list of posts in three row layouts (image or video, text only, voice), each
 * showing date markers, body text with @-mentions, a like label and a comment count. A full bind
 * goes through the two-argument convert; a partial refresh carries the payload strings "like",
 * "voice" or "loading", which touch only the like label or the two Lottie animations. Image taps
 * open a Mojito gallery through bigImg, and video taps go to the OnPlayVideoListener the host
 * sets. Topic label and compilation taps start activities, and setSpannableString2 colours the
 * body and mention text.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.circles.model.DynamicImageModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

/**
 * Each row's layout is chosen by the model's item type, which is matched against the three
 * addItemType registrations in the constructor.
 */
public class MyDynamicAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {
    //点击播放视频
    public interface OnPlayVideoListener {
        /**
         * adapterPosition is the row's binding position and childPosition is the index in that
         * row's media grid. It is only called for posts whose contentType is 3.
         */
        void onPlayVideo(int adapterPosition, int childPosition);
    }

    /**
     * Stays null until the host sets it. While it is null, taps on a media grid do nothing at all,
     * because the null check at 247 covers both the video branch and the gallery branch.
     */
    private OnPlayVideoListener onPlayVideoListener;

    public void setOnPlayVideoListener(OnPlayVideoListener onPlayVideoListener) {
        this.onPlayVideoListener = onPlayVideoListener;
    }

    /**
     * Maps image/video, text and voice types to their row layouts; the base adapter inflates the
     * matching layout for each item.
     */
    public MyDynamicAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.item_my_dynamic);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.item_my_dynamic_text);
        addItemType(MultiOurSchoolDynamicModel.TYPE_VOICE, R.layout.item_my_dynamic_voice);
    }


    /**
     * An empty payload list means a full refresh, and super passes it on to the two-argument
     * convert below. Otherwise each payload is compared by equals against "like", "voice" and
     * "loading" and handled in list order. Any other payload object is ignored, so callers must
     * pass these exact strings.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiOurSchoolDynamicModel item, @NonNull List<?> payloads) {
        //代表全局刷新
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {   // 局部刷新
                if (payloads.get(i).equals("like")) {
                    TextView like_num = helper.getView(R.id.like_num);
                    // Shows the count with a suffix when positive, for example likeNum 3 gives
                    // "3人喜欢". At zero or below it shows the prompt text instead.
                    if (item.dynamicsModel.likeNum > 0) {
                        helper.setText(R.id.like_num, item.dynamicsModel.likeNum + "人喜欢");
                    } else {
                        helper.setText(R.id.like_num, "我要点赞");

                    }
                    // Liked posts get white text and the filled heart; others get grey #727272 and
                    // the outline heart. Passing the drawable as the first argument places the
                    // icon to the left of the text.
                    if (item.dynamicsModel.currentUserIsLike) {
                        like_num.setTextColor(Color.parseColor("#FFFFFF"));
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_yidianzan);
                        like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        like_num.setTextColor(Color.parseColor("#727272"));
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_weidianzan);
                        like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                } else if (payloads.get(i).equals("voice")) {
                    LottieAnimationView lottieView = helper.getView(R.id.lottieView);
                    // Refreshes the duration label as the whole seconds value plus "s", for
                    // example voiceLength 12 gives "12s".
                    helper.setText(R.id.duration, item.dynamicsModel.voiceLength + "s");
                    if (item.dynamicsModel.playing) {
                        // The isAnimating check stops repeated "voice" payloads from restarting an
                        // animation that is already running. post queues playAnimation on the
                        // view's message queue instead of calling it during the bind.
                        if (!lottieView.isAnimating()) {
                            lottieView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieView.playAnimation();
                                }
                            });
                        }
                    } else {
                        // When not playing, the progress is moved to 0.6 before cancelling, so the
                        // icon freezes on that frame. The full bind at 411–412 uses the same
                        // frame, so both paths show the same idle look.
                        lottieView.setProgress(0.6f);
                        lottieView.cancelAnimation();
                    }
                } else if (payloads.get(i).equals("loading")) {
                    LottieAnimationView lottieView = helper.getView(R.id.loadingView);
                    // Same start/stop pattern as the voice animation, but the stopped loading
                    // indicator is reset to frame 0.
                    boolean isLoading = item.dynamicsModel.loading;
                    if (isLoading) {
                        if (!lottieView.isAnimating()) {
                            lottieView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieView.playAnimation();
                                }
                            });
                        }
                    } else {
                        lottieView.setProgress(0f);
                        lottieView.cancelAnimation();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every view of the row from the model, because the holder may be recycled from
     * another post. Each branch below sets both the visible and the hidden state for the same
     * reason.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiOurSchoolDynamicModel item) {
        // 是否显示日期
        if (item.dynamicsModel.showDate) {
            helper.setVisible(R.id.dateLayout, false);
            helper.setText(R.id.day, "");
            helper.setText(R.id.month, "");
        } else {
            helper.setVisible(R.id.dateLayout, true);
            helper.setText(R.id.day, DateUtil.formatDateYYYYMMDDToDate(item.dynamicsModel.createTime).split("-")[2]);//日
            helper.setText(R.id.month, DateUtil.formatDateYYYYMMDDToDate(item.dynamicsModel.createTime).split("-")[1] + "月");//月
        }
        // 是否显示年份
        if (item.dynamicsModel.showYear) {
            helper.setVisible(R.id.year, false);
            helper.setText(R.id.year, "");
        } else {
            helper.setVisible(R.id.year, true);
            helper.setText(R.id.year, DateUtil.formatDateYYYYMMDDToDate(item.dynamicsModel.createTime).split("-")[0]);//年
        }

        // Only the row bound at position 0 hides the dotted connector view; every other row shows
        // it.
        if (helper.getBindingAdapterPosition() == 0) {
            helper.setVisible(R.id.dotted_view, false);
        } else {
            helper.setVisible(R.id.dotted_view, true);
        }

        //图片加文本加视频
        if (helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO) {
            // @人
            TextView content = helper.getView(R.id.content);
            // Joins mention names as "@name" separated by commas, with no trailing comma. For
            // example, names A and B give "@A,@B", and a null or empty list leaves the buffer
            // empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (item.dynamicsModel.atMapUserNameList != null && item.dynamicsModel.atMapUserNameList.size() > 0) {
                for (int i = 0; i < item.dynamicsModel.atMapUserNameList.size(); i++) {
                    if (i == item.dynamicsModel.atMapUserNameList.size() - 1) {
                        stringBuffer.append("@" + item.dynamicsModel.atMapUserNameList.get(i).userName);
                    } else {
                        stringBuffer.append("@" + item.dynamicsModel.atMapUserNameList.get(i).userName + ",");
                    }
                }
            }
            if (!stringBuffer.toString().isEmpty()) {
                // setSpannableString2 appends the mention string after the body in a different
                // colour. Without mentions the body is set as plain text.
                setSpannableString2(item.dynamicsModel.newsContent, stringBuffer.toString(), content);
            } else {
                content.setText(item.dynamicsModel.newsContent);
            }
            // The content view is shown when there is body text or at least one mention.
            // TextUtils.isEmpty already treats null as empty.
            if ((item.dynamicsModel.newsContent != null && !TextUtils.isEmpty(item.dynamicsModel.newsContent)) || !stringBuffer.toString().isEmpty()) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            // Built fresh on every bind and captured by the span lookup and click listener below,
            // so those closures always see this post's media.
            List<DynamicImageModel> childModelList = new ArrayList<>();

            // contentType 3 yields one entry holding the video link and size, flagged as video.
            // contentType 2 yields one entry per imgJson element. Any other type leaves the list
            // empty.
            if (item.dynamicsModel.contentType == 3) {   //视频
                DynamicImageModel imageModel = new DynamicImageModel();
                imageModel.setString(item.dynamicsModel.videoLink);
                imageModel.setImgHeight(item.dynamicsModel.imgHeight);
                imageModel.setImgWidth(item.dynamicsModel.imgWidth);
                imageModel.setNewsHasVideo(true);
                childModelList.add(imageModel);
            } else if (item.dynamicsModel.contentType == 2) {  // 图片
                if (item.dynamicsModel.imgJson != null && item.dynamicsModel.imgJson.size() > 0) {
                    for (int i = 0; i < item.dynamicsModel.imgJson.size(); i++) {
                        DynamicImageModel imageModel = new DynamicImageModel();
                        imageModel.setString(item.dynamicsModel.imgJson.get(i).url);
                        imageModel.setImgHeight(item.dynamicsModel.imgJson.get(i).height);
                        imageModel.setImgWidth(item.dynamicsModel.imgJson.get(i).width);
                        imageModel.setNewsHasVideo(false);
                        childModelList.add(imageModel);
                    }
                }
            }
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // Clones the row's constraints, which requires the item root to be a ConstraintLayout.
            // It moves the grid's start margin to 55dp for more than one child and 57dp otherwise,
            // then applyTo commits the change. This is set on every bind so a recycled row does
            // not keep the previous post's margin.
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) helper.itemView);
            if (childModelList.size() > 1) {
                set.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 55));
            } else {
                set.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 57));

            }
            set.applyTo((ConstraintLayout) helper.itemView);

            GridLayoutManager gridLayoutManager;

            // With exactly three children the grid scrolls horizontally, so a span count of 2
            // means two rows. All other counts use a vertical grid with two columns.
            if (childModelList.size() == 3) {
                gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
            } else {
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
            }
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (childModelList.size() == 1) {
                        return 2;
                    } else if (childModelList.size() == 2) {
                        return 1;
                    } else if (childModelList.size() == 4) {
                        return 1;
                    } else if (childModelList.size() == 3) {
                        if (position > 0) {
                            return 1;
                        } else {
                            return 2;
                        }
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);//设置网格布局
            // A new child adapter is created for each bind and attached to the recycled grid.
            // Nested scrolling is turned off.
            MyDynamicsImageAdapter imageAdapter = new MyDynamicsImageAdapter(childModelList);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
            // For a video post the tap goes to the host with this row's current binding position
            // and the tapped child index. For any other post it opens the gallery over this row's
            // child list.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (onPlayVideoListener != null) {
                        if (item.dynamicsModel.contentType == 3) {
                            onPlayVideoListener.onPlayVideo(helper.getBindingAdapterPosition(), position);
                        } else {
                            bigImg(position, childModelList, recyclerView);
                        }
                    }
                }
            });
            // Same like-label rules as the "like" payload branch. A full bind and a partial
            // refresh must render the label identically.
            TextView like_num = helper.getView(R.id.like_num);
            if (item.dynamicsModel.likeNum > 0) {
                helper.setText(R.id.like_num, item.dynamicsModel.likeNum + "人喜欢");
            } else {
                helper.setText(R.id.like_num, "我要点赞");

            }
            if (item.dynamicsModel.currentUserIsLike) {
                like_num.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_yidianzan);
                like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                like_num.setTextColor(Color.parseColor("#727272"));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_weidianzan);
                like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // A zero count shows the word "评论"; any other count is shown as its number.
            if (item.dynamicsModel.commentNum == 0) {
                helper.setText(R.id.comment_num, "评论");
            } else {
                helper.setText(R.id.comment_num, item.dynamicsModel.commentNum + "");
            }
            // The topic strip's header is inflated fresh on every bind. It holds the compilation
            // title and the collection button, so neither keeps state from a previous post.
            View topicHeadView = View.inflate(getContext(), R.layout.layout_my_dynamic_topic_head, null);
            TextView topicTitle = topicHeadView.findViewById(R.id.text);
            LinearLayout collectionBtn = topicHeadView.findViewById(R.id.collectionBtn);
            RecyclerView topicRecyclerView = helper.getView(R.id.topicRecyclerView);

            // The strip is hidden only when newsType is 0 and there are no topic labels.
            // vtopicOutputs must be non-null here because size() is called on it.
            if (item.dynamicsModel.newsType == 0 && item.dynamicsModel.vtopicOutputs.size() <= 0) {
                topicRecyclerView.setVisibility(View.GONE);
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
            }
            topicRecyclerView.setNestedScrollingEnabled(false);
            MyDynamicTopicLabelAdapter topicLabelAdapter = new MyDynamicTopicLabelAdapter(item.dynamicsModel.vtopicOutputs);
            // The header is inserted first in the strip. setHeaderWithEmptyEnable keeps it visible
            // even when the topic list is empty, so a post with a nonzero newsType and no topics
            // still shows its compilation title.
            topicLabelAdapter.addHeaderView(topicHeadView, 0, 0);
            topicLabelAdapter.setHeaderWithEmptyEnable(true);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicRecyclerView.setAdapter(topicLabelAdapter);
            topicLabelAdapter.notifyDataSetChanged();
            // The click position is used directly as an index into vtopicOutputs to pick the
            // topicId sent to the topic list screen.
            topicLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", item.dynamicsModel.vtopicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });
            // Opens the compilation list for this post's author, passing uid and the post's
            // newsType under the key "newsTypeId".
            collectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", item.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", item.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            // A nonzero newsType shows its title. Zero hides the collection button and clears the
            // title, which is the state a freshly inflated header needs.
            if (item.dynamicsModel.newsType != 0) {
                topicTitle.setText(item.dynamicsModel.newsTypeTitle);
                topicTitle.setVisibility(View.VISIBLE);
            } else {
                collectionBtn.setVisibility(View.GONE);
                topicTitle.setText("");
            }

        }
        // 文本
        else if (helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_TEXT) {
            TextView content = helper.getView(R.id.content);
            // Same mention joining as in the image branch, for example "@A,@B" for two names.
            StringBuffer stringBuffer = new StringBuffer();
            if (item.dynamicsModel.atMapUserNameList != null && item.dynamicsModel.atMapUserNameList.size() > 0) {
                for (int i = 0; i < item.dynamicsModel.atMapUserNameList.size(); i++) {
                    if (i == item.dynamicsModel.atMapUserNameList.size() - 1) {
                        stringBuffer.append("@" + item.dynamicsModel.atMapUserNameList.get(i).userName);
                    } else {
                        stringBuffer.append("@" + item.dynamicsModel.atMapUserNameList.get(i).userName + ",");
                    }
                }
            }
            if (!stringBuffer.toString().isEmpty()) {
                setSpannableString2(item.dynamicsModel.newsContent, stringBuffer.toString(), content);
            } else {
                content.setText(item.dynamicsModel.newsContent);
            }
            if ((item.dynamicsModel.newsContent != null && !TextUtils.isEmpty(item.dynamicsModel.newsContent)) || !stringBuffer.toString().isEmpty()) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            TextView like_num = helper.getView(R.id.like_num);
            if (item.dynamicsModel.likeNum > 0) {
                helper.setText(R.id.like_num, item.dynamicsModel.likeNum + "人喜欢");
            } else {
                helper.setText(R.id.like_num, "我要点赞");

            }
            if (item.dynamicsModel.currentUserIsLike) {
                like_num.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_yidianzan);
                like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                like_num.setTextColor(Color.parseColor("#727272"));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_weidianzan);
                like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (item.dynamicsModel.commentNum == 0) {
                helper.setText(R.id.comment_num, "评论");
            } else {
                helper.setText(R.id.comment_num, item.dynamicsModel.commentNum + "");
            }

            View topicHeadView = View.inflate(getContext(), R.layout.layout_my_dynamic_topic_head, null);
            TextView topicTitle = topicHeadView.findViewById(R.id.text);
            LinearLayout collectionBtn = topicHeadView.findViewById(R.id.collectionBtn);
            RecyclerView topicRecyclerView = helper.getView(R.id.topicRecyclerView);

            // Hidden only when the post has no compilation type and no topic labels, as in the
            // image branch.
            if (item.dynamicsModel.newsType == 0 && item.dynamicsModel.vtopicOutputs.size() <= 0) {
                topicRecyclerView.setVisibility(View.GONE);
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
            }
            topicRecyclerView.setNestedScrollingEnabled(false);
            MyDynamicTopicLabelAdapter topicLabelAdapter = new MyDynamicTopicLabelAdapter(item.dynamicsModel.vtopicOutputs);
            topicLabelAdapter.addHeaderView(topicHeadView, 0, 0);
            topicLabelAdapter.setHeaderWithEmptyEnable(true);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicRecyclerView.setAdapter(topicLabelAdapter);
            topicLabelAdapter.notifyDataSetChanged();
            topicLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", item.dynamicsModel.vtopicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });
            collectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", item.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", item.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            // A nonzero newsType shows the compilation title; zero hides the button on the fresh
            // header.
            if (item.dynamicsModel.newsType != 0) {
                topicTitle.setText(item.dynamicsModel.newsTypeTitle);
                topicTitle.setVisibility(View.VISIBLE);
            } else {
                collectionBtn.setVisibility(View.GONE);
                topicTitle.setText("");
            }
        }
        // 语音
        else {
            LottieAnimationView lottieView = helper.getView(R.id.lottieView);
            LottieAnimationView loadingView = helper.getView(R.id.loadingView);
            // A full bind always shows both animations stopped, whatever the post's playing or
            // loading flags say. Running states are applied only through the "voice" and "loading"
            // payloads. Resetting here also stops an animation left over from the post this holder
            // showed before.
            lottieView.cancelAnimation();
            lottieView.setProgress(0.6f);

            loadingView.cancelAnimation();
            loadingView.setProgress(0f);
            helper.setText(R.id.duration, item.dynamicsModel.voiceLength + "s");
            // @人
            TextView content = helper.getView(R.id.content);
            // Same mention joining as the other branches; an empty buffer leaves the body as plain
            // text.
            StringBuffer stringBuffer = new StringBuffer();
            if (item.dynamicsModel.atMapUserNameList != null && item.dynamicsModel.atMapUserNameList.size() > 0) {
                for (int i = 0; i < item.dynamicsModel.atMapUserNameList.size(); i++) {
                    if (i == item.dynamicsModel.atMapUserNameList.size() - 1) {
                        stringBuffer.append("@" + item.dynamicsModel.atMapUserNameList.get(i).userName);
                    } else {
                        stringBuffer.append("@" + item.dynamicsModel.atMapUserNameList.get(i).userName + ",");
                    }
                }
            }
            if (!stringBuffer.toString().isEmpty()) {
                setSpannableString2(item.dynamicsModel.newsContent, stringBuffer.toString(), content);
            } else {
                content.setText(item.dynamicsModel.newsContent);
            }
            if ((item.dynamicsModel.newsContent != null && !TextUtils.isEmpty(item.dynamicsModel.newsContent)) || !stringBuffer.toString().isEmpty()) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            // The like label follows the same rules as the other branches and the "like" payload.
            TextView like_num = helper.getView(R.id.like_num);
            if (item.dynamicsModel.likeNum > 0) {
                helper.setText(R.id.like_num, item.dynamicsModel.likeNum + "人喜欢");
            } else {
                helper.setText(R.id.like_num, "我要点赞");

            }
            if (item.dynamicsModel.currentUserIsLike) {
                like_num.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_yidianzan);
                like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                like_num.setTextColor(Color.parseColor("#727272"));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gerenzhuye_icon_aixin_weidianzan);
                like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (item.dynamicsModel.commentNum == 0) {
                helper.setText(R.id.comment_num, "评论");
            } else {
                helper.setText(R.id.comment_num, item.dynamicsModel.commentNum + "");
            }
        }

    }

    /**
     * 查看大图
     *
     * @param position
     * @param recyclerView
     */
    public void bigImg(int position, List<DynamicImageModel> models, RecyclerView recyclerView) {
        // Collects the URLs in grid order, so the gallery index matches the tapped child index
        // passed as position.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            list.add(models.get(i).getString());
        }
        // Opens the gallery at the tapped image. It is given the grid and the thumbnail view id so
        // it can find each image's source view, and NumIndicator shows the page number. The empty
        // callbacks are intentionally no-ops.
        Mojito.with(getContext()).urls(list)
                .position(position, 0, 0)
                .views(recyclerView, R.id.imageView)
                .setOnMojitoListener(new OnMojitoListener() {
                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean right) {

                    }

                    @Override
                    public void onClick(View v, float x, float y, int position) {

                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float moveX, float moveY) {

                    }

                    @Override
                    public void onLongImageMove(float v) {

                    }

                    @Override
                    public void onLongClick(FragmentActivity activity, View view, float v, float v1, int position) {

                        // A long press opens a dialog with the delete option hidden, so only
                        // saving is offered.
                        PhotoDeleteAndSaveDialog photoDeleteAndSaveDialog = new PhotoDeleteAndSaveDialog(activity);
                        photoDeleteAndSaveDialog.setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                            @Override
                            public void onSave() {
                                // This position is the long-press callback's own parameter, which
                                // shadows bigImg's position, so the image saved is the page under
                                // the finger rather than the one first tapped.
                                ImgViewHelper.saveFile(activity, list.get(position));
                            }
                        }).setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                            @Override
                            public void onDelete() {

                            }
                        }).setShowDelete(false).show();

                    }

                    @Override
                    public void onMojitoViewFinish() {

                    }
                })

                .setIndicator(new NumIndicator())
                .start();
    }

    /*
     * TextView  两个字段颜色的设置
     * */
    private void setSpannableString2(String firstValue, String speedValue, TextView view) {

        // Joins the body and mention text and styles the two ranges separately. A null body is
        // treated as "", while speedValue must be non-null because its length is read. For
        // example, body "hi" and mentions "@A" give the grey range [0,2) and the tan range [2,4),
        // both at 14dp.
        view.setText("");
        firstValue = firstValue == null ? "" : firstValue;
        SpannableString spannableString = new SpannableString(firstValue + speedValue);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        // The size span is set in dip units and uses INCLUSIVE_EXCLUSIVE, so text inserted at the
        // start of a range takes its style and text inserted at the end does not.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, firstValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, firstValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        // The mention range starts where the body ends and covers exactly speedValue's length, in
        // colour #CEB299.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), firstValue.length(), firstValue.length() + speedValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, firstValue.length(), firstValue.length() + speedValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        view.setText(spannableString);
    }

}
