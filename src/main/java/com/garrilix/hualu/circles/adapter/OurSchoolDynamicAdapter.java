/*
 * Binds a list of posts to RecyclerView rows in three layouts chosen by each model's item type:
 * media (image or video), text, and voice. A full bind fills the header, content with mention
 * text, counters, topic row and collection entry from dynamicsModel. A bind with string payloads
 * updates only the like, attention tag, voice or loading views. Media rows build a nested grid of
 * DynamicImageModel entries, and a tap on it goes to the OnPlayVideoListener for video or to
 * bigImg for images; both need a listener to be set. Expand state and measured line count are kept
 * in the model so recycled rows can restore them.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.circles.model.DynamicImageModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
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
 * Rows are told apart by the item type each MultiOurSchoolDynamicModel reports, matched against
 * the layouts registered in the constructor; convert branches on the same three types.
 */
public class OurSchoolDynamicAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {

    /**
     * Receives video taps from media rows. While it is null, taps in the media grid do nothing,
     * image taps included, because the image viewer call sits inside the same null check.
     */
    private OnPlayVideoListener onPlayVideoListener;

    /**
     * The field is read at tap time, not at bind time, so setting or replacing it also affects
     * rows that are already bound.
     */
    public void setOnPlayVideoListener(OnPlayVideoListener onPlayVideoListener) {
        this.onPlayVideoListener = onPlayVideoListener;
    }

