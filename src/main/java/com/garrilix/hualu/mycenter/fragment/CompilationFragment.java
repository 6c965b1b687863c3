/*
 * Shows a paged list of a user's compilations, fetched from MyCompilationApi 30 at a time and
 * driven by pull-to-refresh, load-more, a retry view and an RxBus reload event. Every trigger
 * adjusts the shared pageNo and isLoad fields and then calls loadData, whose callback either
 * replaces or appends to compilationModelList, which the adapter also displays. Before appending,
 * each item's imgJson is padded to six entries, and the empty slots get placeholder heights. An
 * outside SmartRefreshLayout passed to refreshData is finished alongside the fragment's own one.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.model.MyCompilationModel;
import com.garrilix.hualu.databinding.FragmentCompilationBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;
import com.garrilix.hualu.mycenter.adapter.CompilationAdapter;
import com.garrilix.hualu.mycenter.api.MyCompilationApi;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.CompilationEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 ** 合集
 * */
public class CompilationFragment extends BaseDarkStatusFragment {

    private FragmentCompilationBinding binding;

    private CompilationAdapter compilationAdapter;
    /**
     * Backing list for the adapter; it is cleared on refresh and appended to on load-more, so
     * click positions index straight into it.
     */
    private  List<MyCompilationModel> compilationModelList  = new ArrayList<>();
    private int  uid;
    private int pageNo = 1;    //  页码
    /**
     * True when the pending request is a load-more whose results are appended; false when they
     * replace the list.
     */
    private boolean  isLoad;
    private SmartRefreshLayout refreshLayout;

    private Disposable subscribe;
    private boolean  isOneself;

    /**
     * Heights in dp, picked at random for empty image slots after the first one, which always gets
     * 95dp.
     */
    private Integer[] integers = {74, 64, 54, 44, 34};

    /**
     * Arguments are stored in the Bundle and read back in onCreate, so they survive the fragment
     * being recreated.
     */
    public static CompilationFragment  getInstance(int uid, boolean isOneself) {
        CompilationFragment  compilationFragment = new CompilationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putBoolean("isOneself", isOneself);
        compilationFragment.setArguments(bundle);
        return compilationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
            isOneself = getArguments().getBoolean("isOneself");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the request counter that onEnd increments once for each finished request.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCompilationBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The shapeView is shown only when the fragment was created for the user's own
        // compilations.
        if (isOneself){
            binding.shapeView.setVisibility(View.VISIBLE);
        }else {
            binding.shapeView.setVisibility(View.GONE);
        }
        View emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);

