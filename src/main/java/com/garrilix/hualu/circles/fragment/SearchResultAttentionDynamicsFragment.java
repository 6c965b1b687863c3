/*
 * Shows search results for dynamics in a paged list and keeps each row in step with attention,
 * comment, like, delete and collect events from the app's RxBus. refreshLayout(keyword) or a pull
 * to refresh resets to page one and calls search(), which posts a JSON query and then replaces or
 * appends rows by content type; load more increments pageNo and appends. Row taps open screens,
 * send like, collect or delete requests, or play a voice clip, and these actions post a
 * CIRCLES_DYNAMIC event that the subscription made in initView applies to the list. Voice playback
 * shares oldPosition, isPlaying, playDuration and playTime with runnable2, which counts the shown
 * length down each second, and with stopPlay, which restores it.
 */
package com.garrilix.hualu.circles.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.circles.adapter.SearchResultDynamicAdapter;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CirclesSearchAttentionDynamicApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RequestCirclesSearchModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.FragmentSearchResultAttentionDynamicsBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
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
 * initListener needs initView to have run first, because it registers its listeners on the
 * dynamicAdapter that initView creates.
 */
public class SearchResultAttentionDynamicsFragment extends BaseDarkStatusFragment {

    private FragmentSearchResultAttentionDynamicsBinding binding;
    private SearchResultDynamicAdapter dynamicAdapter;
    /**
     * Rows given to the adapter, each wrapping a FriendDynamicsModel with a view type; search()
     * fills it and the bus handler edits it in place, with changes pushed through notify calls or
     * setList.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();

    private Disposable subscribe;

    /**
     * One-based page index sent to the server; load more increments it before searching and a
     * failed load more decrements it again.
     */
    private int pageNo = 1;
    private View emptyView;
    /**
     * Chooses append versus replace in search(): true after load more, false after a refresh or a
     * new keyword.
     */
    private boolean isLoad;
    private String keyWord;
    /**
     * Collection state of the row last tapped, copied in the child-click handler;
     * collectionDynamic sends its negation as the mark and flips it on success.
     */
    public boolean isCollection;
    /**
     * Copied from the tapped row's friendEachOther on each child click.
     */
    public int friendEachOther;
    /**
     * Set true right after a clip is requested and again in onStart, and cleared on stop, error
     * and completion; it guards the stopPlay calls and the focus listener.
     */
    boolean isPlaying = false;
    /**
     * -1 until a voice row is tapped and after each refresh or new keyword; otherwise the index of
     * the row whose clip is current.
     */
    private int oldPosition = -1;
    /**
     * Counts down from the clip's voiceLength by one on each runnable2 tick and is the value
     * written into the row while playing.
     */
    private long playDuration; //语音时长

    /**
     * Schedules runnable2; each tick reposts itself one second later, and removeCallbacks ends the
     * countdown on stop, error, completion and destroy.
     */
    private Handler handler = new Handler();
    /**
     * Untouched copy of the clip's voiceLength, written back to the row when playback ends so the
     * countdown value does not stay in the row.
     */
    private long playTime; //原语音时长

    /**
     * Created in initView and passed to both requestAudioFocus and abandonAudioFocus in muteAudio,
     * so the same instance identifies the focus request being released.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    /**
     * Takes no arguments; the keyword arrives later through refreshLayout.
     */
    public static SearchResultAttentionDynamicsFragment getInstance() {
        return new SearchResultAttentionDynamicsFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets requestCount each time the view is created; the retry listener also resets it and
        // userLike's onEnd increments it.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = FragmentSearchResultAttentionDynamicsBinding.inflate(inflater, parent, false);
        // Binds the fragment as the layout's viewModel so the layout's bindings can reach its
        // public members.
        binding.setViewModel(this);

        return binding.getRoot();
    }

