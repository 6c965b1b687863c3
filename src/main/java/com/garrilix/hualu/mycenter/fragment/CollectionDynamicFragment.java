/*
 * Shows a paged list of dynamics from CollectionDynamicListApi in a two-column staggered grid,
 * with pull-to-refresh, load-more and retry. pageNo and isLoad are set by the refresh, load-more
 * and retry handlers before loadData runs, and its callbacks read them to decide whether to
 * replace or append rows. The adapter renders multiCollectionDynamicModelList directly, so every
 * change to that list is followed by a matching notify call. Two RxBus subscriptions remove a row
 * when a dynamic is deleted or uncollected elsewhere, and onDestroy disposes them. initView must
 * run before initListener, which uses mAdapter.
 */
package com.garrilix.hualu.mycenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.databinding.FragmentCollectionDynamicBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.CollectionDynamicAdapter;
import com.garrilix.hualu.mycenter.api.CollectionDynamicListApi;
import com.garrilix.hualu.mycenter.model.MultiCollectionDynamicModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.view.StaggeredDividerItemDecoration2;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏动态
 */
public class CollectionDynamicFragment extends BaseDarkStatusFragment {

	/*属性*/
	private List<MultiCollectionDynamicModel> multiCollectionDynamicModelList;
	private FragmentCollectionDynamicBinding binding;
	private StaggeredGridLayoutManager staggeredGridLayoutManager;
	/**
	 * Page sent to the API, starting at 1; it is reset to 1 on refresh and raised by one on
	 * load-more.
	 */
	private int pageNo;
	/**
	 * True while the pending request is a load-more that appends rows; false for a refresh that
	 * replaces them.
	 */
	private boolean isLoad;
	private CollectionDynamicAdapter mAdapter;
	/**
	 * Removes a row on DYNAMIC_DELETE events; subscribe2 removes a row on DYNAMIC_COLLECT events
	 * whose isCollection is false.
	 */
	private Disposable subscribe;
	private Disposable subscribe2;
	/**
	 * Placeholder shown by the adapter only when a successful response leaves the list empty.
	 */
	private View emptyView;

	public static CollectionDynamicFragment getInstance(){
		return new CollectionDynamicFragment();
	}
	
	/*构造函数*/
	public CollectionDynamicFragment() {

		this.multiCollectionDynamicModelList = new ArrayList<>();
		this.pageNo = 1;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.requestCount = 0;
	}

	@Override
	protected View initContentView(LayoutInflater inflater, ViewGroup container) {

		this.binding = FragmentCollectionDynamicBinding.inflate(inflater,container,false);
		this.binding.setViewModel(this);
		return this.binding.getRoot();
	}

	@Override
	public void initView() {

		// Inflated without a parent because the adapter takes ownership of it through
		// setEmptyView.
		emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
		((ImageView)emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
		((TextView)emptyView.findViewById(R.id.dataTip)).setText("还没有收藏过动态");

		this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// GAP_HANDLING_NONE stops the layout manager from moving items between columns after
		// scrolling.
		this.staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		/*
		 * recyclerView
		 * */
		this.binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
		//为了解决item变更的时候不会出现抖动闪烁的效果，因为recyclerview是通过动画的形式展现item的变更的
		((DefaultItemAnimator)this.binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		((SimpleItemAnimator)this.binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		this.binding.recyclerView.getItemAnimator().setChangeDuration(0);
		// The guard keeps a repeated initView on the same RecyclerView from stacking a second
		// divider and doubling the spacing.
		if(this.binding.recyclerView.getItemDecorationCount() == 0){
			this.binding.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(getContext(), 16));
		}

		mAdapter = new CollectionDynamicAdapter(this.multiCollectionDynamicModelList);
		mAdapter.setEmptyView(emptyView);
		// Hidden until the first response arrives, so the empty message does not flash before data
		// loads.
		mAdapter.getEmptyLayout().setVisibility(View.GONE);
		binding.recyclerView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

		subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC,RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
			@Override
			public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
				if(rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE){

					int count = multiCollectionDynamicModelList.size();
					// The size is cached and the loop returns right after the first removal, so
					// the shrinking list is never indexed past its end; only the first row whose
					// newsType equals the event id is removed.
					for (int i = 0; i < count ; i ++){
						if(multiCollectionDynamicModelList.get(i).dynamicsModel.newsType == rxBusDetailModel.id){
							multiCollectionDynamicModelList.remove(i);
							mAdapter.notifyItemRemoved(i);
							return;
						}
					}
				}
			}
		});

