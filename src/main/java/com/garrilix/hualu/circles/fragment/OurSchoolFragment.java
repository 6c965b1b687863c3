/*
 * Shows a paged feed of posts to a user whose student auth status is 2, and a placeholder with a
 * prompt for every other status. loadData posts a JSON page request, wraps each returned
 * FriendDynamicsModel in a MultiOurSchoolDynamicModel row chosen by its contentType, and hands the
 * row list to OurSchoolDynamicAdapter. Clicks start like, share, delete, collect or follow
 * requests. Their results are broadcast on the RxBus CIRCLES_DYNAMIC channel, and the subscription
 * made in initView applies them to the shared row list and refreshes the affected rows. Voice
 * playback shares oldPosition, isPlaying, playDuration and playTime with a one-second countdown
 * runnable, and every stop path restores the row's original length from playTime.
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
import com.garrilix.hualu.circles.adapter.OurSchoolDynamicAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.FriendDynamicsApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RequestLabel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.FragmentOurSchoolBinding;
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

public class OurSchoolFragment extends BaseDarkStatusFragment {

    /**
     * Set in initContentView; initView, loadData and the listeners all reach views through it, so
     * they must run after inflation.
     */
    private FragmentOurSchoolBinding binding;

    /**
     * Built in initView over multiDynamicsModelList, so changes to that list reach the screen only
     * through setList or the notify calls.
     */
    private OurSchoolDynamicAdapter dynamicAdapter;

    /**
     * Rows currently shown; adapter positions, oldPosition and click positions all index into it,
     * and row models are mutated in place by the bus handler and playback code.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();

    /**
     * Raw items of the most recent successful page; replaced on each load and only used to build
     * rows.
     */
    private List<FriendDynamicsModel> dynamicsModelList = new ArrayList<>();

    private View emptyView;

    /**
     * One-based page number sent with each request: reset to 1 on refresh and NEW_DYNAMIC,
     * incremented by load-more when rows exist.
     */
    private int pageNo = 1;

    /**
     * Id of the last shown post, sent as lastItemId; 0 asks for the first page.
     */
    private int loadIndex;

    /**
     * True while the pending load is a load-more, so the response is appended instead of replacing
     * the list.
     */
    private boolean isLoad;

    /**
     * Bus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Relation value copied from the clicked row; goAttention overwrites it with the state after a
     * follow toggle (0, 1, 2 or 3) before broadcasting it.
     */
    public int friendEachOther;

    /**
     * Collection flag copied from the clicked row; collectionDynamic sends its negation as the new
     * mark and flips it on success.
     */
    public boolean isCollection;

    /**
     * Countdown value shown while a voice post plays; starts at the row's voiceLength and
     * runnable2 lowers it by one per 1000 ms tick.
     */
    private long playDuration;

    /**
     * Set to true as soon as playback is requested, not only once audio starts, so a second tap
     * stops instead of starting a second player.
     */
    boolean isPlaying = false;

    /**
     * Created in initView and passed to both requestAudioFocus and abandonAudioFocus in muteAudio,
     * so the same instance must be used for both calls.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    /**
     * Original voiceLength of the row being played, written back into the row on stop, completion
     * and error, because runnable2 overwrites voiceLength with the countdown.
     */
    private long playTime;

    /**
     * Index of the row last chosen for voice playback; -1 until the first voice tap. stopPlay and
     * runnable2 index the list with it without a bounds check.
     */
    private int oldPosition = -1;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it only drives runnable2.
     */
    private Handler handler = new Handler();

    /**
     * Returns a new instance each call; no arguments are attached.
     */
    public static OurSchoolFragment getInstance() {
        return new OurSchoolFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Resets the inherited requestCount each time the view is created; userLike increments it when
     * a like request ends.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the base fragment attaches the returned root
        // itself.
        binding = FragmentOurSchoolBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout's data-binding expressions as the view model.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Binds the multi-state page to the root; a retry resets requestCount and reloads with the
        // current paging fields.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;
                loadData();
            }
        });
        // Inflated without a parent because the adapter adopts it as its empty view.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("暂无相关动态,刷新试试");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        dynamicAdapter = new OurSchoolDynamicAdapter(multiDynamicsModelList);
        // The empty layout is hidden right away so it does not show before the first response;
        // loadData toggles it from the row count.
        dynamicAdapter.setEmptyView(emptyView);
        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        // Registers the child views whose clicks reach the OnItemChildClickListener in
        // initListener; a view missing here never triggers its branch there.
        dynamicAdapter.addChildClickViewIds(R.id.menu, R.id.likeImg, R.id.likeNum, R.id.headImg, R.id.privateChat, R.id.voiceLayout, R.id.shareImg);
        // Load-more stays off until the user has status 2; loadData turns it back on for that
        // status.
        if (GlobalUtil.getUserInfo().studentAuth != 2) {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // Receives events posted by this fragment and by other screens on the same channel, and
        // applies each to matching rows by id or uid. Local actions such as like, delete, collect
        // and follow update the list only when their event comes back through here.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        // Matches on uid, not post id, so every post by that user in the list gets
                        // the new relation value and a partial "attention" rebind.
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {//关注成功
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.uid == rxBusDetailModel.uid) {
                                    multiDynamicsModelList.get(i).dynamicsModel.friendEachOther = rxBusDetailModel.friendEachOther;
                                    dynamicAdapter.notifyItemChanged(i, "attention");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT) {
                            // Adds exactly one comment per event; e.g. commentNum 4 becomes 5 and
                            // only the comment area is rebound.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + 1;
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                            // Sets the flag and lowers likeNum by one. The click handler has
                            // already flipped the flag before posting, so here only the count
                            // actually changes for that row.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                                    multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum - 1;
                                    dynamicAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                            // Mirror of the cancel branch: sets the flag and raises likeNum by
                            // one, e.g. 7 becomes 8.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                                    multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum + 1;
                                    dynamicAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                            // Removes the matching row and animates its removal, followed by
                            // setList on the same list.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.remove(i);
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemRemoved(i);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT_DELETE) {
                            // Adds the event's count as sent, so the sender decides the sign; e.g.
                            // commentNum 5 with count -2 becomes 3.
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + rxBusDetailModel.count;
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.NEW_DYNAMIC) {//清空数据，重新加载
                            // Treats a newly published post as a full refresh: first page, no
                            // lastItemId, and isLoad false so the success callback clears old
                            // rows.
                            isLoad = false;
                            pageNo = 1;
                            loadIndex = 0;
                            loadData();
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_COLLECT) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                // Recommendation rows are skipped, and no row is rebound; the new
                                // flag is read the next time the menu dialog opens for that post.
                                if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                                    if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                        multiDynamicsModelList.get(i).dynamicsModel.collection = rxBusDetailModel.isCollection;
                                    }
                                }
                            }
                        }
                    }
                });

        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Stops playback on any focus change except a transient loss; e.g. AUDIOFOCUS_LOSS
                // stops the voice, AUDIOFOCUS_LOSS_TRANSIENT leaves it playing.
                if (isPlaying && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    stopPlay();
                }
            }
        };
    }

    /**
     * Either requests one page of posts (status 2) or swaps the list for a status-specific
     * placeholder. Paging state comes from pageNo, loadIndex and isLoad, which the refresh and
     * load-more callbacks and the NEW_DYNAMIC event set before calling this.
     */
    @Override
    public void loadData() {
        if (GlobalUtil.getUserInfo().studentAuth == 2) {//学生已经验证校友
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.placeholderLayout.setVisibility(View.GONE);

            // Builds a JSON body from RequestLabel with every filter flag off and ids 0; only the
            // paging fields vary between calls.
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestLabel model = new RequestLabel();
            model.labelId = 0;
            model.pageNo = pageNo;
            // The page size of 30 is the same number the success callback compares against to
            // decide whether more pages exist.
            model.pageSize = 30;
            model.lastItemId = loadIndex;
            model.querySchool = false;
            model.queryFriends = false;
            model.homeQueryVideo = false;
            model.queryOurSchool = false;
            model.newsTypeId = 0;
            model.userId = 0;
            model.queryVideoList = false;
            RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
            EasyHttp.post(this).body(body).api(new FriendDynamicsApi())
                    .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
                        @Override
                        public void onStart(Call call) {
                            super.onStart(call);
                        }

                        @Override
                        public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> data) {
                            super.onSucceed(data);
                            // One callback serves both refresh and load-more, so both indicators
                            // are finished whichever gesture started it.
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            // A non-zero code leaves the list untouched; the indicators were
                            // already stopped above.
                            if (data.getCode() == 0) {

                                //非加载更多时清空旧数据
                                if (!isLoad) {
                                    multiDynamicsModelList.clear();
                                }

                                //判断是否还有更多数据
                                if (data.getData() == null || data.getData().size() < 30) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.setNoMoreData(false);
                                }

                                if (data.getData() != null) {
                                    dynamicsModelList = data.getData();
                                    for (int i = 0; i < dynamicsModelList.size(); i++) {
                                        // Maps contentType to row type: 4 is voice, 1 is text, 2
                                        // and 3 share the image-or-video layout. Any other value
                                        // is dropped, so a page can add fewer rows than it
                                        // returned.
                                        if (dynamicsModelList.get(i).contentType == 4) {
                                            MultiOurSchoolDynamicModel multiDynamics = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                            multiDynamics.dynamicsModel = dynamicsModelList.get(i);
                                            multiDynamicsModelList.add(multiDynamics);
                                        } else if (dynamicsModelList.get(i).contentType == 1) {
                                            MultiOurSchoolDynamicModel multiDynamics = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                            multiDynamics.dynamicsModel = dynamicsModelList.get(i);
                                            multiDynamicsModelList.add(multiDynamics);
                                        } else if (dynamicsModelList.get(i).contentType == 2 || dynamicsModelList.get(i).contentType == 3) {
                                            MultiOurSchoolDynamicModel multiDynamics = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                            multiDynamics.dynamicsModel = dynamicsModelList.get(i);
                                            multiDynamicsModelList.add(multiDynamics);
                                        }
                                    }
                                }

                                // The empty view appears only when the list has no rows after this
                                // response, so an empty load-more page keeps existing rows
                                // visible.
                                if (multiDynamicsModelList == null || multiDynamicsModelList.size() == 0) {
                                    dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                                } else {
                                    dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
                                }
                                dynamicAdapter.setList(multiDynamicsModelList);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Passing false marks the refresh and load-more as failed in the
                            // refresh layout; the rows are left as they were.
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    });
        } else {
            // Status 1 shows a waiting notice with no button, status 3 a rejection notice with a
            // resubmit button, and any other value a prompt to submit school details.
            binding.recyclerView.setVisibility(View.GONE);
            binding.placeholderLayout.setVisibility(View.VISIBLE);
            if (GlobalUtil.getUserInfo().studentAuth == 1) {
                binding.tips.setText("再等等！资料已提交，还在审核中");
                binding.buttonText.setText("");
                binding.buttonText.setVisibility(View.GONE);
                binding.placeholderImg.setBackgroundResource(R.mipmap.illustration_xiaoyou_weishenhe);
            } else if (GlobalUtil.getUserInfo().studentAuth == 3) {
                binding.tips.setText("哎呀！学校信息竟然没通过审核");
                binding.buttonText.setText("重新提交");
                binding.buttonText.setVisibility(View.VISIBLE);
                binding.placeholderImg.setBackgroundResource(R.mipmap.illustration_xiaoyou_weitongguo);
            } else {
                binding.tips.setText("来嘛！告诉小鹿你的学校，更多校友等你来玩");
                binding.buttonText.setText("去提交");
                binding.buttonText.setVisibility(View.VISIBLE);
                binding.placeholderImg.setBackgroundResource(R.mipmap.illustration_xiaoyou_weitijiao);
            }

        }

    }

    /**
     * Click target for the placeholder button: opens DepartmentsActivity only for statuses other
     * than 1 and 2, e.g. 0 or 3.
     */
    public void goAuth(View view) {
        int auth = GlobalUtil.getUserInfo().studentAuth;
        //审核中或已通过时无需再提交
        if (auth != 1 && auth != 2) {
            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Wires the refresh gestures to loadData and routes row and child clicks to the action methods
     * of this fragment.
     */
    @Override
    public void initListener() {

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set first so loadData appends, even on the branch that only finishes the
                // indicator.
                isLoad = true;
                if (GlobalUtil.getUserInfo().studentAuth == 2) {//通过学校认证
                    if (multiDynamicsModelList.size() > 0) {//有数据执行上拉加载下一页的数据
                        // The next page is keyed by the last row's id; e.g. 30 rows ending with id
                        // 9876 send lastItemId 9876 with pageNo 2.
                        loadIndex = multiDynamicsModelList.get(multiDynamicsModelList.size() - 1).dynamicsModel.id;
                        pageNo++;
                    } else {
                        loadIndex = 0;
                        pageNo = 1;
                    }
                } else {
                    // Without status 2 the indicator is finished here, and loadData below then
                    // shows the placeholder rather than requesting.
                    binding.refreshLayout.finishLoadMore();
                }
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always replaces the list, so isLoad is cleared before loadData.
                isLoad = false;
                if (GlobalUtil.getUserInfo().studentAuth == 2) {//通过学校认证
                    binding.refreshLayout.setEnableLoadMore(true);
                    pageNo = 1;
                    loadIndex = 0;
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                // Playback is stopped before reloading because a new list would shift the row that
                // oldPosition points to; the voice manager is also torn down.
                if (isPlaying) {
                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;

                    dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                    stopPlay();
                    VoiceManager.with(getLifecycleActivity()).onDestroy();
                }
                loadData();
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Handling runs only when XClickUtil.isFastDoubleClick(500) returns true;
                // otherwise the tap is ignored.
                if (XClickUtil.isFastDoubleClick(500)) {
                    // Copies the row's relation and collection state into fields that the dialog,
                    // goAttention and collectionDynamic read afterwards.
                    friendEachOther = multiDynamicsModelList.get(position).dynamicsModel.friendEachOther;
                    isCollection = multiDynamicsModelList.get(position).dynamicsModel.collection;
                    if (view.getId() == R.id.menu) {//动态右上角 弹窗
                        CirclesBottomDialog bottomDialog = new CirclesBottomDialog(getContext());
                        bottomDialog.setBackground(getContext().getResources().getColor(R.color.color_F2404040));
                        // Compares the post author's uid with the current user's id; the dialog
                        // uses this to offer delete for own posts and report for others.
                        bottomDialog.setIsSelf(multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id);
                        bottomDialog.setCollection(isCollection);
                        // The collection option is hidden for voice posts.
                        bottomDialog.setIsShowCollectionImg(multiDynamicsModelList.get(position).type == MultiOurSchoolDynamicModel.TYPE_VOICE ? false : true);
                        bottomDialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                            @Override
                            public void reportOrDelete() {
                                // Own posts go through a delete confirmation; others open
                                // ReportActivity with report type 2 and the post id as a string.
                                if (multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id) {//自己
                                    deleteDialog(position);
                                } else {//他人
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

                    } else if (view.getId() == R.id.likeImg || view.getId() == R.id.likeNum) {
                        // The request is sent first, then the flag is flipped locally and the
                        // matching bus event posted; the bus handler then adjusts likeNum. If the
                        // request fails, userLike posts the reverse event based on the flipped
                        // flag.
                        userLike(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                        multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike = !multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike;
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.id = multiDynamicsModelList.get(position).dynamicsModel.id;
                        model.uid = multiDynamicsModelList.get(position).dynamicsModel.uid;
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            model.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                        } else {
                            model.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                        }

                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);

                        // Feedback only on becoming liked: a 200 ms vibration and a 500 ms scale
                        // pulse on the heart, 1.0 to 1.18 to 0.85 and back to 1.0 on both axes.
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            View viewByPosition = dynamicAdapter.getViewByPosition(position, R.id.likeImg);
                            AnimatorSet animatorSet = new AnimatorSet();
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewByPosition, "scaleY", 1.0f, 1.18f, 0.85f, 1.0f);
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewByPosition, "scaleX", 1.0f, 1.18f, 0.85f, 1.0f);
                            scaleY.setInterpolator(new DecelerateInterpolator());
                            scaleX.setInterpolator(new DecelerateInterpolator());
                            animatorSet.playTogether(scaleY, scaleX);
                            animatorSet.setDuration(500);
                            animatorSet.start();
                        }
                    } else if (view.getId() == R.id.headImg) {//点击头像
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        intent.putExtra("id", multiDynamicsModelList.get(position).dynamicsModel.uid);
                        startActivity(intent);
                    } else if (view.getId() == R.id.privateChat) {//私聊
                        privateChat(position);
                    } else if (view.getId() == R.id.voiceLayout) {
                        // While playing, tapping the same row stops it and returns; tapping
                        // another row clears the old row's spinner and stops it before starting
                        // the new one.
                        if (oldPosition != -1) {
                            if (isPlaying) {//播放中：点同一条则停止，点另一条则先停止上一条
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
                        // oldPosition and both length fields are set before the network check, so
                        // an offline tap still moves oldPosition to this row.
                        oldPosition = position;
                        playDuration = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        playTime = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        //判断有无网络
                        if (!NetworkInfoUtil.NetworkInfo(getContext())) {
                            ToastUtils.show("请检查你的网络设置");
                        } else {
                            // The voice URL is read from videoLink.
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
                // The row tap uses the view-scoped check with a 1000 ms window, then opens the
                // post detail screen by id.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    FriendDynamicsModel model = multiDynamicsModelList.get(position).dynamicsModel;
                    Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id", model.id);
                    startActivity(intent);
                }
            }
        });

        dynamicAdapter.setOnPlayVideoListener(new OurSchoolDynamicAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(int postion, int id) {

                // Opens the list video player with source type 2 and the post's id and link; the
                // position parameter indexes the shared row list.
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("source_type", 2);
                intent.putExtra("dynamicsId", multiDynamicsModelList.get(postion).dynamicsModel.id);
                intent.putExtra("videoLink", multiDynamicsModelList.get(postion).dynamicsModel.videoLink);
                startActivity(intent);
            }
        });
    }

    /**
     * Maps the share dialog choice to a ShareSDK platform: 1 is WeChat chat, 2 is WeChat Moments,
     * 3 is QQ; any other value shares nothing.
     */
    public void showShareDialog(int position) {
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
     * Builds title and image per content type, then shares a link to the post's web page. On a
     * completed share it reports the share to the server.
     */
    private void showShare(String platformName, int position) {
        ShareModel shareModel = new ShareModel();
        // Text posts use the full text as title and the author's avatar as image.
        if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1) {//文字
            shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2) {//图文
            // Image and video posts fall back to a generated title naming the author when the text
            // is null or empty.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent != null && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            } else {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的图文动态";
            }
            // The first entry of imgJson supplies the image.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.imgJson.get(0).url;

        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 3) {//视频
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent != null && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            } else {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的视频动态";
            }
            // The image is the video link with an image-processing query that asks for a snapshot
            // frame at time 0.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";

        } else {//语音
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent != null && !multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            } else {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的语音动态";
            }
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }


        //内容显示
        shareModel.content = "上花路，找乐子，校园生活，更精神！";
        //点击内容跳向H5
        shareModel.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + multiDynamicsModelList.get(position).dynamicsModel.id;
        ShareHelper.shareUrl(platformName, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only completion reports to the server; errors and cancels are just logged.
                Log.e("share", "成功");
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
     * Reports a completed share with type 1 and the post id as target; the response is not used.
     */
    public void shareSuccess(int targetId) {
        RequestShareSuccessModel model = new RequestShareSuccessModel();
        model.type = 1;
        model.targetId = targetId;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this).api(new ShareSuccessApi()).body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * Sends the like toggle to the server. The row itself is already updated by the click handler
     * and the bus, so only a failure changes the list: it posts the like back.
     */
    public void userLike(int dynamicsId, int position) {
        // Result handling is limited to onEnd and onFail; onStart is overridden with an empty
        // body.
        EasyHttp.post(this).api(new CirclesLikeApi(dynamicsId)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                // Counts finished like requests in the inherited counter, which onViewCreated and
                // the retry listener reset to 0.
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<Object, Object> data) {
                super.onSucceed(data);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Posts the opposite of the row's current flag; e.g. after a tap set it to true, a
                // failure posts DYNAMIC_LIKE_CANCEL, which sets it back to false and lowers
                // likeNum by one. Only the first row with that id is used.
                for (MultiOurSchoolDynamicModel item : multiDynamicsModelList) {
                    if (item.dynamicsModel.id == dynamicsId) {
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.id = dynamicsId;
                        model.uid = item.dynamicsModel.uid;
                        model.typeEnum = item.dynamicsModel.currentUserIsLike
                                ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                        return;
                    }
                }
            }
        });
    }

    /**
     * With status 2, opens a private RongIM conversation whose target id is the author's uid as a
     * string and whose title is the author's name; otherwise shows the status dialog.
     */
    public void privateChat(int position) {
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            RongIM.getInstance().startConversation(getLifecycleActivity(), Conversation.ConversationType.PRIVATE, multiDynamicsModelList.get(position).dynamicsModel.uid + "", multiDynamicsModelList.get(position).dynamicsModel.userName);
        } else {
            checkAuth();
        }
    }

    /**
     * All three dialogs ignore outside touches and the back key. Status 3 confirms into
     * DepartmentsActivity, status 1 confirms with no action, and any other status shows the school
     * prompt that also leads to DepartmentsActivity.
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {//审核失败
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    new CustomAuthStatusDialog(getLifecycleActivity()).setConfirmText("确定").setCancelText("取消")
                            .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看").setStatus(GlobalUtil.getUserInfo().studentAuth)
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
                            })
            ).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    new CustomAuthStatusDialog(getLifecycleActivity()).setConfirmText("确定").setCancelText("取消")
                            .setContent("您的资料正在审核之中，需要等待审核通过！").setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            })
            ).show();
        } else {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    new CustomNextSchoolDialog(getLifecycleActivity()).setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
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
                            })
            ).show();
        }
    }

    //关注 parentPos 父级 index当前item
    public void goAttention(int uid, int parentPos, int index) {
        // On code 0, derives the new relation from the row at parentPos and broadcasts it as
        // ATTENTION: 1 becomes 0 and 3 becomes 2 (unfollow), 2 becomes 3 and any other value
        // becomes 1 (follow). The bus handler then writes it into every row by that user.
        EasyHttp.post(this)
                .api(new AttentionApi(uid))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        if (data.getCode() == 0) {
                            RxBusDetailModel model = new RxBusDetailModel();
                            model.uid = multiDynamicsModelList.get(parentPos).dynamicsModel.uid;
                            if (multiDynamicsModelList.get(parentPos).dynamicsModel.friendEachOther == 1) {//取消关注(单向)
                                friendEachOther = 0;
                                ToastUtils.show("取消成功");
                            } else if (multiDynamicsModelList.get(parentPos).dynamicsModel.friendEachOther == 3) {//取消关注(互关)
                                friendEachOther = 2;
                                ToastUtils.show("取消成功");
                            } else if (multiDynamicsModelList.get(parentPos).dynamicsModel.friendEachOther == 2) {//关注(单向)
                                friendEachOther = 3;
                                ToastUtils.show("关注成功");
                            } else {
                                ToastUtils.show("关注成功");
                                friendEachOther = 1;
                            }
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

    public void collectionDynamic(int uid, int id) {
        // Sends the negation of isCollection as the mark with type 2, so the field must hold the
        // clicked row's flag, which the child-click handler sets before the dialog opens.
        EasyHttp.get(this).api(new CollectionCompilationApi().setUid(uid)
                .setNewsType(id).setMark(!isCollection).setType(2))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);

                    }

                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        // Any success callback flips the field and broadcasts DYNAMIC_COLLECT with
                        // the new value; the response code is not checked here.
                        isCollection = !isCollection;
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.id = id;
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
     * Asks for confirmation; only the confirm button calls deleteCircles with the row's post id
     * and position.
     */
    public void deleteDialog(int position) {
        new XPopup.Builder(getLifecycleActivity()).asCustom(new CustomTextDialog(getLifecycleActivity()).setConfirmText("确定删除")
                .setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setTitle("温馨提示").setContent("确定要删除这条动态吗？")
                .setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteCircles(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                    }
                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    public void deleteCircles(int id, int pos) {
        // The row model is captured before the request so its uid is still available when the
        // callback runs.
        final FriendDynamicsModel deleted = multiDynamicsModelList.get(pos).dynamicsModel;
        EasyHttp.post(this)
                .api(new CirclesDeleteApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.typeEnum = TypeEnum.DYNAMIC_DELETE;
                        model.id = id;
                        model.uid = deleted.uid;
                        // Playback is stopped before the delete event is posted, because the bus
                        // handler removes the row and stopPlay indexes the list with oldPosition.
                        if (pos == oldPosition) {
                            if (isPlaying) {
                                stopPlay();
                            }
                        }
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * When idle, marks the row as loading and starts the WAV player; the listener updates the
     * shared flags as playback starts, fails or completes. When already playing, it only stops.
     */
    public void playRecord(String soundAddress, int position) {

        //播放与暂停
        if (!isPlaying) {
            multiDynamicsModelList.get(position).dynamicsModel.loading = true;

            dynamicAdapter.notifyItemChanged(position, "loading");
            VoiceManager.with(requireActivity()).getPlayerAPI(VoiceType.WAV)
                    .startPlay(soundAddress, new PlayListener() {
                        @Override
                        public void onStart() {
                            isPlaying = true;
                            muteAudio(true);
                            // Starts the countdown at once; runnable2 then reschedules itself
                            // every second.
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
                            // Failure restores the original length, clears both the playing and
                            // loading marks, and cancels the countdown.
                            multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                            multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                            dynamicAdapter.notifyItemChanged(position, "voice");

                            multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                            dynamicAdapter.notifyItemChanged(position, "loading");
                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onComplete() {
                            // Completion restores the length and clears the playing mark. The
                            // loading mark was already cleared when playback started.
                            isPlaying = false;
                            muteAudio(false);
                            handler.removeCallbacks(runnable2);
                            multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                            multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                            dynamicAdapter.notifyItemChanged(position, "voice");
                        }
                    });
            // In this branch isPlaying was false, so this sets it to true before onStart fires,
            // letting a quick second tap reach stopPlay.
            isPlaying = !isPlaying;
        } else {
            stopPlay();
        }
    }

    /**
     * Writes playDuration into the playing row while it is not negative and reschedules itself,
     * then decrements. E.g. a length of 3 shows 3, 2, 1 and 0; the next run sees -1 and does not
     * reschedule.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (playDuration >= 0) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playDuration;
                dynamicAdapter.notifyItemChanged(oldPosition, "voice");
                handler.postDelayed(runnable2, 1000);
            }
            playDuration--;
        }
    };

    /**
     * Requires oldPosition to be a valid row index. It clears a pending spinner, cancels the
     * countdown, restores the saved length, stops the player, and releases audio focus.
     */
    public void stopPlay() {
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

    @Override
    public void onPause() {
        super.onPause();
        // Here oldPosition is bounds-checked against the current list before its spinner is
        // cleared, because a reload may have shrunk the list.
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
     * 手机锁音
     *
     * @param bMute true 为静音， false 为取消静音
     * @return 静音取消静音是否成功
     */
    public boolean muteAudio(boolean bMute) {
        // Despite the name, it requests transient audio focus on the music stream when asked to
        // mute and abandons it otherwise; true means the request was granted.
        AudioManager am = (AudioManager) getLifecycleActivity().getSystemService(Context.AUDIO_SERVICE);
        boolean bSuccess = false;
        if (bMute) {
            int result = am.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bSuccess = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(mOnAudioFocusChangeListener);
            bSuccess = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + bSuccess);
        return bSuccess;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription so events stop touching this fragment's list after
        // destruction.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Cancels any pending countdown tick and releases the voice manager tied to the activity.
        handler.removeCallbacks(runnable2);
        VoiceManager.with(getLifecycleActivity()).onDestroy();
    }
}
