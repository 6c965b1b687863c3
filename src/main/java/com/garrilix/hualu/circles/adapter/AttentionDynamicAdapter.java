/*
 * Binds a mixed feed of posts into a RecyclerView using four row layouts: image-or-video posts,
 * text-only posts, a horizontal strip of recommended users, and voice posts. Full binds run
 * through the two-argument convert, which branches on the holder's view type. Each branch fills
 * author, mentions, likes, comments and time, plus a nested image grid, topic strip or voice
 * animations depending on the type. Later changes can arrive as string payloads, which the
 * three-argument convert applies only to the like icon, attention tag or voice animations. Events
 * that need screen-level handling leave through the two listener interfaces, while topic,
 * collection and user-home taps start activities directly, and image taps open a full-screen
 * viewer through bigImg.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.circles.model.DynamicImageModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

/**
 * Each item reports its own view type through the model, and BaseMultiItemQuickAdapter uses it to
 * pick the layout registered in the constructor. That same type chooses the branch of the full
 * convert that fills the row.
 */
public class AttentionDynamicAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {

    /**
     * Receives taps inside a post's nested media grid. It stays null until set, and while it is
     * null a tap on either an image or a video does nothing.
     */
    private OnPlayVideoListener onPlayVideoListener;
    /**
     * Reassigned on every bind of a recommend row, so it holds the nested adapter of whichever
     * recommend row was bound last; getUserAdapter hands it out.
     */
    private RecommendAttentionUserAdapter userAdapter;
    /**
     * Receives refresh and attention events from recommend rows; both call sites check it for null
     * before calling.
     */
    private OnClickChildRecommendUserListener recommendUserListener;

    /**
     * Called with the post's binding position, read at tap time, and the index tapped inside its
     * media grid. A video post's grid holds exactly one entry, so for video the index is 0.
     */
    public interface OnPlayVideoListener {
        void onPlayVideo(int position, int index);
    }
    public void setOnPlayVideoListener(OnPlayVideoListener listener) {
        this.onPlayVideoListener = listener;
    }

    /**
     * Callbacks for the recommend row. refresh gets the row position when the footer is tapped.
     * attention gets the row's nested adapter, the row position and the tapped user's index within
     * that nested list.
     */
    public interface OnClickChildRecommendUserListener{
        void refresh(int position);
        void attention(RecommendAttentionUserAdapter userAdapter, int position, int childPosition);
        void goUserHome(int position, int id);
    }
    public void setOnClickChildRecommendUserListener(OnClickChildRecommendUserListener listener) {
        this.recommendUserListener = listener;
    }

