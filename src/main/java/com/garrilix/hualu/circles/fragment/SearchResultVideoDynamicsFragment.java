/*
 * Shows the video dynamics matching a search keyword in a two-column staggered grid, paged 30 at a
 * time with pull-to-refresh and load-more. refreshLayout or the refresh and load-more listeners
 * set pageNo and isLoad and then call search, whose callback either replaces or appends to
 * mVideoList, the list the adapter was built on. Like taps call userlike, flip the local flag and
 * post an event on the CIRCLES_DYNAMIC bus channel; the subscription made in initView listens on
 * that same channel and applies follow, like, unlike and delete changes to matching items. The
 * subscription is disposed in onDestroy.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.adapter.VideoListAdapter;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CirclesSearchVideoDynamicApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.RequestCirclesSearchModel;
import com.garrilix.hualu.databinding.FragmentSearchResultVideoDynamicsBinding;
import com.garrilix.hualu.http.model.MDatas;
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

public class SearchResultVideoDynamicsFragment extends BaseDarkStatusFragment {

    /**
     * Takes no arguments, so the keyword is not known at creation; it arrives later through
     * refreshLayout.
     */
    public static SearchResultVideoDynamicsFragment getInstance() {
        return new SearchResultVideoDynamicsFragment();
    }

    /**
     * Hint shown by the adapter for a search with no results; it is inflated in initView with no
     * parent.
     */
    private View emptyView;

    private FragmentSearchResultVideoDynamicsBinding binding;
    private VideoListAdapter mAdapter;

    private Disposable subscribe;
    /**
     * The adapter is constructed on this same list, so every change made here must be followed by
     * a notify call to keep the grid in step.
     */
    private List<FriendDynamicsModel> mVideoList = new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * 流动视频流
     * 请求页数
     */
    private int pageNo = 1;
    /**
     * 是否为加载数据
     */
    private boolean isLoad;
    /**
     * 搜索关键词
     */
    private String keyWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestCount is not declared here; it is zeroed each time the view is created and again
        // on retry, and userlike raises it when a like request ends.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchResultVideoDynamicsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无搜索结果，换个关键词试试");

        // Two vertical columns; with GAP_HANDLING_NONE the layout does not move items between
        // columns to fill gaps.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and take zero time, so the partial refreshes sent by the bus
        // handler update a cell in place.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.setHasFixedSize(true);
        // The count check stops a second decoration with 6 spacing from being stacked on the list
        // if initView runs again for the same RecyclerView.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(
                    new StaggeredDividerItemDecoration(getLifecycleActivity(), 6));
        }
        mAdapter = new VideoListAdapter(mVideoList);
        mAdapter.setEmptyView(emptyView);
        // Kept hidden until a search succeeds, so the no-results hint does not appear before any
        // result has arrived.
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.likeNum, R.id.likeImg);

        // Events posted by this fragment's own like handler and by userlike arrive here too, so
        // the like count shown is always moved by this handler.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                            //关注别人
                            for (int i = 0; i < mVideoList.size(); i++) {
                                if (mVideoList.get(i).uid == rxBusDetailModel.uid) {
                                    mVideoList.get(i).friendEachOther = rxBusDetailModel.friendEachOther;
                                    mAdapter.notifyItemChanged(i, "attention");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                            //取消点赞
                            for (int i = 0; i < mVideoList.size(); i++) {
                                if (mVideoList.get(i).id == rxBusDetailModel.id) {
                                    mVideoList.get(i).currentUserIsLike = false;
                                    mVideoList.get(i).likeNum = mVideoList.get(i).likeNum - 1;
                                    mAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                            //点赞
                            for (int i = 0; i < mVideoList.size(); i++) {
                                if (mVideoList.get(i).id == rxBusDetailModel.id) {
                                    mVideoList.get(i).currentUserIsLike = true;
                                    mVideoList.get(i).likeNum = mVideoList.get(i).likeNum + 1;
                                    mAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                            //删除
                            int size = mVideoList.size();
                            // Only the first dynamic with the matching id is removed, and the
                            // return right after it keeps the loop, still bounded by the old size,
                            // from reading past the end of the shrunken list.
                            for (int i = 0; i < size; i++) {
                                if (mVideoList.get(i).id == rxBusDetailModel.id) {
                                    mVideoList.remove(i);
                                    if (i >= size - 1) {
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

        // On retry the last keyword is searched again from page 1.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                //加载网络数据
                refreshLayout(keyWord);
            }
        });
    }

    /**
     * Nothing is loaded up front; the first request is made when refreshLayout is called with a
     * keyword.
     */
    @Override
    public void loadData() {
    }

    /**
     * 搜索动态
     */
    public void search() {
        // Builds a JSON body from pageNo, the fixed page size of 30 and keyWord; isLoad, set by
        // the caller beforehand, decides whether the result replaces or extends the list.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestCirclesSearchModel model = new RequestCirclesSearchModel();
        model.pageNo = this.pageNo;
        model.pageSize = 30;
        model.searchKey = this.keyWord;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);

        EasyHttp.post(this)
                .api(new CirclesSearchVideoDynamicApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> objectMDatas) {
                        super.onSucceed(objectMDatas);

                        // Both the refresh and the load-more indicators are closed, since the
                        // callback does not track which gesture started the request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();

                        // When the code is not 0 the list is left as it was.
                        if (objectMDatas.getCode() == 0) {

                            // On refresh, the old items are cleared and their removal is reported
                            // before the new page is added.
                            if (!isLoad) {
                                int size = mVideoList.size();
                                mVideoList.clear();
                                mAdapter.notifyItemRangeRemoved(0, size);
                            }


                            // Position where the new page begins, used to tell the adapter which
                            // range was inserted when appending.
                            int curSize = mVideoList.size();

                            //没有更多数据了
                            if (objectMDatas.getData() == null || objectMDatas.getData().size() < 30) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }

                            if (objectMDatas.getData() != null) {
                                mVideoList.addAll(objectMDatas.getData());
                            }
                            //更新UI
                            if (isLoad) {
                                mAdapter.notifyItemRangeInserted(curSize, mVideoList.size() - curSize);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                            // Made visible after every success; together with an empty list it
                            // shows the no-results hint.
                            mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks both indicators as failed rather than finished.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Undoes the increment made in onLoadMore, so page 3 failing leaves pageNo
                        // at 2 and the next load-more asks for page 3 again.
                        if (isLoad) {
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    public void initListener() {

        // Load-more moves to the next page in append mode; refresh goes back to page 1 in replace
        // mode.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoad = true;
                pageNo++;
                search();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoad = false;
                pageNo = 1;
                search();
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.likeNum || view.getId() == R.id.likeImg) {
                    // The request goes out before the flag is flipped; the flag then holds the
                    // state the user asked for.
                    userlike(mVideoList.get(position).id, position);
                    mVideoList.get(position).currentUserIsLike = !mVideoList.get(position).currentUserIsLike;

                    RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                    rxBusDetailModel.id = mVideoList.get(position).id;
                    rxBusDetailModel.uid = mVideoList.get(position).uid;
                    // The event type follows the new flag; since the bus handler above listens on
                    // the same channel, it sets the flag again, moves likeNum by one and refreshes
                    // the cell with the like payload.
                    if (mVideoList.get(position).currentUserIsLike) {
                        rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                    } else {
                        rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                    }
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                    // Only a new like gets feedback: a 200 ms vibration and a scale pulse on the
                    // heart.
                    if (mVideoList.get(position).currentUserIsLike) {

                        View inflate = mAdapter.getViewByPosition(position, R.id.likeImg);
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(200);

                        AnimatorSet animatorSet = new AnimatorSet();

                        // Both axes go 1.0, 1.18, 0.85, 1.0 together over 500 ms, so the icon
                        // grows, dips below its size and settles back.
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(inflate, "scaleY", 1.0f, 1.18f, 0.85f, 1.0f);
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(inflate, "scaleX", 1.0f, 1.18f, 0.85f, 1.0f);
                        objectAnimator1.setInterpolator(new DecelerateInterpolator());
                        objectAnimator2.setInterpolator(new DecelerateInterpolator());

                        animatorSet.playTogether(objectAnimator1, objectAnimator2);
                        animatorSet.setDuration(500).start();
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the video player with source_type 3, the dynamic's id, its video link and
                // the current keyword.
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("source_type", 3);
                intent.putExtra("dynamicsId", mVideoList.get(position).id);
                intent.putExtra("videoLink", mVideoList.get(position).videoLink);
                intent.putExtra("searchKey", keyWord);
                startActivity(intent);
            }
        });

    }

    /**
     * 刷新数据
     *
     * @param searchKey 搜索关键词
     */
    public void refreshLayout(String searchKey) {
        // Entry point for a new keyword: always restarts at page 1 and replaces the list with the
        // first page of results.
        isLoad = false;
        pageNo = 1;
        keyWord = searchKey;
        search();
    }

    /**
     * 用户点赞动态
     *
     * @param dynaicsId 动态ID
     */
    public void userlike(int dynaicsId, int position) {
        //加载网络数据
        EasyHttp.post(this)
                .api(new CirclesLikeApi(dynaicsId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<Object, Object> objectMDatas) {
                        super.onSucceed(objectMDatas);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the optimistic change by posting the opposite event for the first
                        // item with this id: if the flag is now true (just liked), CANCEL is
                        // posted, and the bus handler clears it and takes one off likeNum.
                        for (FriendDynamicsModel item : mVideoList) {
                            if (item.id == dynaicsId) {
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
                        // Counted when the request ends, whether it succeeded or failed.
                        requestCount++;
                    }


                    // Left empty, so starting the like request shows no loading state.
                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops the bus from calling into this fragment and its adapter after it is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

    }
}
