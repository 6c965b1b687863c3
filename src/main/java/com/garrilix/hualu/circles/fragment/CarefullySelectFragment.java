/*
 * Shows a two-column staggered feed of hand-picked dynamics, paged 30 at a time from
 * HandPickDynamicApi, with pull-to-refresh and load-more. loadData posts the current pageNo and
 * turns each returned FriendDynamicsModel into a MultiCircleModel with an item type and a tile
 * height from getHeight. It then appends to or replaces multiCircleModelList, which backs
 * CarefullySelectAdapter. Like taps are applied optimistically: userlike sends the request while
 * the tap handler flips the local flag and posts an RxBus event. The subscriber created in
 * initView applies like, follow and delete events from that channel to matching rows, and stays
 * subscribed until onDestroy disposes it.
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
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.adapter.CarefullySelectAdapter;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.HandPickDynamicApi;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiCircleModel;
import com.garrilix.hualu.databinding.FragmentCarefullySelectBinding;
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

public class CarefullySelectFragment extends BaseDarkStatusFragment {

    private FragmentCarefullySelectBinding binding;
    private CarefullySelectAdapter mAdapter;
    /**
     * Rows given to CarefullySelectAdapter at construction. Every edit here is followed by the
     * matching mAdapter notify call at the same indices, so the list and the adapter agree on
     * positions.
     */
    private List<MultiCircleModel> multiCircleModelList=new ArrayList<>();
    private List<FriendDynamicsModel> schoolModel;
    /**
     * Page to request. It starts at 1, is reset to 1 on refresh, goes up on load-more, and goes
     * back down when a load-more request fails.
     */
    private int pageNo = 1;
    /**
     * True when the pending request is a load-more, so results are appended. False for the first
     * load and for refresh, so the list is replaced.
     */
    private boolean isLoad;
    private View emptyView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    public int goodsLastId;
    public int lastItemId;
    public int travelLastId;
    /**
     * Subscription to the CIRCLES_DYNAMIC bus channel, kept so onDestroy can dispose it.
     */
    private Disposable subscribe;

    public static CarefullySelectFragment getInstance() {
        return new CarefullySelectFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestCount=0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCarefullySelectBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Keeps rows in step with like, follow and delete events posted on this channel, including
        // the ones this fragment posts itself from the like handlers. Updates use payloads
        // ("attention", "like") so the adapter can rebind part of a row instead of the whole item.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel result) throws Exception {
                        if (result.typeEnum== TypeEnum.ATTENTION){//动态关注了用户，1.自己关注了用户，后续所有的该用户都需要改状态
                            for (int i=0;i<multiCircleModelList.size();i++){
                                // Matches by author uid and does not break, because one user can
                                // author several rows and every one of them needs the new follow
                                // state.
                                if (multiCircleModelList.get(i).dynamicsModel.uid==result.uid){
                                    multiCircleModelList.get(i).dynamicsModel.friendEachOther=result.friendEachOther;
                                    mAdapter.notifyItemChanged(i,"attention");
                                }
                            }
                        }else if (result.typeEnum==TypeEnum.DYNAMIC_LIKE_CANCEL){//取消点赞
                            for (int i=0;i<multiCircleModelList.size();i++){
                                // Each matching dynamic is set to not liked and its count drops by
                                // one. For example, likeNum 5 becomes 4.
                                if (multiCircleModelList.get(i).dynamicsModel.id==result.id){
                                    multiCircleModelList.get(i).dynamicsModel.currentUserIsLike=false;
                                    multiCircleModelList.get(i).dynamicsModel.likeNum=multiCircleModelList.get(i).dynamicsModel.likeNum-1;
                                    mAdapter.notifyItemChanged(i,"like");
                                }
                            }
                        }else if (result.typeEnum==TypeEnum.DYNAMIC_LIKE_OK){//点赞
                            for (int i=0;i<multiCircleModelList.size();i++){
                                // Mirror of the unlike branch: the flag is set to true and likeNum
                                // goes up by one.
                                if (multiCircleModelList.get(i).dynamicsModel.id==result.id){
                                    multiCircleModelList.get(i).dynamicsModel.currentUserIsLike=true;
                                    multiCircleModelList.get(i).dynamicsModel.likeNum=multiCircleModelList.get(i).dynamicsModel.likeNum+1;
                                    mAdapter.notifyItemChanged(i,"like");
                                }
                            }
                        }else if (result.typeEnum==TypeEnum.DYNAMIC_DELETE){
                            // Only the first row with the matching id is removed.
                            int itemCount = multiCircleModelList.size();
                            for (int i=0;i<itemCount;i++){
                                if (multiCircleModelList.get(i).dynamicsModel.id==result.id){
                                    multiCircleModelList.remove(i);
                                    if (i>=itemCount-1) {
                                        mAdapter.notifyItemRemoved(i);
                                    }else {
                                        mAdapter.notifyItemRemoved(i);
                                    }
                                    // The loop must stop here: after remove(i) the list is one
                                    // shorter than itemCount, and continuing would read past the
                                    // end.
                                    break;
                                }
                            }
                        }
                    }
                });

        // On retry, pageNo is bumped again if the failed request was a load-more, because onFail
        // already stepped it back. This makes the retry ask for the same page that failed.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount=0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        // Empty-state view with its own illustration and message. It is attached to the adapter
        // below and toggled by loadData.
        emptyView= LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view,
                null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("暂无推荐动态");

        // Two columns laid out vertically. With gap handling off, items are not shuffled between
        // spans after scrolling, so tiles keep their columns.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置间隙策略，不处理间隙
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.setHasFixedSize(true);
        // The decoration is added only if none is present, so calling initView again does not
        // stack extra spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(getLifecycleActivity(),6);
            binding.recyclerView.addItemDecoration(decoration);
        }
        mAdapter=new CarefullySelectAdapter(multiCircleModelList);
        mAdapter.setAnimationEnable(false);

        //设置空页面
        mAdapter.setEmptyView(emptyView);
        // Hidden until the first response arrives, so "no data" does not flash before loading
        // finishes.
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);
        // Registers the child views whose taps reach the OnItemChildClickListener set in
        // initListener.
        mAdapter.addChildClickViewIds(R.id.likeImg,R.id.likeNum,R.id.dynamicImageView);

    }

    @Override
    public void loadData() {
        // Serializes a BaseRequestPageModel with the current pageNo and a fixed page size of 30
        // into a JSON body.
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel model = new BaseRequestPageModel();
        model.pageNo = pageNo;
        model.pageSize = 30;
        String res = GsonFactory.getSingletonGson().toJson(model);
        RequestBody body = RequestBody.create(res, JSON);
        EasyHttp.post(this).api(new HandPickDynamicApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> result) {
                        super.onSucceed(result);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // On a non-zero code, only the refresh and load-more indicators are
                        // stopped; the list is left untouched.
                        if (result.getCode() == 0) {
                            schoolModel = result.getData();
                            // For a refresh or first load, old rows are cleared before the new
                            // page is appended.
                            if (!isLoad) {
                                if (multiCircleModelList.size() > 0) {
                                    multiCircleModelList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // Size before appending, used as the start of the inserted range.
                            int itemCount=multiCircleModelList.size();
                            // A full page of 30 means more may follow. Anything shorter, or null,
                            // marks the end so load-more stops triggering.
                            if (result.getData() != null && result.getData().size() >= 30) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (result.getData()!=null && result.getData().size()>0){
                                // 数据添加到列表中显示
                                for (int i = 0; i < result.getData().size(); i++) {
                                    // contentType 1 becomes item type 1. Types 2 and 3 share item
                                    // type 2, and any other contentType is skipped. Because of
                                    // this, fewer rows than returned can be added.
                                    if (result.getData().get(i).contentType == 1) {
                                        MultiCircleModel temp = new MultiCircleModel();
                                        temp.setItemType(1);
                                        temp.dynamicsModel=result.getData().get(i);
                                        // The tile height is computed once here and stored on the
                                        // model, so binding does not have to measure it.
                                        temp.dynamicsModel.mHeight=getHeight(result.getData().get(i));
                                        multiCircleModelList.add(temp);
                                    } else if (result.getData().get(i).contentType == 2 || result.getData().get(i).contentType == 3) {
                                        MultiCircleModel temp = new MultiCircleModel();
                                        temp.setItemType(2);
                                        temp.dynamicsModel=result.getData().get(i);
                                        temp.dynamicsModel.mHeight=getHeight(result.getData().get(i));
                                        multiCircleModelList.add(temp);
                                    }
                                }
                            }
                            // The empty view shows only when the list has no rows after this
                            // response, counting any earlier pages kept during load-more.
                            if (multiCircleModelList == null || multiCircleModelList.size() == 0) {
                                mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }

                            // Load-more notifies only the new range. For example, 30 existing rows
                            // plus 18 kept rows inserts 18 at position 30. A refresh redraws
                            // everything.
                            if (isLoad) {
                                mAdapter.notifyItemRangeInserted(itemCount, multiCircleModelList.size() - itemCount);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false ends the indicators in their failed state.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Undoes the pageNo++ from onLoadMore, so the next load-more or retry asks
                        // for the same page again.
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
                // Flag and page are set before loadData, which reads both when it builds the
                // request and handles the response.
                isLoad=true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and replaces the whole list.
                isLoad=false;
                pageNo = 1;
                loadData();
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.likeImg || view.getId()==R.id.likeNum){
                    // The like only goes ahead when XClickUtil.isFastDoubleClick(500) returns true
                    // for this tap.
                    if (XClickUtil.isFastDoubleClick(500)) {
                        // The request is sent before the flag is flipped. userlike's failure path
                        // reads the flipped flag and posts the opposite event to roll the change
                        // back.
                        userlike(multiCircleModelList.get(position).dynamicsModel.id,position);
                        multiCircleModelList.get(position).dynamicsModel.currentUserIsLike=!multiCircleModelList.get(position).dynamicsModel.currentUserIsLike;
                        RxBusDetailModel stateModel=new RxBusDetailModel();
                        stateModel.id=multiCircleModelList.get(position).dynamicsModel.id;
                        stateModel.uid=multiCircleModelList.get(position).dynamicsModel.uid;
                        if (multiCircleModelList.get(position).dynamicsModel.currentUserIsLike){
                            stateModel.typeEnum=TypeEnum.DYNAMIC_LIKE_OK;
                        }else {
                            stateModel.typeEnum=TypeEnum.DYNAMIC_LIKE_CANCEL;
                        }
                        // The count change comes from the bus subscriber handling this event, not
                        // from this handler. Other screens on the same channel receive it too.
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC,stateModel);
                        // Only a new like vibrates for 200 ms and plays the scale pulse (1 → 1.18
                        // → 0.85 → 1 over 500 ms) on the heart icon.
                        if (multiCircleModelList.get(position).dynamicsModel.currentUserIsLike){
                            View view1=mAdapter.getViewByPosition(position,R.id.likeImg);
                            Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            AnimatorSet animatorSet = new AnimatorSet();  //组合动画
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view1, "scaleY", 1f, 1.18f, 0.85f, 1f); //y轴拉伸压缩
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 1.18f, 0.85f, 1f);  //x轴拉伸压缩
                            scaleY.setInterpolator(new DecelerateInterpolator());
                            scaleX.setInterpolator(new DecelerateInterpolator());
                            animatorSet.playTogether(scaleY,scaleX);  //两个动画同时开始
                            animatorSet.setDuration(500).start();
                        }
                    }
                }else if (view.getId()==R.id.dynamicImageView) {
                    // contentType 3 opens the video list player with the dynamic id and video
                    // link. Every other type opens the detail screen by id.
                    if (multiCircleModelList.get(position).dynamicsModel.contentType==3) {
                        Intent intent = new Intent(getContext(), ListVideoActivity.class);
                        intent.putExtra("source_type", 1);
                        intent.putExtra("dynamicsId", multiCircleModelList.get(position).dynamicsModel.id);
                        intent.putExtra("videoLink", multiCircleModelList.get(position).dynamicsModel.videoLink);
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                        intent.putExtra("id", multiCircleModelList.get(position).dynamicsModel.id);
                        startActivity(intent);
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row opens the detail screen only when isFastDoubleClick(view, 500) returns
                // true for this view.
                if (XClickUtil.isFastDoubleClick(view,500)){
                    Intent intent=new Intent(getLifecycleActivity(), CirclesDetailActivity.class);
                    intent.putExtra("id",multiCircleModelList.get(position).dynamicsModel.id);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Sends the like toggle for dynamic id. On success nothing changes locally, because the tap
     * handler already applied the new state. position is not used.
     */
    public void userlike(int id,int position) {
        EasyHttp.post(this)
                .api(new CirclesLikeApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rollback on failure: the flag was flipped optimistically, so the event
                        // posted is the reverse of the current state. For example, with unliked →
                        // tapped → true, a failure posts CANCEL and the subscriber sets it back to
                        // false with likeNum minus one.
                        for (int i = 0; i < multiCircleModelList.size(); i++) {
                            if (multiCircleModelList.get(i).dynamicsModel.id == id) {
                                RxBusDetailModel stateModel = new RxBusDetailModel();
                                stateModel.id = id;
                                stateModel.uid = multiCircleModelList.get(i).dynamicsModel.uid;
                                if (multiCircleModelList.get(i).dynamicsModel.currentUserIsLike) {
                                    stateModel.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
                                } else {
                                    stateModel.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
                                }
                                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, stateModel);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }
                });
    }

    /**
     * Returns a tile height in pixels for one column. The column is (screen width − 26dp) / 2, and
     * the image aspect ratio is scaled to that width. The result is clamped between one column
     * width and two column widths, so tiles are never shorter than square or taller than 2:1.
     */
    public int getHeight(FriendDynamicsModel friendDynamicsModel) {
        int width = 0;
        int height = 0;
        int margin = 0;
        int width1 = ScreenUtils.getScreenWidth(getContext());
        // Video dynamics use their own imgWidth and imgHeight. Other types use only the first
        // entry of imgJson, since the loop acts only when i is 0.
        if (friendDynamicsModel.contentType == 3) {
            width = friendDynamicsModel.imgWidth;
            height = friendDynamicsModel.imgHeight;
        } else {
            if (friendDynamicsModel.imgJson != null && friendDynamicsModel.imgJson.size() > 0) {
                for (int i = 0; i < friendDynamicsModel.imgJson.size(); i++) {
                    if (i == 0) {
                        height = friendDynamicsModel.imgJson.get(0).height;
                        width = friendDynamicsModel.imgJson.get(0).width;
                    }
                }
            }
        }
        // A missing width falls back to one column width. A missing height falls back to two
        // column widths, so an item with neither size comes out 2:1.
        if (width == 0) {
            width = (width1 - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2;
        }

        if (height == 0) {
            height = (width1 - BGAQRCodeUtil.dp2px(getContext(), 26));
        }
        // Integer math, for example with a screen 1080px wide and 26dp equal to 78px, so the
        // column is 501px. A 1000×2000 image gives 2000*501/1000 = 1002, which is kept. A 1000×500
        // image gives 250, which is raised to 501.
        margin = height * ((width1 - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2) / width;
        if (margin < (width1 - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2) {
            margin = (width1 - BGAQRCodeUtil.dp2px(getContext(), 26)) / 2;
        } else if (margin > (width1 - BGAQRCodeUtil.dp2px(getContext(), 26))) {
            margin = (width1 - BGAQRCodeUtil.dp2px(getContext(), 26));
        }
        return margin;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops bus events from reaching this fragment's list and adapter after it is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
