/*
 * Shows one topic's header, with its title, total likes and total posts, above a paged feed of the
 * topic's posts. The user can like, share, collect, delete, report, chat with an author or open a
 * post. loadData sends the topic id and page number, and its result either replaces or extends
 * multiDynamicsModelList, the list the adapter draws. Most actions do not edit that list directly.
 * They post an RxBusDetailModel on the CIRCLES_DYNAMIC channel, and the subscriber set up in
 * initView applies the change to the rows, the header counters and the adapter. initListener
 * attaches to the adapter that initView creates, so it depends on initView having run first.
 */
package com.garrilix.hualu.circles.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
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
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.TopicDynamicListAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.api.TopicDetailDynamicApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.circles.model.RequestTopicDetailDynamicModel;
import com.garrilix.hualu.circles.model.TopicDetailModel;
import com.garrilix.hualu.circles.model.TopicTextModel;
import com.garrilix.hualu.databinding.ActivityTopicDynamicListBinding;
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
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.video.ListVideoActivity;
import com.garrilix.hualu.view.CirclesBottomDialog;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.zy.multistatepage.MultiStatePage;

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
 * Most state lives in fields shared between the network callbacks, the bus subscriber and the
 * click handlers, and all of them index into multiDynamicsModelList by adapter position.
 */
public class TopicDynamicListActivity extends BaseDarkStatusActivity {

    /**
     * Read from the "topicId" extra. When the extra is missing it keeps its previous value, which
     * starts at 0. onNewIntent replaces it only when a different id arrives.
     */
    private int topicId;
    /**
     * The subscription to CIRCLES_DYNAMIC events, kept so onDestroy can dispose it. After that,
     * later events no longer touch the binding or the adapter.
     */
    private Disposable subscribe;
    /**
     * The rows the adapter shows. The same list object is passed to the adapter constructor and to
     * every setList call, so changing it and then calling a notify method updates the screen. Each
     * row wraps one FriendDynamicsModel together with a view type.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();
    /**
     * Raw posts of the most recently loaded page. Each successful load replaces it, and it is used
     * only to build rows for multiDynamicsModelList.
     */
    private List<FriendDynamicsModel> dynamicsModelList = new ArrayList<>();

    /**
     * True while the current request is a load-more. On success it decides between appending
     * (true) and clearing first (false). On failure or retry it decides whether pageNo is moved.
     */
    private boolean isLoad;
    /**
     * A 1-based page number, sent as currentPage in the request body.
     */
    private int pageNo = 1;

    private int index;//新传入的话题id

    /**
     * Mirrors of the header numbers. Every successful load resets them from the server, and like
     * and delete events then adjust them locally, so the header follows the list without a reload.
     */
    private int totalLikeCount = 0;
    private int totalDynamicCount = 0;

    private TopicDynamicListAdapter dynamicAdapter;

    /**
     * Copied from the clicked row on every child click. goAttention overwrites it with the new
     * relation before broadcasting it.
     */
    public int friendEachOther;//是否是朋友

    /**
     * Copied from the clicked row on every child click. collectionDynamic sends its opposite as
     * the new mark and flips it when the request succeeds.
     */
    public boolean isCollection;

    /**
     * The last topic header received. releaseDynamic uses it to preselect this topic. It stays
     * null until a successful load returns data.
     */
    private TopicDetailModel topicDetailModel;
    private ActivityTopicDynamicListBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityTopicDynamicListBinding.inflate(inflater, container, false);
        // The layout binds against this activity, so its public methods and fields are reachable
        // from the layout.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        getImmersionBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();

