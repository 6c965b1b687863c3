/*
 * Shows a two-column staggered feed of recommended posts, fetched in pages of 30 through a JSON
 * POST body and wrapped as MultiCircleModel items of type 1 or 2 with a precomputed display
 * height. Pull-to-refresh resets pageNo to 1 and replaces the list, while load-more increments
 * pageNo and appends, with isLoad recording which of the two ran last. An RxBus subscription on
 * CIRCLES_DYNAMIC patches follow state, like state and deletions in multiCircleModelList and
 * refreshes just the affected rows. A like click flips the local flag, posts the matching event to
 * that same bus and sends the like request, and a failed request posts the opposite event.
 * initListener uses mAdapter, which initView creates, so initView has to run first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.adapter.CarefullySelectAdapter;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.RecommendDynamicApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiCircleModel;
import com.garrilix.hualu.databinding.FragmentRecommendBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.XClickUtil;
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
 * desc   : 精心挑选
 */
public class RecommendFragment extends BaseDarkStatusFragment {

    private FragmentRecommendBinding binding;
    private View emptyView;
    private CarefullySelectAdapter mAdapter;
    /**
     * Raw list from the latest successful page response, kept apart from the wrapped items the
     * adapter shows.
     */
    private List<FriendDynamicsModel> schoolModel;
    /**
     * Bus subscription made in initView and disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Backing list handed to the adapter; every bus handler and click handler indexes into it by
     * adapter position.
     */
    private List<MultiCircleModel> multiCircleModelList = new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Page requested by loadData, starting at 1; refresh resets it, load-more increments it, and a
     * failed load-more decrements it again.
     */
    private int pageNo = 1;
    /**
     * True after a load-more, false after a refresh; decides whether a response appends or
     * replaces, and whether failure and retry adjust pageNo.
     */
    private boolean isLoad;
    public int lastItemId;
    public int travelLastId;
    public int goodsLastId;

