/*
 * Shows one user's posted dynamics as a paged, pull-to-refresh list, with inline voice playback,
 * likes, an image viewer and video launch. loadData fetches pages of 30 from MyDynamicApi and
 * wraps each item by content type into multiDynamicsModelList. deli then sets per-item date and
 * year flags, and the list goes to MyDynamicAdapter; pageNo and isLoad decide whether a response
 * replaces or extends the list. An RxBus subscription on the CIRCLES_DYNAMIC channel applies
 * deletes, comments, likes and new posts, and the like button updates through that same channel.
 * Voice playback state (isPlaying, oldPosition, the countdown runnable and audio focus) is shared
 * by click handlers, refresh, onPause and onDestroy.
 */
package com.garrilix.hualu.mycenter.fragment;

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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.databinding.PersonalDynamicsFragmentBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.MyDynamicAdapter;
import com.garrilix.hualu.mycenter.api.MyDynamicApi;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.util.NetworkInfoUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.video.ListVideoActivity;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;
import com.yu.bundles.voice.manager.VoiceManager;
import com.yu.bundles.voice.param.VoiceType;
import com.yu.bundles.voice.player.PlayListener;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

import okhttp3.Call;

/**
 * 我的动态
 */
public class PersonalDynamicFragment extends BaseDarkStatusFragment {
    /**
     * Generated binding for the fragment layout, set in initContentView and used for the recycler
     * view, the refresh layout and the multi-state root.
     */
    private PersonalDynamicsFragmentBinding binding;
    private MyDynamicAdapter dynamicAdapter;
    /**
     * Backing list handed to the adapter; each entry wraps one FriendDynamicsModel with a view
     * type, and every position used by clicks, playback and bus events indexes this list.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();
    /**
     * Holds only the raw items of the latest successful response; it is replaced on each load and
     * read while converting into multiDynamicsModelList.
     */
    private List<FriendDynamicsModel> dynamicsModelList = new ArrayList<>();
    /**
     * RxBus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;
    /**
     * 1-based page number sent to MyDynamicApi; load-more increments it, refreshes reset it to 1,
     * and a failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * True while the pending request is a load-more, which makes onSucceed append to the list
     * instead of clearing it first.
     */
    private boolean isLoad;
    /**
     * User whose dynamics are listed; it is also forwarded to the detail screen and compared with
     * the signed-in user's id to pick the empty-state text.
     */
    private int uid;
    /**
     * Id of the dynamic the hosting screen came from; tapping that same item finishes the activity
     * rather than opening it again.
     */
    private int dynamicId;
    /**
     * Forwarded unchanged to CirclesDetailActivity when an item is opened.
     */
    private boolean isOneself;

    /**
     * Refresh layout supplied from outside through refreshData; once set, every load result
     * finishes it alongside binding.refreshLayout.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Puts uid, dynamicId and isOneself into the arguments; onCreate reads them back with the same
     * keys, so the keys must stay in step.
     */
    public static PersonalDynamicFragment getInstance(int uid, int dynamicId, boolean isOneself) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("dynamicId", dynamicId);
        bundle.putBoolean("isOneself", isOneself);
        PersonalDynamicFragment fragment = new PersonalDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep their defaults: uid 0, dynamicId 0 and isOneself
        // false.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
            dynamicId = getArguments().getInt("dynamicId");
            isOneself = getArguments().getBoolean("isOneself");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestCount is reset each time a new view is created, and each request callback
        // increments it in onEnd.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = PersonalDynamicsFragmentBinding
                .inflate(inflater, container, false);
        // Exposes this fragment to the layout's data-binding expressions as its view model.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Builds the empty-state view by hand; its tip text depends on whether the signed-in
        // user's id equals the uid being shown.
        View emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        if (GlobalUtil.getUserInfo().id == uid) {
            dataTip.setText("你还没有动态");
        } else {
            dataTip.setText("Ta还没有动态");
        }
        binding.dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        dynamicAdapter = new MyDynamicAdapter(multiDynamicsModelList);
        dynamicAdapter.setEmptyView(emptyView);
        // The empty layout starts hidden so it does not flash before the first response; loadData
        // and the delete handler toggle it afterwards.
        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.dynamicRecyclerView.setAdapter(dynamicAdapter);
        // Registers the voice block and the like counter so their taps go to the item-child
        // listener in initListener rather than the item listener.
        dynamicAdapter.addChildClickViewIds(R.id.voiceLayout, R.id.like_num);

