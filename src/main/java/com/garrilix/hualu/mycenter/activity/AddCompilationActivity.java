/*
 * Runs a screen for creating a compilation, or editing an existing one, by picking dynamics from a
 * paged three-column grid. The current picks show in a horizontal strip above the grid. The
 * newsTypeId extra sets the mode: 0 creates, and any other value edits and also loads the
 * compilation's current members into the strip. loadData fetches the grid 30 rows at a time. Each
 * tap toggles a row's choose flag and keeps addNewsIds, deleteNewsIds, the strip list and
 * totalCount in step. The right-hand action posts these id lists as JSON to the add or update
 * endpoint, announces the change on RxBus and closes the screen.
 */
package com.garrilix.hualu.mycenter.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.databinding.ActivityAddCompilationBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.AddCompilationDynamicAdapter;
import com.garrilix.hualu.mycenter.adapter.CompilationSelectDynamicAdapter;
import com.garrilix.hualu.mycenter.api.AddCompilationApi;
import com.garrilix.hualu.mycenter.api.AllDynamicApi;
import com.garrilix.hualu.mycenter.api.SelectCompilationDynamicApi;
import com.garrilix.hualu.mycenter.api.UpdateCompilationApi;
import com.garrilix.hualu.mycenter.model.RequestAddCompilationModel;
import com.garrilix.hualu.mycenter.model.RequestUpdateCompilationModel;
import com.garrilix.hualu.mycenter.model.SelectCompilationDynamicModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.CompilationEnum;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddCompilationActivity extends BaseDarkStatusActivity {

    /**
     * View binding inflated in initContentView; every method here reaches its views through this
     * field.
     */
    private ActivityAddCompilationBinding binding;
    /**
     * Placeholder that mAdapter shows when the grid list is empty; it stays hidden until a
     * successful response leaves the grid with no rows.
     */
    private View emptyView;
    //是否为加载更多
    private boolean isLoad;
    /**
     * 1-based page of the grid request; it is raised before a load-more and lowered again if that
     * request fails, so after a failure it names the last page that loaded.
     */
    private int pageNo = 1;
    /**
     * Load-more flag for the strip request; when true, a successful page is appended to the strip
     * instead of replacing it, and totalCount keeps its local value.
     */
    private boolean selectIsLoad;
    /**
     * Page counter for the strip request, starting at 1 and moved by the strip's load-more and
     * refresh handlers.
     */
    private int selectPageNo = 1;
    private AddCompilationDynamicAdapter mAdapter;
    private CompilationSelectDynamicAdapter selectDynamicAdapter;
    //请求持有人 uid
    private int uid;
    /**
     * 0 means a new compilation is being created; any other value is the id of the compilation
     * being edited and is sent as newsId or newsType in requests.
     */
    private int newsTypeId;
    /**
     * Rows of the grid; this same instance is handed to mAdapter, so it is cleared and appended to
     * in place rather than reassigned.
     */
    private List<MultiOurSchoolDynamicModel> multiDynamicsModelList = new ArrayList<>();
    /**
     * Rows of the selection strip, bound to selectDynamicAdapter the same way; holds the server's
     * members minus deleted ids, with newly picked rows added at the front.
     */
    private List<MultiOurSchoolDynamicModel> selectMultiDynamicsModelList = new ArrayList<>();
    /**
     * Raw page last returned for the grid, replaced by each response before its items are wrapped
     * into rows.
     */
    private List<FriendDynamicsModel> dynamicsModelList = new ArrayList<>();
    private List<FriendDynamicsModel> selectDynamicsModelList = new ArrayList<>();
    /**
     * Ids of grid rows the server returned with choose set, rebuilt whenever a first page replaces
     * the grid.
     */
    private List<Integer> existNewsIds = new ArrayList<>();
    /**
     * Ids deselected in this session, newest first; each id appears at most once and is dropped
     * again if the row is reselected. Sent as delId on update.
     */
    private List<Integer> deleteNewsIds = new ArrayList<>();
    /**
     * Ids selected in this session, newest first and without duplicates; sent as newsId on both
     * add and update.
     */
    private List<Integer> addNewsIds = new ArrayList<>();
    //已选中动态总数
    private int totalCount;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityAddCompilationBinding.inflate(inflater, container, false);
        // Hands the activity to the layout binding as its view model, so layout expressions can
        // reach its public methods.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Missing extras fall back to 0, which for newsTypeId puts the screen in create mode.
        uid = getIntent().getIntExtra("uid", 0);
        newsTypeId = getIntent().getIntExtra("newsTypeId", 0);
        String title = getIntent().getStringExtra("newsTypeTitle");
        // The name field is prefilled only when a non-empty title was passed in.
        if (title != null && !title.isEmpty()) {
            binding.editText.setText(title);
        }
        if (newsTypeId == 0) {//创建
            setTitle("创建合集");
            // A new compilation has no members yet, so the strip header and count start hidden;
            // the first pick shows them again.
            binding.topLayout.setVisibility(View.GONE);
            binding.dynamicCount.setVisibility(View.GONE);
        } else {//编辑
            setTitle("编辑合集");
        }

        // The empty view gets its own illustration and hint here, then is hidden at once so it
        // does not show before the first response arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView emptyText = emptyView.findViewById(R.id.dataTip);
        emptyText.setText("没有可加入合集的动态，去发布一条吧！");
        // Grid of three columns over multiDynamicsModelList.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new AddCompilationDynamicAdapter(multiDynamicsModelList);
        mAdapter.setEmptyView(emptyView);
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is switched off on both lists so only loading more is offered; in create
        // mode the strip loses that too, as it has no server members to page through.
        binding.refreshLayout.setEnableRefresh(false);
        binding.hRefreshLayout.setEnableRefresh(false);
        if (newsTypeId == 0) {
            binding.hRefreshLayout.setEnableLoadMore(false);
        }

        // Horizontal strip listing the current picks.
        binding.hRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectDynamicAdapter = new CompilationSelectDynamicAdapter(selectMultiDynamicsModelList);
        binding.hRecyclerView.setAdapter(selectDynamicAdapter);
        selectDynamicAdapter.notifyDataSetChanged();
        // Wraps the root view in a multi-state container stored in the inherited
        // multiStateContainer field; its retry callback is what re-issues loadData after an error.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // Resets the inherited request counter before retrying the load. After a load-more
                // the page steps forward again to the one that failed. The strip is requested
                // again only when isLoad is false.
                requestCount = 0;
                // Example: grid page 3 fails, onFail lowers pageNo to 2, and this step raises it
                // back to 3 before the retry.
                if (isLoad) {
                    pageNo++;
                } else if (selectIsLoad) {
                    selectPageNo++;
                }
                loadData();
            }
        });
    }

    /**
     * Asks for confirmation before leaving; confirming finishes the activity without sending
     * anything, and cancelling leaves the screen as it was. The message wording follows the mode.
     */
    public void onBack(View view) {
        new XPopup.Builder(AddCompilationActivity.this)
                .asCustom(new CustomTextDialog(AddCompilationActivity.this)
                        .setConfirmText("确认")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("取消")
                        .setContent(newsTypeId == 0 ? "是否要放弃创建合集？" : "是否要放弃修改合集？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                         @Override
                                         public void onConfirm() {
                                             finish();
                                         }
                                     },
                                new CustomTextDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }))
                .show();
    }

    /**
     * Saves the compilation: create mode calls addCompilation, edit mode calls updateCompilation.
     */
    public void onClickRight(View view) {
        if (newsTypeId == 0) {
            addCompilation();
        } else {
            updateCompilation();
        }
    }

    @Override
    public void loadData() {
        if (newsTypeId != 0) {//不是创建，就要加载已存在合集内的动态
            // A grid load-more leaves the strip alone; otherwise the strip is requested alongside
            // the grid, using whatever selectPageNo currently holds.
            if (!isLoad) {
                getSelectCompilationDynamicData();
            }
        }
        // Grid request for page pageNo, 30 rows, for uid, with newsTypeId passed as newsId; each
        // returned item's choose flag is read below.
        EasyHttp.get(this)
                .api(new AllDynamicApi()
                        .setCurrentPage(pageNo)
                        .setPageSize(30)
                        .setUid(uid)
                        .setNewsId(newsTypeId))
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> data) {
                        super.onSucceed(data);
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // Only code 0 updates the grid; any other code leaves the rows untouched,
                        // though the load-more and refresh spinners have already been stopped
                        // above.
                        if (data.getCode() == 0) {
                            int size;
                            // A first load or refresh replaces the grid, so the old rows and their
                            // ids are cleared first.
                            if (!isLoad) {
                                multiDynamicsModelList.clear();
                                existNewsIds.clear();
                            }
                            // Taken after the optional clear, so it is the insert start: with 30
                            // rows shown and a full second page, size is 30 and rows 30 to 59 are
                            // inserted.
                            size = multiDynamicsModelList.size();
                            // A short or missing page ends paging: e.g. 12 rows back means no
                            // further load-more, while a full 30 rows re-enables it.
                            if (data.getData() == null || data.getData().size() < 30) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            if (data.getData() != null) {
                                dynamicsModelList = data.getData();
                                for (int i = 0; i < dynamicsModelList.size(); i++) {
                                    // contentType 1 becomes a text row, and 2 or 3 an
                                    // image-or-video row; an item with any other contentType is
                                    // skipped and never appears in the grid.
                                    if (dynamicsModelList.get(i).contentType == 1) {
                                        MultiOurSchoolDynamicModel dynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                        dynamicModel.dynamicsModel = dynamicsModelList.get(i);
                                        multiDynamicsModelList.add(dynamicModel);
                                        if (dynamicsModelList.get(i).choose) {
                                            existNewsIds.add(dynamicsModelList.get(i).id);
                                        }
                                    } else if (dynamicsModelList.get(i).contentType == 2 || dynamicsModelList.get(i).contentType == 3) {
                                        MultiOurSchoolDynamicModel dynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                        dynamicModel.dynamicsModel = dynamicsModelList.get(i);
                                        multiDynamicsModelList.add(dynamicModel);
                                        if (dynamicsModelList.get(i).choose) {
                                            existNewsIds.add(dynamicsModelList.get(i).id);
                                        }
                                    }
                                }
                            }
                            // The empty view follows the whole list, not the last page, so an
                            // empty later page leaves it hidden.
                            if (multiDynamicsModelList == null || multiDynamicsModelList.size() == 0) {
                                mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            // On load more, rows from the old size onward are inserted. A first
                            // load or refresh rebinds everything.
                            if (isLoad) {
                                mAdapter.notifyItemRangeInserted(size, (multiDynamicsModelList.size() - size));
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        //加载失败
                        if (isLoad) {
                            // Undoes the increment made by onLoadMore so the failed page is
                            // requested again next time; a failed first load keeps page 1.
                            pageNo--;
                        }
                        // Passing false ends the spinners in their failed state rather than as a
                        // success.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Fetches the edited compilation's current members into the strip, 30 at a time for page
     * selectPageNo, using the same contentType mapping as the grid.
     */
    public void getSelectCompilationDynamicData() {
        EasyHttp.get(this)
                .api(new SelectCompilationDynamicApi()
                        .setCurrentPage(selectPageNo)
                        .setPageSize(30)
                        .setUid(uid)
                        .setNewsId(newsTypeId))
                .request(new HttpCallback<MDatas<SelectCompilationDynamicModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<SelectCompilationDynamicModel, Object> data) {
                        super.onSucceed(data);
                        binding.hRefreshLayout.finishRefresh();
                        binding.hRefreshLayout.finishLoadMore();
                        if (data.getCode() == 0) {
                            // A first page or refresh replaces the strip; a strip load-more
                            // appends to it.
                            if (!selectIsLoad) {
                                selectMultiDynamicsModelList.clear();
                            }
                            if (data.getData() != null && data.getData().circleNewsDynamicCollectOutput != null) {
                                selectDynamicsModelList = data.getData().circleNewsDynamicCollectOutput;
                                for (int i = 0; i < selectDynamicsModelList.size(); i++) {
                                    // Ids the user already removed in this session are skipped, so
                                    // reloading or paging the strip never brings a deselected
                                    // dynamic back.
                                    if (!deleteNewsIds.contains(selectDynamicsModelList.get(i).id)) {
                                        if (selectDynamicsModelList.get(i).contentType == 1) {
                                            MultiOurSchoolDynamicModel dynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                                            dynamicModel.dynamicsModel = selectDynamicsModelList.get(i);
                                            selectMultiDynamicsModelList.add(dynamicModel);
                                        } else if (selectDynamicsModelList.get(i).contentType == 2 || selectDynamicsModelList.get(i).contentType == 3) {
                                            MultiOurSchoolDynamicModel dynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                                            dynamicModel.dynamicsModel = selectDynamicsModelList.get(i);
                                            selectMultiDynamicsModelList.add(dynamicModel);
                                        }
                                    }
                                }
                                // The header and count are shown only while the strip holds at
                                // least one row.
                                if (selectMultiDynamicsModelList.size() > 0) {
                                    binding.topLayout.setVisibility(View.VISIBLE);
                                    binding.dynamicCount.setVisibility(View.VISIBLE);
                                } else {
                                    binding.topLayout.setVisibility(View.GONE);
                                    binding.dynamicCount.setVisibility(View.GONE);
                                }
                                selectDynamicAdapter.notifyDataSetChanged();
                                // The server total is taken only on the strip's first page. On
                                // later pages the local count, already moved by taps, is kept:
                                // e.g. the server reports 8, one deselect makes it 7, and a second
                                // strip page leaves it at 7.
                                if (!selectIsLoad) {
                                    totalCount = data.getTotalCount();
                                }
                                setDynamicCount(String.valueOf(totalCount));
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Steps back only after a failed load-more, and never below page 1.
                        if (selectIsLoad && selectPageNo > 1) {
                            selectPageNo--;
                        }
                        binding.hRefreshLayout.finishRefresh(false);
                        binding.hRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Validates the name and requires at least one pick, then posts the title and addNewsIds as
     * JSON.
     */
    public void addCompilation() {
        // The name is trimmed and passed through StringUtil.replaceAllBlank before the emptiness
        // check, so a name made only of spaces is rejected.
        String addCompilationName = StringUtil.replaceAllBlank(binding.editText.getText().toString().trim());
        if (addCompilationName.isEmpty()) {
            ToastUtils.show("请输入合集名称");
            return;
        }
        // Creating requires at least one picked dynamic; deselected ids play no part here.
        if (addNewsIds.size() == 0) {
            ToastUtils.show("请为该合集添加动态");
            return;
        }
        RequestAddCompilationModel addCompilationModel = new RequestAddCompilationModel();
        addCompilationModel.newsId = addNewsIds;
        addCompilationModel.title = addCompilationName;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Serialized with the shared Gson instance and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(addCompilationModel), mediaType);
        EasyHttp.post(this).api(new AddCompilationApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        // Listeners on the COMPILATION channel receive ADD_COMPILATION before this
                        // screen closes; onFail does not finish, so the picks remain for another
                        // attempt.
                        RxBus.getDefault().post(RxBusContans.COMPILATION, CompilationEnum.ADD_COMPILATION);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Unlike create, an update may carry no new picks, e.g. when only the name changes or dynamics
     * are only removed; both id lists go along with the compilation id and uid.
     */
    public void updateCompilation() {
        String addCompilationName = StringUtil.replaceAllBlank(binding.editText.getText().toString().trim());
        if (addCompilationName.isEmpty()) {
            ToastUtils.show("请输入合集名称");
            return;
        }
        RequestUpdateCompilationModel updateCompilationModel = new RequestUpdateCompilationModel();
        updateCompilationModel.delId = deleteNewsIds;
        updateCompilationModel.newsId = addNewsIds;
        updateCompilationModel.newsType = newsTypeId;
        updateCompilationModel.title = addCompilationName;
        updateCompilationModel.uid = uid;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(updateCompilationModel), mediaType);
        EasyHttp.post(this).api(new UpdateCompilationApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        // Announces UPDATE_COMPILATION on the same channel before closing.
                        RxBus.getDefault().post(RxBusContans.COMPILATION, CompilationEnum.UPDATE_COMPILATION);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initListener() {
        // Strip handlers: load-more advances selectPageNo and appends, while refresh resets to
        // page 1 and replaces.
        binding.hRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                selectIsLoad = true;
                selectPageNo++;
                getSelectCompilationDynamicData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectIsLoad = false;
                selectPageNo = 1;
                getSelectCompilationDynamicData();
            }
        });

        // Grid handlers do the same with pageNo and isLoad; isLoad also decides whether loadData
        // refetches the strip.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the row's choose flag in place; the "isSelect" payload goes to the
                // adapter's bind for that single position.
                multiDynamicsModelList.get(position).dynamicsModel.choose = !multiDynamicsModelList.get(position).dynamicsModel.choose;
                mAdapter.notifyItemChanged(position, "isSelect");
                if (!multiDynamicsModelList.get(position).dynamicsModel.choose) {//取消
                    // Deselect: counts down, drops the id from addNewsIds, records it once in
                    // deleteNewsIds, and removes the matching strip row by id.
                    totalCount = totalCount - 1;
                    for (int i = 0; i < addNewsIds.size(); i++) {
                        if (addNewsIds.get(i) == multiDynamicsModelList.get(position).dynamicsModel.id) {
                            // Only the first match is removed; the list holds no duplicates,
                            // because selection checks contains before adding.
                            addNewsIds.remove(i);
                            break;
                        }
                    }
                    if (!deleteNewsIds.contains(multiDynamicsModelList.get(position).dynamicsModel.id)) {
                        deleteNewsIds.add(0, multiDynamicsModelList.get(position).dynamicsModel.id);
                    }
                    for (int i = 0; i < selectMultiDynamicsModelList.size(); i++) {
                        if (multiDynamicsModelList.get(position).dynamicsModel.id == selectMultiDynamicsModelList.get(i).dynamicsModel.id) {
                            selectMultiDynamicsModelList.remove(i);
                            selectDynamicAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                } else {//选择

                    // Select: the row is wrapped with the same contentType mapping and put at the
                    // front of the strip; a row whose contentType is outside 1 to 3 is still
                    // counted and recorded but gets no strip entry.
                    if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 1) {
                        MultiOurSchoolDynamicModel dynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_TEXT);
                        dynamicModel.dynamicsModel = multiDynamicsModelList.get(position).dynamicsModel;
                        selectMultiDynamicsModelList.add(0, dynamicModel);
                        selectDynamicAdapter.notifyItemInserted(0);
                    } else if (multiDynamicsModelList.get(position).dynamicsModel.contentType == 2 || multiDynamicsModelList.get(position).dynamicsModel.contentType == 3) {
                        MultiOurSchoolDynamicModel dynamicModel = new MultiOurSchoolDynamicModel(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO);
                        dynamicModel.dynamicsModel = multiDynamicsModelList.get(position).dynamicsModel;
                        selectMultiDynamicsModelList.add(0, dynamicModel);
                        selectDynamicAdapter.notifyItemInserted(0);
                    }
                    totalCount = totalCount + 1;
                    // Integer.valueOf makes this call remove(Object), dropping the id by value; a
                    // plain int would be taken as an index.
                    deleteNewsIds.remove(Integer.valueOf(multiDynamicsModelList.get(position).dynamicsModel.id));
                    if (!addNewsIds.contains(multiDynamicsModelList.get(position).dynamicsModel.id)) {
                        addNewsIds.add(0, multiDynamicsModelList.get(position).dynamicsModel.id);
                    }
                }
                // Header visibility follows the strip's contents after every tap.
                if (selectMultiDynamicsModelList.size() > 0) {
                    binding.topLayout.setVisibility(View.VISIBLE);
                    binding.dynamicCount.setVisibility(View.VISIBLE);
                } else {
                    binding.topLayout.setVisibility(View.GONE);
                    binding.dynamicCount.setVisibility(View.GONE);
                }
                // Scrolls the strip back to its start, where new picks are inserted.
                binding.hRecyclerView.scrollToPosition(0);
                // Example: editing with a server total of 5, deselecting one row shows 4, and
                // reselecting it shows 5 again.
                setDynamicCount(String.valueOf(totalCount));

            }
        });
    }

    /**
     * Rebuilds the count text from scratch: "已选中", then the count in green, then "条动态"; e.g. "7"
     * gives 已选中7条动态 with only the 7 coloured.
     */
    public void setDynamicCount(String count) {
        binding.dynamicCount.setText("");
        SpannableString spannableString = new SpannableString(count);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#02FE71"));
        // The span covers the whole count string; INCLUSIVE_EXCLUSIVE only matters for text
        // inserted at its edges.
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.dynamicCount.append("已选中");
        binding.dynamicCount.append(spannableString);
        binding.dynamicCount.append("条动态");
    }
}
