/*
 * Manages a selection of at most five users to mention, shown as a horizontal strip of chosen
 * users above a wrapping grid of candidate labels, plus a popup that pages through a longer user
 * list from the server. Three lists share state: the candidates passed in through setData, the
 * popup's accumulated pages, and the selected list, which can start from a draft saved in MMKV and
 * is shared by reference with the popup and the strip adapter. Each selection change syncs the
 * isSelect flag by uid across the other lists, refreshes the strip and popup, and hands the live
 * selected list to the registered listener. initView must run before setData or initListener,
 * since both use the adapters it creates.
 */
package com.garrilix.hualu.circles.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusFragment;
import com.garrilix.hualu.circles.adapter.AtUserDialogAdapter;
import com.garrilix.hualu.circles.adapter.AtUserLabelAdapter;
import com.garrilix.hualu.circles.adapter.SelectAtUserAdapter;
import com.garrilix.hualu.circles.api.AttentionListApi;
import com.garrilix.hualu.circles.model.AtUserTextModel;
import com.garrilix.hualu.circles.model.AttentionListModel;
import com.garrilix.hualu.circles.model.RequestAttentionModel;
import com.garrilix.hualu.circles.model.SaveDynamicModel;
import com.garrilix.hualu.databinding.FragmentAtUserListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.AtUserDialog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选择@人列表
 */
public class SelectAtUserListFragment extends BaseStatusFragment {
    private FragmentAtUserListBinding binding;
    private SelectAtUserAdapter selectAtUserAdapter;
    private AtUserLabelAdapter labelAdapter;
    /**
     * Candidate labels, replaced wholesale by setData; items moved into the selected list are
     * these same instances, not copies.
     */
    private List<AtUserTextModel> atUserTextModels = new ArrayList<>();
    /**
     * Users accumulated across popup pages; a refresh response clears it and a load-more response
     * appends to it.
     */
    private List<AtUserTextModel> allAtUserTextModels = new ArrayList<>();
    /**
     * Selected users, newest first; initView may swap it for the saved draft's own list, so
     * changes here also change that draft object.
     */
    private List<AtUserTextModel> selectAtUserTextModels = new ArrayList<>();
    /**
     * Cursor sent to the server: 0 on the first request and on refresh, otherwise the uid of the
     * last loaded user.
     */
    private int lastItemId;
    private int pageNo;
    /**
     * Decides whether the next successful response appends to (true) or replaces (false)
     * allAtUserTextModels.
     */
    private boolean isLoad;
    private int queryType = 1;
    /**
     * Taken from the popup once its view is created; it is null before then, hence the null checks
     * in the request callbacks.
     */
    private RefreshLayout refreshLayout;
    private AtUserDialog userDialog;
    private boolean isTextDynamic;//是否是文字动态
    private SaveDynamicModel saveDynamicModel;

    private OnSelectAtUserListener listener;

    /**
     * Only one listener is kept; a later call replaces it, and null turns notifications off.
     */
    public void setOnSelectAtUserListener(OnSelectAtUserListener listener) {
        this.listener = listener;
    }

    /**
     * @param isTextDynamic 是否是文字动态  true 是文字动态 false 文字以外的动态
     */
    public static SelectAtUserListFragment getInstance(boolean isTextDynamic) {
        // The flag travels in the arguments bundle so it is still there when the fragment is
        // recreated; onCreate reads it back.
        SelectAtUserListFragment instance = new SelectAtUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTextDynamic", isTextDynamic);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments isTextDynamic stays false, so initView reads the non-text draft key.
        if (getArguments() != null) {
            isTextDynamic = getArguments().getBoolean("isTextDynamic");
        }
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAtUserListBinding.inflate(inflater, container, false);
        // Setting the fragment as the layout's variable lets the layout call this fragment's
        // public methods.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        // Text and non-text drafts are stored under separate MMKV keys, so each kind of post
        // restores its own mentions.
        if (isTextDynamic) {
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicTextModel", SaveDynamicModel.class);
        } else {
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicModel", SaveDynamicModel.class);
        }
        // A missing or empty saved list leaves the fresh empty list in place; a non-empty one
        // becomes the selected list itself rather than a copy.
        if (saveDynamicModel != null && saveDynamicModel.atUserTextModels != null && saveDynamicModel.atUserTextModels.size() > 0) {
            selectAtUserTextModels = saveDynamicModel.atUserTextModels;
        }
        binding.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        selectAtUserAdapter = new SelectAtUserAdapter(selectAtUserTextModels);
        binding.selectedRecyclerView.setAdapter(selectAtUserAdapter);
        // Registers the delete view so taps on it reach the child-click handler set in
        // initListener.
        selectAtUserAdapter.addChildClickViewIds(R.id.delete);
        selectAtUserAdapter.notifyDataSetChanged();

        binding.text.setText("同学你太可怜了，竟然没有一个fans");
        // Labels flow left to right, wrap onto new rows and start at the left edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.labelRecyclerView.setLayoutManager(manager);
        labelAdapter = new AtUserLabelAdapter(atUserTextModels);
        binding.labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.notifyDataSetChanged();

        // Builds the popup without showing it; onMoreUser shows it later.
        initDialog();

    }

