/*
 * Shows a paged feed of posts from followed users, with a row of recommended users spliced in, and
 * handles likes, follows, collecting, deleting, sharing, private chat and in-place voice playback
 * for those posts. Replies from EasyHttp fill multiDynamicsModelList, the same list the adapter
 * renders, and a first-page load in getDynamicData chains into getRecommendUserData. Most user
 * actions do not edit rows directly: they post an RxBusDetailModel on the CIRCLES_DYNAMIC channel,
 * and the subscriber set up in initView finds the matching rows, edits them and asks the adapter
 * for a partial rebind. Voice playback shares isPlaying, oldPosition, playTime and playDuration
 * between playRecord, stopPlay, the player callbacks and a one-second countdown runnable, and
 * audio focus is held while a clip plays.
 */
package com.garrilix.hualu.circles.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.circles.adapter.AttentionDynamicAdapter;
import com.garrilix.hualu.circles.adapter.RecommendAttentionUserAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.AttentionUserDynamicApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.RecommendAttentionUserApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RecommendUserModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.FragmentAttentionBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.api.CollectionCompilationApi;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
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
 * desc   :  关注动态
 */
public class AttentionFragment2 extends BaseStatusFragment {
    /**
     * View binding for the layout. It is set in initContentView, which must run before initView
     * and initListener read its recyclerView and refreshLayout.
     */
    private FragmentAttentionBinding binding;
    /**
     * Built over multiDynamicsModelList itself, so any change to that list shows only after one of
     * the adapter's notify calls.
     */
    private AttentionDynamicAdapter dynamicAdapter;
    private RecommendAttentionUserAdapter userAdapter;
    /**
     * Rows the feed renders. Post rows are typed voice, text or image/video and carry a
     * dynamicsModel. A TYPE_RECOMMEND row carries recommendUserModelList instead, which is why
     * code that reads dynamicsModel checks the row type first.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();
    /**
     * Raw page from the last successful feed reply, converted row by row into
     * multiDynamicsModelList.
     */
    private List<FriendDynamicsModel> dynamicsModelList = new ArrayList<>();
    /**
     * Inflated once in initView and handed to the adapter as its empty view.
     */
    private View emptyView;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh, raised before each
     * load-more and lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Built in initView and passed both when focus is requested and when it is abandoned in
     * muteAudio.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the base class's request counter each time the view is created; userLike's onEnd
        // raises it.
        requestCount = 0;
    }

    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static AttentionFragment2 getInstance() {
        return new AttentionFragment2();
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the root is returned unattached from this method.
        binding = FragmentAttentionBinding.inflate(inflater, container, false);
        // Gives the layout's data-binding variable this fragment, so expressions in the layout can
        // reach its public members.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Wraps the root in a multi-state container, and a retry from that container reloads the
        // feed.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer holder) {
                // Clears the request counter before the retry.
                requestCount = 0;
                // A failed load-more has already lowered pageNo in onFail, so the retry raises it
                // again and asks for the page that failed. Example: page 3 fails, pageNo drops to
                // 2, and the retry sets it back to 3.
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        // The empty view is inflated without a parent and given its picture and message before it
        // is handed to the adapter.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("你还没关注任何人");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicAdapter = new AttentionDynamicAdapter(multiDynamicsModelList);
        dynamicAdapter.setEmptyView(emptyView);
        // The empty layout is attached but starts hidden while the list is still empty.
        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        // Only clicks on these child view ids reach the child click listener set in initListener.
        dynamicAdapter.addChildClickViewIds(R.id.menu, R.id.likeImg, R.id.likeNum, R.id.headImg, R.id.privateChat, R.id.voiceLayout, R.id.shareImg);
        // Subscribes to feed events on CIRCLES_DYNAMIC; the Disposable is kept in subscribe and
        // disposed in onDestroy. Events posted by this fragment itself also arrive here, so local
        // likes, follows, collects and deletes reach the rows through this handler.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        // ATTENTION copies the new follow status onto every post by that user and
                        // onto every matching recommended user.
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                            if (multiDynamicsModelList != null && multiDynamicsModelList.size() > 0) {
                                for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                    if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                        // Post rows match on the author uid. Each match gets an
                                        // "attention" payload, so only the follow control of that
                                        // row is rebound.
                                        if (multiDynamicsModelList.get(i).dynamicsModel.uid == rxBusDetailModel.uid) {
                                            multiDynamicsModelList.get(i).dynamicsModel.friendEachOther = rxBusDetailModel.friendEachOther;
                                            dynamicAdapter.notifyItemChanged(i, "attention");
                                        }
                                    } else if (multiDynamicsModelList.get(i).type == MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                        // The recommended row matches on the user id inside its
                                        // nested list.
                                        for (int j = 0; j < multiDynamicsModelList.get(i).recommendUserModelList.size(); j++) {
                                            if (multiDynamicsModelList.get(i).recommendUserModelList.get(j).id == rxBusDetailModel.uid) {
                                                multiDynamicsModelList.get(i).recommendUserModelList.get(j).friendEachOther = rxBusDetailModel.friendEachOther;
                                                if (dynamicAdapter.getUserAdapter() != null) {
                                                    // Positions in the nested user adapter are offset by
                                                    // its header count, so user j sits at header count
                                                    // plus j.
                                                    dynamicAdapter.getUserAdapter().notifyItemChanged(dynamicAdapter.getUserAdapter().getHeaderLayoutCount() + j, "attention");
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // With no rows loaded yet, a follow change reloads the first page
                                // instead of patching rows.
                                isUpdate = false;
                                isLoad = false;
                                pageNo = 1;
                                getDynamicData();
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT) {
                            // COMMENT raises commentNum by one on each post row with that id and
                            // rebinds only its comment area.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + 1;
                                        dynamicAdapter.setList(multiDynamicsModelList);
                                        dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                                    }
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                            // DYNAMIC_LIKE_CANCEL clears the like flag and lowers likeNum by one.
                            // The click handler has already flipped currentUserIsLike, so here the
                            // flag is confirmed and the count is the real change. Example: a liked
                            // post with 5 likes is tapped, the flag becomes false locally, and
                            // this branch lowers the count to 4.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                                        multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum - 1;
                                        dynamicAdapter.notifyItemChanged(i, "like");
                                    }
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                            // DYNAMIC_LIKE_OK mirrors the cancel branch: it sets the flag and
                            // raises likeNum by one.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                                        multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum + 1;
                                        dynamicAdapter.notifyItemChanged(i, "like");
                                    }
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                            // DYNAMIC_DELETE removes the first post row with that id and returns
                            // at once, so the loop never runs on over the shifted indexes.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.remove(i);
                                        dynamicAdapter.setList(multiDynamicsModelList);
                                        dynamicAdapter.notifyItemRemoved(i);
                                        return;
                                    }
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT_DELETE) {
                            // COMMENT_DELETE adds the event's count to commentNum, not a fixed
                            // step of one.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + rxBusDetailModel.count;
                                        dynamicAdapter.setList(multiDynamicsModelList);
                                        dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                                    }
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.NEW_DYNAMIC) {
                            // NEW_DYNAMIC reloads from page 1 as a first-page load, which also
                            // fetches the recommended row again.
                            isUpdate = false;
                            isLoad = false;
                            pageNo = 1;
                            loadData();
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_COLLECT) {
                            // DYNAMIC_COLLECT only stores the collected flag on matching post
                            // rows; no rebind is requested here.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.get(i).dynamicsModel.collection = rxBusDetailModel.isCollection;
                                    }
                                }
                            }
                        }
                    }
                });

        // Registered through the focus request made when a clip starts.
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                // a transient loss keeps playing; any other change stops playback
                if (isPlaying && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    stopPlay();
                }
            }
        };
    }

    @Override
    public void loadData() {
        // Every load goes to getDynamicData, so callers set pageNo, isLoad and isUpdate before
        // calling.
        getDynamicData();
    }

    public void getDynamicData() {
        // Sends pageNo and a fixed pageSize of 30 as a JSON body.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel requestModel = new BaseRequestPageModel();
        requestModel.pageNo = pageNo;
        requestModel.pageSize = 30;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), mediaType);
        (EasyHttp.post(AttentionFragment2.this)
                .body(body)
                .api(new AttentionUserDynamicApi())
        ).request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> datas) {
                super.onSucceed(datas);
                // Both indicators are finished, whichever gesture started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (datas.getCode() == 0) {
                    // A refresh or first load replaces the rows; a load-more appends to them.
                    if (!isLoad) {
                        multiDynamicsModelList.clear();
                    }
                    // A page shorter than 30, or no data at all, counts as the last page and turns
                    // off load-more; a full page of 30 turns it back on.
                    if (datas.getData() == null || datas.getData().size() < 30) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.setNoMoreData(false);
                    }
                    if (datas.getData() != null) {
                        dynamicsModelList = datas.getData();
                        for (int i = 0; i < dynamicsModelList.size(); i++) {
                            // contentType 4 becomes a voice row, 1 a text row, and 2 or 3 an
                            // image-or-video row. Any other value is left out of the feed.
                            if (dynamicsModelList.get(i).contentType == 4) {
                                MultiOurSchoolDynamicModel item = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                item.dynamicsModel = dynamicsModelList.get(i);
                                multiDynamicsModelList.add(item);
                            } else if (dynamicsModelList.get(i).contentType == 1) {
                                MultiOurSchoolDynamicModel item = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                item.dynamicsModel = dynamicsModelList.get(i);
                                multiDynamicsModelList.add(item);
                            } else if (dynamicsModelList.get(i).contentType == 2 || dynamicsModelList.get(i).contentType == 3) {
                                MultiOurSchoolDynamicModel item = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                item.dynamicsModel = dynamicsModelList.get(i);
                                multiDynamicsModelList.add(item);
                            }
                        }
                    }
                    // Full rebind, because appended or replaced rows change many positions.
                    dynamicAdapter.notifyDataSetChanged();
                }
                // Outside load-more, the recommended row is fetched next even when the code is not
                // 0, so it is placed among the rows of this reply.
                if (!isLoad) {
                    getRecommendUserData();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Both indicators finish in a failed state.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page.
                if (isLoad) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * True while the current request is a load-more. It chooses append over replace in
     * getDynamicData, skips the recommended-row fetch and makes a retry raise pageNo again.
     */
    private boolean isLoad;
    /**
     * True only after the recommended row's refresh callback; it makes getRecommendUserData
     * replace that row instead of inserting a new one.
     */
    private boolean isUpdate;

    /**
     * Fetches recommended users and places them in a single TYPE_RECOMMEND row among the posts.
     */
    public void getRecommendUserData() {
        (EasyHttp.post(AttentionFragment2.this)
                .api(new RecommendAttentionUserApi())
        ).request(new HttpCallback<MDatas<List<RecommendUserModel>, Object>>(this) {

            @Override
            public void onSucceed(MDatas<List<RecommendUserModel>, Object> datas) {
                super.onSucceed(datas);

                // The row goes at index 5, the sixth position, when there are enough rows. When
                // replacing, the existing recommended row is already counted, so six rows are
                // needed instead of five. Example: 30 posts with no recommended row inserts it at
                // index 5 and pushes the sixth post to index 6.
                if (multiDynamicsModelList.size() >= (isUpdate ? 6 : 5)) {
                    MultiOurSchoolDynamicModel item = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_RECOMMEND);
                    item.recommendUserModelList = datas.getData();
                    if (isUpdate) {
                        multiDynamicsModelList.set(5, item);
                    } else {
                        multiDynamicsModelList.add(5, item);
                    }
                } else {
                    // With fewer rows the recommended row sits at the end, so a refresh replaces
                    // the last row, where it was appended. Example: 3 posts put the row at index
                    // 3, and a later refresh sets index 3.
                    MultiOurSchoolDynamicModel item = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_RECOMMEND);
                    item.recommendUserModelList = datas.getData();
                    if (isUpdate) {
                        multiDynamicsModelList.set(multiDynamicsModelList.size() - 1, item);
                    } else {
                        multiDynamicsModelList.add(item);
                    }
                }
                // Full rebind, because an insert shifts every later position.
                dynamicAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request. On failure it is rolled back.
                isLoad = true;
                pageNo++;
                getDynamicData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to a first-page load, which clears rows on success and
                // fetches the recommended row again.
                isUpdate = false;
                isLoad = false;
                pageNo = 1;
                getDynamicData();
                // A playing clip is stopped and its row's loading flag cleared before the reload
                // changes what oldPosition points to; the voice manager is then destroyed.
                if (isPlaying) {
                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                    stopPlay();
                    VoiceManager.with(getLifecycleActivity()).onDestroy();
                }
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Work is done only when XClickUtil.isFastDoubleClick(500) returns true.
                if (XClickUtil.isFastDoubleClick(500)) {
                    // The row's follow status and collected flag are copied into shared fields;
                    // collectionDynamic later reads isCollection to choose what to send.
                    friendEachOther = multiDynamicsModelList.get(position).dynamicsModel.friendEachOther;
                    isCollection = multiDynamicsModelList.get(position).dynamicsModel.collection;
                    if (view.getId() == R.id.menu) {
                        CirclesBottomDialog circlesBottomDialog = new CirclesBottomDialog(getContext());
                        circlesBottomDialog.setBackground(getContext().getResources().getColor(R.color.color_F2404040));
                        // The menu offers delete on the viewer's own post and report on any other,
                        // by comparing the author uid with the signed-in user id.
                        circlesBottomDialog.setIsSelf(multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id);
                        circlesBottomDialog.setCollection(isCollection);
                        // Voice posts get no collect option in the menu.
                        circlesBottomDialog.setIsShowCollectionImg(multiDynamicsModelList.get(position).type != MultiOurSchoolDynamicModel.TYPE_VOICE);
                        circlesBottomDialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                            @Override
                            public void reportOrDelete() {
                                if (multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id) {
                                    deleteDialog(position);
                                } else {
                                    Intent intent = new Intent(getContext(), ReportActivity.class);
                                    // The report screen opens with report_type 2 and the post id
                                    // as a string.
                                    intent.putExtra("report_type", 2);
                                    intent.putExtra("id", String.valueOf(multiDynamicsModelList.get(position).dynamicsModel.id));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void collection() {
                                collectionDynamic(multiDynamicsModelList.get(position).dynamicsModel.uid, multiDynamicsModelList.get(position).dynamicsModel.id);
                            }
                        }).show();
                    } else if (view.getId() == R.id.likeImg || view.getId() == R.id.likeNum) {
                        // The like request is sent first, then the flag is flipped and the
                        // matching event posted; the subscriber updates the count and rebinds. If
                        // the request fails, userLike posts the opposite event.
                        userLike(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                        multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike = !multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike;
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.id = multiDynamicsModelList.get(position).dynamicsModel.id;
                        model.uid = multiDynamicsModelList.get(position).dynamicsModel.uid;
                        // The flag after the flip chooses the event: now liked posts
                        // DYNAMIC_LIKE_OK, now unliked posts DYNAMIC_LIKE_CANCEL.
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            model.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                        } else {
                            model.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                        }
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                        // Only a new like vibrates for 200 ms and plays a 500 ms pop on the like
                        // icon, scaling both axes 1 to 1.18 to 0.85 and back to 1.
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            //获取系统震动服务
                            Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vib.vibrate(200);
                            View childView = dynamicAdapter.getViewByPosition(position, R.id.likeImg);
                            AnimatorSet animatorSet = new AnimatorSet();
                            ObjectAnimator animatorY = ObjectAnimator.ofFloat(childView, "scaleY", 1, 1.18f, 0.85f, 1);
                            ObjectAnimator animatorX = ObjectAnimator.ofFloat(childView, "scaleX", 1, 1.18f, 0.85f, 1);
                            animatorY.setInterpolator(new DecelerateInterpolator());
                            animatorX.setInterpolator(new DecelerateInterpolator());
                            animatorSet.playTogether(animatorY, animatorX);
                            animatorSet.setDuration(500).start();
                        }
                    } else if (view.getId() == R.id.headImg) {
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        // The author's uid is passed as "id" to the user home screen.
                        intent.putExtra("id", multiDynamicsModelList.get(position).dynamicsModel.uid);
                        startActivity(intent);
                    } else if (view.getId() == R.id.privateChat) {
                        privateChat(position);
                    } else if (view.getId() == R.id.voiceLayout) {
                        // Tapping the clip that is playing stops it and returns. Tapping another
                        // clip while one plays clears the old row's loading flag and stops it
                        // before the new one starts.
                        if (oldPosition != -1) {
                            if (isPlaying) {
                                if (oldPosition == position) {
                                    stopPlay();
                                    return;
                                } else {
                                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                                    dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                                    stopPlay();
                                }
                            }
                        }
                        // The tapped row becomes the tracked one. playDuration is the countdown
                        // runnable2 lowers each second, and playTime keeps the full length so
                        // stopPlay and the player callbacks can put voiceLength back.
                        oldPosition = position;
                        playDuration = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        playTime = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        // Without a network connection only a toast is shown, though oldPosition
                        // and both lengths already point at this row.
                        if (!NetworkInfoUtil.NetworkInfo(getContext())) {
                            ToastUtils.show("请检查你的网络设置");
                        } else {
                            // The post's videoLink is passed as the clip path.
                            playRecord(multiDynamicsModelList.get(position).dynamicsModel.videoLink, position);
                        }
                    } else if (view.getId() == R.id.shareImg) {
                        showShareDialog(position);
                    }
                }
            }

        });

        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail page opens only when XClickUtil.isFastDoubleClick(view, 1000) returns
                // true for the clicked view, and only for a post row: the recommended row has no
                // dynamicsModel.
                if (multiDynamicsModelList.get(position).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND
                        && XClickUtil.isFastDoubleClick(view, 1000)) {
                    FriendDynamicsModel model = multiDynamicsModelList.get(position).dynamicsModel;
                    Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id", model.id);
                    startActivity(intent);
                }
            }
        });

        dynamicAdapter.setOnPlayVideoListener(new AttentionDynamicAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(int position, int tag) {
                // Video taps open the list player with source_type 4, the post id and its video
                // link.
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("source_type", 4);
                intent.putExtra("dynamicsId", multiDynamicsModelList.get(position).dynamicsModel.id);
                intent.putExtra("videoLink", multiDynamicsModelList.get(position).dynamicsModel.videoLink);
                getContext().startActivity(intent);
            }
        });

        // Callbacks from the recommended-users row, where parentPos is that row's index in the
        // feed and position the user's index inside it.
        dynamicAdapter.setOnClickChildRecommendUserListener(new AttentionDynamicAdapter.OnClickChildRecommendUserListener() {
            @Override
            public void attention(RecommendAttentionUserAdapter adapter, int parentPos, int position) {
                // Users with status 1 or 3 are skipped, so a tap here only starts a follow for any
                // other status.
                if (multiDynamicsModelList.get(parentPos).recommendUserModelList.get(position).friendEachOther == 1 || multiDynamicsModelList.get(parentPos).recommendUserModelList.get(position).friendEachOther == 3) return;
                goAttention(multiDynamicsModelList.get(parentPos).recommendUserModelList.get(position).id, parentPos, position);
            }

            @Override
            public void refresh(int parentPos) {
                // Marks the next getRecommendUserData call as a replacement of the existing row.
                isUpdate = true;
                getRecommendUserData();
            }

            @Override
            public void goUserHome(int parentPos, int position) {

            }
        });
    }

    public void showShareDialog(int position) {
        // The dialog's type 1, 2 and 3 map to the Wechat, WechatMoments and QQ platform names; any
        // other value shares nothing.
        new ShareDialog(getContext()).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                if (type == 1) {
                    showShare(Wechat.NAME, position);
                } else if (type == 2) {
                    showShare(WechatMoments.NAME, position);
                } else if (type == 3) {
                    showShare(QQ.NAME, position);
                }
            }
        }).show();
    }

    /**
     * Builds the share card from the post; title and image depend on contentType.
     */
    private void showShare(String channelName, int position) {
        ShareModel shareModel = new ShareModel();
        // Text posts use the text as the title and the author's avatar as the image.
        if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1) {
            shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2) {
            // Image posts use the text as the title, or a fallback naming the poster when it is
            // null or empty, and the first imgJson entry as the image, so imgJson needs at least
            // one entry.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的图文动态";
            } else {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.imgJson.get(0).url;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 3) {
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的视频动态";
            } else {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }
            // Video posts use a frame taken from the video by appending an image-processing query
            // to its link.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
        } else {
            // Any other type, such as voice, falls back to the avatar after the same title rule.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的语音动态";
            } else {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }
        // Fixed tagline used as the card's content on every share.
        shareModel.content = "上花路，找乐子，校园生活，更精神！";
        // The link is the share page with the post id as its id query parameter.
        shareModel.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + multiDynamicsModelList.get(position).dynamicsModel.id;
        ShareHelper.shareUrl(channelName, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");
                // Only a completed share is reported to the server; errors and cancels are just
                // logged.
                shareSuccess(multiDynamicsModelList.get(position).dynamicsModel.id);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share", "失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share", "取消");
            }
        });
    }

    /**
     * Reports a share to the server with type 1 and the post id as targetId; the reply is not
     * used.
     */
    public void shareSuccess(int resourceId) {
        RequestShareSuccessModel shareSuccessModel = new RequestShareSuccessModel();
        shareSuccessModel.type = 1;
        shareSuccessModel.targetId = resourceId;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(shareSuccessModel), mediaType);
        (EasyHttp.post(AttentionFragment2.this)
                .api(new ShareSuccessApi())
                .body(body))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Follow status computed by goAttention and sent in its ATTENTION event; each child click also
     * overwrites it from the tapped row.
     */
    public int friendEachOther;

    /**
     * Toggles following uid and works out the new status locally from the old one. position is the
     * user's index in the recommended row, or -1 to read the status from the post at parentPos.
     */
    public void goAttention(int uid, int parentPos, int position) {
        // The old status is read before the request, so the mapping uses the value at tap time
        // even if rows change while waiting.
        final int current = position != -1
                ? multiDynamicsModelList.get(parentPos).recommendUserModelList.get(position).friendEachOther
                : multiDynamicsModelList.get(parentPos).dynamicsModel.friendEachOther;
        (EasyHttp.post(AttentionFragment2.this)
                .api(new AttentionApi(uid))
        ).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> datas) {
                super.onSucceed(datas);
                if (datas.getCode() == 0) {
                    RxBusDetailModel model = new RxBusDetailModel();
                    if (position != -1) {
                        model.uid = uid;
                        // Mapping: 1 becomes 0 and 3 becomes 2 with a cancel toast; 2 becomes 3
                        // and any other value becomes 1 with a follow toast. Example: a status of
                        // 2 turns into 3.
                        if (current == 1) {
                            friendEachOther = 0;
                            ToastUtils.show("取消成功");
                        } else if (current == 3) {
                            friendEachOther = 2;
                            ToastUtils.show("取消成功");
                        } else if (current == 2) {
                            friendEachOther = 3;
                            ToastUtils.show("关注成功");
                        } else {
                            ToastUtils.show("关注成功");
                            friendEachOther = 1;
                        }
                    } else {
                        // The -1 case applies the same mapping as the recommended-row case.
                        model.uid = uid;
                        if (current == 1) {
                            friendEachOther = 0;
                            ToastUtils.show("取消成功");
                        } else if (current == 3) {
                            friendEachOther = 2;
                            ToastUtils.show("取消成功");
                        } else if (current == 2) {
                            friendEachOther = 3;
                            ToastUtils.show("关注成功");
                        } else {
                            ToastUtils.show("关注成功");
                            friendEachOther = 1;
                        }
                    }
                    // The new status is broadcast, and the subscriber writes it to every matching
                    // post and recommended user.
                    model.typeEnum = TypeEnum.ATTENTION;
                    model.friendEachOther = friendEachOther;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Collected flag of the post whose row was last clicked; copied in from that row on each child
     * click.
     */
    public boolean isCollection;

    /**
     * Asks for the opposite of isCollection, sending type 2 and the post id through setNewsType.
     */
    public void collectionDynamic(int uid, int dynamicId) {
        (EasyHttp.get(AttentionFragment2.this)
                .api(new CollectionCompilationApi()
                        .setUid(uid)
                        .setNewsType(dynamicId)
                        .setMark(!isCollection)
                        .setType(2))
        ).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<Object, Object> datas) {
                super.onSucceed(datas);
                // Flips the shared flag and broadcasts the new value, which the subscriber stores
                // on the matching post rows.
                isCollection = !isCollection;
                RxBusDetailModel model = new RxBusDetailModel();
                model.id = dynamicId;
                model.typeEnum = TypeEnum.DYNAMIC_COLLECT;
                model.isCollection = isCollection;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

        });
    }

    /**
     * Asks for confirmation before deleting the post at position; cancel does nothing.
     */
    public void deleteDialog(int position) {
        new XPopup.Builder(getLifecycleActivity()).asCustom(new CustomTextDialog(getLifecycleActivity())
                .setConfirmText("确定删除")
                .setConfirmTextColor(R.color.color_02FE71)
                .setCancelText("取消")
                .setTitle("温馨提示")
                .setContent("确定要删除这条动态吗？")
                .setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The post id is read from the row when the dialog is confirmed.
                        deleteCircles(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                    }
                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })).show();
    }

    /**
     * Deletes on the server, then broadcasts DYNAMIC_DELETE so the subscriber removes the row.
     */
    public void deleteCircles(int dynamicId, int pos) {
        // The row's model is captured before the request, so its uid is at hand when the reply
        // arrives.
        final FriendDynamicsModel deleted = multiDynamicsModelList.get(pos).dynamicsModel;
        (EasyHttp.post(AttentionFragment2.this).api(new CirclesDeleteApi(dynamicId))).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> datas) {
                super.onSucceed(datas);
                // Deleting the item that is currently playing also stops its playback, before
                // the DYNAMIC_DELETE event removes its row.
                if ((pos == oldPosition) && isPlaying) {
                    stopPlay();
                }
                RxBusDetailModel model = new RxBusDetailModel();
                model.typeEnum = TypeEnum.DYNAMIC_DELETE;
                model.id = dynamicId;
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
     * Sends the like request with only the post id; success does nothing more, because the click
     * handler has already updated the row.
     */
    public void userLike(int dynamicId, int position) {
        (EasyHttp.post(AttentionFragment2.this)
                .api(new CirclesLikeApi(dynamicId))
        ).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(MDatas<Object, Object> datas) {
                super.onSucceed(datas);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The like was flipped and posted before the request, so a failure posts it back.
                for (MultiOurSchoolDynamicModel item : multiDynamicsModelList) {
                    // The current flag picks the undo event: a liked post gets
                    // DYNAMIC_LIKE_CANCEL, an unliked one DYNAMIC_LIKE_OK, for the first matching
                    // post row only.
                    if (item.type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND && item.dynamicsModel.id == dynamicId) {
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.id = dynamicId;
                        model.uid = item.dynamicsModel.uid;
                        model.typeEnum = item.dynamicsModel.currentUserIsLike
                                ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                        return;
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                // Counts each finished like request, whether it succeeded or failed.
                requestCount++;
            }
        });
    }

    public void privateChat(int position) {
        // Only studentAuth 2 opens a private conversation, with the author uid as a string for
        // target id and the author name as title; any other value goes to checkAuth.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
            String targetId = multiDynamicsModelList.get(position).dynamicsModel.uid + "";
            String title = multiDynamicsModelList.get(position).dynamicsModel.userName;
            RongIM.getInstance().startConversation(getLifecycleActivity(), conversationType, targetId, title);
        } else {
            checkAuth();
        }
    }

    /**
     * Shows a dialog for the user's verification state: 3 gets a rejection message whose confirm
     * opens DepartmentsActivity, 1 gets a pending message whose confirm does nothing, and any
     * other value gets the school dialog whose confirm also opens DepartmentsActivity. None of
     * them can be dismissed by touching outside or pressing back.
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的资料正在审核之中，需要等待审核通过！")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                }
                            })).show();
        } else {
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomNextSchoolDialog(getLifecycleActivity())
                            .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();
        }
    }

    /**
     * True from the moment playRecord starts a clip until stopPlay, onComplete or onError clears
     * it.
     */
    boolean isPlaying = false;
    /**
     * Full clip length, put back into voiceLength when playback ends or stops.
     */
    private long playTime;
    /**
     * Remaining length, lowered by one on each run of runnable2 and shown through voiceLength.
     */
    private long playDuration;
    /**
     * Row of the last voice tap, -1 until the first one. stopPlay and runnable2 index the list
     * with it, so it must be inside the list while a clip plays.
     */
    private int oldPosition = -1;
    private Disposable subscribe;

    /**
     * Starts the clip at path for the row at position, or stops playback if a clip is already
     * marked as playing.
     */
    public void playRecord(String path, int position) {
        if (!isPlaying) {
            // The row shows a loading state until the player's onStart fires.
            multiDynamicsModelList.get(position).dynamicsModel.loading = true;
            dynamicAdapter.notifyItemChanged(position, "loading");
            VoiceManager.with(requireActivity()).getPlayerAPI(VoiceType.WAV).startPlay(path, new PlayListener() {
                @Override
                public void onStart() {
                    // onStart takes audio focus, starts the countdown, marks the row playing and
                    // clears its loading state.
                    isPlaying = true;
                    muteAudio(true);
                    handler.post(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.playing = true;
                    dynamicAdapter.notifyItemChanged(position, "voice");
                    multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(position, "loading");
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onComplete() {
                    // onComplete releases focus, stops the countdown and puts back the full length
                    // saved in playTime.
                    isPlaying = false;
                    muteAudio(false);
                    handler.removeCallbacks(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                    multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                    dynamicAdapter.notifyItemChanged(position, "voice");
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    // onError repeats the completion reset and also clears loading, since onStart
                    // may not have run.
                    isPlaying = false;
                    muteAudio(false);
                    handler.removeCallbacks(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                    multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                    dynamicAdapter.notifyItemChanged(position, "voice");
                    multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(position, "loading");
                }
            });
            // isPlaying turns true right after startPlay returns, before onStart, so a second tap
            // while the clip loads goes to stopPlay.
            isPlaying = !isPlaying;
        } else {
            stopPlay();
        }
    }

    /**
     * Stops the clip at oldPosition and resets that row: countdown removed, full length back from
     * playTime, playing flag cleared, player stopped and focus released.
     */
    public void stopPlay() {
        // A row that is still loading has its loading flag cleared, so it does not stay in the
        // loading state after stopping.
        if (multiDynamicsModelList.get(oldPosition).dynamicsModel.loading) {
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
        }
        handler.removeCallbacks(runnable2);
        multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playTime;
        multiDynamicsModelList.get(oldPosition).dynamicsModel.playing = false;
        dynamicAdapter.notifyItemChanged(oldPosition, "voice");
        VoiceManager.with(getLifecycleActivity()).getPlayerAPI(VoiceType.WAV).stopPlay();
        isPlaying = false;
        muteAudio(false);
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment, used only for
     * runnable2.
     */
    private Handler handler = new Handler();
    /**
     * Writes playDuration into the tracked row's voiceLength once a second. Example: a clip of
     * length 3 shows 3, 2, 1, 0; the next run finds -1 and does not post itself again.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (playDuration >= 0) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playDuration;
                dynamicAdapter.notifyItemChanged(oldPosition, "voice");
                handler.postDelayed(this, 1000);
            }
            playDuration--;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The bounds check guards the list index before a row stuck in loading is reset, and a
        // playing clip is stopped when the fragment pauses.
        if (oldPosition != -1 && oldPosition < multiDynamicsModelList.size()) {
            if (multiDynamicsModelList.get(oldPosition).dynamicsModel.loading) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                dynamicAdapter.notifyItemChanged(oldPosition, "loading");
            }
        }
        if (isPlaying) {
            stopPlay();
        }
    }

    /**
     * With bMute true, requests transient focus on STREAM_MUSIC, which asks other players to
     * pause; with false, abandons it. Either way it returns whether the result was
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean muteAudio(boolean bMute) {
        AudioManager mAudioMgr = (AudioManager) getLifecycleActivity().getSystemService(Context.AUDIO_SERVICE);
        int result;
        boolean bRet = false;
        if (bMute) {
            result = mAudioMgr.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bRet = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // The listener registered in the request above is named here when abandoning focus.
            result = mAudioMgr.abandonAudioFocus(mOnAudioFocusChangeListener);
            bRet = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + bRet);
        return bRet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription, drops any pending countdown and releases the voice
        // manager.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        handler.removeCallbacks(runnable2);
        VoiceManager.with(getLifecycleActivity()).onDestroy();
    }

}