    public static RecommendFragment getInstance() {
        return new RecommendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestCount is inherited; it is zeroed here and on retry, and each finished like
        // request adds one in userlike.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        // Each branch scans the whole list, so every row showing the same author
                        // (ATTENTION) or the same post id is updated.
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                            for (int i = 0; i < multiCircleModelList.size(); i++) {
                                if (multiCircleModelList.get(i).dynamicsModel.uid == rxBusDetailModel.uid) {
                                    multiCircleModelList.get(i).dynamicsModel.friendEachOther = rxBusDetailModel.friendEachOther;
                                    // The "attention" and "like" payloads ask the adapter for a
                                    // partial rebind of one row rather than a full redraw.
                                    mAdapter.notifyItemChanged(i, "attention");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                            for (int i = 0; i < multiCircleModelList.size(); i++) {
                                if (multiCircleModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiCircleModelList.get(i).dynamicsModel.currentUserIsLike = false;
                                    // likeNum is adjusted here rather than at the click, so the
                                    // like count changes only when the bus event arrives.
                                    multiCircleModelList.get(i).dynamicsModel.likeNum--;
                                    mAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                            for (int i = 0; i < multiCircleModelList.size(); i++) {
                                if (multiCircleModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiCircleModelList.get(i).dynamicsModel.currentUserIsLike = true;
                                    multiCircleModelList.get(i).dynamicsModel.likeNum++;
                                    mAdapter.notifyItemChanged(i, "like");
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                            // Only the first row whose id matches is removed; the break ends the
                            // scan right after removal, before the indexes shift.
                            int size = multiCircleModelList.size();
                            for (int i = 0; i < size; i++) {
                                if (multiCircleModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                                    multiCircleModelList.remove(i);
                                    if (i >= size - 1) {
                                        mAdapter.notifyItemRemoved(i);
                                    } else {
                                        mAdapter.notifyItemRemoved(i);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // Retrying a load-more re-increments pageNo to undo the decrement from onFail, so
                // the same page is requested again. Example: pageNo 2, load-more makes it 3,
                // failure restores 2, retry requests 3.
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        // The empty view is inflated without a parent; the adapter hosts it, and it starts hidden
        // so nothing shows before the first response.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无推荐动态");

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the grid does not reshuffle items between columns on scroll, so
        // columns stay where they were laid out.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);//要把局部刷新的动画关了
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A zero change duration, on top of disabled change animations, keeps payload rebinds for
        // like and follow from flashing the row.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.setHasFixedSize(true);

        // Adds the spacing decoration only once, so running initView again does not stack gaps.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getLifecycleActivity(), 6));
        }

        mAdapter = new CarefullySelectAdapter(multiCircleModelList);
        mAdapter.setAnimationEnable(false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);
        // Only these three views report child clicks; the rest of the card goes to the item click
        // listener.
        mAdapter.addChildClickViewIds(R.id.likeImg, R.id.likeNum, R.id.dynamicImageView);
    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel baseRequestPageModel = new BaseRequestPageModel();
        baseRequestPageModel.pageNo = pageNo;
        // The page size of 30 also serves as the full-page test in onSucceed.
        baseRequestPageModel.pageSize = 30;
        RequestBody body = RequestBody
                .create(GsonFactory.getSingletonGson().toJson(baseRequestPageModel), mediaType);
        PostRequest ps = EasyHttp.post(this)
                .api(new RecommendDynamicApi())
                .body(body);
        ps.request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {

            @Override
            public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> data) {
                super.onSucceed(data);
                // Both finish calls run on every success so that whichever gesture started the
                // request stops its indicator.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A non-zero code leaves the list untouched; only the indicators are stopped.
                if (data.getCode() == 0) {
                    schoolModel = data.getData();
                    // A refresh response replaces existing rows; a load-more response, or any
                    // response into an empty list, appends.
                    if (isLoad || multiCircleModelList.size() <= 0) {

                    } else {
                        multiCircleModelList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Remembers where appended rows begin so a load-more can report only the
                    // inserted range.
                    int start = multiCircleModelList.size();
                    // A full page of 30 or more keeps load-more enabled; a short, empty or null
                    // page marks the end. Example: 30 items keep it open, 29 close it.
                    if (data.getData() != null && data.getData().size() >= 30) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data.getData() != null && data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // contentType 1 becomes item type 1, contentType 2 and 3 become item
                            // type 2, and any other type is dropped, so fewer rows than the server
                            // sent can be added.
                            if (data.getData().get(i).contentType == 1) {
                                MultiCircleModel multiCircleModel = new MultiCircleModel();
                                multiCircleModel.setItemType(1);
                                multiCircleModel.dynamicsModel = data.getData().get(i);
                                // The height is computed once here so staggered cells have a fixed
                                // size before images load.
                                multiCircleModel.dynamicsModel.mHeight = getHeight(data.getData().get(i));
                                multiCircleModelList.add(multiCircleModel);

                            } else if (data.getData().get(i).contentType == 2 || data.getData().get(i).contentType == 3) {
                                MultiCircleModel multiCircleModel = new MultiCircleModel();
                                multiCircleModel.setItemType(2);
                                multiCircleModel.dynamicsModel = data.getData().get(i);
                                multiCircleModel.dynamicsModel.mHeight = getHeight(data.getData().get(i));
                                multiCircleModelList.add(multiCircleModel);

                            }
                        }
                    }

                    if (multiCircleModelList == null || multiCircleModelList.size() == 0) {
                        mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }

                    if (isLoad) {
                        // The inserted count comes from the list size, so skipped content types do
                        // not throw the range off; an empty page inserts zero rows.
                        mAdapter.notifyItemRangeInserted(start, multiCircleModelList.size() - start);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again.
                if (isLoad) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sets isLoad before loadData so onSucceed appends and onFail can roll pageNo
                // back.
                isLoad = true;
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
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.likeImg || view.getId() == R.id.likeNum) {
                    // The like proceeds only when XClickUtil.isFastDoubleClick(500) returns true;
                    // otherwise the tap does nothing.
                    if (XClickUtil.isFastDoubleClick(500)) {
                        // The request is sent before the local flag flips; the flag and the bus
                        // event both follow the new state right away.
                        userlike(multiCircleModelList.get(position).dynamicsModel.id, position);
                        multiCircleModelList.get(position).dynamicsModel.currentUserIsLike = !multiCircleModelList.get(position).dynamicsModel.currentUserIsLike;
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.id = multiCircleModelList.get(position).dynamicsModel.id;
                        rxBusDetailModel.uid = multiCircleModelList.get(position).dynamicsModel.uid;
                        if (multiCircleModelList.get(position).dynamicsModel.currentUserIsLike) {
                            rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                        } else {
                            rxBusDetailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                        }
                        // This fragment's own subscriber receives the event too, which is how
                        // likeNum and the row's like payload get updated.
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                        // The feedback plays only for a new like: a 200 ms vibration and a 500 ms
                        // scale pulse 1 → 1.18 → 0.85 → 1 on the like icon.
                        if (multiCircleModelList.get(position).dynamicsModel.currentUserIsLike) {
                            View inflate = mAdapter.getViewByPosition(position, R.id.likeImg);
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            AnimatorSet animatorSet = new AnimatorSet();
                            ObjectAnimator animator_small_yPoint = ObjectAnimator.ofFloat(inflate, "scaleY", 1f, 1.18f, 0.85f, 1f);
                            ObjectAnimator animator_small_xPoint = ObjectAnimator.ofFloat(inflate, "scaleX", 1f, 1.18f, 0.85f, 1f);
                            animator_small_yPoint.setInterpolator(new DecelerateInterpolator());
                            animator_small_xPoint.setInterpolator(new DecelerateInterpolator());
                            animatorSet.playTogether(animator_small_yPoint, animator_small_xPoint);
                            animatorSet.setDuration(500).start();
                        }
                    }
                } else if (view.getId() == R.id.dynamicImageView) {
                    // contentType 3 opens the video list with source_type 11, the post id and its
                    // video link; every other type opens the post detail.
                    if (multiCircleModelList.get(position).dynamicsModel.contentType == 3) {
                        Intent intent = new Intent(getContext(), ListVideoActivity.class);
                        intent.putExtra("source_type", 11);
                        intent.putExtra("dynamicsId", multiCircleModelList.get(position).dynamicsModel.id);
                        intent.putExtra("videoLink", multiCircleModelList.get(position).dynamicsModel.videoLink);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                        intent.putExtra("id", multiCircleModelList.get(position).dynamicsModel.id);
                        startActivity(intent);
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The same click gate as for likes, here keyed to the clicked view.
                if (XClickUtil.isFastDoubleClick(view, 500)) {
                    Intent intent = new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id", multiCircleModelList.get(position).dynamicsModel.id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A failure posts the like back, since the click already flipped and posted it. onEnd always
     * counts the request in requestCount.
     */
    public void userlike(int dynamicsId, int position) {
        PostRequest ps = EasyHttp.post(this)
                .api(new CirclesLikeApi(dynamicsId));

        ps.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(MDatas<Object, Object> data) {
                super.onSucceed(data);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Finds the row by post id, not by the click position, since the list may have
                // been refreshed or trimmed before the failure arrived.
                for (MultiCircleModel item : multiCircleModelList) {
                    if (item.dynamicsModel.id == dynamicsId) {
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.id = dynamicsId;
                        rxBusDetailModel.uid = item.dynamicsModel.uid;
                        // The event is the opposite of the current flag, so the subscriber reverts
                        // it. Example: the flag is true after a like click, so DYNAMIC_LIKE_CANCEL
                        // sets it false and decrements likeNum.
                        rxBusDetailModel.typeEnum = item.dynamicsModel.currentUserIsLike
                                ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        return;
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }
        });
    }

    /**
     * Returns a cell height in pixels from the media's aspect ratio, scaled to one column and
     * clamped between one column width and twice that. Example: screen 1080 px and 26 dp = 78 px
     * give a 501 px column; an image of 1000×1500 gives 1500 × 501 / 1000 = 751.
     */
    public int getHeight(FriendDynamicsModel mData) {
        int imgWidth = 0;
        int imgHeight = 0;
        int width = ScreenUtils.getScreenWidth(getContext());
        // Videos (contentType 3) take their size from the post's own fields; other posts use the
        // first entry of imgJson, if any.
        if (mData.contentType == 3) {
            imgWidth = mData.imgWidth;
            imgHeight = mData.imgHeight;
        } else {
            if (mData.imgJson != null && mData.imgJson.size() > 0) {
                //多图
                imgHeight = mData.imgJson.get(0).height;
                imgWidth = mData.imgJson.get(0).width;
            }
        }
        // Missing dimensions fall back to one column wide and two columns tall, which yields the
        // maximum height. Example: 1002 × 501 / 501 = 1002.
        if (imgWidth == 0) {
            imgWidth = (width - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2;
        }
        if (imgHeight == 0) {
            imgHeight = width - BGAQRCodeUtil.dp2px(getContext(), 26);
        }
        // The multiplication comes before the division so integer arithmetic keeps precision;
        // dividing first would truncate the ratio.
        int imgHeightDp = imgHeight * ((width - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2) / imgWidth;
        // Clamps very wide media up to a square cell and very tall media down to twice the column
        // width.
        if (imgHeightDp < (width - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2) {
            imgHeightDp = (width - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2;
        } else if (imgHeightDp > width - BGAQRCodeUtil.dp2px(getContext(), 26)) {
            imgHeightDp = width - BGAQRCodeUtil.dp2px(getContext(), 26);
        }
        return imgHeightDp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops bus events from touching the list and adapter once the fragment is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
