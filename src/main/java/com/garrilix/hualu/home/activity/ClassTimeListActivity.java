/*
 * Shows the time tables that belong to one class form in a pull-to-refresh list, where the class
 * form is named by the classFormId intent extra. The list is filled by posting that id as JSON to
 * ClassTimeListApi. Tapping a row opens its detail screen. The row's edit and delete buttons open
 * a rename dialog or a delete confirmation, and createClassTimeName opens the same name dialog
 * with no model to start a new table. Before a create or rename goes ahead, the entered name is
 * checked against the titles already in the local list. Successful renames and deletes patch
 * timeFormListModels and notify the adapter instead of reloading. A true event on the RxBus
 * CLASS_TIME_BING channel closes the screen, and that subscription is disposed in onDestroy.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityClassTimeBinding;
import com.garrilix.hualu.home.adapter.ClassTimeNameAdapter;
import com.garrilix.hualu.home.api.ClassTimeFormDeleteApi;
import com.garrilix.hualu.home.api.ClassTimeListApi;
import com.garrilix.hualu.home.api.UpdateClassTimeFormNameApi;
import com.garrilix.hualu.home.model.RequestClassTimeFormNameModel;
import com.garrilix.hualu.home.model.RequestClassTimeListModel;
import com.garrilix.hualu.home.model.TimeFormListModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomClassTimeNameDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Lists the class time forms under one class form (classFormId) and lets the user open, create,
 * rename or delete them. Rename and delete find their row by id or model when the response arrives.
 */