    public void initDialog() {
        // The popup receives the page list and the selected list by reference, so the popup and
        // this fragment work on the same objects.
        userDialog = (AtUserDialog) new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false leaves back-press handling to the popup's default
                        // behaviour.
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The refresh layout only exists once the popup view is created, so it is
                        // fetched here and the first page is requested with cursor 0, page 0 and
                        // isLoad false.
                        refreshLayout = userDialog.getRefreshLayout();
                        getData();
                    }
                })
                .asCustom(new AtUserDialog(requireContext())
                        .setData(allAtUserTextModels, selectAtUserTextModels)
                        .setOnSelectClickListener(new AtUserDialog.OnSelectClickListener() {
                            @Override
                            public void add(int position) {
                                // Marks the candidate label whose uid matches the popup item at
                                // position; this callback leaves the shared selected list
                                // untouched, notifies an insert at the strip's head and passes
                                // that list on.
                                for (int i = 0; i < atUserTextModels.size(); i++) {
                                    if (allAtUserTextModels.get(position).uid == atUserTextModels.get(i).uid) {
                                        atUserTextModels.get(i).isSelect = true;
                                    }
                                }
                                selectAtUserAdapter.notifyItemInserted(0);
                                if (listener != null) {
                                    listener.onSelectUser(selectAtUserTextModels);
                                }
                            }

                            @Override
                            public void remove(int position, int uid) {
                                // Clears the flag on candidates matching uid, then notifies
                                // removal at position in the strip; the uid is passed separately
                                // because candidates are matched by id, not by index.
                                for (int i = 0; i < atUserTextModels.size(); i++) {
                                    if (atUserTextModels.get(i).uid == uid) {
                                        atUserTextModels.get(i).isSelect = false;
                                    }
                                }
                                selectAtUserAdapter.notifyItemRemoved(position);
                                if (listener != null) {
                                    listener.onSelectUser(selectAtUserTextModels);
                                }
                            }
                        }).setOnRefreshOrLoadListener(new AtUserDialog.OnRefreshOrLoadListener() {

                            @Override
                            public void onRefresh(AtUserDialogAdapter adapter) {
                                // A refresh restarts at cursor 0 and page 1 and makes the response
                                // replace the list.
                                lastItemId = 0;
                                isLoad = false;
                                pageNo = 1;
                                getData();
                            }

                            @Override
                            public void onLoad(AtUserDialogAdapter adapter) {
                                isLoad = true;
                                // Load-more continues from the last loaded uid; after the first
                                // request with pageNo 0 the next page is max(0,1)+1 = 2, then 3,
                                // and so on. With nothing loaded it falls back to a first-page
                                // request.
                                if (allAtUserTextModels.size() > 0) {
                                    lastItemId = allAtUserTextModels.get(allAtUserTextModels.size() - 1).uid;
                                    pageNo = Math.max(pageNo, 1) + 1;
                                } else {
                                    lastItemId = 0;
                                    pageNo = 1;
                                }

                                getData();

                            }
                        })
                );
    }

    /**
     * Replaces the candidate reference, so later label clicks act on the caller's list. Flags are
     * only set to true here for uids already selected, never cleared; an empty list shows the tip
     * layout and hides the tab layout.
     */
    public void setData(List<AtUserTextModel> atUserTextModels) {
        this.atUserTextModels = atUserTextModels;
        if (atUserTextModels.size() <= 0) {
            binding.tipLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
        }
        // Nested scan by uid: 5 selected users against 40 candidates makes 200 comparisons.
        for (int i = 0; i < selectAtUserTextModels.size(); i++) {
            for (int j = 0; j < atUserTextModels.size(); j++) {
                if (selectAtUserTextModels.get(i).uid == atUserTextModels.get(j).uid) {
                    atUserTextModels.get(j).isSelect = true;
                }
            }
        }
        labelAdapter.setList(atUserTextModels);
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the cursor, page, page size 30, queryType and the current user's id as a JSON body; a
     * success with code 0 replaces or extends allAtUserTextModels according to isLoad, then pushes
     * the result to the popup.
     */
    public void getData() {
        RequestAttentionModel requestData = new RequestAttentionModel();
        requestData.lastItemId = lastItemId;
        requestData.pageNo = pageNo;
        requestData.pageSize = 30;
        requestData.queryType = queryType;
        requestData.queryUid = GlobalUtil.getUserInfo().id;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody
                .create(GsonFactory.getSingletonGson().toJson(requestData), mediaType);
        EasyHttp.post(this)
                .api(new AttentionListApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<AttentionListModel>, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<List<AttentionListModel>, Object> data) {
                        super.onSucceed(data);
                        // Stops both spinners whether a refresh or a load-more started the
                        // request.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        // A non-zero code leaves every list unchanged; only the spinners were
                        // stopped.
                        if (data.getCode() == 0) {
                            if (!isLoad) {
                                allAtUserTextModels.clear();
                            }
                            // A full page of 30 means more may exist: 30 items keeps load-more
                            // enabled, while 12 items or a null list marks the end.
                            if (data.getData() != null && data.getData().size() >= 30) {
                                if (refreshLayout != null) {
                                    refreshLayout.setNoMoreData(false);
                                }
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (data.getData() != null) {
                                // Each server item is flagged when its id matches a selected uid,
                                // then copied into a new AtUserTextModel, so popup entries are
                                // separate objects from the selected ones.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    for (int j = 0; j < selectAtUserTextModels.size(); j++) {
                                        if (selectAtUserTextModels.get(j).uid == data.getData().get(i).id) {
                                            data.getData().get(i).isSelect = true;
                                        }
                                    }
                                    AtUserTextModel model = new AtUserTextModel();
                                    model.userName = data.getData().get(i).userName;
                                    model.uid = data.getData().get(i).id;
                                    model.headImg = data.getData().get(i).headImg;
                                    model.isSelect = data.getData().get(i).isSelect;
                                    model.sex = data.getData().get(i).sex;
                                    model.sameSchool = data.getData().get(i).sameSchool;
                                    model.schoolName = data.getData().get(i).schoolName;
                                    model.departmentName = data.getData().get(i).departmentName;
                                    allAtUserTextModels.add(model);
                                }
                            }
                            if (userDialog != null) {
                                userDialog.update(allAtUserTextModels, selectAtUserTextModels);
                            }

                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // The lists stay as they were, and isLoad, pageNo and lastItemId keep the
                        // values of the failed attempt.
                        super.onFail(e);
                        if (refreshLayout != null) {
                            // Passing false marks the load-more or refresh as failed instead of
                            // successful.
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    /**
     * Takes a View so it can serve as a click handler. initView always builds the popup, so the
     * first branch only runs if userDialog is still null, and it builds the popup without showing
     * it.
     */
    public void onMoreUser(View view) {
        if (userDialog == null) {
            initDialog();
        } else if (!userDialog.isShow()) {
            userDialog.show();
        }
    }

    @Override
    public void initListener() {
        // Handles the strip's delete view: the removed user's uid clears its flag in both the
        // candidate and popup lists, then the item is removed and the popup and listener are
        // updated.
        selectAtUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull
                    View view, int position) {
                for (int i = 0; i < atUserTextModels.size(); i++) {
                    if (atUserTextModels.get(i).uid == selectAtUserTextModels.get(position).uid) {
                        atUserTextModels.get(i).isSelect = false;
                    }
                }
                for (int i = 0; i < allAtUserTextModels.size(); i++) {
                    if (allAtUserTextModels.get(i).uid == selectAtUserTextModels.get(position).uid) {
                        allAtUserTextModels.get(i).isSelect = false;
                    }
                }
                // Removal has to follow the two flag loops, because they read
                // selectAtUserTextModels.get(position).
                selectAtUserTextModels.remove(position);
                selectAtUserAdapter.notifyItemRemoved(position);
                if (userDialog != null) {
                    userDialog.update(allAtUserTextModels, selectAtUserTextModels);
                }
                if (listener != null) {
                    listener.onSelectUser(selectAtUserTextModels);
                }
            }

        });

        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Caps the selection at five: with 4 selected a fifth tap is accepted, with 5
                // selected the toast is shown instead.
                if (selectAtUserTextModels.size() < 5) {
                    // Tapping an already selected label does nothing; users are deselected through
                    // the strip's delete view or the popup.
                    if (!atUserTextModels.get(position).isSelect) {
                        atUserTextModels.get(position).isSelect = true;
                        for (int i = 0; i < allAtUserTextModels.size(); i++) {
                            if (allAtUserTextModels.get(i).uid == atUserTextModels.get(position).uid) {
                                allAtUserTextModels.get(i).isSelect = true;
                            }
                        }
                        // The label object itself is inserted at the head, so its isSelect flag is
                        // shared with the selected list.
                        selectAtUserTextModels.add(0, atUserTextModels.get(position));
                        if (userDialog != null) {
                            userDialog.update(allAtUserTextModels, selectAtUserTextModels);
                        }
                        if (listener != null) {
                            listener.onSelectUser(selectAtUserTextModels);
                        }
                        selectAtUserAdapter.notifyItemInserted(0);
                        // Scrolls so the newest selection at index 0 comes into view.
                        binding.selectedRecyclerView.smoothScrollToPosition(0);
                    }

                } else {
                    ToastUtils.show("最多@5个人");
                }
            }
        });
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this fragment's
     * state.
     */
    public List<AtUserTextModel> getSelectList() {
        return selectAtUserTextModels;
    }

    /**
     * Receives the live selected list after each add or remove.
     */
    public interface OnSelectAtUserListener {
        void onSelectUser(List<AtUserTextModel> list);
    }
}
