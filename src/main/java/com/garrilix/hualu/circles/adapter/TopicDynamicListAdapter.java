/*
 * Binds a feed of posts with two row types to a RecyclerView: one layout holds an image or video
 * grid plus a background picture, the other holds text only. A full bind runs the two-argument
 * convert. It fills in the follow badge, the expandable text, likes, comments, the author line,
 * the time and the topic chips, and it builds new nested adapters for the media grid and the chips
 * on every bind. A partial bind with the payload "like" or "attention" goes to the three-argument
 * convert and updates only those views. When an OnPlayVideoListener is registered, a tap on a
 * video is passed to it with the row and cell positions, and a tap on an image opens the
 * full-screen viewer in bigImg.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
 * convert switches on the holder's view type and handles only the values 1 and 2; a row of any
 * other type is left unbound.
 */
public class TopicDynamicListAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {
    /**
     * Receives taps from the media grid. It stays null until setOnPlayVideoListener is called, and
     * while it is null, taps on grid cells do nothing for both videos and images.
     */
    private OnPlayVideoListener onPlayVideoListener;

    /**
     * Replaces any earlier listener, and passing null turns grid taps off again. The field is read
     * when a tap happens, so setting it after rows are bound still takes effect.
     */
    public void setOnPlayVideoListener(OnPlayVideoListener onPlayVideoListener) {
        this.onPlayVideoListener = onPlayVideoListener;
    }

