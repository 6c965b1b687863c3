/*
 * Shows the combined search results for one keyword on the circles search screen: a header with an
 * exact-match user card and a horizontal strip of matching users, followed by a paged list of
 * posts split into voice, text and image-or-video rows. refreshLayout, pull-to-refresh and
 * load-more set the paging state and then call search, which sends the post request and the user
 * request one after the other without waiting between them. Row actions such as like, follow,
 * delete and collect send an HTTP request and publish an RxBus event on the CIRCLES_DYNAMIC
 * channel. The subscriber set up in initView applies most of the visible changes, so events posted
 * by other screens update this list too. Voice rows share one player whose state lives in
 * isPlaying, oldPosition, playTime and playDuration; it runs a one-second countdown and holds
 * audio focus while playing.
 */
package com.garrilix.hualu.circles.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.CirclesSearchActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.circles.adapter.ComprehensiveResultUserAdapter;
import com.garrilix.hualu.circles.adapter.SearchResultDynamicAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CirclesSearchApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.circles.model.SearchResultPortionUserModel;
import com.garrilix.hualu.databinding.FragmentComprehensiveResultBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mall.api.CirclesSearchPortionUserApi;
import com.garrilix.hualu.mall.model.RequestSearchPortionUserModel;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.api.CollectionCompilationApi;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.NetworkInfoUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.video.ListVideoActivity;
import com.garrilix.hualu.view.CirclesBottomDialog;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.yu.bundles.voice.manager.VoiceManager;
import com.yu.bundles.voice.param.VoiceType;
import com.yu.bundles.voice.player.PlayListener;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Fills the initContentView, initView, initListener and loadData hooks of BaseDarkStatusFragment.
 * requestCount and multiStateContainer are used below but not declared here, so they are inherited
 * from it.
 */
public class ComprehensiveResultFragment extends BaseDarkStatusFragment {

    /**
     * Builds a fragment with no arguments. keyWord is set only by refreshLayout, so a search run
     * before that sends a null key.
     */
    public static ComprehensiveResultFragment getInstance(){
        return new ComprehensiveResultFragment();
    }

    /**
     * Header row of the post adapter. It holds the exact-match user card and the user strip, and
     * stays hidden until the first post request starts.
     */
    private View headView;
    /**
     * Shown by the adapter when the post list is empty, but its visibility is also switched by
     * hand in searchDynamic.
     */
    private View emptyView;
    private FragmentComprehensiveResultBinding binding;
    /**
     * RxBus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;
    /**
     * Backing list of the post adapter. An adapter position is an index here plus
     * getHeaderLayoutCount(), so with one header, index 0 is adapter row 1.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();
    private SearchResultDynamicAdapter dynamicAdapter;
    /**
     * True while the latest post request is a load-more. It keeps the existing rows instead of
     * clearing them, and lets a failure step pageNo back.
     */
    private boolean isLoad;
    /**
     * 1-based page number sent to the post search. Refresh resets it to 1 and load-more adds 1.
     */
    private int pageNo = 1;
    /**
     * Copied from the last tapped row before its child action runs. It is public, and the fragment
     * is handed to the data binding as its view model.
     */
    public int friendEachOther;
    /**
     * Collection state of the last tapped row. collectionDynamic sends its negation to the server
     * and flips it only on success.
     */
    public boolean isCollection;

