/*
 * Lets the user pick a collection for a post being drafted, keeping three lists in step: a label
 * list supplied through setData, a paged list fetched from the server for a pop-up dialog, and the
 * selected items shown in a horizontal strip. When the view is set up, the selection is seeded
 * from a draft saved in MMKV under a key chosen by the isTextDynamic argument, and then the dialog
 * is built. The dialog's onCreated callback fetches the first page. Taps in the labels, the dialog
 * or the strip update isSelect flags across the lists and pass the selected list to
 * OnSelectCollectionListener. Creating a collection posts its title and then reloads page one.
 */
package com.garrilix.hualu.circles.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusFragment;
import com.garrilix.hualu.circles.adapter.CollectionDialogAdapter;
import com.garrilix.hualu.circles.adapter.CollectionLabelAdapter;
import com.garrilix.hualu.circles.adapter.CollectionLabelSelectedAdapter;
import com.garrilix.hualu.circles.api.AddDynamicCollectionApi;
import com.garrilix.hualu.circles.api.DynamicCollectionNameListApi;
import com.garrilix.hualu.circles.model.CollectionTextModel;
import com.garrilix.hualu.circles.model.DynamicCollectionNameModel;
import com.garrilix.hualu.circles.model.RequestDynamicCollection;
import com.garrilix.hualu.circles.model.SaveDynamicModel;
import com.garrilix.hualu.databinding.FragmentSelectCollectionBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CollectionDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCollectionFragment extends BaseStatusFragment {

    private FragmentSelectCollectionBinding binding;

    private CollectionLabelAdapter labelAdapter;
    private CollectionLabelSelectedAdapter selectedAdapter;
    /**
     * Labels shown in the wrapping grid. setData replaces this list, and the click handlers read
     * the field each time, so they follow whichever list was set last.
     */
    private List<CollectionTextModel> collectionTextModels = new ArrayList<>();
    /**
     * Paged server results shown in the dialog. A first-page response clears this list, and a
     * load-more response appends to it.
     */
    private List<CollectionTextModel> allCollectionTextModel = new ArrayList<>();
    /**
     * Selected items. The strip adapter and the dialog are given this same list object in initView
     * and initDialog, so later code only clears, adds to or removes from it. Assigning a new list
     * would leave both still holding the old one.
     */
    private List<CollectionTextModel> selectCollectionTextModels = new ArrayList<>();
    private SaveDynamicModel saveDynamicModel;
    private OnSelectCollectionListener listener;
    private RefreshLayout refreshLayout;
    private CollectionDialog collectionDialog;
    /**
     * Page to request next. It is reset to 1 on refresh and after a collection is created, and it
     * is incremented for load-more.
     */
    private int pageNo = 1;
    /**
     * Tells onSucceed whether to append the response (true) or replace the dialog list with it
     * (false).
     */
    private boolean isLoad;
    /**
     * Title typed in the dialog. onAdd stores it just before addCollection reads it.
     */
    private String keyWord;
    private OnRefreshListener refreshListener;
    private boolean isTextDynamic;

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnSelectCollectionListener(OnSelectCollectionListener listener) {
        this.listener = listener;
    }

    /**
     * Arguments survive fragment re-creation. onCreate reads the flag back, and the flag stays
     * false if no arguments are set.
     */
    public static SelectCollectionFragment getInstance(boolean isTextDynamic) {
        SelectCollectionFragment fragment = new SelectCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTextDynamic", isTextDynamic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isTextDynamic = getArguments().getBoolean("isTextDynamic");
        }
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSelectCollectionBinding.inflate(inflater, container, false);
        // Hands this fragment to the generated binding, so layout expressions can reach its public
        // methods.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        // Text posts and other posts keep separate drafts, so the flag picks which saved model the
        // selection is restored from.
        if (isTextDynamic){
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicTextModel", SaveDynamicModel.class);
        }else {
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicModel", SaveDynamicModel.class);
        }

        // A saved selection replaces the empty default list only if it is non-empty. This must
        // happen before the list is given to the adapter below and to the dialog.
        if (saveDynamicModel != null && saveDynamicModel.collectionTextModels != null && saveDynamicModel.collectionTextModels.size() > 0) {
            selectCollectionTextModels = saveDynamicModel.collectionTextModels;
        }
        binding.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        selectedAdapter = new CollectionLabelSelectedAdapter(selectCollectionTextModels);
        binding.selectedRecyclerView.setAdapter(selectedAdapter);
        // Registers the delete view so that taps on it reach the child-click handler set in
        // initListener.
        selectedAdapter.addChildClickViewIds(R.id.delete);
        selectedAdapter.notifyDataSetChanged();

        // Labels flow left to right and wrap onto new rows.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.labelRecyclerView.setLayoutManager(manager);

        // The adapter starts on the empty list, and setData fills it later.
        labelAdapter = new CollectionLabelAdapter(collectionTextModels);
        binding.labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.notifyDataSetChanged();

        binding.text.setText("创建合集归类动态，做一个精致的你");
        // Built here so that onMoreCollection normally only has to show it.
        initDialog();
    }

    public void initDialog() {
        // The dialog shares allCollectionTextModel and selectCollectionTextModels by reference and
        // reports user actions back through three listeners. Of the popup callbacks, only
        // onCreated does any work.
        collectionDialog = (CollectionDialog) new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow(@NonNull BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(@NonNull BasePopupView popupView) {

                            }

                            @Override
                            public void beforeDismiss(@NonNull BasePopupView popupView) {

                            }

                            @Override
                            public boolean onBackPressed(@NonNull BasePopupView popupView) {
                                return false;
                            }

                            @Override
                            public void beforeShow(@NonNull BasePopupView popupView) {

                            }

                            @Override
                            public void onCreated(@NonNull BasePopupView popupView) {
                                // The refresh layout belongs to the dialog, so it can only be
                                // taken once the dialog exists. Until then, getData's null checks
                                // skip the refresh calls. The first page is fetched here.
                                refreshLayout = collectionDialog.getRefreshLayout();
                                getData();
                            }

                            @Override
                            public void onClickOutside(@NonNull BasePopupView popupView) {

                            }

                            @Override
                            public void onDrag(@NonNull BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void onKeyBoardStateChanged(@NonNull BasePopupView popupView, int height) {

                            }
                        })
                        .asCustom(new CollectionDialog(requireContext())
                                .setData(allCollectionTextModel, selectCollectionTextModels)
                                .setOnRefreshOrLoadListener(new CollectionDialog.OnRefreshOrLoadListener() {
                                    @Override
                                    public void onRefresh(CollectionDialogAdapter adapter) {
                                        // Returns to page 1 with isLoad false, so onSucceed clears
                                        // the dialog list before adding the fresh page.
                                        isLoad = false;
                                        pageNo = 1;
                                        getData();
                                    }

                                    @Override
                                    public void onLoad(CollectionDialogAdapter adapter) {
                                        // The next page is appended. If the request fails, onFail
                                        // steps pageNo back.
                                        isLoad = true;
                                        pageNo++;
                                        getData();
                                    }
                                })
                                .setOnSelectClickListener(new CollectionDialog.OnSelectClickListener() {
                                    @Override
                                    public void add(int position) {
                                        for (int i = 0; i < collectionTextModels.size(); i++) {
                                            if (allCollectionTextModel.get(position).nid == collectionTextModels.get(i).nid) {
                                                collectionTextModels.get(i).isSelect = true;
                                            } else {
                                                collectionTextModels.get(i).isSelect = false;
                                            }
                                        }
                                        selectedAdapter.notifyDataSetChanged();
                                        if (listener != null){
                                            listener.onSelectCollection(selectCollectionTextModels);
                                        }
                                    }

                                    @Override
                                    public void remove(int position) {
                                        for (int i = 0; i < collectionTextModels.size(); i++) {
                                            if (allCollectionTextModel.get(position).nid == collectionTextModels.get(i).nid) {
                                                collectionTextModels.get(i).isSelect = false;
                                            }
                                        }
                                        selectedAdapter.notifyDataSetChanged();
                                        if (listener != null){
                                            listener.onSelectCollection(selectCollectionTextModels);
                                        }
                                    }
                                })
                                .setOnAddClickListener(new CollectionDialog.OnAddClickListener() {
                                    @Override
                                    public void onAdd(String et) {
                                        keyWord = et;
                                        addCollection();
                                    }
                                })
                        );
    }


    /**
     * Must be called after initView, because it uses binding and labelAdapter, and the list must
     * not be null. It adopts the caller's list and marks items that are already in the selection.
     */
    public void setData(List<CollectionTextModel> collectionTextModels) {
        this.collectionTextModels = collectionTextModels;
        // Only the empty case changes the tip's visibility here.
        if (collectionTextModels.size() > 0) {
        } else {
            binding.tipLayout.setVisibility(View.VISIBLE);
        }
        // Fewer than 8 labels shows 创建, and 8 or more shows More. For example, 5 labels give 创建
        // and 12 give More.
        if (collectionTextModels.size() < 8) {
            binding.moreText.setText("创建");
        } else {
            binding.moreText.setText("More");
        }
        // Items are matched by nid, so a label restored from the draft shows as selected even
        // though it is a different object.
        for (int i = 0; i < selectCollectionTextModels.size(); i++) {
            for (int j = 0; j < collectionTextModels.size(); j++) {
                if (selectCollectionTextModels.get(i).nid == collectionTextModels.get(j).nid){
                    collectionTextModels.get(j).isSelect = true;
                }
            }
        }
        labelAdapter.setList(collectionTextModels);
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the dialog if it is built and not already showing. If the dialog is missing, this call
     * only builds it and does not show it.
     */
    public void onMoreCollection(View view) {
        if (collectionDialog == null) {
            initDialog();
        } else if (!collectionDialog.isShow()) {
            collectionDialog.show();
        }
    }

    /**
     * Requests page pageNo with 30 items per page. The result is handled according to isLoad, so
     * callers set pageNo and isLoad before calling.
     */
    public void getData() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel search = new BaseRequestPageModel();
        search.pageSize = 30;
        search.pageNo = pageNo;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(search) , JSON);
        EasyHttp.post(this)
                .api(new DynamicCollectionNameListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<DynamicCollectionNameModel>, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<List<DynamicCollectionNameModel>, Object> listObjectMDatas) {
                        super.onSucceed(listObjectMDatas);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // A refresh or first page replaces the dialog list, while load-more keeps
                        // the earlier pages.
                        if (!isLoad) {
                            allCollectionTextModel.clear();
                        }
                        // A page shorter than 30 items is treated as the last one. For example, 30
                        // items keep load-more open, while 12 items or a null list close it.
                        if (listObjectMDatas.getData() == null || listObjectMDatas.getData().size() < 30) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(false);
                            }
                        }

                        if (listObjectMDatas.getData() != null) {
                            for (int i = 0; i < listObjectMDatas.getData().size(); i++) {
                                // The response item is flagged before it is copied, so the copy
                                // below carries the selection. Flags are only set to true here;
                                // otherwise the value from the response stays.
                                for (int j = 0; j < selectCollectionTextModels.size(); j++) {
                                    if (selectCollectionTextModels.get(j).nid == listObjectMDatas.getData().get(i).id ){
                                        listObjectMDatas.getData().get(i).isSelect = true;
                                    }
                                }
                                // Server fields are mapped into the CollectionTextModel shape that
                                // the dialog and labels use, with id becoming nid.
                                CollectionTextModel model = new CollectionTextModel();
                                model.newsTypeTitle = listObjectMDatas.getData().get(i).title;
                                model.nid = listObjectMDatas.getData().get(i).id;
                                model.newsNum = listObjectMDatas.getData().get(i).newsNum;
                                model.newsLikeNum = listObjectMDatas.getData().get(i).newsLikeNum;
                                model.isSelect = listObjectMDatas.getData().get(i).isSelect;
                                allCollectionTextModel.add(model);
                            }
                            // The dialog is refreshed only when data came back; a null list leaves
                            // it unchanged.
                            if (collectionDialog != null){
                                collectionDialog.update(allCollectionTextModel, selectCollectionTextModels);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false to both finish calls marks the refresh or load as failed.
                        // A failed load-more rolls pageNo back so the same page is requested again.
                        if (isLoad && pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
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
     * Sends keyWord as the new title, so onAdd must set it first. On success, the outer listener
     * is notified and the dialog list reloads from page 1 so the new collection can appear. A
     * failure only runs the base handling.
     */
    public void addCollection() {
        RequestDynamicCollection requestDynamicCollection = new RequestDynamicCollection();
        requestDynamicCollection.title = keyWord;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestDynamicCollection), JSON);
        EasyHttp.post(this)
                .api(new AddDynamicCollectionApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> data) {
                        super.onSucceed(data);
                        if (refreshListener != null){
                            refreshListener.onRefresh();
                        }
                        pageNo = 1;
                        isLoad = false;
                        getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initListener() {
        // Runs when the delete view of a selected item is tapped.
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both flag loops read selectCollectionTextModels.get(position), so they must run
                // before the remove below. After the remove, that index would point at the next
                // item or past the end of the list.
                for (int i = 0; i < collectionTextModels.size(); i++) {
                    if (collectionTextModels.get(i).nid == selectCollectionTextModels.get(position).nid){
                        collectionTextModels.get(i).isSelect = false;
                    }
                }

                for (int i = 0; i < allCollectionTextModel.size(); i++) {
                    if (allCollectionTextModel.get(i).nid == selectCollectionTextModels.get(position).nid){
                        allCollectionTextModel.get(i).isSelect = false;
                    }
                }
                // notifyItemRemoved updates just this row of the strip instead of redrawing every
                // row.
                selectCollectionTextModels.remove(position);
                selectedAdapter.notifyItemRemoved(position);
                if (collectionDialog != null){
                    collectionDialog.update(allCollectionTextModel, selectCollectionTextModels);
                }
                if (listener != null){
                    listener.onSelectCollection(selectCollectionTextModels);
                }
            }
        });

        // A label tap is a single choice: the tapped label becomes the only selected one.
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                for (int i = 0; i < collectionTextModels.size(); i++) {
                    if (i == position){
                        collectionTextModels.get(i).isSelect = true;
                    }else {
                        collectionTextModels.get(i).isSelect = false;
                    }
                }

                // The dialog list is matched by nid because its objects are separate copies built
                // in getData.
                for (int i = 0; i < allCollectionTextModel.size(); i++) {
                    if (collectionTextModels.get(position).nid == allCollectionTextModel.get(i).nid){
                        allCollectionTextModel.get(i).isSelect = true;
                    }else {
                        allCollectionTextModel.get(i).isSelect = false;

                    }
                }
                // The selection is replaced, not extended. It now holds the same object as the
                // label list, so later flag changes on that label show through it. Example:
                // tapping position 2 leaves the selection holding just that label.
                selectCollectionTextModels.clear();
                selectCollectionTextModels.add(collectionTextModels.get(position));
                selectedAdapter.notifyDataSetChanged();
                if (collectionDialog != null){
                    collectionDialog.update(allCollectionTextModel, selectCollectionTextModels);
                }
                if (listener != null){
                    listener.onSelectCollection(selectCollectionTextModels);
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect the list the strip
     * and dialog hold.
     */
    public List<CollectionTextModel> getSelectList() {
        return selectCollectionTextModels;
    }

    @Override
    public void loadData() {

    }

    /**
     * Receives the live selection list after each change made in the strip, the labels or the
     * dialog.
     */
    public interface OnSelectCollectionListener {
        void onSelectCollection(List<CollectionTextModel> textModels);
    }

    /**
     * Called after a new collection has been created successfully, before the dialog list reloads.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