        // The empty-state wording compares the logged-in user's id with uid, independently of the
        // isOneself flag.
        if (GlobalUtil.getUserInfo().id == uid) {
            textView.setText("你还没有合集");
        } else {
            textView.setText("Ta还没有合集");
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        compilationAdapter = new CompilationAdapter(compilationModelList);
        compilationAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a successful response decides whether the list is
        // really empty.
        compilationAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(compilationAdapter);
        compilationAdapter.notifyDataSetChanged();

        // Any COMPILATION event, whatever its enum value, reloads from page 1 and replaces the
        // list; the subscription is disposed in onDestroy.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.COMPILATION, CompilationEnum.class).subscribe(new Consumer<CompilationEnum>() {
            @Override
            public void accept(CompilationEnum compilationEnum) throws Exception {
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer multiStateContainer) {
                requestCount = 0;
                // A failed load-more has already rolled pageNo back in onFail, so incrementing
                // here retries the same page, e.g. 2 to 1 on failure and back to 2 on retry.
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
    }


    /**
     * The outer layout is kept so that later callbacks also stop its refresh or load-more
     * animation.
     */
    public void refreshData(SmartRefreshLayout refreshLayout){
        this.refreshLayout = refreshLayout;
        isLoad = false;
        pageNo = 1;
        loadData();
    }

    @Override
    public void loadData() {
        EasyHttp.get(this)
                .api(new MyCompilationApi()
                        .setCurrentPage(pageNo)
                        .setPageSize(30)
                        .setUid(uid))
                .request(new HttpCallback<MDatas<List<MyCompilationModel>, Object>>(this) {
                @Override
                public void onSucceed(MDatas<List<MyCompilationModel>, Object> data) {
                    super.onSucceed(data);
                    // Both indicators are finished before the code check, so a non-zero code still
                    // ends the spinners.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (refreshLayout != null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (data.getCode() == 0) {
                        if (!isLoad) {
                            compilationModelList.clear();
                        }
                        // A full page of 30 means more may exist; a shorter or null page, e.g. 12
                        // items, disables further load-more.
                        if (data.getData() != null && data.getData().size()>=30){
                            binding.refreshLayout.setNoMoreData(false);
                        }else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (data.getData() != null && data.getData().size() > 0) {
                            for (int j = 0; j < data.getData().size(); j++) {
                                // Pads each item to at least six image entries with empty ImgInfo
                                // objects, e.g. two real images gain four placeholders.
                                while (data.getData().get(j).imgJson.size() < 6) {
                                    MyCompilationModel.ImgInfo imgInfo = new MyCompilationModel.ImgInfo();
                                    data.getData().get(j).imgJson.add(imgInfo);
                                }
                                for (int k = 0; k < data.getData().get(j).imgJson.size(); k++) {
                                    // Only entries with neither content nor url get a height: the
                                    // first slot is 95dp and later slots draw from integers.
                                    if (data.getData().get(j).imgJson.get(k).content == null && data.getData().get(j).imgJson.get(k).url == null) {
                                        if (k == 0) {
                                            data.getData().get(j).imgJson.get(k).height = BGAQRCodeUtil.dp2px(getContext(), 95);
                                        } else {
                                            // The draw repeats until the height differs from the
                                            // previous entry's height, e.g. if the previous slot
                                            // is 54dp, a second 54dp draw is rejected.
                                            while (true) {
                                                int index = (int) (Math.random() * integers.length);
                                                data.getData().get(j).imgJson.get(k).height = BGAQRCodeUtil.dp2px(getContext(), integers[index]);
                                                if (data.getData().get(j).imgJson.get(k).height!=data.getData().get(j).imgJson.get(k-1).height){
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            compilationModelList.addAll(data.getData());
                        }

                        // Checked after merging, so a refresh that returns nothing shows the empty
                        // view, while an empty extra page keeps the existing rows.
                        if (compilationModelList == null || compilationModelList.size() == 0) {
                            compilationAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        } else {
                            compilationAdapter.getEmptyLayout().setVisibility(View.GONE);
                        }

                        compilationAdapter.setList(compilationModelList);
                        compilationAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // Rolls back the page that onLoadMore advanced, so the next load-more asks for
                    // the same page again.
                    if (isLoad && pageNo > 1) {
                        pageNo--;
                    }
                    if (refreshLayout != null){
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onStart(Call call) {

                }

                @Override
                public void onEnd(Call call) {
                    // Runs after success or failure, so the counter reflects every completed
                    // request.
                    requestCount++;
                }
            });
    }


    /**
     * Passes the current uid to AddCompilationActivity.
     */
    public void addCompilation(View view) {
        Intent intent = new Intent(getContext(), AddCompilationActivity.class);
        intent.putExtra("uid",uid);
        startActivity(intent);
    }

    @Override
    public void initListener() {

        // A tap on a row and a child-view tap both open the dynamic list for that compilation's
        // newsType.
        compilationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("newsTypeId",compilationModelList.get(position).newsType);
                startActivity(intent);
            }
        });
        compilationAdapter.setOnItemChildClickListener(
                new CompilationAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemClick(int pos, int viewId) {
                        Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                        intent.putExtra("uid", uid);
                        intent.putExtra("newsTypeId",compilationModelList.get(pos).newsType);
                        startActivity(intent);
                    }
                }
        );

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances to the next page and appends; a failure undoes the advance in
                // onFail.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops later RxBus events from calling loadData after the fragment is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