    /**
     * Maps each item type to its layout before any binding; a model whose type is neither of these
     * two has no layout registered here.
     */
    public TopicDynamicListAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.item_our_school_dynamic);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.item_our_school_dynamic_text);
    }

    /**
     * Partial rebind path for notifyItemChanged with a payload. Each payload is compared with
     * equals against the keys "like" and "attention". All matching payloads in one list are
     * applied, unknown ones are ignored, and the nested grids and topic chips are left as they
     * were.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiOurSchoolDynamicModel multiOurSchoolDynamicModel, @NonNull List<?> payloads) {
        // An empty payload list is passed to the base class instead of being handled here.
        if (payloads.isEmpty()) {
            super.convert(helper, multiOurSchoolDynamicModel, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Refreshes only the like icon and counter from the model, so the caller must
                // update currentUserIsLike and likeNum before notifying. Appending an empty string
                // turns the number into text.
                if (payloads.get(i).equals("like")) {
                    ImageView like = helper.getView(R.id.likeImg);
                    if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                        like.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                    } else {
                        like.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                    }
                    helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");
                } else if (payloads.get(i).equals("attention")) {
                    // The author never sees the follow badge on their own post. For other authors
                    // it is shown only when friendEachOther is 1 or 3 and hidden for every other
                    // value, the same rule the full bind uses, so both paths agree.
                    if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                        helper.setGone(R.id.attentionTag, true);
                    } else {
                        if (multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3) {
                            helper.setGone(R.id.attentionTag, false);
                        } else {
                            helper.setGone(R.id.attentionTag, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind. Every call rebuilds the row, including new adapters for the nested lists and a
     * newly inflated topic header, so nothing from the row's previous item survives recycling.
     * Case 1 also fills the media grid and the background image; case 2 runs the same steps
     * without them.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MultiOurSchoolDynamicModel multiOurSchoolDynamicModel) {
        switch (helper.getItemViewType()) {
            // Row with media. The follow badge uses the same rule as the payload path.
            case 1:
                //关注
                if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                    helper.setGone(R.id.attentionTag, true);
                } else {
                    if (multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3) {
                        helper.setGone(R.id.attentionTag, false);
                    } else {
                        helper.setGone(R.id.attentionTag, true);
                    }
                }

                // content shows the post text, and zhankai is the checkbox that expands or
                // collapses it.
                TextView textView = helper.getView(R.id.content);
                final CheckBox checkBox = helper.getView(R.id.zhankai);
                // Joins the mentioned user names with an @ before each and a comma between them,
                // with none after the last: the names a, b, c give "@a,@b,@c". A null or empty
                // list leaves the buffer empty.
                StringBuffer stringBuffer = new StringBuffer();
                if (multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0) {
                    for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size(); i++) {
                        if (i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1) {
                            stringBuffer.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                        } else {
                            stringBuffer.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                        }
                    }
                }

                // With mentions, the text and the mentions are styled separately by
                // setSpannableString. Without mentions, newsContent is set as is, even when it is
                // null.
                if (!stringBuffer.toString().isEmpty()) {
                    setSpannableString(multiOurSchoolDynamicModel.dynamicsModel.newsContent, stringBuffer.toString(), textView);
                } else {
                    textView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
                }

                // The text is shown when there is post text or at least one mention. Because &&
                // binds tighter than ||, this reads as (content not null and not empty) or
                // (mentions not empty).
                if (multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent) || !stringBuffer.toString().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The line count is only known after layout, so it is read in a posted Runnable.
                // The count is stored in the model as maxLines, the height used when the text is
                // expanded. The toggle appears only for text longer than two lines, which matches
                // the two-line collapsed limit.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        multiOurSchoolDynamicModel.dynamicsModel.maxLines = textView.getLineCount();
                        if (textView.getLineCount() > 2) {
                            checkBox.setVisibility(View.VISIBLE);
                        } else {
                            checkBox.setVisibility(View.GONE);
                        }
                    }
                });
                // The old listener is removed first, so setting the checkbox from the model cannot
                // run the listener of the row's previous item and write into that item's model.
                checkBox.setOnCheckedChangeListener(null);
                // Setting the opposite of isCheck, then attaching the listener, then setting
                // isCheck below forces a real change, so the listener runs once and applies the
                // max lines, icon and label for the current state. Example with isCheck false: the
                // box silently becomes checked, then goes unchecked with the listener attached,
                // which gives two lines and the expand label.
                checkBox.setChecked(!multiOurSchoolDynamicModel.dynamicsModel.isCheck);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stores the user's choice in the model so the state survives scrolling
                        // away and rebinding.
                        multiOurSchoolDynamicModel.dynamicsModel.isCheck = isChecked;
                        if (isChecked) {
                            // The expanded height comes from maxLines in the model. During a bind
                            // this listener runs before the posted measurement, so here maxLines
                            // holds whatever value the model had before this bind.
                            textView.setMaxLines(multiOurSchoolDynamicModel.dynamicsModel.maxLines);
                            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang), null);
                            checkBox.setText("收起");
                            textView.postInvalidate();
                        } else {
                            // Collapses to two lines, the same threshold the posted Runnable uses
                            // to decide whether the toggle is shown.
                            textView.setMaxLines(2);
                            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia), null);
                            checkBox.setText("展开");
                            textView.postInvalidate();
                        }
                    }
                });
                checkBox.setChecked(multiOurSchoolDynamicModel.dynamicsModel.isCheck);

                // Builds one entry per grid cell. contentType 3 gives a single video entry from
                // videoLink and the post's size. contentType 2 gives one entry per imgJson image
                // with its own width and height. Any other contentType, or a null or empty
                // imgJson, leaves the list empty.
                final List<DynamicImageModel> childModelList = new ArrayList<>();
                //图片
                if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 3) {
                    DynamicImageModel childModel = new DynamicImageModel();
                    childModel.setString(multiOurSchoolDynamicModel.dynamicsModel.videoLink);
                    childModel.setImgHeight(multiOurSchoolDynamicModel.dynamicsModel.imgHeight);
                    childModel.setImgWidth(multiOurSchoolDynamicModel.dynamicsModel.imgWidth);
                    childModel.setNewsHasVideo(true);
                    childModelList.add(childModel);
                } else if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 2) {
                    if (multiOurSchoolDynamicModel.dynamicsModel.imgJson != null && multiOurSchoolDynamicModel.dynamicsModel.imgJson.size() > 0) {
                        for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.imgJson.size(); i++) {
                            DynamicImageModel childModel = new DynamicImageModel();
                            childModel.setString(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).url);
                            childModel.setImgHeight(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).height);
                            childModel.setImgWidth(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).width);
                            childModel.setNewsHasVideo(false);
                            childModelList.add(childModel);
                        }
                    }
                }

                // Nested scrolling is turned off so the inner grid does not take scroll gestures
                // from the outer feed.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setNestedScrollingEnabled(false);
                // The grid's start margin is changed through a ConstraintSet cloned from the row
                // root, which must be a ConstraintLayout: 60dp for more than one cell, 62dp for
                // zero or one. dp2px converts the value to pixels for the screen density.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(((ConstraintLayout) helper.itemView));
                if (childModelList.size() > 1) {
                    constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 60));
                } else {
                    constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 62));
                }
                // applyTo writes the new margin back; every other constraint comes from the clone
                // unchanged.
                constraintSet.applyTo(((ConstraintLayout) helper.itemView));

                // With three cells the grid runs horizontally, so its two spans are rows rather
                // than columns. With any other count it is a vertical grid of two columns.
                GridLayoutManager gridLayoutManager;
                if (childModelList.size() == 3) {
                    gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
                } else {
                    gridLayoutManager = new GridLayoutManager(getContext(), 2);
                }

                // Span sizes by cell count. One cell spans both columns. Two or four cells take
                // one span each, giving a row of two or a two-by-two block. With three cells the
                // horizontal grid gives the first cell both rows and stacks the other two in a
                // second column. Five or more cells fall through to one span each in two columns.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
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
                        }
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                // A new adapter on each bind means a recycled row never shows the previous item's
                // images.
                DynamicsImageAdapter dynamicsImageAdapter = new DynamicsImageAdapter(childModelList);
                recyclerView.setAdapter(dynamicsImageAdapter);
                dynamicsImageAdapter.notifyDataSetChanged();
                // Nothing happens on a tap unless onPlayVideoListener is set. A video post passes
                // on the row position, read from the holder at tap time so it reflects later
                // inserts or removals, together with the tapped cell index. An image post opens
                // the viewer at the tapped cell instead.
                dynamicsImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (onPlayVideoListener != null) {
                            if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 3) {
                                onPlayVideoListener.onPlayVideo(helper.getBindingAdapterPosition(), position);
                            } else {
                                bigImg(position, childModelList, recyclerView);
                            }
                        }
                    }
                });

                //点赞
                ImageView like = helper.getView(R.id.likeImg);
                // Like icon and counter are bound the same way as in the "like" payload path, so a
                // partial refresh and a full bind show the same state.
                if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                    like.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                } else {
                    like.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                }
                helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");


                //评论数量
                helper.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum + "");

                // The author's own post shows the department name alone. Another user from the
                // same school gets the department with a prefix. Anyone else shows only
                // schoolName.
                TextView mTvDepartmentsName = helper.getView(R.id.tvDepartmentsName);
                if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                    mTvDepartmentsName.setText(multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                } else {
                    if (multiOurSchoolDynamicModel.dynamicsModel.sameSchool) {
                        mTvDepartmentsName.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                    } else {
                        mTvDepartmentsName.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                    }
                }

                // sex true picks the _nan placeholder, error image and start icon, and false picks
                // the _nv ones. Glide shows the placeholder while the avatar loads and the error
                // image if loading fails.
                if (multiOurSchoolDynamicModel.dynamicsModel.sex) {
                    Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                    mTvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);
                } else {
                    Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                    mTvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
                }

                helper.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);


                // formatTime receives the post's age, which is the current time minus createTime
                // in the units of System.currentTimeMillis, followed by createTime itself.
                helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));

                // A new header is inflated on each bind and added as the first header of the chip
                // adapter, so its text and visibility start from the layout defaults and not from
                // a recycled row.
                View headView = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
                TextView text = headView.findViewById(R.id.text);
                LinearLayout collectionBtn = headView.findViewById(R.id.collectionBtn);
                RecyclerView topicRecyclerView = helper.getView(R.id.topicRecyclerView);
                topicRecyclerView.setNestedScrollingEnabled(false);
                DynamicTopicLabelAdapter dynamicTopicLabelAdapter = new DynamicTopicLabelAdapter(multiOurSchoolDynamicModel.dynamicsModel.topicOutputs);
                dynamicTopicLabelAdapter.addHeaderView(headView, 0, 0);
                dynamicTopicLabelAdapter.setHeaderWithEmptyEnable(true);

                // The header and the topic chips scroll sideways in a single row.
                topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                topicRecyclerView.setAdapter(dynamicTopicLabelAdapter);
                dynamicTopicLabelAdapter.notifyDataSetChanged();

                // The click position is used directly as an index into topicOutputs to choose the
                // topic id passed to TopicDynamicListActivity.
                dynamicTopicLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                        Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                        intent.putExtra("topicId", multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.get(position).id);
                        getContext().startActivity(intent);
                    }
                });

                // Opens the author's compilation list, passing the author's uid and the post's
                // newsType under the key newsTypeId.
                collectionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                        intent.putExtra("uid", multiOurSchoolDynamicModel.dynamicsModel.uid);
                        intent.putExtra("newsTypeId", multiOurSchoolDynamicModel.dynamicsModel.newsType);
                        getContext().startActivity(intent);
                    }
                });
                // For newsType 0 the header button is hidden and its label emptied; any other
                // value shows newsTypeTitle.
                if (multiOurSchoolDynamicModel.dynamicsModel.newsType != 0) {
                    text.setText(multiOurSchoolDynamicModel.dynamicsModel.newsTypeTitle);
                    text.setVisibility(View.VISIBLE);
                } else {
                    collectionBtn.setVisibility(View.GONE);
                    text.setText("");
                }

                // The chip row is hidden only when there is neither a compilation header nor any
                // topic. topicOutputs must not be null here, because size is called on it.
                if (multiOurSchoolDynamicModel.dynamicsModel.newsType == 0 && multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.size() == 0) {
                    topicRecyclerView.setVisibility(View.GONE);
                } else {
                    topicRecyclerView.setVisibility(View.VISIBLE);
                }

                //背景图
                ImageView itemBackground = helper.getView(R.id.itemBackground);
                // For a video post the background loads a still frame by adding a snapshot
                // processing query to videoLink. Otherwise it loads the first image, so a
                // non-video post in this layout needs at least one imgJson entry.
                if (multiOurSchoolDynamicModel.dynamicsModel.contentType == 3) {
                    Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").dontAnimate().into(itemBackground);
                } else {
                    Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(0).url).dontAnimate().into(itemBackground);
                }
                break;
            // Text-only row. It has the same follow badge, expandable text, likes, comments,
            // author line, time and topic chips as case 1, with the same rules, but no media grid
            // and no background image.
            case 2:
                //关注
                if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                    helper.setGone(R.id.attentionTag, true);
                } else {
                    if (multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3) {
                        helper.setGone(R.id.attentionTag, false);
                    } else {
                        helper.setGone(R.id.attentionTag, true);
                    }
                }

                TextView textView2 = helper.getView(R.id.content);
                final CheckBox checkBox2 = helper.getView(R.id.zhankai);
                StringBuffer stringBuffer2 = new StringBuffer();
                if (multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0) {
                    for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size(); i++) {
                        if (i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1) {
                            stringBuffer2.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                        } else {
                            stringBuffer2.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                        }
                    }
                }

                if (!stringBuffer2.toString().isEmpty()) {
                    setSpannableString(multiOurSchoolDynamicModel.dynamicsModel.newsContent, stringBuffer2.toString(), textView2);
                } else {
                    textView2.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
                }

                if (multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent) || !stringBuffer2.toString().isEmpty()) {
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    textView2.setVisibility(View.GONE);
                }
                // Same measure-after-layout step as case 1, writing into the same maxLines field
                // of the model.
                textView2.post(new Runnable() {
                    @Override
                    public void run() {
                        multiOurSchoolDynamicModel.dynamicsModel.maxLines = textView2.getLineCount();
                        if (textView2.getLineCount() > 2) {
                            checkBox2.setVisibility(View.VISIBLE);
                        } else {
                            checkBox2.setVisibility(View.GONE);
                        }
                    }
                });
                // Same order as case 1 (detach, set the opposite, attach, set the real value), so
                // the collapsed or expanded state is applied on every bind.
                checkBox2.setOnCheckedChangeListener(null);
                checkBox2.setChecked(!multiOurSchoolDynamicModel.dynamicsModel.isCheck);
                checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        multiOurSchoolDynamicModel.dynamicsModel.isCheck = isChecked;
                        if (isChecked) {
                            textView2.setMaxLines(multiOurSchoolDynamicModel.dynamicsModel.maxLines);
                            checkBox2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang), null);
                            checkBox2.setText("收起");
                            textView2.postInvalidate();
                        } else {
                            textView2.setMaxLines(2);
                            checkBox2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia), null);
                            checkBox2.setText("展开");
                            textView2.postInvalidate();
                        }
                    }
                });
                checkBox2.setChecked(multiOurSchoolDynamicModel.dynamicsModel.isCheck);

                //点赞
                ImageView like2 = helper.getView(R.id.likeImg);
                if (multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike) {
                    like2.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                } else {
                    like2.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                }
                helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");


                //评论数量
                helper.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum + "");

                // Same three-way choice of author subtitle as case 1.
                TextView mTvDepartmentsName2 = helper.getView(R.id.tvDepartmentsName);
                if (GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid) {
                    mTvDepartmentsName2.setText(multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                } else {
                    if (multiOurSchoolDynamicModel.dynamicsModel.sameSchool) {
                        mTvDepartmentsName2.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                    } else {
                        mTvDepartmentsName2.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                    }
                }

                if (multiOurSchoolDynamicModel.dynamicsModel.sex) {
                    Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                    mTvDepartmentsName2.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);
                } else {
                    Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                    mTvDepartmentsName2.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
                }

                helper.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);


                helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));

                // The header is inflated anew for this row, so its visibility starts from the
                // layout defaults, as in case 1.
                View headView2 = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
                TextView text2 = headView2.findViewById(R.id.text);
                LinearLayout collectionBtn2 = headView2.findViewById(R.id.collectionBtn);
                RecyclerView topicRecyclerView2 = helper.getView(R.id.topicRecyclerView);
                topicRecyclerView2.setNestedScrollingEnabled(false);
                DynamicTopicLabelAdapter dynamicTopicLabelAdapter2 = new DynamicTopicLabelAdapter(multiOurSchoolDynamicModel.dynamicsModel.topicOutputs);
                dynamicTopicLabelAdapter2.addHeaderView(headView2, 0, 0);
                dynamicTopicLabelAdapter2.setHeaderWithEmptyEnable(true);

                topicRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                topicRecyclerView2.setAdapter(dynamicTopicLabelAdapter2);
                dynamicTopicLabelAdapter2.notifyDataSetChanged();

                dynamicTopicLabelAdapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                        Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                        intent.putExtra("topicId", multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.get(position).id);
                        getContext().startActivity(intent);
                    }
                });

                collectionBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                        intent.putExtra("uid", multiOurSchoolDynamicModel.dynamicsModel.uid);
                        intent.putExtra("newsTypeId", multiOurSchoolDynamicModel.dynamicsModel.newsType);
                        getContext().startActivity(intent);
                    }
                });
                if (multiOurSchoolDynamicModel.dynamicsModel.newsType != 0) {
                    text2.setText(multiOurSchoolDynamicModel.dynamicsModel.newsTypeTitle);
                    text2.setVisibility(View.VISIBLE);
                } else {
                    collectionBtn2.setVisibility(View.GONE);
                    text2.setText("");
                }

                // Same rule as case 1: the chip row is hidden only with newsType 0 and no topics.
                if (multiOurSchoolDynamicModel.dynamicsModel.newsType == 0 && multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.size() == 0) {
                    topicRecyclerView2.setVisibility(View.GONE);
                } else {
                    topicRecyclerView2.setVisibility(View.VISIBLE);
                }
                // View types other than 1 and 2 fall out of the switch with nothing bound.
                break;
        }
    }


    /**
     * Opens the full-screen image viewer at position. Only each cell's URL is passed, in grid
     * order, so viewer page i matches grid cell i. The grid's image views are handed over with
     * views so each page can be tied to its cell.
     */
    public void bigImg(int position, List<DynamicImageModel> imgs, RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            list.add(imgs.get(i).getString());
        }
        Mojito.with(getContext())
                .urls(list)
                .position(position, 0, 0)
                .views(recyclerView, R.id.imageView)
                .setOnMojitoListener(new OnMojitoListener() {
                    // Only the long-press callback does any work; the other callbacks are left
                    // empty.
                    @Override
                    public void onClick(View v, float x, float y, int position) {

                    }

                    // A long press opens a dialog with delete hidden. Save passes the URL of the
                    // pressed page to ImgViewHelper.saveFile. The position used here is the page
                    // index given to this callback, not the start position passed to bigImg.
                    @Override
                    public void onLongClick(final FragmentActivity fragmentActivity, final View v, float x, float y, final int position) {
                        new PhotoDeleteAndSaveDialog(fragmentActivity).setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                            @Override
                            public void onSave() {
                                ImgViewHelper.saveFile(fragmentActivity, list.get(position));
                            }
                        }).setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                            @Override
                            public void onDelete() {

                            }
                        }).setShowDelete(false).show();
                    }

                    @Override
                    public void onLongImageMove(float distance) {

                    }

                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean isShowing) {

                    }

                    @Override
                    public void onMojitoViewFinish() {

                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float yOffset, float progress) {

                    }
                })
                .setIndicator(new NumIndicator())
                .start();
    }

    private void setSpannableString(String text1, String text2, TextView textView) {
        if (text1 == null) {
            text1 = "";
        }
        textView.setText("");
        SpannableString spannableString = new SpannableString(text1 + text2);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins that span and text
        // inserted at its end does not. The two ranges meet at text1.length() and do not overlap.
        spannableString.setSpan(absoluteSizeSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(absoluteSizeSpan2, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }


    /**
     * Same styling as setSpannableString but with no null check, so neither text1 nor text2 may be
     * null, because length is called on both.
     */
    private void setSpannableString2(String text1, String text2, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(text1 + text2);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(absoluteSizeSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(absoluteSizeSpan2, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Callback for a tap on a video cell. itemPosition is the row's position in this adapter and
     * childPosition is the tapped cell's index in the media grid. That index is 0 for a video
     * post, because its grid holds a single cell.
     */
    public interface OnPlayVideoListener {
        void onPlayVideo(int itemPosition, int childPosition);
    }
}