        //监听接收到的通知
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel model) throws Exception {
                        // Each branch matches items by dynamic id; only the delete branch stops at
                        // the first match, and the others update every matching entry.
                        if (model.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                    // Removing an item shifts the ones after it, so deli runs
                                    // again because each item's date and year flags depend on the
                                    // item before it.
                                    multiDynamicsModelList.remove(i);
                                    List<MultiOurSchoolDynamicModel> list = deli(multiDynamicsModelList);
                                    if (null == list || list.size() == 0) {
                                        dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                                    } else {
                                        dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
                                    }
                                    dynamicAdapter.setList(list);
                                    // deli returns the same list object it received, so setList
                                    // gets the already-shortened list before the removal is
                                    // announced to the recycler.
                                    dynamicAdapter.notifyItemRemoved(i);
                                    return;
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.COMMENT) {
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                    //评论数+1
                                    multiDynamicsModelList.get(i).dynamicsModel.commentNum += 1;
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    // Passing R.id.comment_num as the change payload lets the
                                    // adapter rebind only part of the row.
                                    dynamicAdapter.notifyItemChanged(i, R.id.comment_num);
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                            //动态点赞取消
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                    //动态点赞数-1
                                    multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                                    multiDynamicsModelList.get(i).dynamicsModel.likeNum -= 1;
                                    // The "like" payload requests a partial rebind; the like
                                    // button's own tap posts this event, so this branch is also
                                    // where a local like changes the count.
                                    dynamicAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                            //动态点赞
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                    //动态点赞数+1
                                    multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                                    multiDynamicsModelList.get(i).dynamicsModel.likeNum += 1;
                                    dynamicAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.COMMENT_DELETE) {
                            //评论删除
                            for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                                if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                    // Adds model.count exactly as the event's sender set it; the
                                    // sign and size of the change come entirely from that value.
                                    multiDynamicsModelList.get(i).dynamicsModel.commentNum += model.count;
                                    dynamicAdapter.setList(multiDynamicsModelList);
                                    dynamicAdapter.notifyItemChanged(i, R.id.comment_num);
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.NEW_DYNAMIC) {
                            //新发布的动态
                            isLoad = false;
                            pageNo = 1;
                            loadData();
                        }
                    }
                });

        // While a clip plays, every focus change other than AUDIOFOCUS_LOSS_TRANSIENT, gains and
        // permanent loss included, stops playback; a transient loss leaves it running.
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (isPlaying) {
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        stopPlay();
                    }
                }
            }
        };

        // Retry from the multi-state page: a failed load-more has already stepped pageNo back in
        // onFail, so adding one here retries the same page. For example, page 3 fails, pageNo
        // drops to 2, and retry asks for 3 again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                if (isLoad) {
                    pageNo += 1;
                }
                loadData();
            }
        });
    }

    /**
     * Entry point for a parent that owns its own refresh layout. It stops any playing clip and
     * releases the voice player, then reloads page 1 and keeps the layout so the response can
     * finish it.
     */
    public void refreshData(SmartRefreshLayout refreshLayout1) {
        this.refreshLayout = refreshLayout1;
        if (isPlaying) {
            // Clears the spinner of the item that was playing before stopPlay resets that item's
            // time and playing flag.
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
            stopPlay();
            VoiceManager.with(getLifecycleActivity()).onDestroy();
        }
        isLoad = false;
        pageNo = 1;
        loadData();
    }

    @Override
    public void loadData() {
        // Requests one page of 30 dynamics for uid, tied to this fragment through
        // EasyHttp.get(this); the result replaces or extends multiDynamicsModelList depending on
        // isLoad.
        EasyHttp.get(this)
                .api(new MyDynamicApi()
                        .setCurrentPage(pageNo)
                        .setPageSize(30)
                        .setUid(uid))
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> datas) {
                        super.onSucceed(datas);

                        // Both the external layout and the fragment's own layout are finished,
                        // because either one may have started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // A refresh or first load drops the old items before adding the new page;
                        // a load-more keeps them.
                        if (!isLoad) {
                            multiDynamicsModelList.clear();
                        }

                        // A short page, meaning fewer than the 30 requested or no data, marks the
                        // end. For example, 12 items on page 2 disables further load-more, while a
                        // full page re-enables it.
                        if (null == datas.getData() || datas.getData().size() < 30) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.setNoMoreData(false);
                        }
                        if (null != datas.getData()) {
                            dynamicsModelList = datas.getData();
                            // Maps contentType to an adapter view type: 4 is voice, 1 is text, and
                            // 2 or 3 is image or video; any other value is skipped and never
                            // shown.
                            for (int i = 0; i < dynamicsModelList.size(); i++) {
                                if (dynamicsModelList.get(i).contentType == 4) {
                                    MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                    model.dynamicsModel = dynamicsModelList.get(i);
                                    multiDynamicsModelList.add(model);
                                } else if (dynamicsModelList.get(i).contentType == 1) {
                                    MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                    model.dynamicsModel = dynamicsModelList.get(i);
                                    multiDynamicsModelList.add(model);
                                } else if (dynamicsModelList.get(i).contentType == 2 ||
                                        dynamicsModelList.get(i).contentType == 3) {
                                    MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                    model.dynamicsModel = dynamicsModelList.get(i);
                                    multiDynamicsModelList.add(model);
                                }
                            }
                            // deli is rerun over the whole list, earlier pages included, because
                            // the first item of a new page is compared with the last item of the
                            // previous one.
                            List<MultiOurSchoolDynamicModel> list = deli(multiDynamicsModelList);
                            if (null == list || list.size() == 0) {
                                dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                dynamicAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            dynamicAdapter.setList(list);
                        } else {
                            // A null payload shows the empty view but leaves the list as it stood
                            // after the optional clear.
                            dynamicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        // Rebinds every row after setList, so the flags changed by deli on earlier
                        // items are redrawn too.
                        dynamicAdapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onEnd(okhttp3.Call call) {
                        // Counts finished requests, whether they succeeded or failed.
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment made by onLoadMore so the next load-more or retry
                        // asks for the same page; the page never drops below 1.
                        if (isLoad && pageNo > 1) {
                            pageNo -= 1;
                        }

                        if (refreshLayout != null) {
                            // Passing false ends the refresh and load-more animations as failed.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }

                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        // 设置 Item 点击监听
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens a dynamic only when XClickUtil.isFastDoubleClick(view, 1000) returns true
                // for this view.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // If the tapped dynamic is the one this screen was opened from, finishing the
                    // activity returns to it instead of stacking another detail page.
                    if (dynamicId == multiDynamicsModelList.get(position).dynamicsModel.id) {
                        requireActivity().finish();
                    } else {
                        // Opens the detail screen with the dynamic's id plus this list's uid and
                        // isOneself.
                        Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                        intent.putExtra("isOneself", isOneself);
                        intent.putExtra("uid", uid);
                        intent.putExtra("id", multiDynamicsModelList.get(position).dynamicsModel.id);
                        startActivity(intent);
                    }
                }
            }
        });
        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (view.getId() == R.id.voiceLayout) {

                        // Tapping the item that is playing just stops it. Tapping another item
                        // first clears the old item's spinner and stops it, then falls through to
                        // start the new clip.
                        if (oldPosition != -1 && isPlaying) {
                            if (oldPosition == position) {
                                stopPlay();
                                return;
                            } else {
                                multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                                dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                                stopPlay();
                            }
                        }
                        // playDuration counts down during playback, while playTime keeps the
                        // original length so stopPlay, onComplete and onError can restore the
                        // displayed value.
                        oldPosition = position;
                        playDuration = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        playTime = multiDynamicsModelList.get(position).dynamicsModel.voiceLength;
                        // Without a network connection only a toast is shown and nothing plays,
                        // although oldPosition and both duration fields already refer to the
                        // tapped item.
                        if (!NetworkInfoUtil.NetworkInfo(getContext())) {
                            ToastUtils.show("请检查你的网络设置");
                        } else {
                            // The clip URL is read from the item's videoLink field.
                            playRecord(multiDynamicsModelList.get(position).dynamicsModel.videoLink, position);
                        }
                    } else if (view.getId() == R.id.like_num) {
                        // The value passed to userLike is the dynamic's id; the request is sent
                        // first, and the local flag is flipped right after.
                        userLike(multiDynamicsModelList.get(position).dynamicsModel.id, position);

                        // The flipped flag decides which event is posted below. The subscription
                        // in initView, which listens on the same channel, then sets the flag to
                        // that value and moves likeNum by one, so the count changes only through
                        // the bus.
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

                        // Feedback runs only when the dynamic became liked: a 200 ms vibration and
                        // a 500 ms pulse that scales the like view 1 to 1.18 to 0.85 and back to 1
                        // on both axes.
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            //震动
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            View likeView = dynamicAdapter.getViewByPosition(position, R.id.like_num);
                            AnimatorSet animatorSet = new AnimatorSet();
                            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(likeView, "scaleY", 1f, 1.18f, 0.85f, 1f);
                            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(likeView, "scaleX", 1f, 1.18f, 0.85f, 1f);
                            objectAnimatorY.setInterpolator(new DecelerateInterpolator());//动画效果
                            objectAnimatorX.setInterpolator(new DecelerateInterpolator());
                            animatorSet.playTogether(objectAnimatorY, objectAnimatorX);
                            animatorSet.setDuration(500).start();
                        }
                    }
                }
            }
        });
        // Video items open ListVideoActivity with source_type 2 and the dynamic's id and link; the
        // second argument from the adapter is not passed on.
        dynamicAdapter.setOnPlayVideoListener(new MyDynamicAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(int position, int second) {
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("source_type", 2);
                intent.putExtra("dynamicsId", multiDynamicsModelList.get(position).dynamicsModel.id);
                intent.putExtra("videoLink", multiDynamicsModelList.get(position).dynamicsModel.videoLink);
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sets isLoad and advances the page before requesting; onFail steps the
                // page back if the request fails.
                isLoad = true;
                pageNo += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same teardown as refreshData: a clip playing during pull-to-refresh is stopped
                // and the player released, because the reload rebuilds the list that oldPosition
                // indexes.
                if (isPlaying) {
                    multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
                    dynamicAdapter.notifyItemChanged(oldPosition, "loading");
                    stopPlay();
                    VoiceManager.with(getLifecycleActivity()).onDestroy();
                }
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
    }

    // 图片组，点击查看大图
    public void bigImg(int position, FriendDynamicsModel friendsPhotoModel) {
        // Collects every image URL of the dynamic so the viewer can page through them, opening at
        // the given position.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < friendsPhotoModel.imgJson.size(); i++) {
            list.add(friendsPhotoModel.imgJson.get(i).url);
        }
        Mojito.with(getLifecycleActivity()) //1.初始化
                .urls(list) //2.需要查看的大图url集合
                .position(position, 0, 0) //3.设置需要展示的图片下标
                .setOnMojitoListener(new OnMojitoListener() {
                    @Override
                    public void onMojitoViewFinish() {

                    }

                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean b) {

                    }

                    // Long press opens the save dialog with delete hidden. Saving downloads the
                    // URL at currentShowPosition, which is the image on screen, not necessarily
                    // the one first tapped.
                    @Override
                    public void onLongClick(FragmentActivity fragmentActivity, View view, float v, float v1, int currentShowPosition) {
                        // 长按事件
                        PhotoDeleteAndSaveDialog dialog = new PhotoDeleteAndSaveDialog(fragmentActivity);
                        dialog.setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                            @Override
                            public void onSave() {
                                // 下载到本地
                                ImgViewHelper.saveFile(fragmentActivity, friendsPhotoModel.imgJson.get(currentShowPosition).url);
                            }
                        })
                                .setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                                    @Override
                                    public void onDelete() {

                                    }
                                })
                                .setShowDelete(false)
                                .show();

                    }

                    @Override
                    public void onClick(View v, float v1, float v2, int i) {
                        // 点击事件
                    }

                    @Override
                    public void onLongImageMove(float v) {
                        //长图下滑
                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float v, float v1) {
                        //拖动
                    }

                }) //设置监听回调
                .setIndicator(new NumIndicator()) //4.设置Indicator
                .start();  //5.启动
    }

    //============================================点赞
    public void userLike(int uid, int position) {
        // Sends the like request for the dynamic whose id arrives as uid. Callers flip
        // currentUserIsLike and post the matching bus event themselves, so success needs no
        // further work.
        EasyHttp.post(this)
                .api(new CirclesLikeApi(uid))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The like was flipped and posted before the request, so a failure
                        // posts it back.
                        for (MultiOurSchoolDynamicModel item : multiDynamicsModelList) {
                            // Matches on dynamic id and posts the opposite of the current flag.
                            // For example, if the flag is now true it posts CANCEL, which makes
                            // the subscription set it false and take one off likeNum.
                            if (item.dynamicsModel.id == uid) {
                                RxBusDetailModel model = new RxBusDetailModel();
                                model.id = uid;
                                model.uid = item.dynamicsModel.uid;
                                model.typeEnum = item.dynamicsModel.currentUserIsLike
                                        ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(okhttp3.Call call) {
                        // Counted the same way as loadData's requests.
                        requestCount++;
                    }
                });
    }

    /**
     * Shared playback flag read by the click, refresh, pause and focus handlers. playRecord and
     * onStart set it; stopPlay, onComplete and onError clear it.
     */
    boolean isPlaying = false;
    /**
     * Position in multiDynamicsModelList of the last voice item tapped, or -1 before any tap.
     * stopPlay and the countdown index the list with it, so it must be in range whenever they run.
     */
    private int oldPosition = -1;
    /**
     * Created with the looper of the thread constructing the fragment, so the countdown posts run
     * and touch the adapter on that thread.
     */
    private Handler handler = new Handler();
    private long playDuration;
    private long playTime;
    // 每秒刷新一次剩余播放时长
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            // Each run writes playDuration into the item's voiceLength and reschedules itself
            // while the value is zero or more, then decrements. A 3-second clip shows 3, 2, 1, 0,
            // and the run at -1 stops rescheduling.
            if (playDuration >= 0) {
                multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playDuration;
                dynamicAdapter.notifyItemChanged(oldPosition, "voice");
                handler.postDelayed(runnable2, 1000);
            }
            playDuration -= 1;
        }
    };

    //============================================开始播放音频
    public void playRecord(String mVoiceUrl, int position) {
        // When a clip is already playing this call only stops it; a new clip starts only from the
        // idle state.
        if (!isPlaying) {
            // The loading flag shows a spinner until the player reports onStart.
            multiDynamicsModelList.get(position).dynamicsModel.loading = true;
            dynamicAdapter.notifyItemChanged(position, "loading");
            VoiceManager.with(requireActivity())
                    .getPlayerAPI(VoiceType.WAV)
                    .startPlay(mVoiceUrl, new PlayListener() {
                        @Override
                        public void onStart() {
                            isPlaying = true;
                            // Takes transient audio focus for the length of the clip.
                            muteAudio(true);

                            // Starts the once-per-second countdown shown on the item.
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
                            isPlaying = false;
                            muteAudio(false);
                            handler.removeCallbacks(runnable2);
                            // Restores the full length so the item shows its duration again
                            // instead of the last countdown value.
                            multiDynamicsModelList.get(position).dynamicsModel.voiceLength = playTime;
                            multiDynamicsModelList.get(position).dynamicsModel.playing = false;
                            dynamicAdapter.notifyItemChanged(position, "voice");
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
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
            // Flips the flag once startPlay returns. If onStart has not fired yet, this marks the
            // clip as playing, so a second tap reaches stopPlay.
            isPlaying = !isPlaying;
        } else {
            stopPlay();
        }
    }

    //停止当前播放
    public void stopPlay() {
        // Requires oldPosition to be a valid index. It clears a pending spinner, cancels the
        // countdown, restores the length, stops the WAV player and releases audio focus.
        if (multiDynamicsModelList.get(oldPosition).dynamicsModel.loading) {
            multiDynamicsModelList.get(oldPosition).dynamicsModel.loading = false;
            dynamicAdapter.notifyItemChanged(oldPosition, "loading");
        }
        handler.removeCallbacks(runnable2);
        multiDynamicsModelList.get(oldPosition).dynamicsModel.voiceLength = playTime;
        multiDynamicsModelList.get(oldPosition).dynamicsModel.playing = false;
        dynamicAdapter.notifyItemChanged(oldPosition, "voice");
        VoiceManager.with(getLifecycleActivity())
                .getPlayerAPI(VoiceType.WAV)
                .stopPlay();
        isPlaying = false;
        muteAudio(false);
    }

    //退回时停止播放
    @Override
    public void onPause() {
        super.onPause();
        // The bounds check guards against a list that shrank after oldPosition was set, for
        // example after a refresh or a delete.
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

    //音频焦点
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    public boolean muteAudio(boolean bMute) {
        boolean result = false;
        // true requests transient focus for music. false, called when playback ends, fails or
        // is stopped, gives focus up.
        AudioManager audioManager = (AudioManager) getLifecycleActivity().getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int iResult = audioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // Returns whether the request or the release was granted; every caller in this class
            // ignores the result.
            result = iResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            result = audioManager.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + result);
        return result;
    }

    //deli 再次深入判断数组中的时间是否相同
    public List<MultiOurSchoolDynamicModel> deli(List<MultiOurSchoolDynamicModel> array) {
        //重置日期、年份显示标记
        for (int i = 0; i < array.size(); i++) {
            // Every flag is cleared first, so index 0, which has no earlier item, always ends up
            // false.
            array.get(i).dynamicsModel.showDate = false;
            array.get(i).dynamicsModel.showYear = false;
        }
        // For each later j the flags are rewritten once per earlier i, so the last write, from i =
        // j - 1, wins. An item's showDate is true exactly when its formatted date equals the
        // previous item's; dates A, A, B give false, true, false.
        for (int i = 0; i < array.size(); i++) {
            for (int j = array.size() - 1; j > i; j--) {
                if (DateUtil.formatDateYYYYMMDDToDate(array.get(i).dynamicsModel.createTime).
                        equals(DateUtil.formatDateYYYYMMDDToDate(array.get(j).dynamicsModel.createTime))) {
                    array.get(j).dynamicsModel.showDate = true;
                } else {
                    array.get(j).dynamicsModel.showDate = false;
                }

                // showYear follows the same rule, using the text before the first hyphen of each
                // formatted date.
                if (DateUtil.formatDateYYYYMMDDToDate(array.get(i).dynamicsModel.createTime).split("-")[0].
                        equals(DateUtil.formatDateYYYYMMDDToDate(array.get(j).dynamicsModel.createTime).split("-")[0])) {
                    array.get(j).dynamicsModel.showYear = true;
                } else {
                    array.get(j).dynamicsModel.showYear = false;
                }
            }
        }
        // Returns the list it was given, changed in place.
        return array;
    }

    //============================================销毁生命周期
    @Override
    public void onDestroy() {
        // Disposing the subscription stops bus events from reaching the list after destruction;
        // the countdown is cancelled and the voice manager released for the same reason.
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        handler.removeCallbacks(runnable2);
        VoiceManager.with(getLifecycleActivity()).onDestroy();
    }
}
