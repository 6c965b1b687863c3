/*
 * Shows video posts in a two-column staggered grid, fetched 30 per page by a JSON POST to
 * VideoListApi, with pull-to-refresh, load-more and a retry hook. mVideoList is the single list
 * backing the adapter; every network result and bus event changes it in place and then tells the
 * adapter which rows changed. Liking a post flips its flag locally, sends the like request and
 * posts a like event on the CIRCLES_DYNAMIC bus channel. The subscriber set up in initView applies
 * such events (follow, like, unlike, delete) to matching rows. A failed like request posts the
 * opposite event to roll the change back. initView must run before initListener, because
 * initListener uses mAdapter.
 */
package com.garrilix.hualu.circles.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.adapter.VideoListAdapter;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.VideoListApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.databinding.FragmentVideoListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.video.ListVideoActivity;
import com.garrilix.hualu.view.StaggeredDividerItemDecoration;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Pages are 1-based; isLoad tells loadData whether a response should be appended (load-more) or
 * should replace the list (refresh or first load).
 */
public class VideoListFragment extends BaseDarkStatusFragment {


    private FragmentVideoListBinding binding;
    private View emptyView;//空布局view
    /**
     * The same instance is handed to VideoListAdapter, so it must be changed in place and never
     * reassigned.
     */
    private List<FriendDynamicsModel> mVideoList = new ArrayList<>();//资源列表
    private VideoListAdapter mAdapter;

    private int pageNo = 1;
    /**
     * True after a load-more and false after a refresh; loadData, its failure path and the retry
     * hook all branch on it.
     */
    private boolean isLoad;
    /**
     * Kept so onDestroy can dispose it; otherwise the bus would keep calling into this fragment's
     * list and adapter.
     */
    private Disposable subscribe;//rxbus订阅回调

    private StaggeredGridLayoutManager staggeredGridLayoutManager;//瀑布流布局