        // The retry action on the state page reloads; after a failed load-more it asks for the next
        // page again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), container -> {
            // This pairs with the decrement in onFail. A failed load-more rolls pageNo back, and
            // the retry moves it forward to the same page again. For example, if page 3 fails,
            // pageNo returns to 2 and the retry sets it to 3.
            if (isLoad) {
                pageNo++;
            }
            loadData();
        });

        topicId = getIntent().getIntExtra("topicId", topicId);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the backing list itself, not a copy made here. Later edits to
        // multiDynamicsModelList are what the adapter reads.
        dynamicAdapter = new TopicDynamicListAdapter(multiDynamicsModelList);

        // Only these child views report clicks to the OnItemChildClickListener set in
        // initListener. A view that is not registered here produces no child-click callback.
        dynamicAdapter.addChildClickViewIds(R.id.menu, R.id.likeImg, R.id.likeNum, R.id.headImg, R.id.privateChat, R.id.shareImg);
        binding.recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        // This is the one place where broadcast events change the rows. Each branch scans every
        // row and matches on post id, or on author uid for ATTENTION. If the same post or author
        // appears more than once, every match is updated.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel model) throws Exception {
                // Matches by author uid, so every post by that user takes the new follow state and
                // is rebound with the "attention" payload.
                if (model.typeEnum == TypeEnum.ATTENTION) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.uid == model.uid) {
                            multiDynamicsModelList.get(i).dynamicsModel.friendEachOther = model.friendEachOther;
                            dynamicAdapter.notifyItemChanged(i, "attention");
                        }
                    }
                } else if (model.typeEnum == TypeEnum.COMMENT) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            // Each COMMENT event adds exactly one comment. The row is rebound with
                            // the commentLayout id as payload.
                            multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + 1;
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            // A cancelled like clears the flag and lowers the row count and the
                            // header total by one each, then redraws the header label. The
                            // DYNAMIC_LIKE_OK branch below is its mirror. For example, a header of
                            // 10 likes becomes 9 after one cancel.
                            multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                            multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum - 1;
                            dynamicAdapter.notifyItemChanged(i, "like");
                            totalLikeCount = totalLikeCount - 1;
                            setSpannableString(MathUtils.formatBigNum(String.valueOf(totalLikeCount)) + "人", "喜欢", binding.likeNum);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                            multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum + 1;
                            dynamicAdapter.notifyItemChanged(i, "like");
                            totalLikeCount = totalLikeCount + 1;
                            setSpannableString(MathUtils.formatBigNum(String.valueOf(totalLikeCount)) + "人", "喜欢", binding.likeNum);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            // The deleted post's likes are subtracted from the header before the
                            // row is removed. For example, totals of 40 likes and 5 posts, with a
                            // 7-like post deleted, become 33 and 4.
                            totalLikeCount = totalLikeCount - multiDynamicsModelList.get(i).dynamicsModel.likeNum;
                            setSpannableString(MathUtils.formatBigNum(String.valueOf(totalLikeCount)) + "人", "喜欢", binding.likeNum);

                            totalDynamicCount = totalDynamicCount - 1;
                            setSpannableString(MathUtils.formatBigNum(String.valueOf(totalDynamicCount)) + "条", "动态、", binding.dynamicCount);
                            multiDynamicsModelList.remove(i);
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemRemoved(i);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.COMMENT_DELETE) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                            // Adds model.count exactly as given, so the sender decides the sign
                            // and size of the change.
                            multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + model.count;
                            dynamicAdapter.setList(multiDynamicsModelList);
                            dynamicAdapter.notifyItemChanged(i, R.id.commentLayout);
                        }
                    }
                } else if (model.typeEnum == TypeEnum.NEW_DYNAMIC) {
                    // A newly published post triggers a full reload from page 1, which replaces
                    // the rows instead of appending to them.
                    isLoad = false;
                    pageNo = 1;
                    loadData();
                } else if (model.typeEnum == TypeEnum.DYNAMIC_COLLECT) {
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        // Recommendation rows are skipped. Only the flag changes and no notify is
                        // sent; the menu reads this flag the next time it is opened for that row.
                        if (multiDynamicsModelList.get(i).type != MultiOurSchoolDynamicModel.TYPE_RECOMMEND) {
                            if (multiDynamicsModelList.get(i).dynamicsModel.id == model.id) {
                                multiDynamicsModelList.get(i).dynamicsModel.collection = model.isCollection;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestTopicDetailDynamicModel detailDynamicModel = new RequestTopicDetailDynamicModel();
        detailDynamicModel.currentPage = pageNo;
        // The page size of 30 is also the threshold in onSucceed that decides whether more pages
        // may exist.
        detailDynamicModel.pageSize = 30;
        detailDynamicModel.id = topicId;

        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(detailDynamicModel), mediaType);
        PostRequest api = EasyHttp.post(this)
                .body(body)
                .api(new TopicDetailDynamicApi());
        api.request(new HttpCallback<MDatas<TopicDetailModel, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<TopicDetailModel, Object> result) {
                super.onSucceed(result);
                // Both finish calls run whatever gesture started the request, so whichever
                // indicator is active gets stopped.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A non-zero code leaves the rows and the header as they were.
                if (result.getCode() == 0) {
                    // A refresh or first load clears the rows so page 1 replaces the old content.
                    // A load-more keeps them and appends.
                    if (!isLoad) {
                        multiDynamicsModelList.clear();
                    }

                    if (result.getData() != null) {
                        topicDetailModel = result.getData();
                        binding.title.setText(result.getData().title);
                        binding.topicName.setText(result.getData().title);
                        // Server totals overwrite the local counters and discard any adjustments
                        // made by events since the last load.
                        totalDynamicCount = result.getData().newsNum;
                        totalLikeCount = result.getData().likeNum;
                        setSpannableString(MathUtils.formatBigNum(String.valueOf(result.getData().likeNum)) + "人", "喜欢", binding.likeNum);
                        setSpannableString(MathUtils.formatBigNum(String.valueOf(result.getData().newsNum)) + "条", "动态、", binding.dynamicCount);
                    }


                    // A missing page or one shorter than 30 ends paging. For example, 30 posts
                    // keep load-more open, while 12 posts show the no-more-data footer.
                    if (result.getData() == null || result.getData().newsList == null || result.getData().newsList.size() < 30) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.setNoMoreData(false);
                    }


                    if (result.getData() != null && result.getData().newsList != null) {
                        dynamicsModelList = result.getData().newsList;
                        for (int i = 0; i < dynamicsModelList.size(); i++) {
                            // Maps contentType to a view type. Posts with any value other than 1
                            // to 4 are not added, although they still counted toward the page-size
                            // check above.
                            if (dynamicsModelList.get(i).contentType == 4) {//音频
                                MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                model.dynamicsModel = dynamicsModelList.get(i);
                                multiDynamicsModelList.add(model);
                            } else if (dynamicsModelList.get(i).contentType == 1) {//文本
                                MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                model.dynamicsModel = dynamicsModelList.get(i);
                                multiDynamicsModelList.add(model);
                            } else if (dynamicsModelList.get(i).contentType == 2 || dynamicsModelList.get(i).contentType == 3) {//图片、视频
                                MultiOurSchoolDynamicModel model = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                model.dynamicsModel = dynamicsModelList.get(i);
                                multiDynamicsModelList.add(model);
                            }
                        }

                    }
                    // Hands the same backing list back to the adapter and rebinds every row.
                    dynamicAdapter.setList(multiDynamicsModelList);
                    dynamicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment made by onLoadMore, so the next load-more or retry asks for
                // the same page.
                if (isLoad) {
                    pageNo--;
                }
            }

        });
    }

    public void releaseDynamic(View view) {
        // Only a studentAuth of 2 opens the release screen; every other value goes to checkAuth.
        // Once the header has loaded, this topic is passed as a single preselected entry. Before
        // that, an empty list is sent.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Intent intent = new Intent(this, ReleaseDynamicActivity.class);
            ArrayList<TopicTextModel> list = new ArrayList<>();
            if (topicDetailModel != null) {
                TopicTextModel model = new TopicTextModel();
                model.isSelect = true;
                model.tid = topicId;
                model.topicTitle = topicDetailModel.title;
                model.newsNum = topicDetailModel.newsNum;
                list.add(model);
            }
            intent.putParcelableArrayListExtra("selectData", list);
            intent.putExtra("is_text_dynamic", false);
            startActivity(intent);
        } else {
            checkAuth();
        }
    }

    @Override
    public void initListener() {
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar title appears once the scroll passes 93dp, converted to pixels for
                // this screen. At a density of 3 that is 279 px.
                if (scrollY >= BGAQRCodeUtil.dp2px(TopicDynamicListActivity.this, 93)) {
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.title.setVisibility(View.GONE);
                }

                Log.e("scrollY", "" + scrollY);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before the page moves, so a success appends and a failure rolls
                // pageNo back.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 with isLoad false, so the result replaces
                // the list.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The handlers below run only when isFastDoubleClick(500) returns true. Otherwise
                // the click is dropped.
                if (XClickUtil.isFastDoubleClick(500)) {
                    // These snapshots are taken before any dialog opens. collectionDynamic later
                    // reads isCollection from this copy, not from the row.
                    friendEachOther = multiDynamicsModelList.get(position).dynamicsModel.friendEachOther;
                    isCollection = multiDynamicsModelList.get(position).dynamicsModel.collection;
                    if (view.getId() == R.id.menu) {//菜单
                        CirclesBottomDialog bottomDialog = new CirclesBottomDialog(TopicDynamicListActivity.this);
                        bottomDialog.setBackground(getResources().getColor(R.color.color_F2404040));
                        bottomDialog.setCollection(isCollection);
                        //是否本人
                        bottomDialog.setIsSelf(multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id);
                        //是否显示收藏
                        bottomDialog.setIsShowCollectionImg(multiDynamicsModelList.get(position).type != MultiOurSchoolDynamicModel.TYPE_VOICE);

                        // reportOrDelete chooses by authorship. The user's own post gets a delete
                        // confirmation. Anyone else's post opens ReportActivity with report_type 2
                        // and the post id as a string.
                        bottomDialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                            @Override
                            public void reportOrDelete() {
                                if (multiDynamicsModelList.get(position).dynamicsModel.uid == GlobalUtil.getUserInfo().id) {
                                    deleteDialog(position);
                                } else {
                                    Intent intent = new Intent(TopicDynamicListActivity.this, ReportActivity.class);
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
                        // The like is optimistic. The request goes out, the local flag is flipped,
                        // and an event carrying the flipped state is posted for the subscriber to
                        // apply to counts and rows. The flip must come before the event is built,
                        // because the event type is read from the flipped value. If the request
                        // fails, revertLike posts the opposite event.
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


                        // Vibration and the bounce run only when the post becomes liked, not when
                        // it is unliked. Both axes scale 1 to 1.18 to 0.85 to 1 over 500 ms.
                        if (multiDynamicsModelList.get(position).dynamicsModel.currentUserIsLike) {
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(200);

                            View viewByPosition = dynamicAdapter.getViewByPosition(position, R.id.likeImg);
                            AnimatorSet animSetXY = new AnimatorSet();
                            ObjectAnimator y = ObjectAnimator.ofFloat(viewByPosition, "scaleY", 1f, 1.18f, 0.85f, 1f);
                            ObjectAnimator x = ObjectAnimator.ofFloat(viewByPosition, "scaleX", 1f, 1.18f, 0.85f, 1f);
                            y.setInterpolator(new DecelerateInterpolator());
                            x.setInterpolator(new DecelerateInterpolator());
                            animSetXY.playTogether(y, x);
                            animSetXY.setDuration(500).start();
                        }

                    } else {
                        if (view.getId() == R.id.headImg) {
                            Intent intent = new Intent(TopicDynamicListActivity.this, UserHomeActivity.class);
                            intent.putExtra("id", multiDynamicsModelList.get(position).dynamicsModel.uid);
                            startActivity(intent);
                        } else if (view.getId() == R.id.privateChat) {
                            privateChat(position);
                        } else if (view.getId() == R.id.shareImg) {
                            showShareDialog(position);
                        }
                    }
                }
            }
        });

        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Row taps use the view-scoped isFastDoubleClick with a 1000 ms window and open
                // CirclesDetailActivity with the post id.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    FriendDynamicsModel friendDynamicsModel = multiDynamicsModelList.get(position).dynamicsModel;
                    Intent intent = new Intent(TopicDynamicListActivity.this, CirclesDetailActivity.class);
                    intent.putExtra("id", friendDynamicsModel.id);
                    startActivity(intent);
                }
            }
        });

        dynamicAdapter.setOnPlayVideoListener(new TopicDynamicListAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(int position, int type) {
                // Passes a fixed source_type of 5 along with the post id and its video link.
                int id = multiDynamicsModelList.get(position).dynamicsModel.id;
                Intent intent = new Intent(TopicDynamicListActivity.this, ListVideoActivity.class);
                intent.putExtra("source_type", 5);
                intent.putExtra("dynamicsId", id);
                intent.putExtra("videoLink", multiDynamicsModelList.get(position).dynamicsModel.videoLink);
                startActivity(intent);
            }
        });
    }

    /**
     * Share positions 1, 2 and 3 map to WeChat chat, WeChat Moments and QQ. Any other value does
     * nothing.
     */
    public void showShareDialog(int position) {
        new ShareDialog(this).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int sharePosition) {
                if (sharePosition == 1) {
                    showShare(Wechat.NAME, position);
                } else if (sharePosition == 2) {
                    showShare(WechatMoments.NAME, position);
                } else if (sharePosition == 3) {
                    showShare(QQ.NAME, position);
                }
            }
        }).show();
    }

    private void showShare(String platform, int position) {
        ShareModel shareModel = new ShareModel();
        // Text posts use their content as the title and the author's avatar as the image.
        if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1) {//文字
            shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2) {//图片
            // Image, video and all remaining (voice) posts use their content as the title. When
            // that content is null or empty, a title is built from the author's name and the post
            // kind.
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的图文动态";
            } else {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }
            // Image posts use the first picture in imgJson as the share image.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.imgJson.get(0).url;
        } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 3) {//视频
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的视频动态";
            } else {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }
            // A fixed snapshot query is appended to the video link and used as the share image.
            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
        } else {//语音
            if (multiDynamicsModelList.get(position).dynamicsModel.newsContent == null || multiDynamicsModelList.get(position).dynamicsModel.newsContent.isEmpty()) {
                shareModel.title = "“" + multiDynamicsModelList.get(position).dynamicsModel.userName + "”在花路发布的语音动态";
            } else {
                shareModel.title = multiDynamicsModelList.get(position).dynamicsModel.newsContent;
            }

            shareModel.imgUrl = multiDynamicsModelList.get(position).dynamicsModel.headImg;
        }
        shareModel.content = "上花路，找乐子，校园生活，更精神！";
        // The link is the share page address followed by the post id as the id parameter.
        shareModel.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + multiDynamicsModelList.get(position).dynamicsModel.id;
        ShareHelper.shareUrl(platform, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the server. Errors and cancels are just
                // logged.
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
     * Reports a completed share using type 1 and the post id as targetId. The outcome is passed to
     * the base callback only.
     */
    public void shareSuccess(int id) {
        RequestShareSuccessModel model = new RequestShareSuccessModel();
        model.type = 1;
        model.targetId = id;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody shareSuccess = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        PostRequest request = EasyHttp.post(this)
                .api(new ShareSuccessApi())
                .body(shareSuccess);
        request.request(new HttpCallback<MDatas<Object, Object>>(this) {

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
     * Toggles following the post's author. On code 0 the new relation is derived from the row's
     * current value: 1 becomes 0 and 3 becomes 2 with a cancel toast, 2 becomes 3, and anything
     * else becomes 1 with a follow toast. For example, 2 turns into 3. The ATTENTION event carries
     * the author uid, so all of that author's rows update.
     */
    public void goAttention(int toUid, int position, int type) {//关注别人
        PostRequest request = EasyHttp.post(this)
                .api(new AttentionApi(toUid));
        request.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {
                    RxBusDetailModel model = new RxBusDetailModel();
                    model.uid = multiDynamicsModelList.get(position).dynamicsModel.uid;
                    if (multiDynamicsModelList.get(position).dynamicsModel.friendEachOther == 1) {
                        friendEachOther = 0;
                        ToastUtils.show("取消成功");
                    } else if (multiDynamicsModelList.get(position).dynamicsModel.friendEachOther == 3) {
                        friendEachOther = 2;
                        ToastUtils.show("取消成功");
                    } else if (multiDynamicsModelList.get(position).dynamicsModel.friendEachOther == 2) {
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

    /**
     * Toggles the collection state of a post. The mark sent is the opposite of the isCollection
     * snapshot, and the post id is passed through setNewsType. Any onSucceed call flips the
     * snapshot and broadcasts DYNAMIC_COLLECT with the new flag, so the matching rows record it.
     */
    public void collectionDynamic(int uid, int newsId) {//收藏动态
        CollectionCompilationApi api = new CollectionCompilationApi();
        api.setUid(uid);
        api.setNewsType(newsId);
        api.setMark(!isCollection);
        api.setType(2);
        GetRequest collection = EasyHttp.get(this).api(api);
        collection.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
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
     * Asks for confirmation before deleting. Confirming deletes the post at the position captured
     * when the dialog opened; cancelling does nothing.
     */
    public void deleteDialog(int position) {//删除弹框
        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this).setConfirmText("确定删除").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setTitle("温馨提示").setContent("确定要删除这条动态吗？").setListener(new CustomTextDialog.OnConfirmListener() {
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

    /**
     * Sends the delete request. When onSucceed runs it posts DYNAMIC_DELETE with the post id and
     * the current user's id. The row removal and counter updates happen in the subscriber.
     */
    public void deleteCircles(int id, int position) {//删除圈子
        PostRequest request = EasyHttp.post(this)
                .api(new CirclesDeleteApi(id));
        request.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                RxBusDetailModel model = new RxBusDetailModel();
                model.typeEnum = TypeEnum.DYNAMIC_DELETE;
                model.id = id;
                model.uid = GlobalUtil.getUserInfo().id;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

        });
    }

    /**
     * Sends the like request for a post. The click handler calls it both when liking and when
     * unliking. A failure triggers revertLike, and onEnd increments requestCount.
     */
    public void userLike(int id, int position) {
        PostRequest request = EasyHttp.post(this)
                .api(new CirclesLikeApi(id));
        request.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                revertLike(id);
            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }
        });
    }

    private void revertLike(int id) {
        for (int i = 0; i < multiDynamicsModelList.size(); i++) {
            FriendDynamicsModel item = multiDynamicsModelList.get(i).dynamicsModel;
            // Finds the first row with this post id. The event posted is the opposite of the flag
            // as it now stands, which undoes the earlier optimistic change. For example, a liked
            // post at 5 drops to 4 on unlike, and a failure posts DYNAMIC_LIKE_OK, bringing it
            // back to 5 with the flag set.
            if (item.id == id) {
                RxBusDetailModel model = new RxBusDetailModel();
                model.id = id;
                model.uid = item.uid;
                model.typeEnum = item.currentUserIsLike ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                return;
            }
        }
    }

    public void privateChat(int position) {
        // Only a studentAuth of 2 may chat. It opens a private conversation whose target id is the
        // author uid as a string and whose title is the author's name.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, multiDynamicsModelList.get(position).dynamicsModel.uid + "", multiDynamicsModelList.get(position).dynamicsModel.userName);
        } else {
            checkAuth();
        }
    }

    public void checkAuth() {
        // A value of 3 shows a dialog saying the review was rejected, and confirming opens
        // DepartmentsActivity. A value of 1 shows a dialog saying the review is pending, and
        // confirming does nothing. Any other value shows CustomNextSchoolDialog, whose confirm
        // also opens DepartmentsActivity. None of these dialogs close on an outside touch or the
        // back key.
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(this).
                    dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomAuthStatusDialog(this).setConfirmText("确定").setCancelText("取消").setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看").setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                @Override
                public void onCancel() {
                }
            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(TopicDynamicListActivity.this, DepartmentsActivity.class);
                    startActivity(intent);
                }
            })).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(this).
                    dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomAuthStatusDialog(this).setConfirmText("确定").setCancelText("取消").setContent("您的资料正在审核之中，需要等待审核通过！").setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                @Override
                public void onCancel() {
                }
            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {

                }
            })).show();
        } else {
            new XPopup.Builder(this).
                    dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomNextSchoolDialog(this).setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                @Override
                public void onCancel() {

                }
            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(TopicDynamicListActivity.this, DepartmentsActivity.class);
                    startActivity(intent);
                }
            })).show();

        }
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent makes later getIntent calls read the new extras. If the id is the same or
            // the extra is missing, index equals topicId and the screen stays as it is.
            setIntent(intent);
            index = getIntent().getIntExtra("topicId", topicId);
            if (index != topicId) {
                // A different topic resets paging to a fresh page-1 load, which clears the old
                // topic's rows.
                topicId = index;
                pageNo = 1;
                isLoad = false;

                loadData();
            }
        }
    }

    /**
     * Builds a two-part label. text1 is drawn at 12sp in #D0D0D0 and text2 at 11sp in #898989. For
     * example, text1 "8人" and text2 "喜欢" give spans 0 to 2 and 2 to 4. The span ends are computed
     * from the string lengths, so any text works.
     */
    private void setSpannableString(String text1, String text2, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(text1 + text2);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D0D0D0"));
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#898989"));
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone, so no handler touches views after they
        // are destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