		subscribe2 = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC,RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
			@Override
			public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
				if(rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_COLLECT){

					int count = multiCollectionDynamicModelList.size();
					for (int i = 0; i < count ; i ++){
						// Only an event that turns collection off removes the row; a collect event
						// leaves the list as it is.
						if(!rxBusDetailModel.isCollection && multiCollectionDynamicModelList.get(i).dynamicsModel.newsType == rxBusDetailModel.id){
							multiCollectionDynamicModelList.remove(i);
							mAdapter.notifyItemRemoved(i);
							return;
						}
					}
				}
			}
		});

		this.multiStateContainer = MultiStatePage.bindMultiState(this.binding.getRoot(), new OnRetryEventListener() {
			@Override
			public void onRetryEvent(MultiStateContainer container) {
				requestCount = 0;
				if(isLoad){
					// onFail has already rolled pageNo back, so the retry asks again for the page
					// that failed.
					pageNo += 1;
				}
				loadData();
			}
		});
	}

	@Override
	public void loadData() {

		//开始加载接口
		EasyHttp.get(this)
				.api(new CollectionDynamicListApi()
					.setCurrentPage(pageNo).setPageSize(30)
				).request(new HttpCallback<MDatas<List<FriendDynamicsModel>,Object> >(this){
			@Override
			public void onSucceed(MDatas<List<FriendDynamicsModel>,Object> dynamicsModelMDatas) {
				super.onSucceed(dynamicsModelMDatas);
				// Both finish calls run so that whichever indicator is active stops, whether this
				// was a refresh or a load-more.
				binding.refreshLayout.finishRefresh();
				binding.refreshLayout.finishLoadMore();
				if(dynamicsModelMDatas.getCode() == 0){
					int count = 0;
					if(!isLoad){
						//加载数据是下拉数据操作
						int size = multiCollectionDynamicModelList.size();
						// The removal is reported before new rows are added, so the adapter does
						// not hold positions that no longer exist.
						multiCollectionDynamicModelList.clear();
						mAdapter.notifyItemRangeRemoved(0,size);
					}
					// Start position for the insert notification on load-more; after a refresh it
					// is 0.
					count = multiCollectionDynamicModelList.size();
					// A full page of 30 means more may follow; a shorter or null page marks the
					// end, matching the page size requested.
					if(dynamicsModelMDatas.getData() != null && dynamicsModelMDatas.getData().size() >= 30){
						//刷新或者加载更多成功
						binding.refreshLayout.setNoMoreData(false);
					}else{
						binding.refreshLayout.finishLoadMoreWithNoMoreData();
					}
					if(dynamicsModelMDatas.getData() != null && dynamicsModelMDatas.getData().size() > 0){
						for(int i=0; i <dynamicsModelMDatas.getData().size() ; i++){
							// contentType 1 becomes item type 1, and types 2 and 3 become item
							// type 2; any other contentType is skipped and never reaches the list.
							if(dynamicsModelMDatas.getData().get(i).contentType == 1){
								MultiCollectionDynamicModel dynamicModel = new MultiCollectionDynamicModel();
								dynamicModel.setItemType(1);
								dynamicModel.dynamicsModel = dynamicsModelMDatas.getData().get(i);
								dynamicModel.dynamicsModel.mHeight = getHeight(dynamicsModelMDatas.getData().get(i));
								multiCollectionDynamicModelList.add(dynamicModel);
							}else if(dynamicsModelMDatas.getData().get(i).contentType == 2 || dynamicsModelMDatas.getData().get(i).contentType == 3){
								MultiCollectionDynamicModel dynamicModel = new MultiCollectionDynamicModel();
								dynamicModel.setItemType(2);
								dynamicModel.dynamicsModel = dynamicsModelMDatas.getData().get(i);
								dynamicModel.dynamicsModel.mHeight = getHeight(dynamicsModelMDatas.getData().get(i));
								multiCollectionDynamicModelList.add(dynamicModel);
							}
						}
					}
					// The check comes after appending, so it reflects the whole list, not just
					// this page.
					if((multiCollectionDynamicModelList == null || multiCollectionDynamicModelList.size() == 0)){
						mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
					}else{
						mAdapter.getEmptyLayout().setVisibility(View.GONE);
					}
					//无论上拉加载还是下拉刷新，都需要刷新适配器
					if(isLoad){
						// For example, with 30 rows already present and 12 new ones, count is 30
						// and rows 30 to 41 are inserted.
						mAdapter.notifyItemRangeInserted(count,multiCollectionDynamicModelList.size() - count);
					}else{
						mAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFail(Exception e) {
				super.onFail(e);
				// Undoes the increment made in onLoadMore, so a later load-more or retry requests
				// the same page again; a refresh failure leaves pageNo at 1.
				if(isLoad && pageNo > 1){
					pageNo -= 1;
				}
				binding.refreshLayout.finishRefresh(false);
				binding.refreshLayout.finishLoadMore(false);
			}
		});
	}

	@Override
	public void initListener() {
		this.binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// isLoad is set before loadData so the response callbacks know to append.
				isLoad = true;
				pageNo += 1;
				loadData();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				isLoad = false;
				pageNo = 1;
				loadData();
			}
		});
		this.mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

				Intent intent = new Intent(getContext(), CirclesDetailActivity.class);
				// newsType is the value matched by the RxBus removal handlers, and here it is
				// passed as the "id" extra.
				intent.putExtra("id",multiCollectionDynamicModelList.get(position).dynamicsModel.newsType);
				startActivity(intent);
			}
		});
	}

	/*获取瀑布流卡片的高度，限制在列宽的一到两倍之间*/
	public int getHeight(FriendDynamicsModel item) {
		// The names end up swapped: height holds the image width and width holds the image height,
		// so the ratio below is image height over image width.
		int width;
		int height;
		int screenWidth = ScreenUtils.getScreenWidth(getContext());
		// Type 3 reads its size from imgWidth and imgHeight; other types use the first imgJson
		// entry, or zero if there is none.
		if (3 == item.contentType) {
			height = item.imgWidth;
			width = item.imgHeight;
		} else {
			if(null != item.imgJson && item.imgJson.size() > 0){
				width = item.imgJson.get(0).height;
				height = item.imgJson.get(0).width;
			}else{
				width = 0;
				height = 0;
			}
		}
		// Missing sizes default to one column for width and two columns for height, giving the
		// tallest card.
		if(height == 0){
			height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(),56)) / 2;
		}
		if(width == 0){
			width = screenWidth - BGAQRCodeUtil.dp2px(getContext(),56);
		}
		// Scales the column width by the image aspect ratio; with a 1080px screen and 56dp equal
		// to 168px, the column is 456, so a 600 wide by 900 high image gives 456 * 900 / 600 =
		// 684.
		int i = (screenWidth - BGAQRCodeUtil.dp2px(getContext(),56)) / 2 * width / height;
		// Clamps the card between one and two column widths, here 456 to 912.
		if (i < (screenWidth - BGAQRCodeUtil.dp2px(getContext(),56)) / 2){
			i = (screenWidth - BGAQRCodeUtil.dp2px(getContext(),56)) / 2;
		}else if(i > (screenWidth - BGAQRCodeUtil.dp2px(getContext(),56))){
			i = (screenWidth - BGAQRCodeUtil.dp2px(getContext(),56));
		}
		return i;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//移除订阅
		if (subscribe != null && !subscribe.isDisposed()) {
			// Disposing stops the bus handlers from changing the list and adapter after the
			// fragment is gone.
			subscribe.dispose();
		}
		if (subscribe2 != null && !subscribe2.isDisposed()) {
			subscribe2.dispose();
		}
	}
}
