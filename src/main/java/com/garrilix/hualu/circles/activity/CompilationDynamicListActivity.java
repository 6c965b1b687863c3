/*
 * Shows one compilation of circle posts, identified by newsTypeId, as a header with title and
 * like, post and favorite counters above a 3-column grid of posts. Each call to loadData sends
 * pageNo, a page size of 30 and the id, and fills the header and grid from the response.
 * Pull-to-refresh (isLoad false, pageNo 1) replaces the grid, and load-more (isLoad true,
 * pageNo+1) appends to it. The id comes from a deep-link value kept in the static arg during
 * onCreate, or from the newsTypeId intent extra, and is resolved in initView. Two RxBus
 * subscriptions keep rows and counters in step with like, comment and delete events and reload on
 * compilation updates; onDestroy disposes both. Favoriting is applied to the UI first and rolled
 * back on failure, and a completed share is reported to the server.
 */
package com.garrilix.hualu.circles.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.CompilationDynamicListAdapter;
import com.garrilix.hualu.circles.api.CompilationDynamicApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.CompilationDynamicModel;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RequestCompilationDynamicModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.ActivityCompilationDynamicListBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;
import com.garrilix.hualu.mycenter.api.CollectionCompilationApi;
import com.garrilix.hualu.mycenter.api.DeleteCompilationApi;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.CompilationEnum;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.RxCollectModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompilationDynamicListActivity extends BaseDarkStatusActivity {

    /**
     * Takes the simple name of CirclesDetailActivity, so this screen's log lines appear under that
     * class's tag.
     */
    private static final String TAG = CirclesDetailActivity.class.getSimpleName();

    /**
     * Compared with the intent action in onCreate; a deep link with either action reads its id
     * from the "productId" extra.
     */
    public static final String ACTION_DEEP_LINK_COMPLEX = "deep_link_complex";
    public static final String ACTION_DEEP_LINK_METHOD = "deep_link_method";
    /**
     * Static, so every instance shares it and each onCreate overwrites it; null tells initView to
     * read the newsTypeId extra instead.
     */
    private static String arg;

    /**
     * Handle for the CIRCLES_DYNAMIC subscription; subscribe2 holds the COMPILATION one, and
     * onDestroy disposes both.
     */
    private Disposable subscribe;
    private Disposable subscribe2;

    private ActivityCompilationDynamicListBinding binding;

    //列表
    private CompilationDynamicListAdapter mAdapter;

    //自定义空布局
    private View emptyView;

    /**
     * Compilation id. It is sent as id in the list request, as targetId in the share report and as
     * newsType in the favorite and delete calls. It is 0 when neither arg nor the extra supplies
     * one.
     */
    private int newsTypeId;

    /**
     * The same list instance is handed to the adapter, so rows are changed in place here and then
     * announced through notify calls.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();

    /**
     * Replaced by each response's circleNewList; it is read only while its entries are wrapped
     * into multiDynamicsModelList.
     */
    private List<FriendDynamicsModel> dynamicsModelList = new ArrayList<>();

    /**
     * Data from the last successful response, null until then; showShare does nothing while it is
     * null, and RxBus handlers change header counters only once it is set.
     */
    private CompilationDynamicModel compilationDynamicModel;

    /**
     * 1-based. It is raised before a load-more request and lowered again on failure, so the next
     * attempt asks for the same page: a failed page 3 leaves pageNo at 2, and the next pull-up
     * requests 3 again.
     */
    private int pageNo = 1;

    /**
     * true means the next response is appended, false means it replaces the grid; a retry reuses
     * whatever value was last set.
     */
    private boolean isLoad;

    /**
     * Favorite state of the signed-in user. It is seeded by loadData and flipped by addCollection
     * before the server answers.
     */
    private boolean isCollection;

    /**
     * These three counters are seeded from each successful response and then adjusted locally by
     * events and favorite taps, until the next load overwrites them.
     */
    private int totalLikeCount;
    private int totalDynamicCount;
    private int totalCompilationCount;


    /**
     * Owner id of the compilation, from the response and 0 before it. It is sent with the favorite
     * and delete calls and compared with the signed-in user.
     */
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Extras are parsed only for launches flagged as deep links. Any other launch clears arg
        // so a value left by an earlier instance is not reused.
        boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
        if (isDeepLink) {
            // Not null here, because the flag just read is itself one of the extras.
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            // Both deep-link actions carry the id under "productId". Any other action reads "arg",
            // and resets it to null when that key is absent.
            if (ACTION_DEEP_LINK_METHOD.equals(action)) {
                String id1 = bundle.getString("productId");
                arg = id1;
            } else if (ACTION_DEEP_LINK_COMPLEX.equals(action)) {
                String id1 = bundle.getString("productId");
                arg = id1;
            } else {
                if (bundle.containsKey("arg")) {
                    String arg1 = bundle.getString("arg");
                    arg = arg1;
                } else {
                    arg = null;
                }
            }
            if (arg != null) {
                Log.d(TAG, "Deeplink params: " + arg);
            }
        } else {
            arg = null;
        }
        // arg is fully resolved before the superclass onCreate runs; initView reads it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityCompilationDynamicListBinding.inflate(inflater, parent, false);
        // Hands this activity to the layout binding as its viewModel, so layout expressions can
        // reach its public members such as the View-taking handlers below.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Transparent status bar with light icons over the content, and a white navigation bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();

        //得到合集id
        if (arg == null) {
            Intent intent = getIntent();
            // Falls back to 0 when the extra is missing.
            newsTypeId = intent.getIntExtra("newsTypeId", 0);
        } else {
            //建议用try catch异常处理
            newsTypeId = Integer.valueOf(arg);
        }

        //列表
        //自定义空数据布局
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        // The empty view is inflated without a parent because the adapter hosts it.
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无相关动态,刷新试试");

        // Three posts per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new CompilationDynamicListAdapter(multiDynamicsModelList);
        mAdapter.setEmptyView(emptyView);
        // Kept hidden until the first response, so it does not show before any data arrives;
        // loadData toggles it afterwards.
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);

        // Wraps the root in a multi-state page whose retry callback calls loadData again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // A retry reloads with the current isLoad; in load-more mode it asks for the next page.
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        //接收事件通知
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            // Each event carries a post id. Every branch scans the backing list for rows with that
            // id, and only the delete branch stops at its first match.
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                /*多种类型列表*/
                if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT) {
                    // New comment: adds one to commentNum on each matching row and refreshes it
                    // with payload R.id.commentLayout.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                            multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + 1;
                            mAdapter.setList(multiDynamicsModelList);
                            mAdapter.notifyItemChanged(i, R.id.commentLayout);
                        }
                    }
                } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL) {
                    // Like removed: the header total drops by one per matching row (12 becomes
                    // 11), that row's flag and likeNum are lowered, and it rebinds with payload
                    // "like".
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                            if (compilationDynamicModel != null) {
                                totalLikeCount = totalLikeCount - 1;
                                binding.likeNum.setText(totalLikeCount + "人喜欢");
                            }
                            multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = false;
                            multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum - 1;
                            mAdapter.notifyItemChanged(i, "like");
                        }
                    }
                } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK) {
                    // Like added: the mirror of the branch above, with the header total and the
                    // row's likeNum each raised by one.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                            if (compilationDynamicModel != null) {
                                totalLikeCount = totalLikeCount + 1;
                                binding.likeNum.setText(totalLikeCount + "人喜欢");
                            }
                            multiDynamicsModelList.get(i).dynamicsModel.currentUserIsLike = true;
                            multiDynamicsModelList.get(i).dynamicsModel.likeNum = multiDynamicsModelList.get(i).dynamicsModel.likeNum + 1;
                            mAdapter.notifyItemChanged(i, "like");
                        }
                    }
                } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                    // Post deleted: its likes leave the header total, so 50 likes with a 7-like
                    // post removed gives 43, and the post count drops by one. The loop breaks
                    // because remove shifts later indices.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                            if (compilationDynamicModel != null) {
                                totalLikeCount = totalLikeCount - multiDynamicsModelList.get(i).dynamicsModel.likeNum;
                                totalDynamicCount = totalDynamicCount - 1;
                                binding.likeNum.setText(totalLikeCount + "人喜欢");
                                binding.dynamicCount.setText(totalDynamicCount + "条动态");
                            }
                            multiDynamicsModelList.remove(i);
                            mAdapter.setList(multiDynamicsModelList);
                            mAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT_DELETE) {
                    // Comment deleted: adds the event's count to commentNum exactly as given, then
                    // refreshes the row.
                    for (int i = 0; i < multiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(i).dynamicsModel.id == rxBusDetailModel.id) {
                            multiDynamicsModelList.get(i).dynamicsModel.commentNum = multiDynamicsModelList.get(i).dynamicsModel.commentNum + rxBusDetailModel.count;
                            mAdapter.setList(multiDynamicsModelList);
                            mAdapter.notifyItemChanged(i, R.id.commentLayout);
                        }
                    }
                }
            }
        });

        // Only UPDATE_COMPILATION is acted on: it resets to page 1 in replace mode and reloads.
        // DELETE_COMPILATION, which this screen posts itself, is ignored here.
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.COMPILATION, CompilationEnum.class).subscribe(new Consumer<CompilationEnum>() {
            @Override
            public void accept(CompilationEnum updateEnum) throws Exception {
                if (updateEnum == CompilationEnum.UPDATE_COMPILATION) {
                    isLoad = false;
                    pageNo = 1;
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        //合集动态列表
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestCompilationDynamicModel requestCompilationDynamicModel = new RequestCompilationDynamicModel();
        requestCompilationDynamicModel.pageNo = pageNo;
        // The 30 here must match the threshold at the no-more-data check below.
        requestCompilationDynamicModel.pageSize = 30;
        requestCompilationDynamicModel.id = newsTypeId;
        String dataJson = GsonFactory.getSingletonGson().toJson(requestCompilationDynamicModel);
        RequestBody body = RequestBody.create(dataJson, MEDIA_TYPE);

        EasyHttp.post(this).api(new CompilationDynamicApi()).body(body).request(new HttpCallback<MDatas<CompilationDynamicModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<CompilationDynamicModel, Object> result) {
                super.onSucceed(result);
                // Both finish calls run because either a refresh or a load-more may be in
                // progress; the unused one has nothing to finish.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // Only code 0 counts as success; any other code leaves the header, counters and
                // grid untouched.
                if (result.getCode() == 0) {
                    compilationDynamicModel = result.getData();

                    // Server totals overwrite any local adjustments made by events or favorite
                    // taps.
                    totalLikeCount = result.getData().newsLikeNum;
                    totalDynamicCount = result.getData().newsNum;
                    totalCompilationCount = result.getData().collectionCount;
                    isCollection = result.getData().collection;

                    binding.title.setText(result.getData().title);
                    binding.collectionName.setText(result.getData().title);
                    // The initial texts go through MathUtils.formatBigNum; later local updates
                    // write the raw numbers.
                    binding.dynamicCount.setText(MathUtils.formatBigNum(String.valueOf(result.getData().newsNum)) + "条动态");
                    binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(result.getData().newsLikeNum)) + "人喜欢");
                    binding.compilationCount.setText(MathUtils.formatBigNum(String.valueOf(result.getData().collectionCount)) + "人收藏");
                    if (result.getData().collection) {
                        binding.collectionLayout.setText("已收藏");
                        Drawable sc_ydx = getResources().getDrawable(R.mipmap.wenzhangxiangqing_icon_yishoucang);
                        binding.collectionLayout.setCompoundDrawablesWithIntrinsicBounds(null, sc_ydx, null, null);
                    } else {
                        binding.collectionLayout.setText("收藏");
                        Drawable sc = getResources().getDrawable(R.mipmap.wenzhangxiangqing_icon_shoucang);
                        binding.collectionLayout.setCompoundDrawablesWithIntrinsicBounds(null, sc, null, null);
                    }
                    uid = result.getData().uid;
                    // Edit and delete become visible when the signed-in user's id equals the owner
                    // uid; nothing in this code hides them again.
                    if (GlobalUtil.getUserInfo().id == uid) {
                        binding.editLayout.setVisibility(View.VISIBLE);
                        binding.deleteLayout.setVisibility(View.VISIBLE);
                    }

                    // Replace mode empties the list before the new page is appended.
                    if (!isLoad) {
                        multiDynamicsModelList.clear();
                    }

                    // Taken after the clear and before the appends. With 30 rows on screen and 12
                    // new ones, the range inserted below starts at 30 with length 12.
                    int positionStart = multiDynamicsModelList.size();

                    // A full page of 30 or more may mean more exists; fewer, or a null list, ends
                    // paging. A page of 29 therefore stops load-more.
                    if (result.getData().circleNewList != null && result.getData().circleNewList.size() >= 30) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (result.getData() != null) {
                        if (result.getData().circleNewList != null) {
                            dynamicsModelList = result.getData().circleNewList;
                            for (int i = 0; i < dynamicsModelList.size(); i++) {
                                // contentType 4 becomes a voice row, 1 a text row, and 2 or 3 an
                                // image-or-video row. Other values are dropped, so the grid can
                                // gain fewer rows than the 30 counted above.
                                if (dynamicsModelList.get(i).contentType == 4) {
                                    MultiOurSchoolDynamicModel multiDynamicsModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_VOICE);
                                    multiDynamicsModel.dynamicsModel = dynamicsModelList.get(i);
                                    multiDynamicsModelList.add(multiDynamicsModel);
                                } else if (dynamicsModelList.get(i).contentType == 1) {
                                    MultiOurSchoolDynamicModel multiDynamicsModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                    multiDynamicsModel.dynamicsModel = dynamicsModelList.get(i);
                                    multiDynamicsModelList.add(multiDynamicsModel);
                                } else if (dynamicsModelList.get(i).contentType == 2 || dynamicsModelList.get(i).contentType == 3) {
                                    MultiOurSchoolDynamicModel multiDynamicsModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                    multiDynamicsModel.dynamicsModel = dynamicsModelList.get(i);
                                    multiDynamicsModelList.add(multiDynamicsModel);
                                }
                            }
                        }
                    }

                    // With no rows, the empty layout shows and the header block topLayout is
                    // hidden.
                    if (multiDynamicsModelList == null || multiDynamicsModelList.size() == 0) {
                        mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        binding.topLayout.setVisibility(View.GONE);
                    } else {
                        mAdapter.getEmptyLayout().setVisibility(View.GONE);
                        binding.topLayout.setVisibility(View.VISIBLE);
                    }

                    // Append mode announces only the new range; replace mode redraws everything,
                    // since old rows were cleared.
                    if (isLoad) {
                        mAdapter.notifyItemRangeInserted(positionStart, multiDynamicsModelList.size() - positionStart);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks the refresh or load-more as failed.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment made for load-more; a refresh failure leaves pageNo at 1.
                if (isLoad) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void initListener() {
        /*滑动监听listener*/
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                // The title bar text appears once the scroll offset passes 205dp converted to
                // pixels; at density 3 that is 615px.
                if (y > BGAQRCodeUtil.dp2px(CompilationDynamicListActivity.this, 205)) {
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.title.setVisibility(View.GONE);
                }
            }
        });

        //刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sets append mode and asks for the next page.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh sets replace mode and restarts from page 1.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        //点击列表跳转详情
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Navigation happens only when isFastDoubleClick(view, 1000) returns true.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // The clicked position indexes the backing list directly.
                    FriendDynamicsModel dynamicsModel = multiDynamicsModelList.get(position).dynamicsModel;
                    //跳转圈子详情
                    Intent intent = new Intent(CompilationDynamicListActivity.this, CirclesDetailActivity.class);
                    // The detail screen receives the post id under the key "id".
                    intent.putExtra("id", dynamicsModel.id);
                    startActivity(intent);
                }
            }
        });
    }

    //显示分享弹窗
    public void showShareDialog(View view) {
        new ShareDialog(this).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                // Types 1, 2 and 3 map to the Wechat, WechatMoments and QQ platform names; any
                // other type shares nothing.
                if (type == 1) {
                    showShare(Wechat.NAME);
                } else if (type == 2) {
                    showShare(WechatMoments.NAME);
                } else if (type == 3) {
                    showShare(QQ.NAME);
                }
            }
        }).show();
    }

    // 显示分享
    private void showShare(String platform) {
        // Sharing needs the loaded nickname, title and headImg, so nothing is shared before the
        // first successful load.
        if (compilationDynamicModel == null) {
            return;
        }
        ShareModel shareModel = new ShareModel();
        //标题
        shareModel.title = compilationDynamicModel.nickname + "的动态合集“" + compilationDynamicModel.title + "”";
        //内容
        shareModel.content = "Ta的动态合集在花路相当受欢迎噢！你确定不想来看看？";
        //分享图片
        shareModel.imgUrl = compilationDynamicModel.headImg;
        //跳转链接
        shareModel.linkUrl = WebUrlUtil.getShareCompilationHtml() + "?id=" + newsTypeId;

        // Only onComplete reports the share to the server; errors and cancels are just logged.
        ShareHelper.shareUrl(platform, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");
                shareSuccess();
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

    public void shareSuccess() {

        RequestShareSuccessModel requestShareSuccessModel = new RequestShareSuccessModel();
        // Type 3 with targetId newsTypeId identifies this compilation; the result is only passed
        // to the base callback.
        requestShareSuccessModel.type = 3;
        requestShareSuccessModel.targetId = newsTypeId;

        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        String dataJson = GsonFactory.getSingletonGson().toJson(requestShareSuccessModel);
        RequestBody body = RequestBody.create(dataJson, MEDIA_TYPE);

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

    //删除合集
    public void delete(View view) {
        // Confirming calls deleteCompilation with the current id; cancelling does nothing.
        new XPopup.Builder(this).asCustom(new CustomTextDialog(this).setConfirmText("确认").setConfirmTextColor(R.color.color_02FE71)
                .setCancelText("取消").setContent("确认要删除这个合集吗？").setListener(new CustomTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                deleteCompilation(newsTypeId);
            }

        }, new CustomTextDialog.OnCancelListener() {
            @Override
            public void onCancel() {
            }

        })).show();
    }

    //编辑合集
    public void editCompilation(View view) {
        Intent intent = new Intent(this, AddCompilationActivity.class);
        intent.putExtra("newsTypeId", newsTypeId);
        // Title text is whatever loadData last set; before the first success it is the layout's
        // own text.
        intent.putExtra("newsTypeTitle", binding.title.getText().toString());
        // uid is 0 until a response has arrived.
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    //收藏
    public void addCollection(View view) {
        //取反;
        isCollection = !isCollection;
        // Applied before the request. With 8 favorites and none from this user, a tap shows the
        // favorited label and 9 at once.
        if (isCollection) {
            binding.collectionLayout.setText("已收藏");
            totalCompilationCount++;
            Drawable sc_ydx = getResources().getDrawable(R.mipmap.wenzhangxiangqing_icon_yishoucang);
            binding.collectionLayout.setCompoundDrawablesWithIntrinsicBounds(null, sc_ydx, null, null);
        } else {
            binding.collectionLayout.setText("收藏");
            totalCompilationCount--;
            Drawable sc = getResources().getDrawable(R.mipmap.wenzhangxiangqing_icon_shoucang);
            binding.collectionLayout.setCompoundDrawablesWithIntrinsicBounds(null, sc, null, null);
        }

        // Written unformatted, unlike the text set by loadData.
        binding.compilationCount.setText(totalCompilationCount + "人收藏");

        // GET request; mark carries the new state and type is fixed at 1.
        EasyHttp.get(this).api(new CollectionCompilationApi().setUid(uid).setNewsType(newsTypeId).setMark(isCollection).setType(1)).
                request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        //通知收藏状态变化
                        RxCollectModel rxCollectModel = new RxCollectModel();
                        // Only the id is filled in, so receivers learn which compilation changed
                        // but not the new state.
                        rxCollectModel.id = newsTypeId;
                        RxBus.getDefault().post(RxBusContans.COLLECT_COMPILATION, rxCollectModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Reverts the optimistic toggle. From 9 favorited, the flip gives false
                        // and adds -1, so the count returns to 8 with the plain favorite label and
                        // icon.
                        isCollection = !isCollection;
                        totalCompilationCount += isCollection ? 1 : -1;
                        binding.collectionLayout.setText(isCollection ? "已收藏" : "收藏");
                        Drawable icon = getResources().getDrawable(isCollection ? R.mipmap.wenzhangxiangqing_icon_yishoucang : R.mipmap.wenzhangxiangqing_icon_shoucang);
                        binding.collectionLayout.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                        binding.compilationCount.setText(totalCompilationCount + "人收藏");
                    }
                });
    }

    //删除合集
    public void deleteCompilation(int newsTypeId) {

        // The request uses the field this.newsTypeId, not the parameter; delete passes that same
        // field.
        EasyHttp.get(this).api(new DeleteCompilationApi().setUid(uid).setNewsType(this.newsTypeId)).
                request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        // Other screens are told about the deletion before this one closes; on
                        // failure the screen stays open with no change.
                        RxBus.getDefault().post(RxBusContans.COMPILATION, CompilationEnum.DELETE_COMPILATION);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void onBack(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are disposed so their handlers stop touching the binding and list
        // after the activity is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
    }
}