    /**
     * Registers one layout per view type. Adding a new type needs both a layout here and a
     * matching branch in the two-argument convert, or its rows are left unfilled.
     */
    public AttentionDynamicAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.item_our_school_dynamic);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.item_our_school_dynamic_text);
        addItemType(MultiOurSchoolDynamicModel.TYPE_RECOMMEND, R.layout.item_dynamics_recommend);
        addItemType(MultiOurSchoolDynamicModel.TYPE_VOICE, R.layout.item_our_school_dynamic_voice);
    }

    // Partial refresh: payloads name the part of the item that changed
    @Override
    protected void convert(BaseViewHolder holder, MultiOurSchoolDynamicModel multiOurSchoolDynamicModel, List<?> payloads) {
        // Partial-update path, reached through notifyItemChanged with one of four strings as
        // payload. An empty payload list is handed to the base class unchanged. Otherwise each
        // payload is compared with equals against the fixed strings, and only the matching views
        // are touched. A payload that matches none, including any non-string object, is skipped
        // without error.
        if (payloads.isEmpty()) {
            super.convert(holder, multiOurSchoolDynamicModel, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("like")) {
                    ImageView likeView = holder.getView(R.id.likeImg);
                    // Picks the liked or not-liked icon from currentUserIsLike and rewrites the
                    // count, using the same rule as each full bind so both paths draw the same
                    // result.
                    if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                        likeView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                    } else {
                        likeView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                    }
                    holder.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");
                } else if (payloads.get(i).equals("attention")) {
                    // friendEachOther values 1 and 3 show the attention tag, and any other value
                    // hides it; setGone with true hides the view. Unlike the full bind, this
                    // payload does not check whether the post belongs to the current user.
                    if (multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3) {
                        holder.setGone(R.id.attentionTag, false);
                    } else {
                        holder.setGone(R.id.attentionTag, true);
                    }
                } else if (payloads.get(i).equals("voice")) {
                    LottieAnimationView lottieAnimationView = holder.getView(R.id.lottieView);
                    // Appends s to voiceLength for the label; for example, 12 shows as 12s.
                    holder.setText(R.id.voiceLength, multiOurSchoolDynamicModel.dynamicsModel.voiceLength + "s");
                    // When playing, the animation is started only if it is not already running, so
                    // a repeated voice payload does not restart it from the beginning.
                    // playAnimation is posted to the view's queue so that it runs after the
                    // current bind pass instead of inside it.
                    if (multiOurSchoolDynamicModel.dynamicsModel.playing) {
                        if (!lottieAnimationView.isAnimating()) {
                            lottieAnimationView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieAnimationView.playAnimation();
                                }
                            });
                        }
                    } else {
                        // Stopped state: progress is set to 0.6 before cancelling. That is the
                        // same resting frame the full voice bind sets, so a stopped row looks
                        // identical whichever path drew it.
                        lottieAnimationView.setProgress(0.6f);
                        lottieAnimationView.cancelAnimation();
                    }
                } else if (payloads.get(i).equals("loading")) {
                    LottieAnimationView lottieAnimationView = holder.getView(R.id.loadingView);
                    // The loading animation follows the same start-once rule. When loading ends it
                    // returns to progress 0, matching the reset in the full voice bind.
                    if (multiOurSchoolDynamicModel.dynamicsModel.loading) {
                        if (!lottieAnimationView.isAnimating()) {
                            lottieAnimationView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieAnimationView.playAnimation();
                                }
                            });
                        }
                    } else {
                        lottieAnimationView.setProgress(0f);
                        lottieAnimationView.cancelAnimation();
                    }
                }
            }
        }
    }

    /**
     * Full bind. Each of the four branches rebuilds every view it uses from the model, because the
     * holder may be a recycled one that still shows another post. Nested adapters, header views
     * and listeners are created anew on every call rather than reused.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiOurSchoolDynamicModel multiOurSchoolDynamicModel) {

        if (holder.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO) {
            TextView contentView = holder.getView(R.id.content);
            CheckBox checkBox = holder.getView(R.id.zhankai);
            StringBuffer sb = new StringBuffer();
            // Joins the mention list as @name entries with a comma between them and none after the
            // last; for example, names A and B give @A,@B. A null or empty list leaves the buffer
            // empty.
            if (multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0) {
                for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size(); i++) {
                    if (i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1) {
                        sb.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                    } else {
                        sb.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                    }
                }
            }

            // Hides the attention tag on the viewer's own posts and shows it on everyone else's,
            // by comparing the logged-in user's id with the post's uid.
            if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                holder.setGone(R.id.attentionTag, true);
            } else {
                holder.setGone(R.id.attentionTag, false);
            }

            // With mentions present, the text is built with two styled parts by
            // setSpannableString. Without them the raw content is set directly, even when it is
            // null.
            if (!sb.toString().isEmpty()) {
                setSpannableString(multiOurSchoolDynamicModel.dynamicsModel.newsContent, sb.toString(), contentView);
            } else {
                contentView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
            }

            // The content view is hidden only when there is neither text nor a mention, so a post
            // that has only mentions still shows its mention line.
            if ((multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent)) || !sb.toString().isEmpty()) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }

            // Show the expand toggle only when the text runs past two lines
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, so getLineCount reflects the text as actually wrapped.
                    // The count is saved on the model, and the expand path later uses it as the
                    // max line count.
                    multiOurSchoolDynamicModel.dynamicsModel.maxLines = contentView.getLineCount();
                    if (contentView.getLineCount() > 2) {
                        checkBox.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                    }
                }
            });

            // The listener is detached, the box is forced to the opposite of isCheck, the listener
            // is reattached, and the box is set to isCheck. That final setChecked is always a real
            // change, so onCheckedChanged fires exactly once and applies the saved state to this
            // recycled view. Example: with isCheck false, the box silently becomes checked, then
            // setChecked(false) fires with b false, giving two lines and the collapsed icon and
            // label. Without the detach, the previous item's listener would fire and write into
            // that item's model.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(!multiOurSchoolDynamicModel.dynamicsModel.isCheck);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Stores the new state on the model so it survives recycling. True expands to
                    // the saved line count; false clips the text back to two lines.
                    multiOurSchoolDynamicModel.dynamicsModel.isCheck = b;
                    if (b) {
                        contentView.setMaxLines(multiOurSchoolDynamicModel.dynamicsModel.maxLines);
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        checkBox.setText("收起");
                        contentView.postInvalidate();
                    } else {
                        contentView.setMaxLines(2);
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        checkBox.setText("展开");
                        contentView.postInvalidate();
                    }
                }
            });
            checkBox.setChecked(multiOurSchoolDynamicModel.dynamicsModel.isCheck);

            // Builds the grid entries. contentType 3 gives one video entry carrying videoLink and
            // its size. contentType 2 gives one entry per imgJson image. Any other value, or a
            // null or empty imgJson, gives an empty list and therefore an empty grid.
            List<DynamicImageModel> list = new ArrayList<>();
            if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 3) {
                DynamicImageModel model = new DynamicImageModel();
                model.setString(multiOurSchoolDynamicModel.dynamicsModel.videoLink);
                model.setImgHeight(multiOurSchoolDynamicModel.dynamicsModel.imgHeight);
                model.setImgWidth(multiOurSchoolDynamicModel.dynamicsModel.imgWidth);
                model.setNewsHasVideo(true);
                list.add(model);
            } else if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 2) {
                if (multiOurSchoolDynamicModel.dynamicsModel.imgJson != null) {
                    if (multiOurSchoolDynamicModel.dynamicsModel.imgJson.size() > 0) {
                        for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.imgJson.size(); i++) {
                            DynamicImageModel model = new DynamicImageModel();
                            model.setString(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).url);
                            model.setImgHeight(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).height);
                            model.setImgWidth(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).width);
                            model.setNewsHasVideo(false);
                            list.add(model);
                        }
                    }
                }
            }

            // Nested scrolling is turned off so the inner grid does not take part in the outer
            // list's nested scrolling.
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setNestedScrollingEnabled(false);
            // The item root is cast to ConstraintLayout, so this layout must have one at its root.
            // The grid's start margin is 60dp for several entries and 62dp for a single one,
            // applied by cloning, editing and reapplying the constraints.
            ConstraintLayout constraintLayout = (ConstraintLayout) holder.itemView;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            if (list.size() > 1) {
                constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 60f));
            } else {
                constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 62f));
            }
            constraintSet.applyTo(constraintLayout);
            GridLayoutManager manager;
            // Three entries use a horizontal grid with two rows; every other count uses a vertical
            // grid with two columns.
            if (list.size() == 3) {
                manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
            } else {
                manager = new GridLayoutManager(getContext(), 2);
            }
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (list.size()) {
                        case 1:
                            return 2;
                        case 2:
                        case 4:
                            return 1;
                        case 3:
                            if (position > 0) {
                                return 1;
                            } else {
                                return 2;
                            }
                        default:
                            return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(manager);
            // A fresh image adapter is created on each bind, holding only this post's list.
            DynamicsImageAdapter dynamicsImageAdapter = new DynamicsImageAdapter(list);
            recyclerView.setAdapter(dynamicsImageAdapter);
            dynamicsImageAdapter.notifyDataSetChanged();
            dynamicsImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // Both branches depend on the play listener, so without it neither video
                    // playback nor the image viewer starts. Video taps pass the row's binding
                    // position, read at tap time, and the tapped index. Image taps open bigImg at
                    // the tapped index, with this post's list and grid.
                    if (onPlayVideoListener != null) {
                        if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 3) {
                            onPlayVideoListener.onPlayVideo(holder.getBindingAdapterPosition(), i);
                        } else {
                            bigImg(i, list, recyclerView);
                        }
                    }
                }
            });

            ImageView likeView = holder.getView(R.id.likeImg);
            if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                likeView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            } else {
                likeView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            // The comment count is written as text onto the commentLayout view, so that view must
            // accept setText.
            holder.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");
            holder.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum + "");

            // Department line: own posts show only the department name. Authors from the same
            // school get a fixed prefix before it. All other authors show their school name
            // instead.
            TextView departmentsNameView = holder.getView(R.id.tvDepartmentsName);
            if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                departmentsNameView.setText(multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
            } else {
                if (multiOurSchoolDynamicModel.dynamicsModel.sameSchool) {
                    departmentsNameView.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                } else {
                    departmentsNameView.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                }
            }

            // The sex flag picks both the avatar's placeholder and error image and the icon drawn
            // at the start of the department line.
            if (multiOurSchoolDynamicModel.dynamicsModel.sex) {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) holder.getView(R.id.headImg));
                Drawable drawable_man = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
                departmentsNameView.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            } else {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) holder.getView(R.id.headImg));
                Drawable drawable_man = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
                departmentsNameView.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            }
            holder.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);
            // The time label is given both the milliseconds elapsed since createTime and
            // createTime itself. Both are taken from the device clock at bind time, so the label
            // stays fixed until the row is bound again.
            holder.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));

            // A new header is inflated on every bind, holding the collection label and button
            // ahead of the topic chips. Header-with-empty keeps the header shown even when
            // topicOutputs is empty.
            View head = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
            TextView labelView = head.findViewById(R.id.text);
            LinearLayout collectionBtn = head.findViewById(R.id.collectionBtn);
            RecyclerView topicRecyclerView = holder.getView(R.id.topicRecyclerView);
            topicRecyclerView.setNestedScrollingEnabled(false);
            DynamicTopicLabelAdapter labelAdapter = new DynamicTopicLabelAdapter(multiOurSchoolDynamicModel.dynamicsModel.topicOutputs);
            labelAdapter.addHeaderView(head, 0, LinearLayout.HORIZONTAL);
            labelAdapter.setHeaderWithEmptyEnable(true);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicRecyclerView.setAdapter(labelAdapter);
            labelAdapter.notifyDataSetChanged();
            labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The clicked position is used directly as an index into topicOutputs, and
                    // that topic's id is passed as topicId.
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });

            collectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the collection list for this post's author and newsType, passed under
                    // the keys uid and newsTypeId.
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", multiOurSchoolDynamicModel.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", multiOurSchoolDynamicModel.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            // newsType 0 hides the collection button and blanks the label; any other value shows
            // newsTypeTitle. The whole topic strip is hidden only when newsType is 0 and there are
            // no topics, since the strip would otherwise hold nothing visible.
            if (multiOurSchoolDynamicModel.dynamicsModel.newsType != 0) {
                labelView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsTypeTitle);
                labelView.setVisibility(View.VISIBLE);
            } else {
                collectionBtn.setVisibility(View.GONE);
                labelView.setText("");
            }
            if (multiOurSchoolDynamicModel.dynamicsModel.newsType == 0 && multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.size() == 0) {
                topicRecyclerView.setVisibility(View.GONE);
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
            }

            // Background image: when the post has neither a video nor an image, the view is
            // cleared through Glide, so a recycled row drops the previous post's picture.
            ImageView imageView = holder.getView(R.id.itemBackground);
            if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 3) {
                // First video frame as the background snapshot
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").dontAnimate().into(imageView);
            } else if (multiOurSchoolDynamicModel.dynamicsModel.imgJson != null && !multiOurSchoolDynamicModel.dynamicsModel.imgJson.isEmpty()) {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(0).url).dontAnimate().into(imageView);
            } else {
                Glide.with(getContext()).clear(imageView);
            }
        } else if (holder.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_TEXT) {
            // Text-only posts repeat the media branch's tag, mention, toggle, like, department,
            // avatar, time and topic steps under the same rules. They have no media grid and no
            // background image.
            if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                holder.setGone(R.id.attentionTag, true);
            } else {
                holder.setGone(R.id.attentionTag, false);
            }

            TextView contentView = holder.getView(R.id.content);
            CheckBox checkBox = holder.getView(R.id.zhankai);
            StringBuffer sb = new StringBuffer();
            if (multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0) {
                for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size(); i++) {
                    if (i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1) {
                        sb.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                    } else {
                        sb.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                    }
                }
            }

            if (!sb.toString().isEmpty()) {
                setSpannableString(multiOurSchoolDynamicModel.dynamicsModel.newsContent, sb.toString(), contentView);
            } else {
                contentView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
            }
            if ((multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent)) || !sb.toString().isEmpty()) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
            // Uses the same post-layout line count and toggle visibility rule as the media branch.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    multiOurSchoolDynamicModel.dynamicsModel.maxLines = contentView.getLineCount();
                    if (contentView.getLineCount() > 2) {
                        checkBox.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                    }
                }
            });
            // Uses the same detach, invert, attach and reset sequence as the media branch, so the
            // listener fires exactly once with the saved isCheck.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(!multiOurSchoolDynamicModel.dynamicsModel.isCheck);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    multiOurSchoolDynamicModel.dynamicsModel.isCheck = b;
                    if (b) {
                        contentView.setMaxLines(multiOurSchoolDynamicModel.dynamicsModel.maxLines);
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        checkBox.setText("收起");
                        contentView.postInvalidate();
                    } else {
                        contentView.setMaxLines(2);
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        checkBox.setText("展开");
                        contentView.postInvalidate();
                    }
                }
            });
            checkBox.setChecked(multiOurSchoolDynamicModel.dynamicsModel.isCheck);

            ImageView likeView = holder.getView(R.id.likeImg);
            if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                likeView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            } else {
                likeView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            holder.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");
            holder.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum + "");
            TextView departmentsNameView = holder.getView(R.id.tvDepartmentsName);
            if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                departmentsNameView.setText(multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
            } else {
                if (multiOurSchoolDynamicModel.dynamicsModel.sameSchool) {
                    departmentsNameView.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                } else {
                    departmentsNameView.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                }
            }
            if (multiOurSchoolDynamicModel.dynamicsModel.sex) {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) holder.getView(R.id.headImg));
                Drawable drawable_man = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
                departmentsNameView.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            } else {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) holder.getView(R.id.headImg));
                Drawable drawable_man = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
                departmentsNameView.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            }
            holder.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);
            holder.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));

            View head = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
            TextView labelView = head.findViewById(R.id.text);
            LinearLayout collectionBtn = head.findViewById(R.id.collectionBtn);
            RecyclerView topicRecyclerView = holder.getView(R.id.topicRecyclerView);
            topicRecyclerView.setNestedScrollingEnabled(false);
            DynamicTopicLabelAdapter labelAdapter = new DynamicTopicLabelAdapter(multiOurSchoolDynamicModel.dynamicsModel.topicOutputs);
            labelAdapter.addHeaderView(head, 0, LinearLayout.HORIZONTAL);
            labelAdapter.setHeaderWithEmptyEnable(true);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicRecyclerView.setAdapter(labelAdapter);
            labelAdapter.notifyDataSetChanged();
            labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });

            collectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", multiOurSchoolDynamicModel.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", multiOurSchoolDynamicModel.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            if (multiOurSchoolDynamicModel.dynamicsModel.newsType != 0) {
                labelView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsTypeTitle);
                labelView.setVisibility(View.VISIBLE);
            } else {
                collectionBtn.setVisibility(View.GONE);
                labelView.setText("");
            }
            if (multiOurSchoolDynamicModel.dynamicsModel.newsType == 0 && multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.size() == 0) {
                topicRecyclerView.setVisibility(View.GONE);
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
            }
        } else if (holder.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
            // Recommend row. Each bind builds a new RecommendAttentionUserAdapter over
            // recommendUserModelList, with a fresh header and footer. It is stored in userAdapter,
            // replacing whatever an earlier recommend bind stored there.
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            userAdapter = new RecommendAttentionUserAdapter(multiOurSchoolDynamicModel.recommendUserModelList);
            View headView = View.inflate(getContext(), R.layout.layout_attention_user_head, null);
            View footView = View.inflate(getContext(), R.layout.layout_attention_user_foot, null);
            userAdapter.addHeaderView(headView, 0, LinearLayout.HORIZONTAL);
            userAdapter.addFooterView(footView, 0, LinearLayout.HORIZONTAL);
            // Registers addAttention as a child click target; without this registration the child
            // click listener below never receives taps on that view.
            userAdapter.addChildClickViewIds(R.id.addAttention);
            recyclerView.setAdapter(userAdapter);
            userAdapter.notifyDataSetChanged();
            // Tapping the footer asks the owner to refresh this row, passing the row's binding
            // position read at tap time.
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recommendUserListener != null) {
                        recommendUserListener.refresh(holder.getBindingAdapterPosition());
                    }
                }
            });
            userAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // The tap index is used directly on recommendUserModelList, and that user's id
                    // is passed as id to the user home screen.
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("id", multiOurSchoolDynamicModel.recommendUserModelList.get(i).id);
                    getContext().startActivity(intent);
                }
            });
            // Only taps on the views registered above reach this handler. It forwards the outer
            // row position, read at tap time, and the tapped user's index.
            userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (recommendUserListener != null) {
                        // The clicked row's own adapter is passed as the first argument, so it is
                        // the adapter whose user was tapped.
                        recommendUserListener.attention((RecommendAttentionUserAdapter) baseQuickAdapter, holder.getBindingAdapterPosition(), i);
                    }
                }
            });
        } else if (holder.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_VOICE) {
            // Voice posts. Both animations are reset first, the wave to progress 0.6 and the
            // loading view to 0, because a recycled holder may still be animating for another
            // post. The voice and loading payloads start them again when the model says so.
            LottieAnimationView lottieAnimationView = holder.getView(R.id.lottieView);
            LottieAnimationView lottieAnimationView_loading = holder.getView(R.id.loadingView);
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setProgress(0.6f);
            lottieAnimationView_loading.cancelAnimation();
            lottieAnimationView_loading.setProgress(0f);
            holder.setText(R.id.voiceLength, multiOurSchoolDynamicModel.dynamicsModel.voiceLength + "s");

            // Follows the same own-post rule for the attention tag as the other post branches.
            if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                holder.setGone(R.id.attentionTag, true);
            } else {
                holder.setGone(R.id.attentionTag, false);
            }

            TextView contentView = holder.getView(R.id.content);
            StringBuffer sb = new StringBuffer();
            if (multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0) {
                for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size(); i++) {
                    if (i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1) {
                        sb.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                    } else {
                        sb.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                    }
                }
            }
            // Mentions go through setSpannableString2, which styles the text the same way as
            // setSpannableString. Voice rows have no expand toggle, media grid or topic strip.
            if (!sb.toString().isEmpty()) {
                setSpannableString2(multiOurSchoolDynamicModel.dynamicsModel.newsContent, sb.toString(), contentView);
            } else {
                contentView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
            }
            if ((multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent)) || !sb.toString().isEmpty()) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }

            ImageView likeView = holder.getView(R.id.likeImg);
            if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                likeView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            } else {
                likeView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            holder.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");
            holder.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum + "");
            TextView departmentsNameView = holder.getView(R.id.tvDepartmentsName);
            if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                departmentsNameView.setText(multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
            } else {
                if (multiOurSchoolDynamicModel.dynamicsModel.sameSchool) {
                    departmentsNameView.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                } else {
                    departmentsNameView.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                }
            }
            if (multiOurSchoolDynamicModel.dynamicsModel.sex) {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) holder.getView(R.id.headImg));
                Drawable drawable_man = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
                departmentsNameView.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            } else {
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) holder.getView(R.id.headImg));
                Drawable drawable_man = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
                departmentsNameView.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            }
            holder.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);

            holder.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));

        }
    }

    /**
     * Opens a full-screen viewer over the grid's URLs at the tapped index, with a page-number
     * indicator. Only the long-press callback acts. It shows a dialog with delete hidden, and its
     * save option passes the URL at the viewer's reported index to ImgViewHelper.saveFile.
     */
    public void bigImg(int index, List<DynamicImageModel> list, RecyclerView recyclerView) {
        // Collects each entry's URL in grid order, so an index in the viewer matches the same
        // index in the grid and in the long-press save.
        List<String> imgUrl = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imgUrl.add(list.get(i).getString());
        }
        Mojito.with(getContext()).urls(imgUrl).position(index, 0, 0)
                .views(recyclerView, R.id.imageView).setOnMojitoListener(new OnMojitoListener() {
            @Override
            public void onShowFinish(MojitoView mojitoView, boolean b) {

            }

            @Override
            public void onMojitoViewFinish() {

            }

            @Override
            public void onClick(View view, float v, float v1, int i) {

            }

            @Override
            public void onLongClick(FragmentActivity fragmentActivity, View view, float v, float v1, int i) {
                new PhotoDeleteAndSaveDialog(fragmentActivity).setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                    @Override
                    public void onSave() {
                        ImgViewHelper.saveFile(fragmentActivity, imgUrl.get(i));
                    }
                }).setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                    @Override
                    public void onDelete() {

                    }
                }).setShowDelete(false).show();
            }

            @Override
            public void onDrag(MojitoView mojitoView, float v, float v1) {

            }

            @Override
            public void onLongImageMove(float v) {

            }
        }).setIndicator(new NumIndicator()).start();
    }


    // Content in grey, followed by the @-mentioned users in a highlight colour
    private void setSpannableString(String content, String at, TextView textView) {
        // Builds the content followed by the mentions as one string, with no separator between
        // them. Both parts get a 14dp size span, since AbsoluteSizeSpan is given dip true.
        // Example: content hi and mentions @A,@B give hi@A,@B, with content spans over 0 to 2 and
        // mention spans over 2 to 7. Null content becomes empty, so the content spans cover no
        // characters.
        if (content == null) {
            content = "";
        }
        textView.setText("");
        SpannableString spannableString = new SpannableString(content + at);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), content.length(), content.length() + at.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, content.length(), content.length() + at.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    /**
     * Produces exactly the same string and spans as setSpannableString; the voice branch calls
     * this one.
     */
    private void setSpannableString2(String content, String at, TextView textView) {
        if (content == null) {
            content = "";
        }
        textView.setText("");
        SpannableString spannableString = new SpannableString(content + at);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), content.length(), content.length() + at.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, content.length(), content.length() + at.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Returns the nested adapter from the most recent recommend-row bind, or null if no recommend
     * row has been bound yet.
     */
    public RecommendAttentionUserAdapter getUserAdapter() {
        return userAdapter;
    }
}