    private ComprehensiveResultUserAdapter userAdapter;
    private ImageView headImg;
    private TextView moreUser;
    private TextView department;
    private TextView userName;
    private ShapeTextView shapeTextView;
    private ShapeConstraintLayout userInfo;
    private ShapeConstraintLayout userLayout;
    /**
     * Exact-match user from the last user search. It is null until a search succeeds, and the
     * follow button, the avatar click and ATTENTION events all read it.
     */
    private SearchResultPortionUserModel.UserModel userModel;
    /**
     * Replaced by the response list on every user search with results, so userAdapter and the
     * strip's click handler index the same list.
     */
    private List<SearchResultPortionUserModel.UserModel> userModelList = new ArrayList<>();
    //原始时长
    private long playTime;
    //时长
    private long playDuration;
    //标记播放状态
    boolean isPlaying = false;
    /**
     * List index of the voice row that is playing or was last tapped; -1 means none. stopPlay and
     * runnable2 read it directly as an index, so it must point at an existing row whenever they
     * run.
     */
    private int oldPosition = -1;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment. It drives the runnable2 countdown.
     */
    private Handler handler = new Handler();
    /**
     * Keyword for both requests. Only refreshLayout changes it, and refresh and load-more reuse
     * it.
     */
    private String keyWord;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the inherited request counter each time the view is created. The retry handler
        // also clears it, and like requests add to it.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout through data binding without attaching it. The fragment itself is
        // set as the binding's view model, so layout expressions can read its public fields.
        binding = FragmentComprehensiveResultBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Inflated with a null parent because the adapter attaches it as a header. The same
        // applies to the empty view on the next line.
        headView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_comprehensive_result_head,null, false);
        emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view,null, false);
        ImageView emptyImg = emptyView.findViewById(R.id.imageView);
        emptyImg.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView emptyTip = emptyView.findViewById(R.id.dataTip);
        emptyTip.setText("暂无搜索结果，换个关键词试试");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        dynamicAdapter = new SearchResultDynamicAdapter(multiDynamicsModelList);
        // The header is added before the empty view. setHeaderWithEmptyEnable keeps the user
        // header visible even when no post matches.
        dynamicAdapter.addHeaderView(headView);
        dynamicAdapter.setHeaderWithEmptyEnable(true);
        headView.setVisibility(View.GONE);
        dynamicAdapter.setEmptyView(emptyView);
        // Hidden at first so the empty tip does not appear before any result arrives;
        // searchDynamic switches it after each successful response.
        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        // Only clicks on these child ids reach onItemChildClick in initListener. A new clickable
        // view in a row needs its id added here.
        dynamicAdapter.addChildClickViewIds(R.id.menu,R.id.likeImg,R.id.likeNum,R.id.headImg,R.id.privateChat,R.id.voiceLayout,R.id.shareImg);

        RecyclerView userRecyclerView = headView.findViewById(R.id.userRecyclerView);
        // Horizontal list for the matching users. Its adapter shares userModelList, which
        // searchUser replaces.
        userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        userAdapter = new ComprehensiveResultUserAdapter(userModelList);
        userRecyclerView.setAdapter(userAdapter);

        moreUser = headView.findViewById(R.id.moreUser);
        // Switches the host activity to its page index 1. The cast requires the host to be a
        // CirclesSearchActivity.
        moreUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CirclesSearchActivity activity = (CirclesSearchActivity) getLifecycleActivity();
                activity.setCurrentPage(1);
            }
        });

        userInfo = headView.findViewById(R.id.userInfo);
        userLayout = headView.findViewById(R.id.userLayout);

        userInfo.setVisibility(View.GONE);
        userLayout.setVisibility(View.GONE);
        headImg = headView.findViewById(R.id.headImg);
        department = headView.findViewById(R.id.department);
        userName = headView.findViewById(R.id.name);
        shapeTextView = headView.findViewById(R.id.shapeText);
        // Follows or unfollows the exact-match user. The button is visible only while that card is
        // shown and the user is not the signed-in one, so userModel is set when it is tapped.
        shapeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAttention(userModel.id);
            }
        });
        // Opens the profile of the exact-match user, passing its id as "id".
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id",userModel.id);
                startActivity(intent);
            }
        });
        // Opens the profile of the tapped strip user. position indexes userModelList.
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id",userModelList.get(position).id);
                startActivity(intent);
            }
        });

        // Wraps the root in a multi-state page. A retry clears requestCount and reruns the full
        // search for the current keyword through refreshLayout.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                refreshLayout(keyWord);
            }
        });

        // The single place that applies CIRCLES_DYNAMIC events to this list. Events come from this
        // fragment's own actions and from any other poster on the channel. Each branch finds rows
        // by dynamicsModel.id, or by uid for ATTENTION, and refreshes only those rows with a
        // partial payload.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel model) throws Exception {
                // Row refreshes use the "attention" payload, so only the follow part of each row
                // is rebound.
                if (model.typeEnum == TypeEnum.ATTENTION){
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        // Every row whose author matches the event uid is updated.
                        if (multiDynamicsModelList.get(i).dynamicsModel.uid == model.uid){
                            multiDynamicsModelList.get(i).dynamicsModel.friendEachOther = model.friendEachOther;
                            dynamicAdapter.notifyItemChanged(i + dynamicAdapter.getHeaderLayoutCount(),"attention");
                        }
                    }

                    // The exact-match card is restyled only when it is shown (non-empty userName)
                    // and belongs to the followed or unfollowed user.
                    if (userModel != null && !userModel.userName.isEmpty() && userModel.id == model.uid){
                        userModel.friendEachOther = model.friendEachOther;
                        // 1 and 3 are the followed states and get the grey filled style, with 3
                        // shown as mutual. Any other value gets the gradient outline and the
                        // follow label. For example, an event with friendEachOther 2 turns the
                        // button back to follow.
                        if (userModel.friendEachOther == 1 || userModel.friendEachOther == 3){
                            shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3C3C3C")).setStrokeGradientColors(Color.parseColor("#3C3C3C"),Color.parseColor("#3C3C3C")).intoBackground();
                            shapeTextView.setTextColor(Color.parseColor("#B8B8B8"));
                            if (userModel.friendEachOther == 3){
                                shapeTextView.setText("已互关");
                            }else {
                                shapeTextView.setText("已关注");
                            }

                        }else {
                            shapeTextView.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#06FFF5"),Color.parseColor("#02FE71")).setSolidColor(0).intoBackground();
                            shapeTextView.setTextColor(Color.parseColor("#02FE71"));
                            shapeTextView.setText("关注");
                        }
                    }
                }else if (model.typeEnum == TypeEnum.COMMENT){
                    // Adds one to the comment count of the first matching row only, then rebinds
                    // its comment area using R.id.commentLayout as the payload.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id){
                            MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = multiDynamicsModelList.get(i);
                            multiOurSchoolDynamicModel.dynamicsModel.commentNum ++;
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemChanged(i + dynamicAdapter.getHeaderLayoutCount(), R.id.commentLayout);
                            break;
                        }
                    }
                }else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL){
                    // Unlike: clears the flag and lowers likeNum by one on the first matching row
                    // only. For example, 8 becomes 7.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id){
                            MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = multiDynamicsModelList.get(i);
                            multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike = false;
                            multiOurSchoolDynamicModel.dynamicsModel.likeNum = multiOurSchoolDynamicModel.dynamicsModel.likeNum - 1;
                            dynamicAdapter.notifyItemChanged(i + dynamicAdapter.getHeaderLayoutCount(), "like");

                            break;
                        }
                    }
                }else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_OK){
                    // Like: sets the flag and raises likeNum by one on every matching row. This
                    // loop, unlike the others, has no break.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id){
                            MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = multiDynamicsModelList.get(i);
                            multiOurSchoolDynamicModel.dynamicsModel.currentUserIsLike = true;
                            multiOurSchoolDynamicModel.dynamicsModel.likeNum = multiOurSchoolDynamicModel.dynamicsModel.likeNum + 1;
                            dynamicAdapter.notifyItemChanged(i + dynamicAdapter.getHeaderLayoutCount(), "like");
                        }
                    }
                }else if (model.typeEnum == TypeEnum.DYNAMIC_DELETE){
                    // Removes the first matching row. i is still the removed index, so i plus the
                    // header count is the adapter row to drop.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id){
                            multiDynamicsModelList.remove(i);
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemRemoved(i + dynamicAdapter.getHeaderLayoutCount());
                            break;
                        }
                    }
                }else if (model.typeEnum == TypeEnum.COMMENT_DELETE){
                    // Adds model.count to the comment count exactly as posted. For example,
                    // commentNum 5 with count -2 gives 3.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id){
                            MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = multiDynamicsModelList.get(i);
                            multiOurSchoolDynamicModel.dynamicsModel.commentNum = multiOurSchoolDynamicModel.dynamicsModel.commentNum + model.count;
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemChanged(i + dynamicAdapter.getHeaderLayoutCount(),R.id.commentLayout);
                            break;
                        }
                    }
                }else if (model.typeEnum == TypeEnum.DYNAMIC_COLLECT){
                    // Updates only the stored collection flag on non-recommend rows, without
                    // refreshing any view. The menu reads the flag the next time it opens.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND && multiDynamicsModelList.get(i).dynamicsModel.id == model.id){
                            MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = multiDynamicsModelList.get(i);
                            multiOurSchoolDynamicModel.dynamicsModel.collection = model.isCollection;
                        }
                    }
                }
            }
        });
        // While a voice clip plays, any focus change other than a transient loss stops it; a
        // transient loss leaves playback running.
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (isPlaying && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    stopPlay();
                }
            }
        };
    }
    /**
     * Sends both searches for the current keyword and pageNo. Because load-more also calls this,
     * the user search is re-sent on every page.
     */
    public void search(){
        searchDynamic();
        searchUser();
    }
    /**
     * Posts a JSON body holding only the keyword. The response carries an exact-match user
     * (eqUser) and a list of matching users; the request does not use pageNo.
     */
    public void searchUser(){
        MediaType MEDIA_TYPE_J = MediaType.parse("application/json; charset=utf-8");
        RequestSearchPortionUserModel requestSearchPortionUserModel = new RequestSearchPortionUserModel();
        requestSearchPortionUserModel.searchKey = keyWord;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestSearchPortionUserModel),MEDIA_TYPE_J);
        EasyHttp.post(this)
                .api(new CirclesSearchPortionUserApi())
                .body(body)
                .request(new HttpCallback<MDatas<SearchResultPortionUserModel, Object>>(this){
                    @Override
                    public void onSucceed(MDatas<SearchResultPortionUserModel, Object> result) {
                        super.onSucceed(result);
                        // Stored even when null, which clears the card's target user for later
                        // clicks and events.
                        userModel = result.getData().eqUser;

                        if (result.getData().data != null && result.getData().data.size() > 0){
                            // The "more" link appears only when over five users come back. For
                            // example, 6 users show it and 5 hide it.
                            if (result.getData().data.size() > 5){
                                moreUser.setVisibility(View.VISIBLE);
                            }else {
                                moreUser.setVisibility(View.GONE);
                            }
                            userLayout.setVisibility(View.VISIBLE);
                            userModelList = result.getData().data;
                            userAdapter.setList(userModelList);
                        }else {
                            userLayout.setVisibility(View.GONE);
                        }

                        // The card needs eqUser to be present with a non-empty name; otherwise it
                        // is hidden.
                        if (result.getData().eqUser != null && !result.getData().eqUser.userName.isEmpty()){
                            userInfo.setVisibility(View.VISIBLE);
                            // The same drawable serves as placeholder and error image.
                            Glide.with(getContext()).load(result.getData().eqUser.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into(headImg);
                            userName.setText(result.getData().eqUser.userName);
                            // sex true selects one icon and false the other, drawn at the start of
                            // the department label.
                            if (result.getData().eqUser.sex){
                                department.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan),null,null,null);
                            }else {
                                department.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv),null,null,null);
                            }
                            // Label rule: the signed-in user sees only the department; a
                            // same-school user gets the prefix plus department; others get the
                            // school name, or the unverified text when the school name is null or
                            // empty.
                            if (GlobalUtil.getUserInfo().id == result.getData().eqUser.id){
                                department.setText(result.getData().eqUser.departmentName);
                            }else {
                                if (result.getData().eqUser.sameSchool){
                                    department.setText("校友·" + result.getData().eqUser.departmentName);
                                }else {
                                    if (result.getData().eqUser.schoolName != null && !result.getData().eqUser.schoolName.isEmpty()){
                                        department.setText(result.getData().eqUser.schoolName);
                                    }else {
                                        department.setText("未认证");
                                    }
                                }
                            }

                            // The follow button is hidden on one's own card. Otherwise it is
                            // styled from friendEachOther with the same rule as the ATTENTION
                            // event.
                            if (GlobalUtil.getUserInfo().id == result.getData().eqUser.id) {
                                shapeTextView.setVisibility(View.GONE);
                            }else {
                                shapeTextView.setVisibility(View.VISIBLE);
                                if (result.getData().eqUser.friendEachOther == 1 || result.getData().eqUser.friendEachOther == 3){
                                    shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3C3C3C")).setStrokeGradientColors(Color.parseColor("#3C3C3C"),Color.parseColor("#3C3C3C")).intoBackground();
                                    shapeTextView.setTextColor(Color.parseColor("#B8B8B8"));
                                    if (result.getData().eqUser.friendEachOther == 3){
                                        shapeTextView.setText("已互关");
                                    }else {
                                        shapeTextView.setText("已关注");
                                    }

                                }else {
                                    shapeTextView.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#06FFF5"),Color.parseColor("#02FE71")).setSolidColor(0).intoBackground();
                                    shapeTextView.setTextColor(Color.parseColor("#02FE71"));
                                    shapeTextView.setText("关注");
                                }
                            }

                        }else {
                            userInfo.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
    /**
     * Requests one page of 30 posts for keyWord at pageNo. The result either replaces the list or
     * is appended to it, depending on isLoad.
     */
    public void searchDynamic(){
        EasyHttp.get(this).api(new CirclesSearchApi()
                .setCurrentPage(pageNo)
                .setPageSize(30)
                .setKeyWord(keyWord)
        ).request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this){
            @Override
            public void onStart(Call call) {
                super.onStart(call);
                // The header becomes visible as soon as the first request starts, before any user
                // data arrives.
                headView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> result) {
                super.onSucceed(result);
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A non-zero code leaves the list untouched; only the indicators above are
                // finished.
                if (result.getCode() == 0) {
                    // On refresh the old rows are dropped before the new page is added; on
                    // load-more the new rows are appended.
                    if (!isLoad){
                        multiDynamicsModelList.clear();
                    }
                    // A full page of 30 keeps load-more enabled. Anything shorter, including an
                    // empty or null page, marks the end. For example, 30 rows allow another page
                    // and 12 do not.
                    if (result.getData() != null && result.getData().size() >= 30) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (result.getData() != null){
                        // Maps contentType to row type: 4 is voice, 1 is text, and 2 or 3 is
                        // image-or-video. Any other value is skipped, so the list can be shorter
                        // than the response.
                        for (int i = 0; i < result.getData().size(); i++) {
                            if (result.getData().get(i).contentType == 4){
                                MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                multiOurSchoolDynamicModel.dynamicsModel = result.getData().get(i);
                                multiDynamicsModelList.add(multiOurSchoolDynamicModel);
                            }else if (result.getData().get(i).contentType == 1){
                                MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                multiOurSchoolDynamicModel.dynamicsModel = result.getData().get(i);
                                multiDynamicsModelList.add(multiOurSchoolDynamicModel);
                            }else if (result.getData().get(i).contentType == 2 || result.getData().get(i).contentType == 3){
                                MultiOurSchoolDynamicModel multiOurSchoolDynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                multiOurSchoolDynamicModel.dynamicsModel = result.getData().get(i);
                                multiDynamicsModelList.add(multiOurSchoolDynamicModel);
                            }

                        }
                    }

                    // Shows the empty tip only when the combined list ends up empty, so a
                    // load-more that returns nothing keeps the earlier rows visible.
                    if (multiDynamicsModelList == null || multiDynamicsModelList.size() == 0){
                        dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    }else {
                        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }
                    dynamicAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false finishes the indicators in their failed state.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page. For example, a failed page 3 sets pageNo back to 2, and the next pull
                // requests 3 again.
                if (isLoad){
                    pageNo--;
                }
            }
        });
    }
    /**
     * Entry point for a new keyword: resets to page 1 in refresh mode and searches. Any playing
     * voice clip is then stopped and the voice manager torn down.
     */
    public void refreshLayout(String key){
        isLoad = false;
        pageNo = 1;
        keyWord = key;
        search();
        if (isPlaying){
            // Clears the spinner on the playing row first, since stopPlay only clears it when the
            // loading flag is still set.
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"loading");
            stopPlay();
            VoiceManager.with(getLifecycleActivity()).onDestroy();
        }
        // No row is current after a new search, so the next voice tap starts fresh.
        oldPosition = -1;
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current rows (isLoad) and moves to the next page before
                // searching.
                isLoad = true;
                pageNo++;
                search();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current keyword. Unlike refreshLayout, it stops
                // playback without tearing down the voice manager.
                isLoad = false;
                pageNo = 1;
                search();
                if (isPlaying){
                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"loading");
                    stopPlay();
                }
                oldPosition = -1;
            }
        });
        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every child action runs only when XClickUtil.isFastDoubleClick(500) returns
                // true. position is used as an index into multiDynamicsModelList throughout.
                if (XClickUtil.isFastDoubleClick(500)) {
                    // Copies the tapped row's follow and collection state into the public fields.
                    // The menu and collectionDynamic read isCollection from here.
                    friendEachOther = multiDynamicsModelList.get(position).dynamicsModel.friendEachOther;
                    isCollection = multiDynamicsModelList.get(position).dynamicsModel.collection;
                    if (view.getId() == R.id.menu) {
                        // The bottom sheet's report-or-delete entry acts as delete for one's own
                        // post and as report for others.
                        CirclesBottomDialog bottomDialog = new CirclesBottomDialog(getContext());
                        bottomDialog.setBackground(getContext().getResources().getColor(R.color.color_F2404040));
                        bottomDialog.setIsSelf(multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id);
                        bottomDialog.setCollection(isCollection);
                        // The collection entry is hidden for voice rows.
                        bottomDialog.setIsShowCollectionImg(multiDynamicsModelList.get(position).type != MultiOurSchoolDynamicModel.TYPE_VOICE);
                        bottomDialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                            @Override
                            public void reportOrDelete() {
                                // One's own post goes to a confirm dialog, and any other post
                                // opens the report screen with type 2 and the post id as a string.
                                if (multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id){
                                    deleteDialog(position);
                                    return;
                                }else {
                                    Intent intent = new Intent(getContext(),ReportActivity.class);
                                    intent.putExtra("report_type",2);
                                    intent.putExtra("id",String.valueOf(multiDynamicsModelList.get(position).dynamicsModel.id));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void collection() {
                                // Collects or uncollects using the author uid and post id. The
                                // direction comes from isCollection, set above.
                                collectionDynamic(multiDynamicsModelList.get(position).dynamicsModel.uid,multiDynamicsModelList.get(position).dynamicsModel.id);
                            }
                        }).show();
                    } else if (view.getId() == R.id.likeImg || view.getId() == R.id.likeNum) {
                        // Sends the like toggle, flips the flag locally, then posts the matching
                        // event. The subscriber applies the count change. For example, an unliked
                        // post with 7 likes becomes liked, the event is DYNAMIC_LIKE_OK, and
                        // likeNum becomes 8.
                        userLike(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                        multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike = !multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike;
                        RxBusDetailModel rxBusDetailModel1 = new RxBusDetailModel();
                        rxBusDetailModel1.id = multiDynamicsModelList.get(position).dynamicsModel.id;
                        rxBusDetailModel1.uid = multiDynamicsModelList.get(position).dynamicsModel.uid;
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            rxBusDetailModel1.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                        } else {
                            rxBusDetailModel1.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                        }
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel1);
                        // Only a new like gets feedback: a 200 ms vibration and a 500 ms pulse of
                        // the heart icon.
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            //震动200毫秒
                            vibrator.vibrate(200);
                            View likeView = dynamicAdapter.getViewByPosition(position + dynamicAdapter.getHeaderLayoutCount(),R.id.likeImg);
                            AnimatorSet animatorSet = new AnimatorSet();//组合动画
                            // Scales 1.0 up to 1.18, down to 0.85 and back to 1.0 on both axes at
                            // once, so the icon ends at its normal size.
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(likeView, "scaleY", 1.0F, 1.18F, 0.85F, 1.0F);
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(likeView, "scaleX", 1.0F, 1.18F, 0.85F, 1.0F);
                            scaleY.setInterpolator(new DecelerateInterpolator());
                            scaleX.setInterpolator(new DecelerateInterpolator());
                            animatorSet.playTogether(scaleY, scaleX);
                            animatorSet.setDuration(500)
                                    .start();
                        }
                    } else if (view.getId() == R.id.headImg) {
                        Intent intent=new Intent(getContext(), UserHomeActivity.class);
                        // Opens the author's profile, passing the author uid as "id".
                        intent.putExtra("id",multiDynamicsModelList.get(position).dynamicsModel.uid);
                        startActivity(intent);
                    } else if (view.getId() == R.id.privateChat){
                        privateChat(position);
                    }else if (view.getId() == R.id.voiceLayout){
                        // A second tap on the playing row only stops it. A tap on another row
                        // first clears the old row's spinner and stops the old clip.
                        if (oldPosition != -1  && isPlaying){
                            if (oldPosition == position){
                                stopPlay();
                                return;
                            }
                            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                            dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"loading");
                            stopPlay();
                        }
                        // The row becomes current and both durations start from its voiceLength.
                        // playTime keeps the original value to restore, and playDuration counts
                        // down.
                        oldPosition = position;
                        playDuration = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        playTime = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        // Without a network, only a toast appears and nothing plays, but
                        // oldPosition and the durations already point at this row.
                        if (!NetworkInfoUtil.NetworkInfo(getContext())) {
                            ToastUtils.show("请检查你的网络设置");
                            return;
                        }
                        // videoLink holds the audio URL for voice rows.
                        playRecord(multiDynamicsModelList.get(position).dynamicsModel.videoLink,position);
                    }else if (view.getId() == R.id.shareImg){
                        showShareDialog(position);
                    }

                }
            }
        });
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the post detail by id, gated by XClickUtil.isFastDoubleClick with a 1000
                // ms window.
                if (XClickUtil.isFastDoubleClick(view, 1000L)) {
                    FriendDynamicsModel friendDynamicsModel = multiDynamicsModelList.get(position).dynamicsModel;
                    Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id",friendDynamicsModel.id);
                    startActivity(intent);
                }
            }
        });
        //视频播放界面回调
        dynamicAdapter.setOnPlayVideoListener(new SearchResultDynamicAdapter.OnPlayVideoListener() {
            // dataPosition arrives as an adapter position, so the header count is subtracted to
            // reach the list index before reading the post id and video link.
            @Override
            public void onPlayVideo(int dataPosition, int viewType) {
                //播放视频
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                // Hands the video screen the post id and link, with load-more enabled and source
                // type 7.
                intent.putExtra("enableLoadMore",true);
                intent.putExtra("source_type",7);
                intent.putExtra("dynamicsId", multiDynamicsModelList.get(dataPosition -dynamicAdapter.getHeaderLayoutCount()).dynamicsModel.id);
                intent.putExtra("videoLink",multiDynamicsModelList.get(dataPosition -dynamicAdapter.getHeaderLayoutCount()).dynamicsModel.videoLink);

                startActivity(intent);
            }
        });
    }
    /**
     * Sends the negation of isCollection as the mark, with type 2 and the post id as the news
     * type. On success it flips isCollection and posts DYNAMIC_COLLECT so every matching row takes
     * the new state.
     */
    public void collectionDynamic(int uid,int id){
        EasyHttp.get(this).api(new CollectionCompilationApi().setUid(uid).setNewsType(id).setMark(!isCollection).setType(2))
                .request(new HttpCallback<MDatas<Object,Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<Object,Object> result) {
                        super.onSucceed(result);
                        isCollection = !isCollection;
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.id = id;
                        rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_COLLECT;
                        rxBusDetailModel.isCollection = isCollection;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
    /**
     * Asks for confirmation before deleting. Cancel does nothing, and confirm deletes the row at
     * the captured position.
     */
    public void deleteDialog(int position){
        new XPopup.Builder(getLifecycleActivity())
                .asCustom(new CustomTextDialog(getLifecycleActivity())
                        .setConfirmText("确定删除").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消")
                        .setTitle("温馨提示")
                        .setContent("确定要删除这条动态吗？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteCircles(multiDynamicsModelList.get(position).dynamicsModel.id,position);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }))
                .show();
    }
    /**
     * Deletes a post by id. The row's model is captured before the request, so its author uid is
     * available for the event after the call returns.
     */
    public void deleteCircles(int id,int position){
        final FriendDynamicsModel deleted = multiDynamicsModelList.get(position).dynamicsModel;
        EasyHttp.post(this)
                .api(new CirclesDeleteApi(id))
                .request(new HttpCallback<MDatas<Object,Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object,Object> result) {
                        super.onSucceed(result);
                        // Stops playback when the deleted row is the one playing, and clears
                        // oldPosition so no later call indexes the removed row.
                        if (position == oldPosition && isPlaying){
                            stopPlay();
                            oldPosition = -1;
                        }
                        // The subscriber removes the row on this event, and other screens on the
                        // channel receive it too.
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.typeEnum = TypeEnum.DYNAMIC_DELETE;
                        model.id = id;
                        model.uid = deleted.uid;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
    /**
     * Toggles a like on the server. Success changes nothing else here, because the flag and count
     * were already changed when the like was tapped.
     */
    public void userLike(int id, int position) {
        EasyHttp.post(this)
                .api(new CirclesLikeApi(id))
                .request(new HttpCallback<MDatas<Object,Object>>(this){
                    @Override
                    public void onSucceed(MDatas<Object,Object> result) {
                        super.onSucceed(result);
                    }

                    // onStart and onEnd skip their super calls. onEnd counts every finished like
                    // request in requestCount.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount ++;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The like was flipped and posted before the request, so a failure posts
                        // it back.
                        for (MultiOurSchoolDynamicModel item : multiDynamicsModelList) {
                            if (item.dynamicsModel.id == id) {
                                RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                                rxBusDetailModel.id = id;
                                rxBusDetailModel.uid = item.dynamicsModel.uid;
                                // If the flag is now true, the failed request was a like, so
                                // DYNAMIC_LIKE_CANCEL is posted. For example, 8 goes back to 7 and
                                // the flag to false; a failed unlike posts DYNAMIC_LIKE_OK
                                // instead.
                                rxBusDetailModel.typeEnum = item.dynamicsModel.currentUserIsLike
                                        ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                                return;
                            }
                        }
                    }
                });
    }
    /**
     * Private chat is allowed only when studentAuth is 2. Any other value shows the matching auth
     * dialog instead.
     */
    public void privateChat(int clickPosition) {
        if (GlobalUtil.getUserInfo().studentAuth != 2) {
            checkAuth();
            return;
        } else {
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

            // Opens a private conversation with the author, whose uid is turned into a string as
            // the target id and whose name is used as the title.
            RongIM.getInstance().startConversation(getLifecycleActivity(),
                    conversationType,
                    multiDynamicsModelList.get(clickPosition).dynamicsModel.uid + "",
                    multiDynamicsModelList.get(clickPosition).dynamicsModel.userName);
        }
    }
    /**
     * Chooses a dialog by studentAuth: 3 shows the rejected notice, 1 the pending notice, and any
     * other value the school-selection dialog. None of them closes on an outside tap or the back
     * key.
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    new CustomAuthStatusDialog(getLifecycleActivity())
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    // After a rejection, confirm opens the department screen so
                                    // the details can be sent again.
                                    Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                    .show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    new CustomAuthStatusDialog(getLifecycleActivity())
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的资料正在审核之中，需要等待审核通过！")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }))
                    .show();
        } else {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    new CustomNextSchoolDialog(getLifecycleActivity())
                            .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    // For any other status, confirm also opens the department
                                    // screen.
                                    Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                    .show();
        }
    }
    /**
     * The same call serves follow and unfollow. The new relation is derived from the current one:
     * 1 goes to 0, 3 to 2, 2 to 3, and anything else to 1. The result is posted as an ATTENTION
     * event that restyles the card and every row by this user.
     */
    public void goAttention(int uid) {
        EasyHttp.post(this)
                .api(new AttentionApi(uid))
                .request(new HttpCallback<MDatas<Object,Object>>(this){
                    @Override
                    public void onSucceed(MDatas<Object,Object> result) {
                        super.onSucceed(result);
                        // The new state is posted only when the server returns code 0.
                        if (result.getCode() == 0){
                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.uid = userModel.id;
                            // 当前关系已关注
                            if (userModel.friendEachOther == 1) {
                                rxBusDetailModel.friendEachOther = 0;
                                ToastUtils.show("取消成功");
                                // 当前关系互相关注
                            } else if (userModel.friendEachOther == 3) {
                                rxBusDetailModel.friendEachOther = 2;
                                ToastUtils.show("取消成功");
                                // 当前关系已被关注
                            } else if (userModel.friendEachOther == 2) {
                                rxBusDetailModel.friendEachOther = 3;
                                ToastUtils.show("关注成功");
                                // 当前关系未关注
                            } else {
                                ToastUtils.show("关注成功");
                                rxBusDetailModel.friendEachOther = 1;
                            }
                            rxBusDetailModel.typeEnum = TypeEnum.ATTENTION;
                            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Maps the chosen share target: 1 is Wechat friends, 2 is Wechat moments and 3 is QQ. Any
     * other type is ignored.
     */
    public void showShareDialog(int position) {
        new ShareDialog(getContext())
                .setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int type) {
                        if (type == 1) {
                            showShare(Wechat.NAME,position);
                        }else if (type == 2) {
                            showShare(WechatMoments.NAME,position);
                        }else if (type == 3) {
                            showShare(QQ.NAME,position);
                        }
                    }
                })
                .show();
    }

    /**
     * Builds the share card from the row at position. The title, image URL, fixed description and
     * link to the post's share page depend on contentType.
     */
    private void showShare(String sharePlatform, int position) {
        ShareModel model = new ShareModel();
        // Text post: its text becomes the title and the author's avatar the image.
        if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1){
            model.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            model.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2){
            // Image post: the text is used if present, otherwise a title built from the author
            // name. The first image is the picture, so imgJson needs at least one entry.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent != null && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()){
                model.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }else {
                model.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的图文动态";
            }
            model.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.imgJson.get(0).url;
        }else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 3){
            // Video post: the same title rule applies. The image URL is the video link with a
            // fixed query suffix appended.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent != null && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()){
                model.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }else {
                model.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的视频动态";
            }
            model.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
        }else {
            // Voice and any other type use the same title rule with the avatar as the image.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent != null && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()){
                model.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }else {
                model.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的语音动态";
            }
            model.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }
        model.content = "上花路，找乐子，校园生活，更精神！";
        // Links to the share page with the post id as the id parameter. For example, post 42 gives
        // "?id=42" after the page URL.
        model.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + multiDynamicsModelList.get(position).dynamicsModel.id;
            ShareHelper.shareUrl(sharePlatform,model, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.e("share","成功");
                    shareSuccess(multiDynamicsModelList.get(position).dynamicsModel.id);
                }


                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.e("share","失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.e("share","取消");
                }
            });
    }

    /**
     * Reports a completed share as a JSON body with type 1 and the shared post id. The result is
     * not used.
     */
    public void shareSuccess(int targetId){
        RequestShareSuccessModel requestShareSuccessModel = new RequestShareSuccessModel();
        requestShareSuccessModel.type = 1 ;
        requestShareSuccessModel.targetId = targetId ;
        MediaType MEDIA_TYPE_J = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestShareSuccessModel),MEDIA_TYPE_J);
        EasyHttp.post(this)
                .api(new ShareSuccessApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this){
                    @Override
                    public void onSucceed(MDatas<Object,Object> result) {
                        super.onSucceed(result);
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
    /**
     * Created in initView, then used both to request and to abandon audio focus. The abandon must
     * pass the same listener as the request.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;
    /**
     * Starts the WAV clip at url for the row at position, or stops the current one if isPlaying is
     * already set. The caller sets oldPosition and playDuration beforehand, because the countdown
     * reads them.
     */
    public void playRecord(String url,int position){
        if (!isPlaying) {
            // Shows the row's spinner until the player reports it has started.
            multiDynamicsModelList.get(position).dynamicsModel.loading = true;
            dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(),"loading");
            VoiceManager.with(requireActivity()).getPlayerAPI(VoiceType.WAV).startPlay(url, new PlayListener() {
                @Override
                public void onStart() {
                    // Once sound starts, it marks playback, takes audio focus, starts the
                    // one-second countdown and swaps the spinner for the playing state.
                    isPlaying = true;
                    muteAudio(true);
                    handler.post(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.playing = true;
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(),"voice");
                    multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(),"loading");
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    isPlaying = false;
                    muteAudio(false);
                    handler.removeCallbacks(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                    multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(),"voice");
                    multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(),"loading");
                }

                @Override
                public void onComplete() {
                    isPlaying = false;
                    handler.removeCallbacks(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                    multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(),"voice");
                    muteAudio(false);
                }
            });
            isPlaying = !isPlaying;
        }else {
            stopPlay();
        }

    }

    /**
     * Stops the clip at oldPosition and restores the row's original length. Callers guard with
     * isPlaying or an oldPosition check, because oldPosition is used directly as an index.
     */
    public void stopPlay(){
        // A row that is still loading has its loading flag cleared here. The displayed length is
        // then restored to the original playTime.
        if (multiDynamicsModelList.get(oldPosition).dynamicsModel.loading){
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"loading");
        }
        // The countdown is removed before the length is restored, so a pending tick cannot
        // overwrite playTime.
        handler.removeCallbacks(runnable2);
        multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playTime;
        multiDynamicsModelList.get(oldPosition).dynamicsModel.playing = false;
        dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"voice");
        // Stops the shared WAV player, then releases audio focus.
        VoiceManager.with(getLifecycleActivity()).getPlayerAPI(VoiceType.WAV).stopPlay();
        isPlaying = false;
        muteAudio(false);
    }
    /**
     * One-second countdown for the current voice row. Each tick shows playDuration and
     * reschedules, then decrements. For example, a 3-second clip shows 3, 2, 1 and 0; the next
     * tick finds -1 and does not reschedule.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (playDuration >= 0) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playDuration;
                dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"voice");
                handler.postDelayed(this,1000);
            }
            playDuration--;

        }
    };
    /**
     * Leaving the screen clears a pending spinner if oldPosition is in range, then stops any clip.
     * The range check guards against a list that was replaced or shortened.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (oldPosition != -1 && oldPosition < multiDynamicsModelList.size() && multiDynamicsModelList.get(oldPosition).dynamicsModel.loading){
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition + dynamicAdapter.getHeaderLayoutCount(),"loading");
        }
        if (isPlaying){
            stopPlay();
        }
    }
    /**
     * true requests transient focus on the music stream so other audio pauses; false abandons it.
     * The result is true only when the manager returns 1 (granted), and is only logged here.
     */
    public boolean muteAudio(boolean bMute){
        AudioManager audioManager = (AudioManager)getLifecycleActivity().getSystemService(Context.AUDIO_SERVICE);
        boolean ret= false;
        if(bMute){
            ret= (audioManager.requestAudioFocus(mOnAudioFocusChangeListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)==1)?true:false;
        }else{
            ret= (audioManager.abandonAudioFocus(mOnAudioFocusChangeListener)==1)?true:false;
        }
        Log.d("audio","pauseMusic bMute="+bMute+ " result="+ret);
        return ret;
    }
    /**
     * Disposes the RxBus subscription so events stop reaching this fragment's views. It also drops
     * any pending countdown tick and releases the voice manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
        handler.removeCallbacks(runnable2);
        VoiceManager.with(getLifecycleActivity()).onDestroy();
    }

    /**
     * Left empty: results load only through refreshLayout, pull-to-refresh, load-more and the
     * retry handler.
     */
    @Override
    public void loadData() {

    }
}
