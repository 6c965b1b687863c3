/*
 * Shows keyword search results for circle dynamics as a paged, pull-to-refresh list and handles
 * the actions on each row: like, follow, collect, delete or report, private chat, share, video and
 * inline voice playback. A caller sets the keyword through refreshLayout, which resets paging and
 * calls search. search turns each returned FriendDynamicsModel into a typed row in
 * multiDynamicsModelList, the list the adapter renders. Row actions send HTTP requests and post
 * RxBusDetailModel events on RxBusContans.CIRCLES_DYNAMIC, and the subscriber set up in initView
 * applies any such event to the matching rows. Voice playback state lives in isPlaying,
 * oldPosition, playDuration and playTime, and stopPlay, onPause and onDestroy tear it down.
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
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.circles.adapter.SearchResultDynamicAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CirclesSearchApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.DynamicsFragmentBinding;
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

public class DynamicsFragment extends BaseDarkStatusFragment {

    private DynamicsFragmentBinding binding;

    private SearchResultDynamicAdapter dynamicAdapter;
    /**
     * Backing list shared with dynamicAdapter, which initView builds on this same list. Rows are
     * changed in place and the adapter is notified by index, so every position used in this class
     * indexes this list.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();

    /**
     * One-based page index sent to CirclesSearchApi. Refreshes reset it to 1, each load-more
     * increments it before searching, and a failed load-more rolls it back.
     */
    private int pageNo = 1;

    /**
     * RxBus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Scratch copy of the clicked row's friendEachOther. The child-click handler sets it, and
     * goAttention overwrites it with the new state before posting.
     */
    public int friendEachOther;

    /**
     * Attached as the adapter's empty layout, which stays hidden until a successful search leaves
     * the list empty.
     */
    private View emptyView;
    /**
     * True while the running search is a load-more, which appends. False for a refresh, which
     * clears the list first and does not roll back pageNo on failure.
     */
    private boolean isLoad;
    /**
     * Last keyword passed to refreshLayout. onRefresh, onLoadMore and the retry handler search
     * with it again.
     */
    private String keyWord;
    /**
     * May be null. It is notified with the server's total count when the first page of a search
     * succeeds with data.
     */
    private OnSearchResultCountListener listener;

    public void setOnSearchResultCountListener(OnSearchResultCountListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the total hit count of a search. resultCount receives result.getTotalCount()
     * from page 1 only.
     */
    public interface OnSearchResultCountListener {

        void resultCount(int count);
    }


    /**
     * Plain factory with no arguments. The keyword arrives later through refreshLayout.
     */
    public static DynamicsFragment getInstance() {
        return new DynamicsFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the counter that userLike's onEnd increments.
        requestCount = 0;

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DynamicsFragmentBinding.inflate(inflater, container, false);
        // Hands this fragment to the generated binding as its viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * Builds the empty view, the adapter on multiDynamicsModelList, the RxBus subscriber, the
     * audio focus listener and the retry container. initListener and muteAudio depend on objects
     * created here.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {

        // The empty view is inflated once, with its own illustration and hint text, and reused for
        // every search.
        emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无搜索结果，换个关键词试试");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        dynamicAdapter = new SearchResultDynamicAdapter(multiDynamicsModelList);
        dynamicAdapter.setEmptyView(emptyView);
        // Hidden right after being set so that no empty hint shows before the first search
        // returns. search toggles it after that.
        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        // Only the view ids registered here reach the OnItemChildClickListener in initListener, so
        // a new clickable child must be added to this list.
        dynamicAdapter.addChildClickViewIds(R.id.menu, R.id.likeImg, R.id.likeNum, R.id.headImg, R.id.privateChat, R.id.voiceLayout,R.id.shareImg);

        // Applies every CIRCLES_DYNAMIC event to the rows, including the events this fragment
        // posts after like, follow, collect and delete. The click handlers therefore mostly post
        // events rather than editing rows directly.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel model) throws Exception {

                // ATTENTION matches rows by author uid rather than dynamic id, so every row by the
                // followed user gets the new friendEachOther. The "attention" payload asks the
                // adapter for a partial rebind.
                if (model.typeEnum == TypeEnum.ATTENTION) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.uid == model.uid) {
                            multiDynamicsModelList.get(i).dynamicsModel.friendEachOther = model.friendEachOther;
                            dynamicAdapter.notifyItemChanged(i, "attention");
                        }
                    }
                } else if (model.typeEnum == TypeEnum.COMMENT) {
                    // COMMENT adds one to the comment count of each row with the same dynamic id
                    // and rebinds its comment area.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            multiDynamicsModelList.get(i).dynamicsModel.commentNum += 1;
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                    // Like events change the flag and the count together. For example, a row at
                    // likeNum 5 that gets DYNAMIC_LIKE_OK becomes 6 with currentUserIsLike true,
                    // and a following DYNAMIC_LIKE_CANCEL takes it back to 5.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                            multiDynamicsModelList.get(i).dynamicsModel.likeNum -= 1;
                            dynamicAdapter.notifyItemChanged(i, "like");

                        }
                    }

                } else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {

                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {

                            multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                            multiDynamicsModelList.get(i).dynamicsModel.likeNum += 1;
                            dynamicAdapter.notifyItemChanged(i, "like");
                        }
                    }

                } else if (model.typeEnum == TypeEnum.DYNAMIC_DELETE) {

                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {

                            // Removes the row with the matching id and reports the removal at its
                            // old index, so the rows below shift up in the view.
                            multiDynamicsModelList.remove(i);
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemRemoved(i);
                        }
                    }

                } else if (model.typeEnum == TypeEnum.COMMENT_DELETE) {

                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {

                            // model.count is added as given. For example, a count of -2 takes
                            // commentNum from 7 to 5.
                            multiDynamicsModelList.get(i).dynamicsModel.commentNum += model.count;
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.DYNAMIC_COLLECT) {
                    // Sets the collection flag on matching rows that are not TYPE_RECOMMEND
                    // without notifying the adapter. The new flag is read back the next time that
                    // row's menu is opened.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                            if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                multiDynamicsModelList.get(i).dynamicsModel.collection = model.isCollection;
                            }
                        }
                    }
                }
            }
        });

        // While isPlaying is true, any focus change other than AUDIOFOCUS_LOSS_TRANSIENT stops
        // playback. muteAudio(true) registers this listener and muteAudio(false) releases it.
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                if (isPlaying && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    stopPlay();
                }
            }
        };

        // Wraps the root view in a multi-state container. Its retry callback resets requestCount
        // and reruns the stored keyword through refreshLayout.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {

            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // 使用MultiState显示重试按钮的时候，点击重试按钮会触发该回调
                requestCount = 0;
                refreshLayout(keyWord);
            }

        });
    }

    /**
     * Fetches page pageNo, 30 rows per page, for keyWord and merges it into
     * multiDynamicsModelList. Callers set pageNo and isLoad first, as refreshLayout, onRefresh and
     * onLoadMore do.
     */
    public void search() {
        EasyHttp.get(this).api(new CirclesSearchApi().setCurrentPage(pageNo).setPageSize(30).setKeyWord(keyWord))
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> result) {
                        super.onSucceed(result);
                        // Both finish calls run on every successful response, so the indicator of
                        // whichever gesture started the request stops.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A non-zero code leaves the rows, the empty view and the no-more-data
                        // state as they were.
                        if (result.getCode() == 0) {
                            // A refresh clears the old rows only when its response arrives, so
                            // earlier results stay on screen while the request is in flight.
                            if (!isLoad) {
                                multiDynamicsModelList.clear();
                            }
                            // A short page marks the end. With 30 rows load-more stays enabled;
                            // with 12 rows or null data the footer switches to no more data.
                            if (result.getData() == null || result.getData().size() < 30) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }

                            if (result.getData() != null) {
                                // The total is reported for page 1 only, so load-more pages do not
                                // overwrite the count already shown for this search.
                                if (pageNo == 1) {
                                    if (listener != null) {
                                        listener.resultCount(result.getTotalCount());
                                    }
                                }
                                // contentType 4 becomes a voice row, 1 a text row, and 2 or 3 an
                                // image-or-video row. Any other contentType is skipped.
                                for (int i = 0; i < result.getData().size(); i++) {
                                    if (result.getData().get(i).contentType == 4) {
                                        MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                        model.dynamicsModel = result.getData().get(i);
                                        multiDynamicsModelList.add(model);
                                    } else if (result.getData().get(i).contentType == 1) {
                                        MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                        model.dynamicsModel = result.getData().get(i);
                                        multiDynamicsModelList.add(model);
                                    } else if (result.getData().get(i).contentType == 2 || result.getData().get(i).contentType == 3) {
                                        MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                        model.dynamicsModel = result.getData().get(i);
                                        multiDynamicsModelList.add(model);
                                    }
                                }
                            }

                            // Checks the merged list, so a load-more page with no data keeps the
                            // empty view hidden while earlier rows exist.
                            if (multiDynamicsModelList == null || multiDynamicsModelList.size() == 0) {
                                dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }

                            dynamicAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page. For example, a failed request for page 3 leaves pageNo at
                        // 2.
                        if (isLoad) {
                            pageNo -= 1;
                        }
                    }
                });

    }

    /**
     * Toggles following of the author of the row at position. It then posts the resulting
     * friendEachOther as an ATTENTION event, which the subscriber applies to every row by that
     * uid.
     */
    public void goAttention(int followUid, int position) {
        // Captured before the request, so the callback works from the row as it was when the call
        // was made.
        final FriendDynamicsModel followed = multiDynamicsModelList.get(position).dynamicsModel;
        EasyHttp.post(this).api(new AttentionApi(followUid)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {
                    // The new value follows from the row's current state: 1 becomes 0 and 3
                    // becomes 2 with the cancel toast; 2 becomes 3 and any other value becomes 1
                    // with the follow toast. For example, a row at 2 goes to 3, and a second call
                    // on that row takes it back to 2.
                    if (followed.friendEachOther == 1) {
                        friendEachOther = 0;
                        ToastUtils.show("取消成功");
                    } else if (followed.friendEachOther == 3) {
                        friendEachOther = 2;
                        ToastUtils.show("取消成功");
                    } else if (followed.friendEachOther == 2) {
                        friendEachOther = 3;
                        ToastUtils.show("关注成功");
                    } else {
                        ToastUtils.show("关注成功");
                        friendEachOther = 1;
                    }

                    RxBusDetailModel model = new RxBusDetailModel();
                    model.typeEnum = TypeEnum.ATTENTION;
                    model.id = followed.id;
                    model.uid = followed.uid;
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
     * Collection state of the row whose child was last clicked, copied in the child-click handler.
     * collectionDynamic sends its inverse as the mark and flips it on success.
     */
    public boolean isCollection;

    /**
     * The mark sent is !isCollection, so isCollection must already hold the same row's state, as
     * the menu click ensures before collection() can be called.
     */
    public void collectionDynamic(int uid, int newsId) {
        EasyHttp.get(this).api(new CollectionCompilationApi().setUid(uid).setNewsType(newsId).setMark(!isCollection).setType(2)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);

            }

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                // Flipped in onSucceed and then posted as DYNAMIC_COLLECT, so the subscriber
                // copies the new value into the matching rows.
                isCollection = !isCollection;

                RxBusDetailModel model = new RxBusDetailModel();
                model.id = newsId;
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
     * Asks for confirmation first. The dynamic id is read from position only when the user
     * confirms, not when the dialog opens.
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
                                     deleteCircles(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                                 }
                             }
                        , new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).show();


    }

    /**
     * Sends the delete for dynamic id. pos must index that same row; it is also compared with
     * oldPosition to decide whether playback has to stop.
     */
    public void deleteCircles(int id, int pos) {
        final FriendDynamicsModel deleted = multiDynamicsModelList.get(pos).dynamicsModel;
        EasyHttp.post(DynamicsFragment.this).api(new CirclesDeleteApi(id)).request(new HttpCallback<MDatas<Object, Object>>(DynamicsFragment.this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                // The row is removed by the subscriber's DYNAMIC_DELETE branch, not here. id and
                // uid are those of the row the request was sent for.
                // Playback stops only when the deleted row is the one currently playing.
                if (pos == oldPosition && isPlaying) {
                    stopPlay();
                }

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
     * Sends the like toggle for dynamic id. The click handler calls this before flipping the row
     * and posting the like event, and only the failure path changes any state.
     */
    public void userLike(int id, int position) {
        EasyHttp.post(this).api(new CirclesLikeApi(id)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The like was flipped and posted before the request, so a failure posts it back.
                for (MultiOurSchoolDynamicModel item : multiDynamicsModelList) {
                    if (item.dynamicsModel.id == id) {
                        RxBusDetailModel model = new RxBusDetailModel();
                        model.id = id;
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
                // Counts finished like requests. onViewCreated and the retry handler reset the
                // count to 0.
                requestCount++;
            }

            @Override
            public void onStart(Call call) {

            }
        });
    }

    /**
     * Does nothing. Results load through search, which refreshLayout and the refresh layout's
     * listeners drive.
     */
    @Override
    public void loadData() {

    }


    /**
     * Opens a private chat with the row's author only when studentAuth is 2. The uid goes in as a
     * string target id and the author's name as the title; any other value goes to checkAuth.
     */
    public void privateChat(int position) {
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            RongIM.getInstance().startConversation(getLifecycleActivity(), Conversation.ConversationType.PRIVATE, multiDynamicsModelList.get(position).dynamicsModel.uid + "", multiDynamicsModelList.get(position).dynamicsModel.userName);
        } else {
            checkAuth();
        }
    }

    /**
     * Picks a dialog by studentAuth. For 3, and for any value other than 1 or 3, confirming opens
     * DepartmentsActivity; for 1, confirming does nothing. All three dialogs are built to ignore
     * outside taps and the back key.
     */
    public void checkAuth() {

        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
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
                            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                            startActivity(intent);
                        }
                    })).show();

        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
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
                    })).show();
        } else {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomNextSchoolDialog(getLifecycleActivity())
                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                            startActivity(intent);
                        }
                    })).show();
        }
    }

    /**
     * Wires the refresh layout and the adapter callbacks. It uses dynamicAdapter, so initView must
     * already have created it.
     */
    @Override
    public void initListener() {


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as an append and advances the page before searching. search's
                // onFail undoes the increment.
                isLoad = true;
                pageNo += 1;
                search();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Restarts from page 1 with the same keyword and stops any voice playback. search
                // only sends the request here, so the playing row is still at oldPosition when
                // stopPlay runs.
                isLoad = false;
                pageNo = 1;
                search();

                if (isPlaying) {
                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                    stopPlay();
                    // Releases the voice manager after stopping, as onDestroy also does.
                    VoiceManager.with(getLifecycleActivity()).onDestroy();
                }
            }
        });


        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The click is handled only when XClickUtil.isFastDoubleClick(500) returns true;
                // otherwise it is dropped.
                if (!XClickUtil.isFastDoubleClick(500)) {
                    return;
                }

                // Copies the row's follow and collection state into the fragment fields before
                // branching, because the menu dialog and collectionDynamic read isCollection.
                friendEachOther = multiDynamicsModelList.get(position).dynamicsModel.friendEachOther;
                isCollection = multiDynamicsModelList.get(position).dynamicsModel.collection;
                if (view.getId() == R.id.menu) {
                    CirclesBottomDialog dialog = new CirclesBottomDialog(getContext());
                    dialog.setBackground(getContext().getResources().getColor(R.color.color_F2404040));
                    // isSelf compares the row's author with the logged-in user's id. The same test
                    // in reportOrDelete chooses between deleting and reporting.
                    dialog.setIsSelf(multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id);
                    dialog.setCollection(isCollection);
                    // Voice rows get no collection icon in the menu.
                    dialog.setIsShowCollectionImg(multiDynamicsModelList.get(position).type == MultiOurSchoolDynamicModel.TYPE_VOICE ? false : true);
                    dialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                        @Override
                        public void reportOrDelete() {
                            if (multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id) {
                                deleteDialog(position);
                            } else {
                                Intent intent = new Intent(getContext(), ReportActivity.class);
                                // Reports are sent with report_type 2 and the dynamic id converted
                                // to a string.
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
                    // The request starts first, then the row is flipped and the event posted at
                    // once, so the subscriber updates likeNum without waiting for the server.
                    // userLike's onFail posts the reverse event.
                    userLike(multiDynamicsModelList.get(position).dynamicsModel.id, position);
                    multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike = !multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike;
                    RxBusDetailModel model = new RxBusDetailModel();
                    model.id = multiDynamicsModelList.get(position).dynamicsModel.id;
                    model.uid = multiDynamicsModelList.get(position).dynamicsModel.uid;
                    if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                        //点赞
                        model.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                    } else {
                        model.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                    }
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                    // Only a new like gets feedback: a 200 ms vibration and a 500 ms pulse that
                    // scales likeImg through 1, 1.18, 0.85 and back to 1 on both axes.
                    if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        View viewByPosition = dynamicAdapter.getViewByPosition(position, R.id.likeImg);
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewByPosition, "scaleY", 1, 1.18f, 0.85f, 1);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewByPosition, "scaleX", 1, 1.18f, 0.85f, 1);
                        scaleY.setInterpolator(new DecelerateInterpolator());
                        scaleX.setInterpolator(new DecelerateInterpolator());
                        animatorSet.playTogether(scaleY, scaleX); //两个动画是一起执行
                        animatorSet.setDuration(500).start();


                    }
                } else if (view.getId() == R.id.headImg) {
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("id", multiDynamicsModelList.get(position).dynamicsModel.uid);
                    startActivity(intent);
                } else if (view.getId() == R.id.privateChat) {
                    privateChat(position);
                } else if (view.getId() == R.id.voiceLayout) {
                    // Tapping the row that is already playing stops it and returns, so the same
                    // control toggles playback. Tapping another row first clears the old row's
                    // loading flag and stops that row.
                    if (oldPosition != -1 && isPlaying) {
                        if (oldPosition == position) {
                            stopPlay();
                            return;
                        }
                        multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                        dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                        stopPlay();
                    }
                    // oldPosition becomes the new row. playDuration is the countdown that
                    // runnable2 decrements, while playTime keeps the original length so that
                    // stopping or finishing can restore voiceLength.
                    oldPosition = position;
                    playDuration = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                    playTime = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                    // Without a network the row is still recorded in oldPosition and the durations
                    // are set, but nothing plays and isPlaying stays false.
                    if (!NetworkInfoUtil.NetworkInfo(getContext())) {
                        ToastUtils.show("请检查你的网络设置");
                    } else {
                        playRecord(multiDynamicsModelList.get(position).dynamicsModel.videoLink, position);
                    }
                } else if (view.getId() == R.id.shareImg) {
                    showShareDialog(position);
                }
            }
        });


        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen with the dynamic id only when
                // XClickUtil.isFastDoubleClick(view, 1000) returns true.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    FriendDynamicsModel dynamicsModel = multiDynamicsModelList.get(position).dynamicsModel;
                    Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id", dynamicsModel.id);
                    startActivity(intent);
                }
            }
        });
        // Video taps from the adapter open ListVideoActivity with source_type 7, load-more
        // enabled, and the row's id and video link.
        dynamicAdapter.setOnPlayVideoListener(new SearchResultDynamicAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(int pos, int type) {
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("enableLoadMore", true);
                intent.putExtra("source_type", 7);
                intent.putExtra("dynamicsId", multiDynamicsModelList.get(pos).dynamicsModel.id);
                intent.putExtra("videoLink", multiDynamicsModelList.get(pos).dynamicsModel.videoLink);
                startActivity(intent);
            }
        });
    }


    /**
     * Maps the dialog's shareType to a ShareSDK platform: 1 to Wechat, 2 to WechatMoments and 3 to
     * QQ. Any other value does nothing.
     */
    public void showShareDialog(int position) {
        new ShareDialog(getContext())
                .setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int shareType) {
                        if (shareType == 1) {
                            showShare(Wechat.NAME, position);
                        } else if (shareType == 2) {
                            showShare(WechatMoments.NAME, position);
                        } else if (shareType == 3) {
                            showShare(QQ.NAME, position);
                        }
                    }
                }).show();
    }


    /**
     * Builds the title and image from contentType: text rows share their content and headImg, type
     * 2 its first image, type 3 a frame from the video, and any other type headImg. For types
     * other than 1, null or empty content falls back to a title built from userName.
     */
    private void showShare(String platformName, int position) {
        /** 设置分享参数 */
        ShareModel shareModel = new ShareModel();
        if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1) {
            shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2) {
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty())
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”" + "在花路发布的图文动态";
            else
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            // Assumes imgJson holds at least one entry for type 2 rows.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.imgJson.get(0).url;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 3) {
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty())
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”" + "在花路发布的视频动态";
            else
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            // Appends a video snapshot processing query to videoLink so the cover image is a frame
            // taken from the video itself.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
        } else {
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty())
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”" + "在花路发布的语音动态";
            else
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }
        shareModel.content = "上花路，找乐子，校园生活，更精神！";
        // The shared link is the share page URL from WebUrlUtil with the dynamic id as the id
        // query parameter.
        shareModel.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + multiDynamicsModelList.get(position).dynamicsModel.id;
        ShareHelper.shareUrl(platformName, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");
                // A completed share is reported through shareSuccess. Errors and cancels are only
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
     * Posts a JSON body with type 1 and the dynamic id as targetId to ShareSuccessApi. The
     * response is not used.
     */
    public void shareSuccess(int targetId) {
        RequestShareSuccessModel requestShareSuccessModel = new RequestShareSuccessModel();
        requestShareSuccessModel.type = 1;
        requestShareSuccessModel.targetId = targetId;
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestShareSuccessModel), type);
        EasyHttp.post(this).api(new ShareSuccessApi()).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

            }
        });
    }


    /**
     * Public entry point for a new keyword. It stores the keyword, restarts at page 1 in replace
     * mode and stops voice playback the same way onRefresh does.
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
    }

    /**
     * Set in playRecord as soon as a clip is started, and cleared by stopPlay, onError or
     * onComplete. It is read by the focus listener, the refresh paths, onPause and the voice
     * click.
     */
    boolean isPlaying = false;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;
    /**
     * Stays -1 until a voice row is first tapped. After that it keeps the last played row's index,
     * even once playback has ended.
     */
    private int oldPosition = -1;
    /**
     * Value shown on the playing row, decremented once per second by runnable2.
     */
    private long playDuration;
    private long playTime;
    /**
     * With no looper argument, Handler uses the looper of the thread that constructs the fragment,
     * and runnable2 runs there.
     */
    private Handler handler = new Handler();
    /**
     * Trace for voiceLength 3: the row shows 3, 2, 1 and 0 a second apart. The next run sees -1,
     * stops rescheduling and leaves playDuration at -2. playTime later restores the row's length.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            // 每隔1s倒计时刷新一次语音剩余时长
            if (playDuration >= 0) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playDuration;
                dynamicAdapter.notifyItemChanged(oldPosition, "voice");
                handler.postDelayed(runnable2, 1000);
            }
            playDuration--;
        }
    };

    /**
     * Starts streaming the WAV clip at videoUrl for the row at position when nothing is playing,
     * and stops the current clip otherwise. The row shows loading until onStart, which requests
     * audio focus, starts the countdown and marks the row playing.
     */
    @SuppressLint("CheckResult")
    public void playRecord(String videoUrl, int position) {
        if (!isPlaying) {
            multiDynamicsModelList.get(position).dynamicsModel.loading = true;
            dynamicAdapter.notifyItemChanged(position, "loading");
            VoiceManager.with(requireActivity()).getPlayerAPI(VoiceType.WAV)
                    .startPlay(videoUrl, new PlayListener() {
                        @Override
                        public void onStart() {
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
                            //播放暂停

                        }

                        @Override
                        public void onError(Exception e) {
                            //播放失败
                            e.printStackTrace();
                            // Resets the row the way stopPlay does: it cancels the countdown,
                            // restores voiceLength from playTime, clears the playing and loading
                            // flags and abandons audio focus.
                            isPlaying = false;
                            muteAudio(false);
                            handler.removeCallbacks(runnable2);
                            multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                            multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                            dynamicAdapter.notifyItemChanged(position, "voice");
                            multiDynamicsModelList.get(position).dynamicsModel.loading = false;
                            dynamicAdapter.notifyItemChanged(position, "loading");
                        }

                        @Override
                        public void onComplete() {
                            //播放完成
                            isPlaying = false;
                            muteAudio(false);
                            handler.removeCallbacks(runnable2);
                            multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                            multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                            dynamicAdapter.notifyItemChanged(position, "voice");
                        }

                    });
            // Set right after startPlay returns, before onStart, so a stop requested while the
            // clip is still loading goes through stopPlay, which clears the loading flag.
            isPlaying = !isPlaying;
        } else {
            stopPlay();
        }
    }


    /**
     * Requires oldPosition to index a row in the list. It clears loading, cancels the countdown,
     * restores the original length, stops the WAV player and then drops audio focus.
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
        // The bounds check covers an oldPosition that points past a list shortened by a refresh or
        // delete. Playback itself is stopped only if isPlaying is true.
        if (oldPosition != -1 && oldPosition < multiDynamicsModelList.size() && multiDynamicsModelList.get(oldPosition).dynamicsModel.loading) {
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
        }
        if (isPlaying) {

            stopPlay();
        }
    }

    /**
     * Passing true requests transient focus on STREAM_MUSIC and false abandons it; the return
     * value says whether the request was granted. Both calls use mOnAudioFocusChangeListener,
     * which initView creates.
     */
    public boolean muteAudio(boolean bMute) {
        boolean result = false;
        AudioManager audioManager = (AudioManager) getLifecycleActivity().getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            result = audioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            result = audioManager.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + result);
        return result;
    }


    /**
     * Disposes the RxBus subscription so events stop reaching this list, cancels any pending
     * countdown so runnable2 cannot touch the adapter afterwards, and releases the voice manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        handler.removeCallbacks(runnable2);

        VoiceManager.with(getLifecycleActivity()).onDestroy();
    }
}