    /**
     * Plain factory: no arguments bundle is set.
     */
    public static VideoListFragment getInstance() {
        VideoListFragment videoListFragment = new VideoListFragment();
        return videoListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestCount belongs to the base class; it is reset here and on retry, and the like
        // request's onEnd increments it.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVideoListBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        //rxbus订阅
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {

                        // Row updates pass a payload ("attention" or "like") to notifyItemChanged,
                        // so the adapter can rebind only that part of the row.
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {

                            for (int i = 0; i < mVideoList.size(); i++) {
                                // Matches every row by uid, so all posts by the same user get the
                                // new follow state.
                                if (mVideoList.get(i).uid == rxBusDetailModel.uid) {
                                    mVideoList.get(i).friendEachOther = rxBusDetailModel.friendEachOther;
                                    mAdapter.notifyItemChanged(i, "attention");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {//取消点赞更新数量

                            for (int i = 0; i < mVideoList.size(); i++) {
                                if (mVideoList.get(i).id == rxBusDetailModel.id) {
                                    mVideoList.get(i).currentUserIsLike = false;
                                    // Count changes happen only here, not in the click handler, so
                                    // the like count moves only when this event arrives. A failed
                                    // request's opposite event undoes it, for example 10 to 11 on
                                    // click and back to 10 on failure.
                                    mVideoList.get(i).likeNum = mVideoList.get(i).likeNum - 1;
                                    mAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {//点赞了，更新数量

                            for (int i = 0; i < mVideoList.size(); i++) {
                                if (mVideoList.get(i).id == rxBusDetailModel.id) {
                                    mVideoList.get(i).currentUserIsLike = true;
                                    mVideoList.get(i).likeNum = mVideoList.get(i).likeNum + 1;
                                    mAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {//删除了某个视频

                            // Removes only the first row whose id matches, then returns at once,
                            // so the cached size is never used after the list shrinks.
                            int size = mVideoList.size();
                            for (int i = 0; i < size; i++) {
                                if (mVideoList.get(i).id == rxBusDetailModel.id) {
                                    mVideoList.remove(i);
                                    if (i == size - 1) {
                                        mAdapter.notifyItemRemoved(i);
                                    } else {
                                        mAdapter.notifyItemRemoved(i);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                });


        //多状态页面，重试时重新加载
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // A failed load-more has already stepped pageNo back in onFail, so retrying
                // re-increments it. For example, a failed request for page 3 leaves pageNo at 2,
                // and retry asks for 3 again.
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        //空视图
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);//数据提示
        dataTip.setText("暂无相关数据");

        //数据列表
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置间隙策略
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // 关闭默认动画器的变更动画
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // 取消更新动画
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 去除更新动画效果
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        //设置固定尺寸
        binding.recyclerView.setHasFixedSize(true);
        //添加分割线
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(
                    new StaggeredDividerItemDecoration(
                            getLifecycleActivity(),
                            6
                    ));
        }
        //适配器
        mAdapter = new VideoListAdapter(mVideoList);
        mAdapter.setEmptyView(emptyView);
        // Hidden until the first successful response, so the placeholder does not flash while the
        // first page is loading.
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);
        // Only clicks on these two ids reach the child-click listener set in initListener.
        mAdapter.addChildClickViewIds(R.id.likeNum, R.id.likeImg);
    }

    @Override
    public void loadData() {

        //设置媒体请求类型
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        BaseRequestPageModel baseRequestPageModel = new BaseRequestPageModel();
        baseRequestPageModel.pageNo = pageNo;
        baseRequestPageModel.pageSize = 30;
        // The body carries only pageNo and pageSize; 30 is also the threshold used below to detect
        // the last page.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(baseRequestPageModel), mediaType);
        PostRequest request = EasyHttp.post(this)
                .body(body)
                .api(new VideoListApi());

        request.request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> result) {
                super.onSucceed(result);

                // Both indicators are stopped whatever the result code, so a non-zero code leaves
                // the list unchanged but never leaves a spinner running.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (result.getCode() == 0) {

                    if (!isLoad) {
                        // On refresh the old rows are dropped and the adapter is notified before
                        // any new rows are added, so the adapter never sees a count that
                        // mismatches the list.
                        mVideoList.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    int item_count_pre = mVideoList.size();

                    // A page shorter than 30, or a null page, ends paging. For example, 12 items
                    // on page 2 turn off load-more, while a full 30 resets the no-more-data state.
                    if (result.getData() == null || result.getData().size() < 30) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.setNoMoreData(false);
                    }
                    if (result.getData() != null) {
                        mVideoList.addAll(result.getData());
                    }
                    if (isLoad) {
                        // Load-more inserts only the new range. With 30 rows and a 12-item page,
                        // that is 12 rows inserted at 30.
                        mAdapter.notifyItemRangeInserted(item_count_pre, result.getData() == null ? 0 : result.getData().size());
                    } else {
                        mAdapter.notifyItemRangeChanged(0, mVideoList.size());
                    }
                    // From here on an empty list shows the placeholder, including a successful but
                    // empty first page.
                    mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                if (isLoad) {
                    // Undoes the increment from onLoadMore, so the next load-more or retry asks
                    // for the same page again.
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void initListener() {

        //刷新和加载更多回调
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                // pageNo is advanced before the request; onFail steps it back if the request
                // fails.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadData();

            }
        });
        //点赞事件
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.likeNum || view.getId() == R.id.likeImg) {

                    //点赞
                    userlike(mVideoList.get(position).id, position);
                    //切换点赞状态
                    mVideoList.get(position).currentUserIsLike = !mVideoList.get(position).currentUserIsLike;

                    //rxBus分发消息
                    RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                    rxBusDetailModel.id = mVideoList.get(position).id;
                    rxBusDetailModel.uid = mVideoList.get(position).uid;
                    if (mVideoList.get(position).currentUserIsLike) {
                        rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                    } else {
                        rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                    }
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                    // The animation and vibration play only when the post becomes liked; unliking
                    // gives no feedback.
                    if (mVideoList.get(position).currentUserIsLike) {
                        //开始点赞动画

                        View viewByPosition = mAdapter.getViewByPosition(position, R.id.likeImg);

                        Vibrator vibrator;
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrates for 200 ms.
                        vibrator.vibrate(200);

                        AnimatorSet animatorSet = new AnimatorSet();
                        // Pulses the heart icon from 1 to 1.18, then 0.85, then back to 1 on both
                        // axes over 500 ms, so it ends at normal size.
                        ObjectAnimator loadingViewAnimatorY = ObjectAnimator.ofFloat(viewByPosition, "scaleY", 1f, 1.18f, 0.85f, 1f);
                        ObjectAnimator loadingViewAnimatorX = ObjectAnimator.ofFloat(viewByPosition, "scaleX", 1f, 1.18f, 0.85f, 1f);
                        loadingViewAnimatorY.setInterpolator(new DecelerateInterpolator());
                        loadingViewAnimatorX.setInterpolator(new DecelerateInterpolator());
                        animatorSet.playTogether(loadingViewAnimatorY, loadingViewAnimatorX);
                        animatorSet.setDuration(500);
                        animatorSet.start();
                    }
                }
            }
        });
        //点击item，进入视频播放页
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                // The player gets the post id and video link of the tapped row; source_type is
                // passed as 3.
                intent.putExtra("source_type", 3);
                intent.putExtra("dynamicsId", mVideoList.get(position).id);
                intent.putExtra("videoLink", mVideoList.get(position).videoLink);
                startActivity(intent);
            }
        });

    }

    //点赞
    public void userlike(int id, int position) {

        PostRequest request = EasyHttp.post(this)
                .api(new CirclesLikeApi(id));

        request.request(new HttpCallback<MDatas<Object, Object>>(this) {
            // Overrides onStart without calling super, so the base callback's start behaviour is
            // skipped for this request.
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
                // Rolls back by posting the opposite of the row's current flag. A liked row gets a
                // cancel event, which clears the flag and takes one off the count. Only the first
                // row with this id is used.
                for (FriendDynamicsModel item : mVideoList) {
                    if (item.id == id) {
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.id = item.id;
                        rxBusDetailModel.uid = item.uid;
                        rxBusDetailModel.typeEnum = item.currentUserIsLike
                                ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        return;
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                // Increments requestCount when the request ends, whether it succeeded or failed;
                // super is not called here.
                requestCount++;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes only a live subscription; the null check covers a destroy that happens before
        // initView has run.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

    }
}
