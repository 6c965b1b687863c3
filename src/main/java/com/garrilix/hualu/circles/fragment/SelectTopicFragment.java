/*
 * Shows a topic picker: a wrapping grid of suggested topic labels, a horizontal strip of chosen
 * topics, and a popup dialog that pages and searches topics from the server. Three lists are
 * shared state: the suggested labels, the dialog's loaded topics, and the chosen topics. Every
 * pick or removal is mirrored across all three by comparing tid values, then reported to the
 * OnSelectTopicListener. initView must run before setData or initListener, because both use the
 * adapters it creates. The dialog's onCreated callback issues the first getData request, and later
 * refresh, load-more and search callbacks adjust the paging fields before requesting again.
 */
package com.garrilix.hualu.circles.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.garrilix.hualu.circles.adapter.TopicDialogAdapter;
import com.garrilix.hualu.circles.adapter.TopicLabelAdapter;
import com.garrilix.hualu.circles.adapter.TopicLabelSelectedAdapter;
import com.garrilix.hualu.circles.api.AddTopicApi;
import com.garrilix.hualu.circles.api.AllTopicTextApi;
import com.garrilix.hualu.circles.model.AllTopicModel;
import com.garrilix.hualu.circles.model.RequestAddTopicModel;
import com.garrilix.hualu.circles.model.RequestAllTopicModel;
import com.garrilix.hualu.circles.model.SaveDynamicModel;
import com.garrilix.hualu.circles.model.TopicTextModel;
import com.garrilix.hualu.databinding.FragmentSelectTopicBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.TopicDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectTopicFragment extends BaseStatusFragment {
    private FragmentSelectTopicBinding binding;
    /**
     * Suggested labels shown in the flex grid; setData replaces this reference.
     */
    private List<TopicTextModel> topicTextModelList = new ArrayList<>();
    /**
     * Topics loaded into the dialog; a refresh or search replaces them, while load-more appends to
     * them.
     */
    private List<TopicTextModel> allTopicTextModelList = new ArrayList<>();
    /**
     * Chosen topics, newest first; the label click handler caps it at three entries.
     */
    private List<TopicTextModel> selectTopicTextModelList = new ArrayList<>();
    private TopicDialog topicDialog;

    private TopicLabelAdapter labelAdapter;
    private TopicLabelSelectedAdapter selectedAdapter;
    private SaveDynamicModel saveDynamicModel;
    private boolean isTextDynamic;
    /**
     * Page number for the topic request, starting at 1.
     */
    private int currentPage = 1;
    /**
     * Search text; null means the dialog lists topics without a title filter.
     */
    private String keyWord;
    private RefreshLayout refreshLayout;
    /**
     * Tells getData whether the response is appended to the dialog list (true) or replaces it
     * (false).
     */
    private boolean isLoad;
    private OnRefreshListener refreshListener;
    private OnSelectTopicListener listener;

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnSelectTopicListener(OnSelectTopicListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadData() {

    }

    /**
     * Packs the mode flag and any topics chosen earlier into the arguments that onCreate reads
     * back.
     */
    public static SelectTopicFragment getInstance(boolean isTextDynamic, ArrayList<TopicTextModel> selectData) {
        SelectTopicFragment fragment = new SelectTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTextDynamic", isTextDynamic);
        bundle.putParcelableArrayList("selectData", selectData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isTextDynamic = getArguments().getBoolean("isTextDynamic");
            List<TopicTextModel> selectList = getArguments().getParcelableArrayList("selectData");
            // An empty or missing list keeps the fragment's own empty list instead.
            if (selectList != null && selectList.size() > 0)
                selectTopicTextModelList = selectList;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSelectTopicBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout as its view model.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        // Turns off the base class's state page for this fragment.
        isShowStatePage = false;
        // Text posts and other posts keep their drafts under separate MMKV keys, so each mode
        // restores its own saved topics.
        if (isTextDynamic) {
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicTextModel", SaveDynamicModel.class);
        } else {
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicModel", SaveDynamicModel.class);
        }
        if (saveDynamicModel != null) {
            // A saved draft with topics overrides the selection passed in the arguments, and its
            // list object becomes the shared selection list.
            if (saveDynamicModel.topicTextModels != null && saveDynamicModel.topicTextModels.size() > 0) {
                selectTopicTextModelList = saveDynamicModel.topicTextModels;
            }
        }
        binding.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new TopicLabelSelectedAdapter(selectTopicTextModelList);
        binding.selectedRecyclerView.setAdapter(selectedAdapter);
        // Registers the delete view so initListener's child-click handler fires for it.
        selectedAdapter.addChildClickViewIds(R.id.delete);
        selectedAdapter.notifyDataSetChanged();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.labelRecyclerView.setLayoutManager(layoutManager);
        labelAdapter = new TopicLabelAdapter(topicTextModelList);
        binding.labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.notifyDataSetChanged();

        initDialog();
    }

    /**
     * Precondition: initView has created labelAdapter. Every incoming label whose tid matches a
     * chosen topic is marked selected before display, so labels chosen earlier appear checked.
     */
    public void setData(List<TopicTextModel> topicTextModelList) {
        this.topicTextModelList = topicTextModelList;
        for (int i = 0; i < selectTopicTextModelList.size(); i++) {
            for (int j = 0; j < topicTextModelList.size(); j++) {
                if (selectTopicTextModelList.get(i).tid == topicTextModelList.get(j).tid) {
                    topicTextModelList.get(j).isSelect = true;
                }
            }
        }
        labelAdapter.setList(topicTextModelList);
        labelAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    public void initDialog() {
        // Builds the popup once and wires its paging, selection and search callbacks to this
        // fragment's shared lists and paging fields.
        topicDialog = (TopicDialog) new XPopup.Builder(getContext())
                .hasShadowBg(false)  // 是否有阴影背景
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The refresh layout exists only after the popup is created, so it is
                        // captured here before the first page is requested.
                        refreshLayout = topicDialog.getRefreshLayout();
                        getData();
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }
                })
                .asCustom(new TopicDialog(requireContext())
                        .setData(allTopicTextModelList, selectTopicTextModelList)
                        .setOnRefreshOrLoadListener(new TopicDialog.OnRefreshOrLoadListener() {
                            @Override
                            public void onRefresh(TopicDialogAdapter topicDialogAdapter) {
                                // Pull-to-refresh restarts from page 1 and replaces the dialog
                                // list.
                                isLoad = false;
                                currentPage = 1;
                                getData();
                            }

                            @Override
                            public void onLoad(TopicDialogAdapter topicDialogAdapter) {
                                isLoad = true;
                                // The page number is advanced before the request. If the request
                                // fails, it is rolled back in getData().
                                currentPage++;
                                getData();
                            }
                        })
                        .setOnSelectClickListener(new TopicDialog.OnSelectClickListener() {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void add(int position) {
                                // A tid of 0 marks the keyword row that getData adds for a search
                                // term with no exact title match, so picking it creates the topic
                                // on the server through addTopic.
                                if (keyWord != null && allTopicTextModelList.get(position).tid == 0) {
                                    selectedAdapter.notifyItemInserted(0);
                                    addTopic();
                                } else {
                                    // This branch does not add to the selection list itself; it
                                    // marks matching labels as selected, signals an insertion at
                                    // the front of the strip, and reports the list.
                                    for (int j = 0; j < topicTextModelList.size(); j++) {
                                        if (allTopicTextModelList.get(position).tid == topicTextModelList.get(j).tid) {
                                            topicTextModelList.get(j).isSelect = true;
                                        }
                                    }
                                    selectedAdapter.notifyItemInserted(0);
                                    if (listener != null)
                                        listener.onSelectTopic(selectTopicTextModelList);
                                }
                            }

                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void remove(int position, int tid) {
                                // Clears the selected flag on every label with the removed tid,
                                // then signals that the strip lost the item at position.
                                for (int k = 0; k < topicTextModelList.size(); k++) {
                                    if (tid == topicTextModelList.get(k).tid) {
                                        topicTextModelList.get(k).isSelect = false;
                                    }
                                }
                                selectedAdapter.notifyItemRemoved(position);
                                if (listener != null)
                                    listener.onSelectTopic(selectTopicTextModelList);
                            }
                        })
                        .setOnSearchClickListener(new TopicDialog.OnSearchClickListener() {
                            @Override
                            public void onSearch(String content) {
                                // A new search resets to page 1 and replaces the list; restoreData
                                // below does the same with the keyword cleared, so the next
                                // request has no title filter.
                                isLoad = false;
                                keyWord = content;
                                currentPage = 1;
                                getData();
                            }

                            @Override
                            public void restoreData() {
                                isLoad = false;
                                keyWord = null;
                                currentPage = 1;
                                getData();
                            }
                        }));
    }

    /**
     * When no dialog exists this only builds it without showing it; otherwise it shows the dialog
     * when it is hidden.
     */
    public void onMoreTopic(View view) {
        if (topicDialog == null) {
            initDialog();
        } else if (!topicDialog.isShow()) {
            topicDialog.show();
        }
    }

    /**
     * Posts currentPage, a page size of 30 and keyWord as the title filter in a JSON body, then
     * merges the response into allTopicTextModelList and pushes it to the dialog.
     */
    public void getData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestAllTopicModel requestAllTopicModel = new RequestAllTopicModel();
        requestAllTopicModel.currentPage = currentPage;
        requestAllTopicModel.pageSize = 30;
        requestAllTopicModel.title = keyWord;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestAllTopicModel), mediaType);
        EasyHttp.post(this).api(new AllTopicTextApi()).body(requestBody).request(new HttpCallback<MDatas<List<AllTopicModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<AllTopicModel>, Object> result) {
                super.onSucceed(result);
                // Both the refresh and load-more indicators are stopped, because either gesture
                // may have started this request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                if (!isLoad)
                    allTopicTextModelList.clear();

                // A page shorter than 30 is taken as the last one: with 12 results, load-more is
                // closed with no more data; with a full page of 30 it is left open.
                if (result.getData() == null || result.getData().size() < 30) {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.setNoMoreData(false);
                }

                // Each server item is marked selected when its id equals a chosen tid, then copied
                // into a new TopicTextModel carrying the title, id, news count and that flag.
                if (result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        for (int j = 0; j < selectTopicTextModelList.size(); j++) {
                            if (selectTopicTextModelList.get(j).tid == result.getData().get(i).id) {
                                result.getData().get(i).isSelect = true;
                            }
                        }
                        TopicTextModel topicTextModel = new TopicTextModel();
                        topicTextModel.topicTitle = result.getData().get(i).title;
                        topicTextModel.tid = result.getData().get(i).id;
                        topicTextModel.newsNum = result.getData().get(i).newsNum;
                        topicTextModel.isSelect = result.getData().get(i).isSelect;
                        allTopicTextModelList.add(topicTextModel);
                    }
                }

                // On the first page of a search, a row with the keyword as its title is put at the
                // front unless a loaded item already has exactly that title. With keyWord "cat"
                // and results "cats" and "cat" no row is added; with only "cats", "cat" is added
                // at index 0. Its tid keeps the int default of 0, which the dialog's add callback
                // uses to recognise it.
                if (keyWord != null && currentPage == 1) {
                    if (allTopicTextModelList.size() > 0) {
                        if (isExistTopicName()) {
                            TopicTextModel topicTextModel = new TopicTextModel();
                            topicTextModel.topicTitle = keyWord;
                            allTopicTextModelList.add(0, topicTextModel);
                        }
                    } else {
                        TopicTextModel topicTextModel = new TopicTextModel();
                        topicTextModel.topicTitle = keyWord;
                        allTopicTextModelList.add(0, topicTextModel);
                    }
                }

                if (topicDialog != null)
                    topicDialog.update(allTopicTextModelList, selectTopicTextModelList);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Undoes the increment from onLoad: a failed request for page 3 sets currentPage
                // back to 2, so the next load-more asks for page 3 again. A refresh or search
                // already sits on page 1 and is left there.
                if (isLoad && currentPage > 1)
                    currentPage--;
                if (refreshLayout != null) {
                    // Passing false ends both indicators in their failed state.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(@NonNull Call call) {
                requestCount++;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initListener() {
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The limit is checked before the selected flag, so with three topics chosen any
                // label tap shows the toast, even on a label that is already selected.
                if (selectTopicTextModelList.size() < 3) {
                    if (!topicTextModelList.get(position).isSelect) {
                        topicTextModelList.get(position).isSelect = true;
                        labelAdapter.notifyItemChanged(position);
                        for (int j = 0; j < allTopicTextModelList.size(); j++) {
                            // Marks the same topic as selected in the dialog's list so both views
                            // agree.
                            if (topicTextModelList.get(position).tid == allTopicTextModelList.get(j).tid) {
                                allTopicTextModelList.get(j).isSelect = true;
                            }
                        }
                        // The label object itself, not a copy, goes to the front of the selection,
                        // so the strip and the grid share its isSelect flag.
                        selectTopicTextModelList.add(0, topicTextModelList.get(position));
                        selectedAdapter.notifyItemInserted(0);
                        // Scrolls to the front so the newly inserted chip is visible.
                        binding.selectedRecyclerView.smoothScrollToPosition(0);
                        if (topicDialog != null)
                            topicDialog.update(allTopicTextModelList, selectTopicTextModelList);
                        if (listener != null)
                            listener.onSelectTopic(selectTopicTextModelList);
                    }
                } else {
                    ToastUtils.show("最多选择3个话题");
                }
            }
        });

        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The flags are cleared in both lists before the entry is removed, because the
                // matching tid is read from selectTopicTextModelList at position.
                for (int j = 0; j < topicTextModelList.size(); j++) {
                    if (topicTextModelList.get(j).tid == selectTopicTextModelList.get(position).tid) {
                        topicTextModelList.get(j).isSelect = false;
                    }
                }
                for (int j = 0; j < allTopicTextModelList.size(); j++) {
                    if (allTopicTextModelList.get(j).tid == selectTopicTextModelList.get(position).tid) {
                        allTopicTextModelList.get(j).isSelect = false;
                    }
                }
                // Removal and its notification use the same position, keeping the strip adapter's
                // item positions consistent with the list.
                selectTopicTextModelList.remove(position);
                selectedAdapter.notifyItemRemoved(position);
                if (topicDialog != null)
                    topicDialog.update(allTopicTextModelList, selectTopicTextModelList);
                if (listener != null)
                    listener.onSelectTopic(selectTopicTextModelList);
            }
        });
    }

    /**
     * Creates a topic on the server whose title is the current keyWord. The response data is taken
     * as the new topic's id.
     */
    public void addTopic() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestAddTopicModel requestAddTopicModel = new RequestAddTopicModel();
        requestAddTopicModel.title = keyWord;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestAddTopicModel), mediaType);
        EasyHttp.post(this).api(new AddTopicApi()).body(requestBody).request(new HttpCallback<MDatas<Integer, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Integer, Object> result) {
                super.onSucceed(result);
                // Lets the host reload its topics now that a new one exists.
                if (refreshListener != null)
                    refreshListener.onRefresh();
                // Every chosen entry still holding tid 0 receives the new id, so later tid
                // comparisons match the created topic.
                for (int i = 0; i < selectTopicTextModelList.size(); i++) {
                    if (selectTopicTextModelList.get(i).tid == 0) {
                        selectTopicTextModelList.get(i).tid = result.getData().intValue();
                    }
                }
                if (listener != null)
                    listener.onSelectTopic(selectTopicTextModelList);
                // The keyword row is found by its tid of 0 and its title, since a refresh or
                // search before the create request returns may move it or clear it.
                for (int i = 0; i < allTopicTextModelList.size(); i++) {
                    if (allTopicTextModelList.get(i).tid == 0 && requestAddTopicModel.title.equals(allTopicTextModelList.get(i).topicTitle)) {
                        allTopicTextModelList.get(i).tid = result.getData().intValue();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Returns true when no loaded topic's title equals keyWord exactly, and false as soon as one
     * does. Precondition: keyWord is not null.
     */
    public boolean isExistTopicName() {
        for (int i = 0; i < allTopicTextModelList.size(); i++) {
            if (keyWord.equals(allTopicTextModelList.get(i).topicTitle)) {
                return false;
            }
        }
        return true;
    }

    public List<TopicTextModel> getSelectList() {
        // Returns the live selection list rather than a copy, so a caller's changes affect this
        // fragment.
        return selectTopicTextModelList;
    }

    public void setVibrator() {
        // Vibrates in a single pass: wait 100 ms, vibrate 200 ms, wait 100 ms, then vibrate 200
        // ms. The repeat index of -1 stops it after one pass, and devices without a vibrator skip
        // the call.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(new long[]{100, 200, 100, 200}, -1);
        }
    }

    /**
     * Called after addTopic creates a new topic successfully.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Receives the live selection list after each add or removal.
     */
    public interface OnSelectTopicListener {
        void onSelectTopic(List<TopicTextModel> list);
    }
}
