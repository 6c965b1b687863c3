/*
 * Runs a bottom popup that holds a refreshable topic list and a search field, with both data lists
 * owned by the caller. setData hands over the lists before onCreate builds the adapter on them,
 * and update swaps them later and refreshes the adapter. Row taps flip each model's isSelect and
 * edit the selection list in place, capped at three, then tell OnSelectClickListener.
 * Pull-to-refresh, load-more and search go to the other listeners, which are expected to refill
 * the lists and call update. The adapter's keyword follows the search field and is cleared when
 * the field is emptied.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.adapter.TopicDialogAdapter;
import com.garrilix.hualu.circles.model.TopicTextModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup for picking up to 3 topics, with a search field. Tapping a row selects it (the
 * newest pick goes to the front of the selection) or, if selected, removes it. Both lists are the
 * caller's and are changed in place, then reported through OnSelectClickListener. Searching asks
 * the caller for results; clearing the field asks it to restore the full list.
 */
public class TopicDialog extends BottomPopupView {

    /**
     * The cap is checked against the selection list's size, so entries the caller put there before
     * showing the popup count towards it.
     */
    private static final int MAX_SELECT = 3;

    /**
     * The empty defaults keep onCreate and row taps from meeting null when setData is never
     * called.
     */
    private List<TopicTextModel> topicTextModels = new ArrayList<>();
    private List<TopicTextModel> selectTopicTextModels = new ArrayList<>();
    private TopicDialogAdapter mAdapter;
    private RefreshLayout smartRefreshLayout;
    private EditText editText;
    private OnRefreshOrLoadListener onRefreshOrLoadListener;
    private OnSelectClickListener onSelectClickListener;
    private OnSearchClickListener onSearchClickListener;

    public TopicDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The list adapter is built on these references in onCreate, so call this before the popup
     * is first shown.
     */
    public TopicDialog setData(List<TopicTextModel> topicTextModels, List<TopicTextModel> selectTopicTextModels) {
        // Only the references are kept; the popup reads and edits these same list objects.
        this.topicTextModels = topicTextModels;
        this.selectTopicTextModels = selectTopicTextModels;
        return this;
    }

    /**
     * Takes the (possibly refilled) lists and redraws the rows.
     */
    public TopicDialog update(List<TopicTextModel> topicTextModels, List<TopicTextModel> selectTopicTextModels) {
        this.topicTextModels = topicTextModels;
        this.selectTopicTextModels = selectTopicTextModels;
        // Before the popup is created mAdapter is null and only the references change; onCreate
        // will build on them.
        if (mAdapter != null) {
            mAdapter.setNewInstance(topicTextModels);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public TopicDialog setOnRefreshOrLoadListener(OnRefreshOrLoadListener onRefreshOrLoadListener) {
        this.onRefreshOrLoadListener = onRefreshOrLoadListener;
        return this;
    }

    public TopicDialog setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
        return this;
    }

    public TopicDialog setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
        return this;
    }

    /**
     * Null until the popup is created.
     */
    public RefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_topic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshOrLoadListener != null) {
                    // The adapter is passed so the listener can add or replace rows; nothing here
                    // ends the refresh or load-more state.
                    onRefreshOrLoadListener.onLoad(mAdapter);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshOrLoadListener != null) {
                    onRefreshOrLoadListener.onRefresh(mAdapter);
                }
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on the list that is held at this moment, which is why setData has
        // to come first.
        mAdapter = new TopicDialogAdapter(topicTextModels);
        // The empty view shows whenever the list has no rows, for example after a search with no
        // results.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.dialog_topic_empty, null));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The field, not the adapter, is read here; update points both at the same list.
                TopicTextModel item = topicTextModels.get(position);
                if (item.isSelect) {
                    // The index is looked up before anything changes, so the listener learns where
                    // in the selection the topic was; with a selection of [C, B, A], tapping B
                    // gives 1.
                    int index = indexInSelection(item);
                    item.isSelect = false;
                    mAdapter.notifyItemChanged(position);
                    // A row marked as selected but missing from the selection (index -1) is still
                    // unmarked, but nothing is removed from the selection or reported.
                    if (index >= 0) {
                        selectTopicTextModels.remove(index);
                        if (onSelectClickListener != null) {
                            onSelectClickListener.remove(index, item.tid);
                        }
                    }
                } else if (selectTopicTextModels.size() < MAX_SELECT) {
                    item.isSelect = true;
                    mAdapter.notifyItemChanged(position);
                    // Newest first: picking A, then B, then C gives [C, B, A].
                    selectTopicTextModels.add(0, item);
                    if (onSelectClickListener != null) {
                        // add reports the row's position in the topic list, not a selection index;
                        // in the selection the topic sits at 0.
                        onSelectClickListener.add(position);
                    }
                } else {
                    // When three topics are chosen, an unselected row stays unmarked and only a
                    // toast appears; deselecting still works.
                    ToastUtils.show("最多选择3个话题");
                }
            }
        });

        editText = findViewById(R.id.editText);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field goes back to the unfiltered list.
                if (s.toString().trim().isEmpty()) {
                    // The keyword that search gave the adapter is dropped before the caller is
                    // asked to restore the full list.
                    mAdapter.setKeyWord(null);
                    if (onSearchClickListener != null) {
                        onSearchClickListener.restoreData();
                    }
                }
            }
        });
        findViewById(R.id.search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void search() {
        // Both the search button and the keyboard's search action end up here; a blank query is
        // ignored and never reaches onSearch.
        String content = editText.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        // The adapter already holds the keyword when the caller is asked for results, so rows that
        // arrive through update meet it.
        mAdapter.setKeyWord(content);
        if (onSearchClickListener != null) {
            onSearchClickListener.onSearch(content);
        }
    }

    /**
     * Finds the row in the selection by identity, else by topic id; -1 when absent.
     */
    private int indexInSelection(TopicTextModel item) {
        // Identity first, which matches when the caller put the same object in both lists.
        for (int i = 0; i < selectTopicTextModels.size(); i++) {
            if (selectTopicTextModels.get(i) == item) {
                return i;
            }
        }
        // Then by tid, for a selection holding a different object for the same topic, e.g. after
        // update brought fresh models; a tid of 0 never matches here, so such topics are found
        // only by identity.
        for (int i = 0; i < selectTopicTextModels.size(); i++) {
            if (item.tid != 0 && selectTopicTextModels.get(i).tid == item.tid) {
                return i;
            }
        }
        return -1;
    }

    public interface OnRefreshOrLoadListener {
        void onRefresh(TopicDialogAdapter topicDialogAdapter);

        void onLoad(TopicDialogAdapter topicDialogAdapter);
    }

    public interface OnSelectClickListener {
        /** position indexes the list given to setData; that topic was put first in the selection. */
        void add(int position);

        /** position indexes the selection; the topic with this tid was removed from it. */
        void remove(int position, int tid);
    }

    public interface OnSearchClickListener {
        void onSearch(String content);

        void restoreData();
    }
}