    @Override
    public void initView() {

        // The empty view is built once with its own image and hint and handed to the adapter.
        emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无搜索结果，换个关键词试试");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        dynamicAdapter = new SearchResultDynamicAdapter(multiDynamicsModelList);
        dynamicAdapter.setEmptyView(emptyView);
        // Hidden right away so it does not show before the first response; after that only
        // search() decides its visibility.
        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();


        // Only the views listed here send taps to the OnItemChildClickListener set in
        // initListener; a view missing from this list gets no child-click callback.
        dynamicAdapter.addChildClickViewIds(R.id.menu, R.id.likeImg, R.id.likeNum, R.id.headImg, R.id.privateChat, R.id.voiceLayout, R.id.shareImg);


        // Single subscription to CIRCLES_DYNAMIC events; this fragment's own like, delete and
        // collect actions post to this key and rely on this handler to change the rows, and
        // onDestroy disposes it. Rows are matched by dynamic id, except attention changes, which
        // match by author uid so every row by that user is updated.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.uid == rxBusDetailModel.uid) {
                                    multiDynamicsModelList.get(i).dynamicsModel.friendEachOther = rxBusDetailModel.friendEachOther;
                                    dynamicAdapter.notifyItemChanged(i, "attention");                              }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT) {
                            // A new comment adds one to each matching row's commentNum and rebinds
                            // only the comment area through the payload.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + 1;
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) { //取消点赞
                            // Cancel and OK set the flag outright instead of toggling it, so the
                            // result is the same even though the tap already flipped it; only
                            // likeNum moves, by one. For example, a row with likeNum 5 that is
                            // liked becomes liked with 6.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                                    multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum - 1;
                                    dynamicAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) { //点赞
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                                    multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum + 1;
                                    dynamicAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    // Removes the matching row, then resets the adapter's list and
                                    // animates the removal at the same index.
                                    multiDynamicsModelList.remove(i);
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemRemoved(i);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT_DELETE) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    // Adds the event's count to commentNum, so the sign and size
                                    // of the change come from whoever posted the event.
                                    multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + rxBusDetailModel.count;
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_COLLECT) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                // Recommend rows are skipped, and the flag changes without a
                                // notify call, so it shows only when the row is next bound or when
                                // the menu reads it on the next tap.
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND && multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.collection = rxBusDetailModel.isCollection;
                                }
                            }
                        }
                    }
                });

        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // While a clip plays, any focus change except a transient loss stops it; a
                // transient loss leaves the clip running.
                if (isPlaying && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    //失去音频焦点
                    stopPlay();

                }

            }
        };

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer container) {
                // Retry restarts from page one with the stored keyword and goes through
                // refreshLayout, so playback is reset as well.
                requestCount = 0;
                refreshLayout(keyWord);
            }
        });
    }

    //搜索
    public void search() {
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestCirclesSearchModel requestCirclesSearchModel = new RequestCirclesSearchModel();
        requestCirclesSearchModel.pageNo = pageNo;
        // Page size is 30; the no-more-data check in onSucceed compares against the same number,
        // so both must change together.
        requestCirclesSearchModel.pageSize = 30;
        requestCirclesSearchModel.searchKey = keyWord;

        // The request model is serialised with the shared Gson instance into a JSON body.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestCirclesSearchModel), parse);
        EasyHttp.post(this)
                .api(new CirclesSearchAttentionDynamicApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {


                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // Both finish calls run on every response, whichever gesture started it,
                        // so neither spinner is left running.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A non-zero code leaves the list and paging state untouched apart from
                        // stopping the spinners.
                        if (mDatas.getCode() == 0) {
                            // A refresh replaces the rows; load more keeps them and appends the
                            // new page.
                            if (!isLoad) {
                                multiDynamicsModelList.clear();
                            }

                            // A short page ends paging: with 30 rows returned, load more stays
                            // enabled; with 12 rows or null data, the footer shows no more data.
                            if (mDatas.getData() == null || mDatas.getData().size() < 30) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }

                            if (mDatas.getData() != null) {
                                for (int i = 0; i < mDatas.getData().size(); i++) {
                                    // Maps server contentType to row type: 4 is voice, 1 is text,
                                    // 2 or 3 is image or video; any other value is skipped and
                                    // gets no row.
                                    if (mDatas.getData().get(i).contentType == 4) {
                                        MultiOurSchoolDynamicModel multiDynamicsModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                        multiDynamicsModel.dynamicsModel = mDatas.getData().get(i);
                                        multiDynamicsModelList.add(multiDynamicsModel);
                                    } else if (mDatas.getData().get(i).contentType == 1) {
                                        MultiOurSchoolDynamicModel multiDynamicsModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                        multiDynamicsModel.dynamicsModel = mDatas.getData().get(i);
                                        multiDynamicsModelList.add(multiDynamicsModel);
                                    } else if (mDatas.getData().get(i).contentType == 2 || mDatas.getData().get(i).contentType == 3) { //图片、视频
                                        MultiOurSchoolDynamicModel multiDynamicsModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                        multiDynamicsModel.dynamicsModel = mDatas.getData().get(i);
                                        multiDynamicsModelList.add(multiDynamicsModel);
                                    }
                                }
                            }
                            // The empty view shows only when no rows remain after the merge, so a
                            // load more that returns nothing keeps the earlier rows visible.
                            if (multiDynamicsModelList != null && multiDynamicsModelList.size() != 0) {
                                dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
                            } else {
                                dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }

                            // Full rebind, since a refresh may have replaced every row.
                            dynamicAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the load-more increment so the same page is asked for again:
                        // pageNo goes from 2 to 3 for load more, the request fails, it drops back
                        // to 2, and the next load more requests page 3 again.
                        if (isLoad) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }


    //收藏动态
    public void collectionDynamic(int uid, int newsId) {
        // The mark is the negation of isCollection, which the child-click handler copied from the
        // tapped row just before the menu opened; type is fixed at 2.
        EasyHttp.get(this)
                .api(new CollectionCompilationApi()
                        .setUid(uid).setNewsType(newsId)
                        .setMark(!isCollection)
                        .setType(2))

                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<Object, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // The cached flag is toggled only on success, and the DYNAMIC_COLLECT
                        // event updates the matching non-recommend rows through the bus handler.
                        isCollection = !isCollection;
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.id = newsId;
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

    //删除动态弹出框
    public void deleteDialog(int position) {

        new XPopup.Builder(getLifecycleActivity())
                .asCustom(new CustomTextDialog(getLifecycleActivity())
                        .setConfirmText("确定删除").setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("取消")
                        .setTitle("温馨提示")
                        .setContent("确定要删除这条动态吗？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The row is read when the user confirms, so position must still
                                // point at the same dynamic at that moment.
                                deleteCircles(multiDynamicsModelList.get(position).dynamicsModel.id, position);

                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).show();
    }

    //删除动态
    public void deleteCircles(int id, int position) {
        // The row is captured before the request so its uid is still available in onSucceed,
        // whatever happens to the list meanwhile.
        final FriendDynamicsModel deleted = multiDynamicsModelList.get(position).dynamicsModel;
        EasyHttp.post(this)
                .api(new CirclesDeleteApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<Object, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // The list is not edited here; the DYNAMIC_DELETE event removes the row in
                        // the bus handler, so playback of that row is stopped first.
                        if (position == oldPosition && isPlaying) {
                            stopPlay();
                        }
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_DELETE;
                        rxBusDetailModel.id = id;
                        rxBusDetailModel.uid = deleted.uid;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //点赞
    public void userLike(int id, int position) {
        // The tap handler flips the like flag and posts the matching event right after calling
        // this, so the server call confirms a change that is already shown; only failure needs
        // work here.
        EasyHttp.post(this)
                .api(new CirclesLikeApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    // super.onStart is not called here, unlike onSucceed and onFail.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(MDatas<Object, Object> mDatas) {
                        super.onSucceed(mDatas);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure, posts the reverse of the row's current flag and stops at the
                        // first row with this id. For example, a row liked by the tap with likeNum
                        // 6 gets DYNAMIC_LIKE_CANCEL and returns to unliked with 5.
                        for (MultiOurSchoolDynamicModel item : multiDynamicsModelList) {
                            if (item.dynamicsModel.id == id) {
                                RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                                rxBusDetailModel.id = id;
                                rxBusDetailModel.uid = item.dynamicsModel.uid;
                                rxBusDetailModel.typeEnum = item.dynamicsModel.currentUserIsLike
                                        ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Counts finished like requests whatever their outcome.
                        requestCount++;
                    }
                });
    }

    //私聊
    public void privateChat(int position) {

        // Chat opens only for studentAuth 2; the target id is the author's uid as a string and the
        // conversation title is the author's name.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
            String targetId = multiDynamicsModelList.get(position).dynamicsModel.uid + "";
            RongIM.getInstance().startConversation(getLifecycleActivity(), mConversationType, targetId, multiDynamicsModelList.get(position).dynamicsModel.userName);

        } else {
            checkAuth();
        }
    }

    //检测用户认证状态
    public void checkAuth() {
        // Branches on studentAuth: 3 and any value other than 1 offer a route to
        // DepartmentsActivity, while 1 only informs. Each dialog here ignores outside taps and the
        // back key.
        if (GlobalUtil.getUserInfo().studentAuth == 3) { //驳回、重新提交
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
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) { //待审核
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
            // Covers every status other than 3 and 1.
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false)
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

    @Override
    public void initListener() {

        // One listener serves both gestures, and search() tells them apart through isLoad.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                isLoad = true;
                // Incremented before the request because search() reads pageNo when it builds the
                // body.
                pageNo++;
                search();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                search();

                // search() only sends the request here and its rows replace the list later in the
                // response callback, so oldPosition still points at the playing row when it is
                // reset and stopped.
                if (isPlaying) {
                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                    stopPlay();
                    // Also releases the VoiceManager player after stopping.
                    VoiceManager.with(getLifecycleActivity()).onDestroy();

                }
                // Forgets the playing row, since indices will refer to the new result set.
                oldPosition = -1;

            }
        });

        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tap handling runs only when XClickUtil.isFastDoubleClick(500) returns true.
                if (XClickUtil.isFastDoubleClick(500)) {
                    // The row's friend and collection state are cached before branching so
                    // collectionDynamic can later send the opposite mark.
                    friendEachOther = multiDynamicsModelList.get(position).dynamicsModel.friendEachOther;
                    isCollection = multiDynamicsModelList.get(position).dynamicsModel.collection;
                    if (view.getId() == R.id.menu) { //举报、删除、收藏
                        CirclesBottomDialog dialog = new CirclesBottomDialog(getContext());
                        dialog.setBackground(getContext().getResources().getColor(R.color.color_F2404040));
                        // Own dynamics get delete in the menu and others get report; the same uid
                        // check is repeated when the action is picked.
                        boolean isSelf = multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id;
                        dialog.setIsSelf(isSelf);
                        dialog.setCollection(isCollection);
                        // The collection option is hidden for voice rows.
                        dialog.setIsShowCollectionImg(multiDynamicsModelList.get(position).type == MultiOurSchoolDynamicModel.TYPE_VOICE ? false : true);
                        dialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                            @Override
                            public void reportOrDelete() {
                                if (multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id) {
                                    deleteDialog(position);
                                } else { //举报
                                    Intent intent = new Intent(getContext(), ReportActivity.class);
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

                    } else if (view.getId() == R.id.likeImg || view.getId() == R.id.likeNum) { //点赞
                        userLike(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                        // Optimistic toggle: the flag flips locally and the posted event adjusts
                        // likeNum through the bus handler before the server answers; userLike's
                        // onFail reverses it.
                        multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike = !multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike;
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.id = multiDynamicsModelList.get(position).dynamicsModel.id;
                        rxBusDetailModel.uid = multiDynamicsModelList.get(position).dynamicsModel.uid;
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                        } else {
                            rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                        }
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            // Only a new like vibrates for 200 ms and animates the like icon.
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            View viewByPosition = dynamicAdapter.getViewByPosition(position, R.id.likeImg);

                            final AnimatorSet animSet = new AnimatorSet();
                            // Both axes scale 1, 1.18, 0.85, 1 together over 500 ms with
                            // deceleration, a short pop that ends at normal size.
                            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(viewByPosition, "scaleY", 1f, 1.18f, 0.85f, 1f);
                            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(viewByPosition, "scaleX", 1f, 1.18f, 0.85f, 1f);
                            scaleYAnim.setInterpolator(new DecelerateInterpolator());
                            scaleXAnim.setInterpolator(new DecelerateInterpolator());
                            animSet.playTogether(scaleYAnim, scaleXAnim);
                            animSet.setDuration(500).start();
                        }
                    } else if (view.getId() == R.id.headImg) { //头像
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        intent.putExtra("id", multiDynamicsModelList.get(position).dynamicsModel.uid);
                        startActivity(intent);
                    } else if (view.getId() == R.id.privateChat) { //私聊
                        privateChat(position);
                    } else if (view.getId() == R.id.voiceLayout) { //语音
                        // If a clip is playing, a tap on the same row only stops it and returns,
                        // so a second tap acts as a pause; a tap on another row clears the old
                        // row's spinner and stops it before the new clip starts.
                        if (oldPosition != -1 && isPlaying) {
                            if (oldPosition == position) {
                                stopPlay();
                                return;
                            }

                            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                            stopPlay();

                        }
                        // Both duration fields start from the clip's voiceLength; playDuration
                        // counts down and playTime keeps the value to restore.
                        oldPosition = position;
                        playDuration = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        playTime = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        // Without a network only the toast is shown, although oldPosition and the
                        // durations have already been updated.
                        if (!NetworkInfoUtil.NetworkInfo(getContext())) { //无网络
                            ToastUtils.show("请检查你的网络设置");
                        } else { //有网络
                            playRecord(multiDynamicsModelList.get(position).dynamicsModel.videoLink, position);
                        }
                    } else if (view.getId() == R.id.shareImg) { //分享
                        showShareDialog(position);
                    }
                }
            }
        });

        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen only when the two-argument XClickUtil check with 1000
                // returns true.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    FriendDynamicsModel listData = multiDynamicsModelList.get(position).dynamicsModel;
                    Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id", listData.id);
                    startActivity(intent);

                }
            }
        });

        dynamicAdapter.setOnPlayVideoListener(new SearchResultDynamicAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(int position, int id) {
                // The video screen receives the dynamic's id and link and the search keyword, with
                // enableLoadMore true and source_type 4.
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("enableLoadMore", true);
                intent.putExtra("source_type", 4);
                intent.putExtra("dynamicsId", multiDynamicsModelList.get(position).dynamicsModel.id);
                intent.putExtra("videoLink", multiDynamicsModelList.get(position).dynamicsModel.videoLink);
                intent.putExtra("searchKey", keyWord);
                startActivity(intent);
            }
        });

    }

    //显示分享弹框
    public void showShareDialog(int position) {
        new ShareDialog(getContext()).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                // Types 1 to 3 pick a share platform; any other value does nothing.
                if (type == 1) { //微信好友
                    showShare(Wechat.NAME, position);
                } else if (type == 2) { //微信朋友圈
                    showShare(WechatMoments.NAME, position);
                } else if (type == 3) { //QQ
                    showShare(QQ.NAME, position);
                }
            }
        }).show();
    }

    //分享到指定平台
    private void showShare(String platformName, int position) {
        ShareModel shareModel = new ShareModel();
        // Title and image depend on contentType: text uses the content and the author's avatar,
        // while image, video and other types use the content or a fallback title naming the
        // author.
        if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1) {
            shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2) {//图片动态
            if ((multiDynamicsModelList.get(position).dynamicsModel.newsContent != null) && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {//有内容
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            } else {//无内容
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的图文动态";
            }
            // Uses the first image, so an image dynamic must have at least one entry in imgJson.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.imgJson.get(0).url;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 3) {//视频动态
            if ((multiDynamicsModelList.get(position).dynamicsModel.newsContent != null) && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {//有内容
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            } else {//无内容
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的视频动态";
            }
            // Appends an image-processing query to the video URL so the share image is a snapshot
            // frame of the video.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
        } else {
            if ((multiDynamicsModelList.get(position).dynamicsModel.newsContent != null) && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {//有内容
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            } else {//无内容
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的语音动态";
            }
            // The remaining types, voice among them, share the author's avatar as the image.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }
        shareModel.content = "上花路，找乐子，校园生活，更精神！";
        // The share link is the dynamic page URL with the dynamic id as its id query parameter.
        shareModel.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + multiDynamicsModelList.get(position).dynamicsModel.id;
        ShareHelper.shareUrl(platformName, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");
                // Only a completed share is reported to the server; errors and cancels are only
                // logged. The row is read again at the position when this callback fires.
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

    //分享成功
    public void shareSuccess(int targetId) {
        RequestShareSuccessModel requestShareSuccessModel = new RequestShareSuccessModel();
        // Type is fixed at 1 and targetId is the dynamic id; the JSON body is built the same way
        // as in search().
        requestShareSuccessModel.type = 1;
        requestShareSuccessModel.targetId = targetId;

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestShareSuccessModel), parse);
        EasyHttp.post(this)
                .api(new ShareSuccessApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> mDatas) {
                        super.onSucceed(mDatas);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * Entry point for a new keyword: resets paging, stores the keyword and searches, then stops
     * any playing clip and forgets oldPosition, matching the pull-to-refresh handler.
     */
    public void refreshLayout(String keyWord) {
        isLoad = false;
        pageNo = 1;
        this.keyWord = keyWord;
        search();

        if (isPlaying) {
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
            stopPlay();
            VoiceManager.with(getLifecycleActivity()).onDestroy();

        }
        oldPosition = -1;

    }

    /**
     * Empty, so nothing is fetched until refreshLayout supplies a keyword.
     */
    @Override
    public void loadData() {


    }


    //播放语音
    public void playRecord(String url, int position) {
        // Start path: the row shows a loading spinner until the player's onStart reports that the
        // clip is running.
        if (!isPlaying) {
            multiDynamicsModelList.get(position).dynamicsModel.loading = true;
            dynamicAdapter.notifyItemChanged(position, "loading");

            // Clips play through VoiceManager's WAV player; the listener's callbacks update the
            // row captured by position.
            VoiceManager.with(requireActivity()).getPlayerAPI(VoiceType.WAV).startPlay(url, new PlayListener() {
                @Override
                public void onStart() {
                    // onStart claims audio focus through muteAudio, starts the countdown at once
                    // through the handler, and swaps the row from loading to playing.
                    isPlaying = true;
                    muteAudio(true);
                    handler.post(runnable2);

                    multiDynamicsModelList.get(position).dynamicsModel.playing = true;
                    dynamicAdapter.notifyItemChanged(position, "voice");
                    multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(position, "loading");
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    isPlaying = false;
                    muteAudio(false);
                    handler.removeCallbacks(runnable2);
                    // Error and completion both write playTime back so the row shows the full
                    // length again instead of the last countdown value.
                    multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                    multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                    dynamicAdapter.notifyItemChanged(position, "voice");
                    multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(position, "loading");
                }

                @Override
                public void onComplete() {
                    isPlaying = false;
                    muteAudio(false);
                    handler.removeCallbacks(runnable2);
                    multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                    multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                    dynamicAdapter.notifyItemChanged(position, "voice");
                }

                @Override
                public void onStop() {

                }
            });
            // isPlaying becomes true as soon as playback is requested, before onStart, so a second
            // tap during loading goes to stopPlay.
            isPlaying = !isPlaying;
        } else {
            // Already playing: the tap stops the current clip instead of starting another.
            stopPlay();

        }
    }

    /**
     * Reads the row at oldPosition, so it must be called only while that index points at the
     * clip's row; callers check isPlaying or oldPosition first.
     */
    public void stopPlay() {
        // Clears a spinner left over when the clip has not yet reached onStart.
        if (multiDynamicsModelList.get(oldPosition).dynamicsModel.loading) {
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
        }
        handler.removeCallbacks(runnable2);
        multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playTime;
        multiDynamicsModelList.get(oldPosition).dynamicsModel.playing = false;
        dynamicAdapter.notifyItemChanged(oldPosition, "voice");
        // The player is stopped after the row is reset, and audio focus is released last.
        VoiceManager.with(getLifecycleActivity()).getPlayerAPI(VoiceType.WAV).stopPlay();
        isPlaying = false;
        muteAudio(false);
    }

    //失去焦点
    @Override
    public void onPause() {
        super.onPause();
        // Bounds-checked because the list may have been replaced or shortened since the clip was
        // chosen.
        if (oldPosition != -1 && oldPosition < multiDynamicsModelList.size() && multiDynamicsModelList.get(oldPosition).dynamicsModel.loading) {
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
        }
        // Playback does not continue behind a paused fragment.
        if (isPlaying) {
            stopPlay();

        }
    }

    //每秒刷新剩余语音时长
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {


            // Each tick shows playDuration down to 0 and reschedules; the tick after 0 stops
            // rescheduling. For a voiceLength of 3 the row shows 3, 2, 1, 0, one second apart.
            if (playDuration >= 0) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playDuration;
                dynamicAdapter.notifyItemChanged(oldPosition, "voice");
                handler.postDelayed(runnable2, 1000);
            }
            // Decrements after the check, so the first value shown is the full length.
            playDuration--;

        }
    };


    /**
     * 对音频焦点进行监听，可控制后台音频(实现音频暂停或静音)
     *
     * @param bMute true-暂停后台音乐；false-取消暂停
     * @return 音频焦点请求或释放是否成功
     */
    public boolean muteAudio(boolean bMute) {
        // Fetches the AudioManager through the host activity on each call.
        AudioManager mAudioManager = (AudioManager) getLifecycleActivity().getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (bMute) {
            // A transient gain on the music stream asks other audio to pause instead of stopping
            // for good; abandoning with the same listener lets it resume.
            result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            result = mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }

        // requestAudioFocus and abandonAudioFocus both report success as
        // AUDIOFOCUS_REQUEST_GRANTED, so the result says whether the request or release went
        // through.
        boolean mIsMute = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + mIsMute);
        return mIsMute;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps bus events from touching the list after the fragment is destroyed.
        if(subscribe!=null&&!subscribe.isDisposed()){
            subscribe.dispose();
        }
        handler.removeCallbacks(runnable2);
        // Releases the VoiceManager player together with the countdown.
        VoiceManager.with(getLifecycleActivity()).onDestroy();
    }
}
