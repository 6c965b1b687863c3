/*
 * A bottom popup for choosing up to five users to mention, with a vertical list of candidates
 * above a horizontal strip of the chosen ones, both built over lists the caller supplies. The
 * caller hands in the lists with setData before the popup is shown, and onCreate builds both
 * adapters over whatever lists are held at that time. Tapping a candidate marks it and puts it at
 * the front of the chosen list. Tapping a chip's delete icon takes it out and clears the mark on
 * matching candidates. Picks and removals go to OnSelectClickListener, and paging goes to
 * OnRefreshOrLoadListener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.adapter.AtUserDialogAdapter;
import com.garrilix.hualu.circles.adapter.SelectAtUserAdapter;
import com.garrilix.hualu.circles.model.AtUserTextModel;

import java.util.ArrayList;
import java.util.List;

public class AtUserDialog extends BottomPopupView {

    private RecyclerView selectedRecyclerView;
    private SelectAtUserAdapter selectedAdapter;
    private RefreshLayout smartRefreshLayout;
    /**
     * Both lists are mutated in place by the click handlers, so a candidate's isSelect flag and
     * its presence in the chosen list are kept in step only by those handlers.
     */
    private List<AtUserTextModel> atUserTextModels = new ArrayList<>();
    private List<AtUserTextModel> selectAtUserTextModels = new ArrayList<>();
    private AtUserDialogAdapter mAdapter;
    private OnSelectClickListener onSelectClickListener;
    private OnRefreshOrLoadListener onRefreshOrLoadListener;

    public AtUserDialog(Context context) {
        super(context);
    }

    public AtUserDialog setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
        return this;
    }

    public AtUserDialog setOnRefreshOrLoadListener(OnRefreshOrLoadListener onRefreshOrLoadListener) {
        this.onRefreshOrLoadListener = onRefreshOrLoadListener;
        return this;
    }

    /**
     * Only stores references; it must run before the popup is first shown, because onCreate reads
     * these fields to build the adapters.
     */
    public AtUserDialog setData(List<AtUserTextModel> atUserTextModels, List<AtUserTextModel> selectAtUserTextModels){
        this.atUserTextModels = atUserTextModels;
        this.selectAtUserTextModels = selectAtUserTextModels;
        return this;
    }

    /**
     * The view fields are null until onCreate has run, so before that this only swaps the stored
     * lists.
     */
    public AtUserDialog update(List<AtUserTextModel> atUserTextModels, List<AtUserTextModel> selectAtUserTextModels){
        this.atUserTextModels = atUserTextModels;
        this.selectAtUserTextModels = selectAtUserTextModels;
        if(selectedRecyclerView != null){
            if (selectAtUserTextModels.size() <= 0){
                selectedRecyclerView.setVisibility(GONE);
            }else{
                selectedRecyclerView.setVisibility(VISIBLE);
            }
        }
        if(selectedAdapter != null){
            selectedAdapter.notifyDataSetChanged();
        }
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // With refresh disabled only the load-more gesture fires, so the onRefresh branch runs
        // only if a caller re-enables it through getRefreshLayout.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(onRefreshOrLoadListener != null){
                    onRefreshOrLoadListener.onLoad(mAdapter);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(onRefreshOrLoadListener != null){
                    onRefreshOrLoadListener.onRefresh(mAdapter);
                }
            }
        });
        selectedRecyclerView = findViewById(R.id.selectedRecyclerView);
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectAtUserAdapter(selectAtUserTextModels);
        View emptyView = View.inflate(getContext(), R.layout.dialog_topic_empty, null);
        // The header sits at adapter position 0, so a list index i maps to adapter position i plus
        // getHeaderLayoutCount(); the insert and remove notifications below rely on this offset.
        selectedAdapter.addHeaderView(emptyView, 0, LinearLayout.HORIZONTAL);
        selectedAdapter.setHeaderWithEmptyEnable(false);
        selectedRecyclerView.setAdapter(selectedAdapter);
        selectedAdapter.addChildClickViewIds(R.id.delete);
        selectedAdapter.notifyDataSetChanged();
        if (selectAtUserTextModels.size() <= 0){
            selectedRecyclerView.setVisibility(GONE);
        }else{
            selectedRecyclerView.setVisibility(VISIBLE);
        }

        // The candidate list gets a placeholder footer instead of a header, so its list indices
        // and adapter positions coincide for the notifyItemChanged calls.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AtUserDialogAdapter(atUserTextModels);
        View headerView = View.inflate(getContext(), R.layout.layout_placeholder_view, null);
        mAdapter.addFooterView(headerView);
        mAdapter.setFooterWithEmptyEnable(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches by uid across every candidate, so duplicate candidates with the same uid
                // are all unmarked; each is refreshed with the "imgView" payload for a partial
                // rebind.
                for(int i = 0;i<atUserTextModels.size();i++){
                    if(atUserTextModels.get(i).uid == selectAtUserTextModels.get(position).uid){
                        atUserTextModels.get(i).isSelect = false;
                        mAdapter.notifyItemChanged(i,"imgView");
                    }
                }
                // The uid is read before removal because remove shifts later entries down; for
                // example, removing index 1 of three chips makes the old index 2 the new index 1.
                int uid = selectAtUserTextModels.get(position).uid;
                selectAtUserTextModels.remove(position);
                //选择器移除选择头像
                selectedAdapter.notifyItemRemoved(position+ selectedAdapter.getHeaderLayoutCount());
                if (selectAtUserTextModels.size() <= 0){
                    selectedRecyclerView.setVisibility(GONE);
                }else{
                    selectedRecyclerView.setVisibility(VISIBLE);
                }

                if(onSelectClickListener != null){
                    // Reports the index the chip had in the chosen list before removal, together
                    // with its uid.
                    onSelectClickListener.remove(position, uid);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cap is checked before the selection state, so once five are chosen every tap
                // shows the toast, even on an item that is already chosen. Below the cap, tapping
                // a chosen candidate does nothing, so chips are removed only through the strip.
                if(selectAtUserTextModels.size() < 5){
                    if(!atUserTextModels.get(position).isSelect){
                        atUserTextModels.get(position).isSelect = true;
                        mAdapter.notifyItemChanged(position,"imgView");
                        // Newest first: the pick goes to index 0, which is adapter position
                        // getHeaderLayoutCount(), and scrolling to 0 brings the strip's start into
                        // view.
                        selectAtUserTextModels.add(0, atUserTextModels.get(position));
                        if (selectAtUserTextModels.size() <= 0){
                            selectedRecyclerView.setVisibility(GONE);
                        }else{
                            selectedRecyclerView.setVisibility(VISIBLE);
                        }
                        selectedAdapter.notifyItemInserted(selectedAdapter.getHeaderLayoutCount());
                        selectedRecyclerView.smoothScrollToPosition(0);

                        if(onSelectClickListener != null){
                            // Passes the candidate's index, not its index in the chosen list,
                            // unlike remove.
                            onSelectClickListener.add(position);
                        }
                    }
                }else{
                    ToastUtils.show("最多@5个人");
                }
            }
        });

        // Cancelling only dismisses; every pick and removal was already reported as it happened.
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Lets the caller end or reset the load-more state once a page arrives.
     */
    public RefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must supply every id looked up in onCreate, or findViewById returns null
        // there.
        return R.layout.dialog_at_user;
    }

    public interface OnSelectClickListener {
        void add(int position);
        void remove(int position, int uid);
    }

    public interface OnRefreshOrLoadListener {
        /**
         * Both callbacks receive the candidate adapter so the caller can append or replace rows
         * directly.
         */
        void onLoad(AtUserDialogAdapter adapter);
        void onRefresh(AtUserDialogAdapter adapter);
    }

}
