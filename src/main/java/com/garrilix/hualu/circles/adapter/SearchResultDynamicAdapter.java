/*
 * Binds search-result posts into a multi-type RecyclerView list, with separate layouts for
 * image-or-video posts, text posts and voice posts. The two-argument convert does a full bind of
 * each row: follow tag, mention-styled content, expand toggle, nested media grid, like and comment
 * counts, author line and topic bar. The payload convert refreshes only the like, follow, voice or
 * loading views named by string payloads. Media taps go out through OnPlayVideoListener for video,
 * or to bigImg for a full-screen image viewer. Expand state and measured line counts are stored on
 * each item's dynamicsModel, so they carry over when views are recycled.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
 * 搜索结果 动态
 */
public class SearchResultDynamicAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {

    /**
     * Receiver for taps on media in image-or-video rows. While it is null, those taps do nothing,
     * including image taps that would otherwise open bigImg.
     */
    private OnPlayVideoListener onPlayVideoListener;

    /**
     * Can be set or replaced at any time; click handlers read the field when a tap happens, not
     * when the row is bound.
     */
    public void setOnPlayVideoListener(OnPlayVideoListener onPlayVideoListener) {
        this.onPlayVideoListener = onPlayVideoListener;
    }

    /**
     * Registers one layout per item type. The base adapter picks each row's layout from the
     * model's item type, so the row's view type is what the full convert branches on below.
     */
    public SearchResultDynamicAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.item_our_school_dynamic);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.item_our_school_dynamic_text);
        addItemType(MultiOurSchoolDynamicModel.TYPE_VOICE, R.layout.item_our_school_dynamic_voice);
    }

    /**
     * Partial rebind for item updates that carry payloads. With no payload the call is handed to
     * the base class. Otherwise each payload is compared by equals with the strings like,
     * attention, voice and loading, and updates only its own views; unmatched payloads are
     * skipped. For example, payloads [like, voice] reset the like icon and count, then the voice
     * length and animation, and leave the rest of the row as bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiOurSchoolDynamicModel multiOurSchoolDynamicModel, List<?> payloads) {
        if (payloads.isEmpty()) {
            super.convert(helper, multiOurSchoolDynamicModel, payloads);
        } else {
            for(int i = 0 ; i < payloads.size() ;i++){
                if(payloads.get(i).equals("like")){
                    // Every branch of the full bind sets likeImg and likeNum, so this update
                    // applies to any row type.
                    ImageView likeImageView = helper.getView(R.id.likeImg);
                    if(multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike){
                        likeImageView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                    }else{
                        likeImageView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                    }
                    // Appending an empty string turns the count into text, e.g. likeNum 7 becomes
                    // "7".
                    helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");
                }else if(payloads.get(i).equals("attention")){
                    //关注与取消关注
                    if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){//是自己，不显示
                        helper.setGone(R.id.attentionTag, true);
                    }else{//不是自己，判断与该用户是否互相关注，显示与隐藏
                        // Only friendEachOther values 1 and 3 make the tag visible (setGone
                        // false). Every other value hides it, and the author viewing their own
                        // post never sees it.
                        if(multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3){
                            helper.setGone(R.id.attentionTag, false);
                        }else{
                            helper.setGone(R.id.attentionTag, true);
                        }
                    }
                }else if (payloads.get(i).equals("voice")){
                    LottieAnimationView lottieView = helper.getView(R.id.lottieView);
                    // Rewritten on each voice payload with an s suffix, e.g. voiceLength 12 shows
                    // 12s.
                    helper.setText(R.id.voiceLength, multiOurSchoolDynamicModel.dynamicsModel.voiceLength + "s");
                    if(multiOurSchoolDynamicModel.dynamicsModel.playing){
                        // The isAnimating check avoids restarting an animation that is already
                        // running when the same payload arrives again. The start is posted to the
                        // view's queue, so it runs after the current bind pass rather than inside
                        // it.
                        if (!lottieView.isAnimating()){
                            lottieView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieView.playAnimation();
                                }
                            });
                        }
                    }else{
                        // Stopping freezes the icon at 60% of its animation rather than at the
                        // first frame. This is the same 0.6 value the full voice bind uses as its
                        // resting frame.
                        lottieView.setProgress(0.6f);
                        lottieView.cancelAnimation();
                    }
                }else if (payloads.get(i).equals("loading")){
                    // Mirrors the voice case for the loading spinner, driven by
                    // dynamicsModel.loading. When loading ends, the spinner goes back to progress
                    // 0.
                    LottieAnimationView lottieView = helper.getView(R.id.loadingView);
                    if(multiOurSchoolDynamicModel.dynamicsModel.loading){
                        if (!lottieView.isAnimating()){
                            lottieView.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieView.playAnimation();
                                }
                            });
                        }
                    }else{
                        lottieView.setProgress(0);
                        lottieView.cancelAnimation();
                    }
                }
            }
        }
    }

    /**
     * Full bind of a row, branching on its view type. All three branches set the follow tag,
     * content, likes, comments, author line and avatar against their own layout. Image-or-video
     * rows also build the media grid and video background. Image-or-video and text rows add the
     * expand toggle and the topic bar, while voice rows reset their animations instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiOurSchoolDynamicModel multiOurSchoolDynamicModel) {
        if(helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO){
            //关注与取消关注
            if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){//是自己，不显示
                helper.setGone(R.id.attentionTag, true);
            }else{//不是自己，判断与该用户是否互相关注，显示与隐藏
                if(multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3){
                    helper.setGone(R.id.attentionTag, false);
                }else{
                    helper.setGone(R.id.attentionTag, true);
                }
            }
            // Content area: mentions are gathered into one string and, when there are any,
            // appended to the content with separate styling.
            TextView textView = helper.getView(R.id.content);
            CheckBox checkBox = helper.getView(R.id.zhankai);
            // Joins mentioned names as @name separated by commas, with no comma after the last
            // one. For example, names Li and Wang give @Li,@Wang. A null or empty list leaves the
            // string empty.
            StringBuffer atUser = new StringBuffer();
            if(multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null
                    && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0){
                for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() ; i++) {
                    if(i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1){
                        atUser.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                    }else{
                        atUser.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                    }
                }
            }
            // Styled text is used only when there are mentions. Otherwise the plain content is
            // set, which may be null.
            if(!atUser.toString().isEmpty()){
                setSpannableString(multiOurSchoolDynamicModel.dynamicsModel.newsContent, atUser.toString(), textView);
            }else{
                textView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
            }
            // The content view is shown when there is non-empty content or at least one mention.
            // It is set to GONE only when both are absent.
            if((multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent))
                    || !atUser.toString().isEmpty()){
                textView.setVisibility(View.VISIBLE);
            }else{
                textView.setVisibility(View.GONE);
            }
            // The listener is cleared before the box is forced to the opposite of the saved state.
            // Without this, the reset could fire a listener left from a previously bound item and
            // write isCheck into that item's model.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(!multiOurSchoolDynamicModel.dynamicsModel.isCheck);
            // Posted so it runs after the new text has been laid out and the line count is
            // available. The count is stored in maxLines, which the listener uses when expanding.
            // The toggle is shown only for more than 2 lines: 5 lines shows it, 2 lines hides it.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    multiOurSchoolDynamicModel.dynamicsModel.maxLines = textView.getLineCount();
                    if(textView.getLineCount() > 2){
                        checkBox.setVisibility(View.VISIBLE);
                    }else{
                        checkBox.setVisibility(View.GONE);
                    }

                }
            });
            // Checked means expanded. The listener saves isCheck first. Then it either gives the
            // text its stored line count, an up arrow and 收起, or cuts it to 2 lines with a down
            // arrow and 展开.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    multiOurSchoolDynamicModel.dynamicsModel.isCheck = isChecked;
                    if(isChecked){
                        textView.setMaxLines(multiOurSchoolDynamicModel.dynamicsModel.maxLines);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang), null);
                        checkBox.setText("收起");
                        textView.postInvalidate();
                    }else{
                        textView.setMaxLines(2);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia), null);
                        checkBox.setText("展开");
                        textView.postInvalidate();
                    }
                }
            });
            // Restores the saved expand state. The box was set to the opposite state above, so
            // this call always runs the branch that sets the max lines, arrow and label.
            checkBox.setChecked(multiOurSchoolDynamicModel.dynamicsModel.isCheck);

            // Flattens the post's media into child entries for the nested grid. contentType 3
            // yields exactly one video entry from videoLink. contentType 2 yields one image entry
            // per imgJson element, in order. Any other type, or a null or empty imgJson, leaves
            // the list empty.
            List<DynamicImageModel> childModelList = new ArrayList<>();
            if(multiOurSchoolDynamicModel.dynamicsModel.contentType == 3){
                DynamicImageModel model = new DynamicImageModel();
                model.setString(multiOurSchoolDynamicModel.dynamicsModel.videoLink);
                model.setImgHeight(multiOurSchoolDynamicModel.dynamicsModel.imgHeight);
                model.setImgWidth(multiOurSchoolDynamicModel.dynamicsModel.imgWidth);
                model.setNewsHasVideo(true);
                childModelList.add(model);
            }else if(multiOurSchoolDynamicModel.dynamicsModel.contentType == 2){
                if(multiOurSchoolDynamicModel.dynamicsModel.imgJson != null
                        && multiOurSchoolDynamicModel.dynamicsModel.imgJson.size() > 0){
                    for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.imgJson.size(); i++) {
                        DynamicImageModel model = new DynamicImageModel();
                        model.setString(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).url);
                        model.setImgHeight(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).height);
                        model.setImgWidth(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(i).width);
                        model.setNewsHasVideo(false);
                        childModelList.add(model);
                    }
                }
            }
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // Nested scrolling is turned off, so the grid does not take part in nested scrolling
            // with the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            // Adjusts the grid's start margin on the row's own ConstraintLayout: clone copies the
            // current constraints, connect replaces the start link, and applyTo writes them back.
            // More than one child gets 60 dp; a single child or an empty list gets 62 dp,
            // converted to pixels by dp2px. This requires the row's root view to be a
            // ConstraintLayout.
            ConstraintSet constraintSet0 = new ConstraintSet();
            constraintSet0.clone((ConstraintLayout)helper.itemView);
            if(childModelList.size() > 1){
                constraintSet0.connect(recyclerView.getId(), ConstraintSet.START,  ConstraintSet.PARENT_ID
                        ,ConstraintSet.START , BGAQRCodeUtil.dp2px(getContext() , 60));
            }else{
                constraintSet0.connect(recyclerView.getId(), ConstraintSet.START,  ConstraintSet.PARENT_ID
                        ,ConstraintSet.START , BGAQRCodeUtil.dp2px(getContext() , 62));
            }
            constraintSet0.applyTo((ConstraintLayout)helper.itemView);

            // The grid always has two spans. With exactly three children it runs horizontally, so
            // the spans are rows and items flow in columns. Any other count gives a vertical grid
            // with two columns.
            GridLayoutManager layoutManager;
            if(childModelList.size() == 3){//只有三张图片的时候 横向滑动
                layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL,false);
            }else{
                layoutManager = new GridLayoutManager(getContext(), 2);
            }

            // Span size per child, based on the child count captured at bind time. One child takes
            // both spans (full width). Two or four take one each, giving one row of two or a 2 by
            // 2 block. With three, the first child fills both rows of the horizontal grid and the
            // next two share the following column. Any other count falls back to one span each.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(childModelList.size() == 1){
                        return 2;
                    }else if(childModelList.size() == 2){
                        return 1;
                    }else if(childModelList.size() == 4){
                        return 1;
                    }else if(childModelList.size() == 3){
                        if(position > 0){
                            return 1;
                        }else{
                            return 2;
                        }
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            // A new child adapter is created on every bind, so the grid always shows this item's
            // list and never one left over from a recycled row.
            DynamicsImageAdapter imageAdapter = new DynamicsImageAdapter(childModelList);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
            // position is the child index. Video posts report the outer row position and the child
            // index, which is always 0 because a video post has a single entry. Image posts open
            // the viewer at the tapped image. Both paths run only when onPlayVideoListener is set.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if(onPlayVideoListener != null){

                        if(multiOurSchoolDynamicModel.dynamicsModel.contentType ==3 ) {
                            // getBindingAdapterPosition is read at click time, so it gives the
                            // row's current position rather than the one it had when bound.
                            onPlayVideoListener.onPlayVideo(helper.getBindingAdapterPosition(), position);

                        }else {
                            bigImg(position, childModelList, recyclerView);

                        }
                    }
                }
            });
            // The filled or empty like icon follows currentUserIsLike, and likeNum is shown as
            // text.
            ImageView likeImageView = helper.getView(R.id.likeImg);
            if(multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike){
                likeImageView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            }else{
                likeImageView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");

            //设置评论数量
            helper.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum+"");
            //设置院系和学校名称
            TextView textView0 = helper.getView(R.id.tvDepartmentsName);
            // Author line: the user's own post shows the department name alone. Another user from
            // the same school gets 校友· in front of the department name. Anyone else shows only the
            // school name.
            if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){
                textView0.setText( multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
            }else{
                if(multiOurSchoolDynamicModel.dynamicsModel.sameSchool){
                    textView0.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                }else{
                    textView0.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                }
            }
            // sex selects both the avatar's placeholder and error image and the small icon drawn
            // to the left of the author line. The placeholder shows while loading and the error
            // image replaces a failed load.
            if(multiOurSchoolDynamicModel.dynamicsModel.sex){//true 代表男性
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                Drawable drawable0 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
                textView0.setCompoundDrawablesWithIntrinsicBounds(drawable0,null,null,null);
            }else{
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                Drawable drawable1 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
                textView0.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
            }
            helper.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);
            // formatTime receives the milliseconds elapsed since createTime and createTime itself.
            // The difference is only meaningful if createTime uses the same millisecond clock as
            // System.currentTimeMillis.
            helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));

            //初始化头部视图
            View headView = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
            // The header is inflated anew on each bind, so its views start from the layout's
            // defaults. That is why only the newsType 0 case has to hide the collection button
            // explicitly.
            TextView labelView = headView.findViewById(R.id.text);
            LinearLayout specialBtn = headView.findViewById(R.id.collectionBtn);

            RecyclerView topicLabelView = helper.getView(R.id.topicRecyclerView);
            // Same nested-scroll setting as the media grid, for the horizontal topic bar.
            topicLabelView.setNestedScrollingEnabled(false);
            DynamicTopicLabelAdapter adapter = new DynamicTopicLabelAdapter(multiOurSchoolDynamicModel.dynamicsModel.topicOutputs);
            // The header goes first in the horizontal bar. setHeaderWithEmptyEnable keeps it shown
            // even when topicOutputs is empty, so a post with a type but no topics still shows its
            // type label.
            adapter.addHeaderView(headView, 0, 0);
            adapter.setHeaderWithEmptyEnable(true);
            topicLabelView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicLabelView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Opens the topic list for the tapped topic. The topic's id is looked up in
            // topicOutputs at the click position and passed under topicId.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });
            // Opens the compilation list for this author and post type, passing uid and newsType
            // as uid and newsTypeId.
            specialBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", multiOurSchoolDynamicModel.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", multiOurSchoolDynamicModel.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            // With a nonzero newsType, the label shows newsTypeTitle. With 0, the button is hidden
            // and the label is cleared.
            if(multiOurSchoolDynamicModel.dynamicsModel.newsType != 0){
                labelView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsTypeTitle);
                labelView.setVisibility(View.VISIBLE);
            }else{
                specialBtn.setVisibility(View.GONE);
                labelView.setText("");
            }
            // The whole topic bar is hidden only when there is neither a type nor any topic.
            // Either one alone keeps it visible.
            if(multiOurSchoolDynamicModel.dynamicsModel.newsType == 0 && multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.size() == 0){//全部字段都为空
                topicLabelView.setVisibility(View.GONE);
            }else{
                topicLabelView.setVisibility(View.VISIBLE);
            }

            //加载视频背景
            ImageView videoBg = helper.getView(R.id.itemBackground);
            // Video posts load a still frame by appending a snapshot processing query to
            // videoLink. Other posts load the first imgJson entry. dontAnimate sets the image
            // without Glide's transition.
            if(multiOurSchoolDynamicModel.dynamicsModel.contentType == 3){//视频截图
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").dontAnimate().into(videoBg);
            }else{//第一张图片
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.imgJson.get(0).url).dontAnimate().into(videoBg);
            }
        }else if(helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_TEXT){
            //关注与取消关注
            if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){//是自己，不显示
                helper.setGone(R.id.attentionTag, true);
            }else{//不是自己，判断与该用户是否互相关注，显示与隐藏
                if(multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3){
                    helper.setGone(R.id.attentionTag, false);
                }else{
                    helper.setGone(R.id.attentionTag, true);
                }
            }
            // Text rows repeat the image branch's steps without the media grid or video
            // background: content with mentions, expand toggle, likes, author line and topic bar.
            TextView textView = helper.getView(R.id.content);
            CheckBox checkBox = helper.getView(R.id.zhankai);
            StringBuffer atUser = new StringBuffer();
            if(multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null
                    && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0){
                for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() ; i++) {
                    if(i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1){
                        atUser.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                    }else{
                        atUser.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                    }
                }
            }
            if(!atUser.toString().isEmpty()){
                setSpannableString(multiOurSchoolDynamicModel.dynamicsModel.newsContent, atUser.toString(), textView);
            }else{
                textView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
            }
            if((multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent))
                    || !atUser.toString().isEmpty()){
                textView.setVisibility(View.VISIBLE);
            }else{
                textView.setVisibility(View.GONE);
            }
            // Same guarded reset as the image branch. The listener is detached, the box is forced
            // to the opposite state, then the listener is reattached and the saved state restored,
            // so the expand or collapse branch always runs for the saved isCheck.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(!multiOurSchoolDynamicModel.dynamicsModel.isCheck);
            // Measures after layout and stores the count in maxLines. The toggle is shown only for
            // more than 2 lines.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    multiOurSchoolDynamicModel.dynamicsModel.maxLines = textView.getLineCount();
                    if(textView.getLineCount() > 2){
                        checkBox.setVisibility(View.VISIBLE);
                    }else{
                        checkBox.setVisibility(View.GONE);
                    }

                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    multiOurSchoolDynamicModel.dynamicsModel.isCheck = isChecked;
                    if(isChecked){
                        textView.setMaxLines(multiOurSchoolDynamicModel.dynamicsModel.maxLines);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_shang), null);
                        checkBox.setText("收起");
                        textView.postInvalidate();
                    }else{
                        textView.setMaxLines(2);
                        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_chakan_our_school_xia), null);
                        checkBox.setText("展开");
                        textView.postInvalidate();
                    }
                }
            });
            // Because the box was forced to the opposite value above, this call always changes the
            // state and so always fires the listener just attached.
            checkBox.setChecked(multiOurSchoolDynamicModel.dynamicsModel.isCheck);

            ImageView likeImageView = helper.getView(R.id.likeImg);
            if(multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike){
                likeImageView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            }else{
                likeImageView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");

            //设置评论数量
            helper.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum+"");
            //设置院系和学校名称
            TextView textView0 = helper.getView(R.id.tvDepartmentsName);
            if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){
                textView0.setText( multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
            }else{
                if(multiOurSchoolDynamicModel.dynamicsModel.sameSchool){
                    textView0.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                }else{
                    textView0.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                }
            }
            if(multiOurSchoolDynamicModel.dynamicsModel.sex){//true 代表男性
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                Drawable drawable0 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
                textView0.setCompoundDrawablesWithIntrinsicBounds(drawable0,null,null,null);
            }else{
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                Drawable drawable1 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
                textView0.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
            }
            helper.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);
            helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));


            //初始化头部视图
            View headView = View.inflate(getContext(), R.layout.layout_dynamic_topic_head, null);
            // The header is built per bind as in the image branch. The type label, collection
            // button and topic taps behave the same way here.
            TextView labelView = headView.findViewById(R.id.text);
            LinearLayout specialBtn = headView.findViewById(R.id.collectionBtn);

            RecyclerView topicLabelView = helper.getView(R.id.topicRecyclerView);
            topicLabelView.setNestedScrollingEnabled(false);
            DynamicTopicLabelAdapter adapter = new DynamicTopicLabelAdapter(multiOurSchoolDynamicModel.dynamicsModel.topicOutputs);
            adapter.addHeaderView(headView, 0, 0);
            adapter.setHeaderWithEmptyEnable(true);
            topicLabelView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicLabelView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.get(position).id);
                    getContext().startActivity(intent);
                }
            });
            specialBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                    intent.putExtra("uid", multiOurSchoolDynamicModel.dynamicsModel.uid);
                    intent.putExtra("newsTypeId", multiOurSchoolDynamicModel.dynamicsModel.newsType);
                    getContext().startActivity(intent);
                }
            });
            // Same rule as the image branch: a zero newsType hides the collection button and
            // clears the label.
            if(multiOurSchoolDynamicModel.dynamicsModel.newsType != 0){
                labelView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsTypeTitle);
                labelView.setVisibility(View.VISIBLE);
            }else{
                specialBtn.setVisibility(View.GONE);
                labelView.setText("");
            }
            if(multiOurSchoolDynamicModel.dynamicsModel.newsType == 0 && multiOurSchoolDynamicModel.dynamicsModel.topicOutputs.size() == 0){//全部字段都为空
                topicLabelView.setVisibility(View.GONE);
            }else{
                topicLabelView.setVisibility(View.VISIBLE);
            }




        }else if(helper.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_VOICE){
            // Voice rows start with both animations stopped: the voice icon at its 0.6 resting
            // frame and the loading spinner at 0. A recycled row may have been animating for
            // another item. Only later voice or loading payloads start them again.
            LottieAnimationView lottieView = helper.getView(R.id.lottieView);
            LottieAnimationView loadingView = helper.getView(R.id.loadingView);
            lottieView.cancelAnimation();
            lottieView.setProgress(0.6f);
            loadingView.cancelAnimation();
            loadingView.setProgress(0);
            // Shows the length with an s suffix, e.g. voiceLength 8 shows 8s.
            helper.setText(R.id.voiceLength, multiOurSchoolDynamicModel.dynamicsModel.voiceLength + "s");
            //关注与取消关注
            if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){//是自己，不显示
                helper.setGone(R.id.attentionTag, true);
            }else{//不是自己，判断与该用户是否互相关注，显示与隐藏
                if(multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 1 || multiOurSchoolDynamicModel.dynamicsModel.friendEachOther == 3){
                    helper.setGone(R.id.attentionTag, false);
                }else{
                    helper.setGone(R.id.attentionTag, true);
                }
            }
            // Voice rows have no expand toggle, and their mention text goes through
            // setSpannableString2 instead of setSpannableString.
            TextView textView = helper.getView(R.id.content);
            StringBuffer atUser = new StringBuffer();
            if(multiOurSchoolDynamicModel.dynamicsModel.atUserNameList != null
                    && multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() > 0){
                for (int i = 0; i < multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() ; i++) {
                    if(i == multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.size() - 1){
                        atUser.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName);
                    }else{
                        atUser.append("@" + multiOurSchoolDynamicModel.dynamicsModel.atUserNameList.get(i).userName + ",");
                    }
                }
            }
            if(!atUser.toString().isEmpty()){
                setSpannableString2(multiOurSchoolDynamicModel.dynamicsModel.newsContent, atUser.toString(), textView);
            }else{
                textView.setText(multiOurSchoolDynamicModel.dynamicsModel.newsContent);
            }
            if((multiOurSchoolDynamicModel.dynamicsModel.newsContent != null && !TextUtils.isEmpty(multiOurSchoolDynamicModel.dynamicsModel.newsContent))
                    || !atUser.toString().isEmpty()){
                textView.setVisibility(View.VISIBLE);
            }else{
                textView.setVisibility(View.GONE);
            }
            ImageView likeImageView = helper.getView(R.id.likeImg);
            if(multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike){
                likeImageView.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
            }else{
                likeImageView.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
            }
            helper.setText(R.id.likeNum, multiOurSchoolDynamicModel.dynamicsModel.likeNum + "");

            //设置评论数量
            helper.setText(R.id.commentLayout, multiOurSchoolDynamicModel.dynamicsModel.commentNum+"");
            //设置院系和学校名称
            TextView textView0 = helper.getView(R.id.tvDepartmentsName);
            if(GlobalUtil.getUserInfo().id == multiOurSchoolDynamicModel.dynamicsModel.uid){
                textView0.setText( multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
            }else{
                if(multiOurSchoolDynamicModel.dynamicsModel.sameSchool){
                    textView0.setText("校友·" + multiOurSchoolDynamicModel.dynamicsModel.school_department_name);
                }else{
                    textView0.setText(multiOurSchoolDynamicModel.dynamicsModel.schoolName);
                }
            }
            if(multiOurSchoolDynamicModel.dynamicsModel.sex){//true 代表男性
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((ImageView) helper.getView(R.id.headImg));
                Drawable drawable0 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
                textView0.setCompoundDrawablesWithIntrinsicBounds(drawable0,null,null,null);
            }else{
                Glide.with(getContext()).load(multiOurSchoolDynamicModel.dynamicsModel.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
                Drawable drawable1 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
                textView0.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
            }
            helper.setText(R.id.name, multiOurSchoolDynamicModel.dynamicsModel.userName);
            // Same relative time as the other branches, computed from the current clock at bind
            // time. It is not refreshed until the row is bound again.
            helper.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - multiOurSchoolDynamicModel.dynamicsModel.createTime, multiOurSchoolDynamicModel.dynamicsModel.createTime));
        }
    }

    //设置SpannableString
    private void setSpannableString(String atContent, String atUser, TextView textView){
        // Builds the content followed directly by the mention string, with no separator, and
        // styles the two parts. The content is #B8B8B8 and the mentions are #CEB299, both at 14 dp
        // because the size span's second argument selects dip units. For example, content hi and
        // mentions @Li give hi@Li with spans [0,2) and [2,5). A null content becomes empty, so
        // only the mention span covers text.
        if (atContent == null) {
            atContent = "";
        }
        // Clears the view first; the styled text replaces it at the end.
        textView.setText("");
        SpannableString ss = new SpannableString(atContent + atUser);
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan(14, true);
        // Each span covers [start, end), so the content part ends exactly where the mention part
        // begins and the two never overlap.
        ss.setSpan(absoluteSizeSpan0,0,atContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan0, 0, atContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        ss.setSpan(absoluteSizeSpan,atContent.length(), atContent.length() + atUser.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, atContent.length(), atContent.length() + atUser.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

    //设置SpannableString
    private void setSpannableString2(String atContent, String atUser, TextView textView){
        // Same construction and styling as setSpannableString. In this adapter it serves only
        // voice rows, so a change to one method does not reach the other.
        if (atContent == null) {
            atContent = "";
        }
        textView.setText("");
        // Concatenated in the same order, content first, so the span offsets below depend on
        // atContent's length.
        SpannableString ss = new SpannableString(atContent + atUser);
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan(14, true);
        ss.setSpan(absoluteSizeSpan0,0,atContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan0, 0, atContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        ss.setSpan(absoluteSizeSpan,atContent.length(), atContent.length() + atUser.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, atContent.length(), atContent.length() + atUser.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

    //图片浏览
    public void bigImg(int position, List<DynamicImageModel> childModelList, RecyclerView recyclerView){
        // Opens a full-screen viewer over the child image URLs, in grid order, starting at the
        // tapped index. views links the viewer's pages to the R.id.imageView views inside the
        // grid's child rows. NumIndicator shows the current page as a number.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < childModelList.size(); i++) {
            urls.add(childModelList.get(i).getString());
        }
        Mojito.with(getContext())
                .urls(urls)
                .position(position, 0, 0)
                .views(recyclerView,R.id.imageView)
                .setOnMojitoListener(new OnMojitoListener() {
                    // A long press opens a dialog that offers only saving, because delete is
                    // hidden. Save writes the URL at the index being viewed, which may differ from
                    // the one first tapped. The other viewer callbacks have empty bodies.
                    @Override
                    public void onLongClick(FragmentActivity act, View view, float x, float y, int index) {
                        //长按弹框
                        new  PhotoDeleteAndSaveDialog(act)
                                .setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                                    @Override
                                    public void onSave() {
                                        //保存
                                        ImgViewHelper.saveFile(act, urls.get(index));
                                    }
                                })
                                .setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                                    @Override
                                    public void onDelete() {

                                    }
                                }).setShowDelete(false).show();
                    }

                    @Override
                    public void onClick(View view, float x, float y, int index) {

                    }

                    @Override
                    public void onMojitoViewFinish() {
                    }

                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean withAnim) {
                    }

                    @Override
                    public void onLongImageMove(float v) {

                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float v, float v1) {

                    }
                })
                .setIndicator(new NumIndicator())
                .start();
    }

    /**
     * Callback for video taps: listposition is the outer row's adapter position, and videoPosition
     * is the index of the tapped child in the nested grid.
     */
    public interface OnPlayVideoListener{
        void onPlayVideo(int listposition, int videoPosition);
    }

}