    /**
     * Sets data and registers the layout of each item type
     * (1: image/video, 2: text, 4: voice).
     */
    public OurSchoolDynamicAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.item_our_school_dynamic);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.item_our_school_dynamic_text);
        addItemType(MultiOurSchoolDynamicModel.TYPE_VOICE, R.layout.item_our_school_dynamic_voice);
    }

    // 局部刷新recyclerview
    @Override
    protected void convert(BaseViewHolder helper, MultiOurSchoolDynamicModel item, List<?> payloads) {
        if (payloads.isEmpty()) {  // payloads为空时执行全局刷新
            super.convert(helper, item, payloads);
        } else {    //payloads不为空时执行局部刷新
            // Payloads are checked one by one in arrival order, so a bind carrying both like and
            // voice updates both groups of views; a payload matching none of the four strings is
            // ignored.
            for (int i = 0; i < payloads.size(); i++) {
                // Payload objects are compared with equals, so callers must pass exactly these
                // strings as the payload of a RecyclerView item-changed notification.
                if (payloads.get(i).equals("like")) {
                    ImageView likeImg = helper.getView(R.id.likeImg);
                    // Picks the liked or not-liked icon from the current model flag and then
                    // writes the count, the same way the full bind does, so both paths show the
                    // same result.
                    if (item.dynamicsModel.currentUserIsLike) {
                        likeImg.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                    } else {
                        likeImg.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                    }
                    // Concatenating with an empty string turns the int count into text before it
                    // is passed to setText.
                    helper.setText(R.id.likeNum, "" + item.dynamicsModel.likeNum);
                } else if (payloads.get(i).equals("attention")) {
                    // The current user's own posts never show the attention tag; for other posts
                    // the tag is shown only when friendEachOther is 1 or 3. This mirrors the full
                    // bind and must be changed together with it.
                    if (GlobalUtil.getUserInfo().id == item.dynamicsModel.uid) {
                        helper.setGone(R.id.attentionTag, true);
                    } else {
                        if (item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3) {
                            helper.setGone(R.id.attentionTag, false);
                        } else {
                            helper.setGone(R.id.attentionTag, true);
                        }
                    }
                } else if (payloads.get(i).equals("voice")) { // 语音播放
                    LottieAnimationView lottieView = helper.getView(R.id.lottieView);
                    // Refreshes the duration label; a voiceLength of 12 becomes "12s".
                    helper.setText(R.id.voiceLength, item.dynamicsModel.voiceLength + "s");
                    if (item.dynamicsModel.playing) {
                        // The isAnimating check keeps repeated voice payloads from restarting a
                        // running animation, and posting defers playAnimation until after the
                        // current bind pass has finished on the main thread.
                        if (!lottieView.isAnimating()) {
                            lottieView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieView.playAnimation();
                                }
                            });
                        }
                    } else {
                        // Stopping parks the animation at the same 0.60 progress that the full
                        // voice bind sets, so a stopped row and a freshly bound row look the same.
                        lottieView.setProgress(0.60f);
                        lottieView.cancelAnimation();
                    }
                } else if (payloads.get(i).equals("loading")) { // 播放loading
                    // Same start and stop pattern for the loading animation, whose idle state is
                    // progress 0.
                    LottieAnimationView loadingView = helper.getView(R.id.loadingView);
                    if (item.dynamicsModel.loading) {
                        if (!loadingView.isAnimating()) {
                            loadingView.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.playAnimation();
                                }
                            });
                        }
                    } else {
                        loadingView.setProgress(0.00f);
                        loadingView.cancelAnimation();
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiOurSchoolDynamicModel multiModel) {
        // Each branch reads its views by id from the layout registered for its type, so every id
        // used in a branch has to exist in that layout.
        if (helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO) {
            // Attention tag rule: hidden for the viewer's own post, otherwise shown only for
            // friendEachOther values 1 and 3.
            if (GlobalUtil.getUserInfo().id == multiModel.dynamicsModel.uid) {
                helper.setGone(R.id.attentionTag, true);
            } else {
                if (multiModel.dynamicsModel.friendEachOther == 1 || multiModel.dynamicsModel.friendEachOther == 3) {
                    helper.setGone(R.id.attentionTag, false);
                } else {
                    helper.setGone(R.id.attentionTag, true);
                }
            }

            TextView content = helper.getView(R.id.content);
            CheckBox zhankai = helper.getView(R.id.zhankai);
            // Builds the mention suffix from atUserNameList, with commas between names and none
            // after the last; for users Li and Wang it yields "@Li,@Wang". A null or empty list
            // leaves it empty.
            StringBuffer atNameStr = new StringBuffer();
            if (multiModel.dynamicsModel.atUserNameList != null && multiModel.dynamicsModel.atUserNameList.size() > 0) {
                for (int q = 0; q < multiModel.dynamicsModel.atUserNameList.size(); q++) {
                    if (q == multiModel.dynamicsModel.atUserNameList.size() - 1) {
                        atNameStr.append("@" + multiModel.dynamicsModel.atUserNameList.get(q).userName);
                    } else {
                        atNameStr.append("@" + multiModel.dynamicsModel.atUserNameList.get(q).userName + ",");
                    }
                }
            }
            // With mentions present, the body and the mention suffix are styled separately;
            // otherwise the plain body is set, which may be null.
            if (!atNameStr.toString().isEmpty()) {
                //有值
                setSpannableString(multiModel.dynamicsModel.newsContent, atNameStr.toString(), content);
            } else {
                //无值
                content.setText(multiModel.dynamicsModel.newsContent);
            }
            // Shown when there is body text or a mention suffix and hidden only when both are
            // empty, so a post that holds only mentions still shows the names.
            if ((multiModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiModel.dynamicsModel.newsContent)) || (!atNameStr.toString().isEmpty())) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            // getLineCount is only meaningful after layout, so the count is read in a posted
            // runnable. It is saved as maxLines for the expanded state and decides the toggle: 5
            // lines show it, 2 or fewer hide it.
            content.post(new Runnable() {
                @Override
                public void run() {
                    multiModel.dynamicsModel.maxLines = content.getLineCount();
                    if (content.getLineCount() > 2) {
                        zhankai.setVisibility(View.VISIBLE);
                    } else {
                        zhankai.setVisibility(View.GONE);
                    }
                }

            });
            // The listener is removed first because a recycled view still holds the listener of
            // the row it showed before, which would otherwise write this state into that earlier
            // model.
            zhankai.setOnCheckedChangeListener(null);
            // Setting the opposite value silently, then the real value at the end with the new
            // listener attached, guarantees a real change. onCheckedChanged therefore always runs
            // once and applies lines, icon and label. For isCheck false: silent true, then false
            // runs the collapsed branch and limits the text to 2 lines.
            zhankai.setChecked(!multiModel.dynamicsModel.isCheck);
            zhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Storing the state in the model lets the row come back expanded or collapsed
                    // when it is bound again.
                    multiModel.dynamicsModel.isCheck = isChecked;
                    if (isChecked) {
                        // Expanded uses the line count saved by the posted runnable; during the
                        // bind itself that is whatever the model held from an earlier layout of
                        // this item.
                        content.setMaxLines(multiModel.dynamicsModel.maxLines);
                        zhankai.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang), null);
                        zhankai.setText("收起");

                        content.postInvalidate();

                    } else {
                        content.setMaxLines(2);
                        zhankai.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia), null);
                        zhankai.setText("展开");
                        content.postInvalidate();

                    }
                }
            });
            // This call fires the listener set just above; see the silent opposite value set
            // before it.
            zhankai.setChecked(multiModel.dynamicsModel.isCheck);

            // A new list is built on every bind. It holds one entry with the video link for
            // contentType 3, one entry per imgJson item for contentType 2, and nothing for any
            // other value.
            List<DynamicImageModel> childModelList = new ArrayList<>();
            if (multiModel.dynamicsModel.contentType == 3) {
                //视频
                DynamicImageModel dynamicImageModel = new DynamicImageModel();
                dynamicImageModel.setString(multiModel.dynamicsModel.videoLink);
                dynamicImageModel.setImgHeight(multiModel.dynamicsModel.imgHeight);
                dynamicImageModel.setImgWidth(multiModel.dynamicsModel.imgWidth);
                dynamicImageModel.setNewsHasVideo(true);
                childModelList.add(dynamicImageModel);
            } else if (multiModel.dynamicsModel.contentType == 2) {
                //图片
                if (multiModel.dynamicsModel.imgJson != null && multiModel.dynamicsModel.imgJson.size() > 0) {
                    for (int i = 0; i < multiModel.dynamicsModel.imgJson.size(); i++) {
                        DynamicImageModel dynamicImageModel = new DynamicImageModel();
                        dynamicImageModel.setString(multiModel.dynamicsModel.imgJson.get(i).url);
                        dynamicImageModel.setImgHeight(multiModel.dynamicsModel.imgJson.get(i).height);
                        dynamicImageModel.setImgWidth(multiModel.dynamicsModel.imgJson.get(i).width);
                        dynamicImageModel.setNewsHasVideo(false);
                        childModelList.add(dynamicImageModel);
                    }
                }
            }
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            //禁止嵌套滑动
            recyclerView.setNestedScrollingEnabled(false);

            // The grid's start margin depends on item count: 60 dp for several items and 62 dp for
            // one or none. Cloning the row's current constraints and applying them back changes
            // only that one connection. The cast requires the item root to be a ConstraintLayout.
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) helper.itemView);
            if (childModelList.size() > 1) {
                set.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                        BGAQRCodeUtil.dp2px(getContext(), 60));
            } else {
                set.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                        BGAQRCodeUtil.dp2px(getContext(), 62));
            }
            set.applyTo((ConstraintLayout) helper.itemView);
            GridLayoutManager layoutManager;
            // Three items use a horizontal grid, where span count 2 means two rows. With the
            // lookup below, item 0 spans both rows as a tall cell and items 1 and 2 stack beside
            // it. Other counts use a vertical two-column grid.
            if (childModelList.size() == 3) {
                layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
            } else {
                layoutManager = new GridLayoutManager(getContext(), 2);
            }

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span sizes: 1 item fills both columns; 2 or 4 items take one column each,
                    // giving one or two rows of two; 3 items are handled as above; any other count
                    // also uses single spans.
                    if (childModelList.size() == 1) {
                        return 2;
                    } else if (childModelList.size() == 2 || childModelList.size() == 4) {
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
            recyclerView.setLayoutManager(layoutManager);

            // A fresh child adapter is created per bind, so the click listener below refers to
            // this bind's list and model.
            DynamicsImageAdapter adapter = new DynamicsImageAdapter(childModelList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Video posts hand both positions to the listener, and image posts open the
                    // viewer at the tapped index. With no listener set, neither happens.
                    if (onPlayVideoListener != null) {
                        if (multiModel.dynamicsModel.contentType == 3) {
                            // getBindingAdapterPosition is read at tap time, so it reflects moves
                            // since the bind and is RecyclerView.NO_POSITION if the row is no
                            // longer bound to an item.
                            onPlayVideoListener.onPlayVideo(helper.getBindingAdapterPosition(), position);
                        }
                        // 查看图片
                        else {
                            bigImg(position, childModelList, recyclerView);
                        }
                    }

                }
            });

            // Same like icon and count logic as the like payload, so a later partial refresh only
            // overwrites these views.
            ImageView likeImg = helper.getView(R.id.likeImg);
            if (multiModel.dynamicsModel.currentUserIsLike) {
                likeImg.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            } else {
                likeImg.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            helper.setText(R.id.likeNum, "" + multiModel.dynamicsModel.likeNum);
            // The comment count is written as text into the view with id commentLayout.
            helper.setText(R.id.commentLayout, "" + multiModel.dynamicsModel.commentNum);

            TextView tvDepartmentsName = helper.getView(R.id.tvDepartmentsName);
            // Own posts show only the department name. Other posts get the alumni prefix when
            // sameSchool is true, and otherwise show only the school name.
            if (GlobalUtil.getUserInfo().id == multiModel.dynamicsModel.uid) {
                tvDepartmentsName.setText(multiModel.dynamicsModel.school_department_name);
            } else {
                if (multiModel.dynamicsModel.sameSchool) {
                    tvDepartmentsName.setText("校友·" + multiModel.dynamicsModel.school_department_name);
                } else {
                    tvDepartmentsName.setText(multiModel.dynamicsModel.schoolName);
                }
            }

            // The sex flag picks the avatar placeholder, which is also shown when loading fails,
            // and the small icon drawn at the start of the department label.
            if (multiModel.dynamicsModel.sex) {
                // 男
                Glide.with(getContext()).load(multiModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);

            } else {
                Glide.with(getContext()).load(multiModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
            }
            helper.setText(R.id.name, multiModel.dynamicsModel.userName);
            // formatTime receives the elapsed milliseconds and the raw creation time; for a post
            // created 90,000 ms ago, the first argument is 90000.
            helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiModel.dynamicsModel.createTime, multiModel.dynamicsModel.createTime));

            // 话题和动态标签
            View headView = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
            // The header is inflated anew on each bind, so visibility changes made to it below
            // never carry over to another row.
            TextView text = headView.findViewById(R.id.text);
            LinearLayout collectionBtn = headView.findViewById(R.id.collectionBtn);

            RecyclerView topicRecyclerView = helper.getView(R.id.topicRecyclerView);
            topicRecyclerView.setNestedScrollingEnabled(false);
            DynamicTopicLabelAdapter dynamicTopicLabelAdapter = new DynamicTopicLabelAdapter(multiModel.dynamicsModel.topicOutputs);
            // The collection entry is added as a header in front of the topic labels in the same
            // horizontal list.
            dynamicTopicLabelAdapter.addHeaderView(headView, 0, 0);
            dynamicTopicLabelAdapter.setHeaderWithEmptyEnable(true);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            topicRecyclerView.setAdapter(dynamicTopicLabelAdapter);
            dynamicTopicLabelAdapter.notifyDataSetChanged();
            dynamicTopicLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Opens the topic list for the tapped label, passing its id under the key
                    // topicId.
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", multiModel.dynamicsModel.topicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });
            collectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the collection list with the author's uid and the newsType value under
                    // the key newsTypeId.
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", multiModel.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", multiModel.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            // A nonzero newsType means the post belongs to a collection, whose title is shown.
            // Zero hides the collection button and clears the title.
            if (multiModel.dynamicsModel.newsType != 0) {
                // 有合辑
                text.setText(multiModel.dynamicsModel.newsTypeTitle);
                text.setVisibility(View.VISIBLE);
            } else {
                // 无合辑
                collectionBtn.setVisibility(View.GONE);
                text.setText("");
            }
            // The topic row is hidden only when there is neither a collection nor any topic.
            // topicOutputs is read here without a null check, so it is expected to be non-null.
            if (multiModel.dynamicsModel.newsType == 0 && multiModel.dynamicsModel.topicOutputs.size() == 0) {
                topicRecyclerView.setVisibility(View.GONE);
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
            }
            // For video posts the row background loads the video link with a processing query
            // appended; otherwise it loads the first image, so non-video posts here are expected
            // to carry at least one imgJson entry. dontAnimate skips Glide's fade-in.
            ImageView imageView = helper.getView(R.id.itemBackground);
            if (multiModel.dynamicsModel.contentType == 3) {
                // 视频
                Glide.with(getContext()).load(multiModel.dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").dontAnimate().into(imageView);
            } else {
                // 第一张图
                Glide.with(getContext()).load(multiModel.dynamicsModel.imgJson.get(0).url).dontAnimate().into(imageView);
            }
        } else if (helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_TEXT) {
            // Text rows repeat the media row's attention tag, content, expand toggle, counters,
            // header and topic logic, without the media grid or background image. A change to one
            // branch usually needs the same change here.
            if (GlobalUtil.getUserInfo().id == multiModel.dynamicsModel.uid) {
                helper.setGone(R.id.attentionTag, true);
            } else {
                if (multiModel.dynamicsModel.friendEachOther == 1 || multiModel.dynamicsModel.friendEachOther == 3) {
                    helper.setGone(R.id.attentionTag, false);
                } else {
                    helper.setGone(R.id.attentionTag, true);
                }
            }

            TextView content = helper.getView(R.id.content);
            CheckBox zhankai = helper.getView(R.id.zhankai);
            StringBuffer atNameStr = new StringBuffer();
            if (multiModel.dynamicsModel.atUserNameList != null && multiModel.dynamicsModel.atUserNameList.size() > 0) {
                for (int q = 0; q < multiModel.dynamicsModel.atUserNameList.size(); q++) {
                    if (q == multiModel.dynamicsModel.atUserNameList.size() - 1) {
                        atNameStr.append("@" + multiModel.dynamicsModel.atUserNameList.get(q).userName);
                    } else {
                        atNameStr.append("@" + multiModel.dynamicsModel.atUserNameList.get(q).userName + ",");
                    }
                }
            }
            if (!atNameStr.toString().isEmpty()) {
                //有值
                setSpannableString(multiModel.dynamicsModel.newsContent, atNameStr.toString(), content);
            } else {
                //无值
                content.setText(multiModel.dynamicsModel.newsContent);
            }
            if ((multiModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiModel.dynamicsModel.newsContent)) || (!atNameStr.toString().isEmpty())) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            // Same deferred line count as in media rows: the toggle appears only for text longer
            // than 2 lines.
            content.post(new Runnable() {
                @Override
                public void run() {
                    multiModel.dynamicsModel.maxLines = content.getLineCount();
                    if (content.getLineCount() > 2) {
                        zhankai.setVisibility(View.VISIBLE);
                    } else {
                        zhankai.setVisibility(View.GONE);
                    }
                }

            });
            // Detach, silently invert, then set the real value, so the new listener applies the
            // stored state exactly once.
            zhankai.setOnCheckedChangeListener(null);
            zhankai.setChecked(!multiModel.dynamicsModel.isCheck);
            zhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    multiModel.dynamicsModel.isCheck = isChecked;
                    if (isChecked) {
                        content.setMaxLines(multiModel.dynamicsModel.maxLines);
                        zhankai.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang), null);
                        zhankai.setText("收起");

                        content.postInvalidate();

                    } else {
                        content.setMaxLines(2);
                        zhankai.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia), null);
                        zhankai.setText("展开");
                        content.postInvalidate();

                    }
                }
            });
            zhankai.setChecked(multiModel.dynamicsModel.isCheck);

            ImageView likeImg = helper.getView(R.id.likeImg);
            if (multiModel.dynamicsModel.currentUserIsLike) {
                likeImg.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            } else {
                likeImg.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            helper.setText(R.id.likeNum, "" + multiModel.dynamicsModel.likeNum);
            helper.setText(R.id.commentLayout, "" + multiModel.dynamicsModel.commentNum);

            // Same department label rule as media rows.
            TextView tvDepartmentsName = helper.getView(R.id.tvDepartmentsName);
            if (GlobalUtil.getUserInfo().id == multiModel.dynamicsModel.uid) {
                tvDepartmentsName.setText(multiModel.dynamicsModel.school_department_name);
            } else {
                if (multiModel.dynamicsModel.sameSchool) {
                    tvDepartmentsName.setText("校友·" + multiModel.dynamicsModel.school_department_name);
                } else {
                    tvDepartmentsName.setText(multiModel.dynamicsModel.schoolName);
                }
            }

            if (multiModel.dynamicsModel.sex) {
                // 男
                Glide.with(getContext()).load(multiModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);

            } else {
                Glide.with(getContext()).load(multiModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
            }
            helper.setText(R.id.name, multiModel.dynamicsModel.userName);
            helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiModel.dynamicsModel.createTime, multiModel.dynamicsModel.createTime));

            // 话题和动态标签
            View headView = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
            TextView text = headView.findViewById(R.id.text);
            LinearLayout collectionBtn = headView.findViewById(R.id.collectionBtn);

            RecyclerView topicRecyclerView = helper.getView(R.id.topicRecyclerView);
            topicRecyclerView.setNestedScrollingEnabled(false);
            // Fresh header and topic adapter on each bind, as in media rows, with the same
            // collection and topic visibility rules.
            DynamicTopicLabelAdapter dynamicTopicLabelAdapter = new DynamicTopicLabelAdapter(multiModel.dynamicsModel.topicOutputs);
            dynamicTopicLabelAdapter.addHeaderView(headView, 0, 0);
            dynamicTopicLabelAdapter.setHeaderWithEmptyEnable(true);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            topicRecyclerView.setAdapter(dynamicTopicLabelAdapter);
            dynamicTopicLabelAdapter.notifyDataSetChanged();
            dynamicTopicLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", multiModel.dynamicsModel.topicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });
            collectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", multiModel.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", multiModel.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            if (multiModel.dynamicsModel.newsType != 0) {
                // 有合辑
                text.setText(multiModel.dynamicsModel.newsTypeTitle);
                text.setVisibility(View.VISIBLE);
            } else {
                // 无合辑
                collectionBtn.setVisibility(View.GONE);
                text.setText("");
            }
            if (multiModel.dynamicsModel.newsType == 0 && multiModel.dynamicsModel.topicOutputs.size() == 0) {
                topicRecyclerView.setVisibility(View.GONE);
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
            }

        } else if (helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_VOICE) {
            // Voice rows start every full bind from the idle animation state and stop both
            // animations a recycled row may still be running. The voice and loading payloads start
            // them later.
            LottieAnimationView lottieView = helper.getView(R.id.lottieView);
            LottieAnimationView loadingView = helper.getView(R.id.loadingView);

            lottieView.cancelAnimation();
            lottieView.setProgress(0.60f);
            loadingView.cancelAnimation();
            loadingView.setProgress(0.00f);
            // Same duration label format as the voice payload.
            helper.setText(R.id.voiceLength, multiModel.dynamicsModel.voiceLength + "s");

            if (GlobalUtil.getUserInfo().id == multiModel.dynamicsModel.uid) {
                helper.setGone(R.id.attentionTag, true);
            } else {
                if (multiModel.dynamicsModel.friendEachOther == 1 || multiModel.dynamicsModel.friendEachOther == 3) {
                    helper.setGone(R.id.attentionTag, false);
                } else {
                    helper.setGone(R.id.attentionTag, true);
                }
            }
            // Voice rows have no expand toggle; the content is set once, with mentions styled by
            // setSpannableString2.
            TextView content = helper.getView(R.id.content);
            StringBuffer atNameStr = new StringBuffer();
            if (multiModel.dynamicsModel.atUserNameList != null && multiModel.dynamicsModel.atUserNameList.size() > 0) {
                for (int q = 0; q < multiModel.dynamicsModel.atUserNameList.size(); q++) {
                    if (q == multiModel.dynamicsModel.atUserNameList.size() - 1) {
                        atNameStr.append("@" + multiModel.dynamicsModel.atUserNameList.get(q).userName);
                    } else {
                        atNameStr.append("@" + multiModel.dynamicsModel.atUserNameList.get(q).userName + ",");
                    }
                }
            }
            if (!atNameStr.toString().isEmpty()) {
                //有值
                setSpannableString2(multiModel.dynamicsModel.newsContent, atNameStr.toString(), content);
            } else {
                //无值
                content.setText(multiModel.dynamicsModel.newsContent);
            }
            if ((multiModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiModel.dynamicsModel.newsContent)) || (!atNameStr.toString().isEmpty())) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            ImageView likeImg = helper.getView(R.id.likeImg);
            if (multiModel.dynamicsModel.currentUserIsLike) {
                likeImg.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            } else {
                likeImg.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            helper.setText(R.id.likeNum, "" + multiModel.dynamicsModel.likeNum);
            helper.setText(R.id.commentLayout, "" + multiModel.dynamicsModel.commentNum);

            TextView tvDepartmentsName = helper.getView(R.id.tvDepartmentsName);
            if (GlobalUtil.getUserInfo().id == multiModel.dynamicsModel.uid) {
                tvDepartmentsName.setText(multiModel.dynamicsModel.school_department_name);
            } else {
                if (multiModel.dynamicsModel.sameSchool) {
                    tvDepartmentsName.setText("校友·" + multiModel.dynamicsModel.school_department_name);
                } else {
                    tvDepartmentsName.setText(multiModel.dynamicsModel.schoolName);
                }
            }

            if (multiModel.dynamicsModel.sex) {
                // 男
                Glide.with(getContext()).load(multiModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);

            } else {
                Glide.with(getContext()).load(multiModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
            }
            helper.setText(R.id.name, multiModel.dynamicsModel.userName);
            helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiModel.dynamicsModel.createTime, multiModel.dynamicsModel.createTime));
        }
    }

    /**
     * Opens the full-screen viewer over the media grid at the tapped index. URLs are collected in
     * grid order so the viewer index matches the grid position, and views(recyclerView,
     * R.id.imageView) ties each page to the view with that id inside the grid.
     */
    public void bigImg(int position, List<DynamicImageModel> newsOutputsList, RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < newsOutputsList.size(); i++) {
            list.add(newsOutputsList.get(i).getString());
        }
        Mojito.with(getContext()).urls(list).position(position, 0, 0).views(recyclerView, R.id.imageView).setOnMojitoListener(new OnMojitoListener() {
            @Override
            public void onShowFinish(@NonNull MojitoView mojitoView, boolean isShow) {

            }

            @Override
            public void onMojitoViewFinish() {

            }

            @Override
            public void onClick(@NonNull View view, float x, float y, int position) {

            }

            @Override
            public void onLongClick(@NonNull FragmentActivity activity, @NonNull View view, float x, float y, int position) {

                PhotoDeleteAndSaveDialog photoDeleteAndSaveDialog = new PhotoDeleteAndSaveDialog(activity);
                photoDeleteAndSaveDialog.setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                    @Override
                    public void onSave() {
                        ImgViewHelper.saveFile(activity, list.get(position));
                    }
                }).setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                    @Override
                    public void onDelete() {

                    }
                }).setShowDelete(false).show();
            }

            @Override
            public void onDrag(@NonNull MojitoView mojitoView, float y, float h) {

            }

            @Override
            public void onLongImageMove(float moveRatio) {

            }
        }).setIndicator(new NumIndicator()).start();
    }

    private void setSpannableString(String text, String image, TextView messageView) {
        messageView.setText("");
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text + image);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        // AbsoluteSizeSpan with dip set to true treats 14 as density-independent pixels, so the
        // size scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan atForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), text.length(), text.length() + image.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(atForegroundColorSpan, text.length(), text.length() + image.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableString);
    }

    /**
     * Applies the same span layout as setSpannableString; only voice rows call it, so its styling
     * can be changed without touching media and text rows.
     */
    private void setSpannableString2(String text, String image, TextView messageView) {
        messageView.setText("");
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text + image);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan atForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), text.length(), text.length() + image.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(atForegroundColorSpan, text.length(), text.length() + image.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableString);
    }

    /**
     * holderPosition is the row's binding adapter position at tap time and imagePosition is the
     * index in the media grid, which is 0 for a video post because it has a single entry.
     */
    public interface OnPlayVideoListener {
        void onPlayVideo(int holderPosition, int imagePosition);
    }
}