public class ClassTimeListActivity extends BaseDarkUiActivity {
    private ActivityClassTimeBinding binding;
    /**
     * The adapter is built on this same list instance, so every change to it must be followed by a
     * notify call on nameAdapter before the RecyclerView sees it.
     */
    private List<TimeFormListModel> timeFormListModels = new ArrayList<>();
    private ClassTimeNameAdapter nameAdapter;
    /**
     * Read from the launching intent in initView and forwarded unchanged to the detail and create
     * screens.
     */
    private String classFormName;
    private int classFormType;
    private int classFormId;
    /**
     * Row index of the last edit/delete tap. The rename and delete callbacks do not use it; they
     * look up their row by id or model when the response arrives.
     */
    private int position;
    /**
     * Holds the RxBus subscription opened in initView, so that onDestroy can dispose it and the
     * activity is not kept alive by the bus.
     */
    private Disposable subscribe;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityClassTimeBinding.inflate(inflater, container, false);
        // Exposes this activity to the layout as its viewModel variable, so layout expressions can
        // reach its public methods.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("课程时间表");
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#172234"));
        setHeadBackgroundColor(Color.parseColor("#172234"));
        getImmersionBar()
                .keyboardEnable(false)
                .statusBarColor(R.color.color_172234)
                .navigationBarColor(R.color.color_172234)
                .init();
        // Missing extras fall back to type 1 and id 0. With id 0, loadData posts currentFormId 0.
        classFormType = getIntent().getIntExtra("classFormType", 1);
        classFormName = getIntent().getStringExtra("classFormName");
        classFormId = getIntent().getIntExtra("classFormId", 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nameAdapter = new ClassTimeNameAdapter(timeFormListModels);
        binding.recyclerView.setAdapter(nameAdapter);
        // Only taps on these two child views reach the OnItemChildClickListener set in
        // initListener; any other tap on a row goes to the item click listener.
        nameAdapter.addChildClickViewIds(R.id.delete,R.id.edit);
        // The inflated view is passed with a null parent and attachToRoot false, so it stays
        // detached until setEmptyView installs it in the adapter.
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyLayout.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView text = emptyLayout.findViewById(R.id.dataTip);
        text.setText("你还没创建过课程时间表，赶紧创建一个吧");
        nameAdapter.setEmptyView(emptyLayout);
        // The empty layout starts hidden so the "no tables yet" tip does not show before the first
        // response arrives. After that, loadData and deleteClassTimeForm decide whether it is
        // visible.
        nameAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.refreshLayout.setEnableLoadMore(false);
        // The retry action of the multi-state container runs the same loadData request as
        // pull-to-refresh.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CLASS_TIME_BING, Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a true value closes the screen; a false event is ignored.
                        if (aBoolean){
                            finish();
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        RequestClassTimeListModel requestClassTimeListModel = new RequestClassTimeListModel();
        requestClassTimeListModel.currentFormId = classFormId;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The model is serialized with the shared Gson instance and sent as a JSON body, for
        // example {"currentFormId":5} when classFormId is 5.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassTimeListModel), JSON);
        EasyHttp.post(this)
                .api(new ClassTimeListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<TimeFormListModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<TimeFormListModel>, Object> result) {
                        super.onSucceed(result);
                        // The refresh indicator is stopped before the list is touched, so it ends
                        // even if an empty or null payload follows.
                        binding.refreshLayout.finishRefresh();
                        // When data is null the old rows are kept in the list. The check below
                        // still shows the empty layout, because it tests the response and not the
                        // list.
                        if (result.getData()!=null){
                            timeFormListModels.clear();
                            timeFormListModels.addAll(result.getData());
                        }
                        // An empty or null payload shows the empty tip. Any non-empty payload
                        // hides it again, for example after a refresh that follows a delete of the
                        // last row.
                        if (result.getData() == null || result.getData().size() == 0){
                            nameAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        } else {
                            nameAdapter.getEmptyLayout().setVisibility(View.GONE);
                        }
                        nameAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false ends the refresh animation as failed. The rows already on
                        // screen are left unchanged.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        nameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ClassTimeListActivity.this, ClassTimeFormDetailActivity.class);
                intent.putExtra("classFormId", classFormId);
                // The row's id and title are read from the shared list at the tapped position, so
                // the detail screen gets the model currently shown in that row.
                intent.putExtra("classTimeFormId", timeFormListModels.get(position).id);
                intent.putExtra("class_form_name", classFormName);
                intent.putExtra("class_form_type", classFormType);
                intent.putExtra("class_time_form_name", timeFormListModels.get(position).title);
                startActivity(intent);
            }
        });
        nameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The edit or delete action runs only when XClickUtil.isFastDoubleClick returns
                // true for this view within a 1000 ms window. Otherwise the tap is dropped.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    ClassTimeListActivity.this.position = position;
                    if (view.getId() == R.id.edit){
                        showTimeDialog(timeFormListModels.get(position));
                    } else if (view.getId() == R.id.delete){
                        new XPopup.Builder(ClassTimeListActivity.this)
                                .asCustom(new CustomTextDialog(ClassTimeListActivity.this)
                                        .setConfirmText("确定删除")
                                        .setConfirmTextColor(R.color.color_02FE71)
                                        .setCancelText("取消")
                                        .setContent("确定要删除该时间表吗？")
                                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The position captured when the button was tapped
                                                // picks the model, so the row is read from the list
                                                // when the user confirms, not when the dialog
                                                // opened.
                                                deleteClassTimeForm(timeFormListModels.get(position));
                                            }
                                        }, new CustomTextDialog.OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                            }
                                        })).show();
                    }

                }
            }
        });
    }

    /**
     * Entry point for creating a table. Passing null puts showTimeDialog in create mode, and it is
     * guarded by the same 1000 ms click check as the row buttons.
     */
    public void createClassTimeName(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            showTimeDialog(null);
        }
    }

    /**
     * A null model means create: the dialog starts with no title and, on confirm, opens
     * CreateClassTimeActivity. A non-null model means rename: the dialog is prefilled with its
     * title and, on confirm, calls UpdateClassTimeFormName with its id. Autofocus and the
     * automatic soft keyboard are turned off, and onDismiss hides the keyboard explicitly.
     */
    public void showTimeDialog(TimeFormListModel timeFormListModel) {
        new XPopup.Builder(ClassTimeListActivity.this)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        KeyboardUtils.hideKeyboard(popupView);
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false leaves the back key to XPopup's default handling.
                        return false;
                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }
                }).asCustom(new CustomClassTimeNameDialog(ClassTimeListActivity.this)
                        .setTitle(timeFormListModel!= null ? timeFormListModel.title : null)
                        .setOnClickListener(new CustomClassTimeNameDialog.OnClickListener() {
                    @Override
                    public void onClick(String timeFormName) {
                        if (timeFormListModel==null){
                            // isExist returns true when the name is not yet used by any row. With
                            // rows "A" and "B", entering "C" proceeds and entering "A" shows the
                            // "already used" toast.
                            if (isExist(timeFormName)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("class_time_form_name", timeFormName);
                                bundle.putString("class_form_name", classFormName);
                                bundle.putInt("class_form_type", classFormType);
                                bundle.putInt("classFormId", classFormId);
                                Intent intent = new Intent(ClassTimeListActivity.this, CreateClassTimeActivity.class);
                                // The create screen receives its data as one Bundle under the key
                                // "input_data", not as separate intent extras.
                                intent.putExtra("input_data", bundle);
                                startActivity(intent);
                            } else {
                                ToastUtils.show("该时间表名称已使用");
                            }
                        } else {
                            // The check runs against every row, including the one being renamed.
                            // Renaming "B" to "B" therefore finds a match and is rejected with the
                            // toast.
                            if (isExist(timeFormName)) {
                                UpdateClassTimeFormName(timeFormListModel.id, timeFormName);
                            } else {
                                ToastUtils.show("该时间表名称已使用");
                            }
                        }

                    }
                }))
                .show();
    }

    /**
     * Posts the id and the new title as a JSON body to UpdateClassTimeFormNameApi. Results are
     * handled only through the callback below.
     */
    public void UpdateClassTimeFormName(int id,String name){
        RequestClassTimeFormNameModel requestClassTimeFormNameModel = new RequestClassTimeFormNameModel();
        requestClassTimeFormNameModel.id = id;
        requestClassTimeFormNameModel.title = name;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassTimeFormNameModel), JSON);
        EasyHttp.post(this)
                .api(new UpdateClassTimeFormNameApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        ToastUtils.show("修改成功");
                        // The local row is patched in place instead of reloading. The row is
                        // found by id.
                        for (int i = 0; i < timeFormListModels.size(); i++) {
                            // If a reload has replaced the list and the id is no longer present,
                            // the loop ends without changing anything locally.
                            if (timeFormListModels.get(i).id == id) {
                                timeFormListModels.get(i).title = name;
                                nameAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure only goes to the base callback; the local title stays as it
                        // was.
                        super.onFail(e);
                    }
                });
    }

    /**
     * The id is given to ClassTimeFormDeleteApi's constructor and no request body is set. The
     * model itself is kept so the success callback can find its row.
     */
    public void deleteClassTimeForm(TimeFormListModel model){
        EasyHttp.post(this)
                .api(new ClassTimeFormDeleteApi(model.id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        ToastUtils.show("删除成功");
                        // The row is removed by looking up the deleted model in the list. Removal
                        // before notifyItemRemoved keeps the adapter count consistent.
                        int index = timeFormListModels.indexOf(model);
                        // An index of -1 means the model is no longer in the list. Nothing is
                        // removed then, but the empty check below still runs.
                        if (index >= 0) {
                            timeFormListModels.remove(index);
                            nameAdapter.notifyItemRemoved(index);
                        }
                        // The empty tip is shown only once the last row has been removed. The full
                        // notify makes the adapter redraw with its empty layout.
                        if (timeFormListModels.isEmpty()) {
                            nameAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            nameAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Returns true when no row's title equals the given name, and false as soon as one matches. On
     * an empty list it returns true, so any name is accepted. The comparison is exact and
     * case-sensitive, calling equals on each row's title.
     */
    public boolean isExist(String timeFormName) {
        boolean isExist = true;
        for (int i = 0; i < timeFormListModels.size(); i++) {
            if (timeFormListModels.get(i).title.equals(timeFormName)) {
                isExist = false;
                break;
            }
        }
        return isExist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has assigned the
        // subscription. The isDisposed check skips a second dispose.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
