/*
 * Shows a bottom sheet listing recommended users that can be tapped to mark or unmark, and reports
 * the uids of the marked ones to a listener the caller supplies. Callers chain setData and
 * setOnClickOkListener before the popup is built, because onCreate hands the stored list to the
 * adapter and the click handlers read both fields later. Selection lives in each model's isSelect
 * flag, so taps change the caller's list objects directly.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.adapter.RecommendUserAdapter;
import com.garrilix.hualu.circles.model.AttentionRecommendUserModel;

import java.util.ArrayList;
import java.util.List;

public class CustomRecommendUserDialog extends BottomPopupView {
    /**
     * Shared by the adapter and the click handlers. It must be non-null when onCreate runs,
     * because the item and confirm handlers both index into it.
     */
    private List<AttentionRecommendUserModel> data;

    /**
     * Optional. When it is null, confirming with a selection does nothing and the sheet stays
     * open.
     */
    private OnClickOkListener listener;

    public CustomRecommendUserDialog setOnClickOkListener(OnClickOkListener listener){
        this.listener = listener;
        return this;
    }

    public CustomRecommendUserDialog(@NonNull Context context) {
        super(context);
    }

    public CustomRecommendUserDialog setData(List<AttentionRecommendUserModel> data){
        this.data = data;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm_button = findViewById(R.id.confirm_button);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecommendUserAdapter adapter = new RecommendUserAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("全部关注");
                dismiss();
            }
        });

        // Flips the tapped row's isSelect in place and redraws only that row. For example, tapping
        // position 2 twice leaves its flag as it started.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                data.get(position).isSelect = !data.get(position).isSelect;
                adapter.setList(data);
                adapter.notifyItemChanged(position);
            }
        });


        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers uids in list order. With rows 0 and 3 marked, the listener receives [uid
                // of row 0, uid of row 3].
                List<Integer> addIds = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect){
                        addIds.add(data.get(i).uid);
                    }
                }

                // An empty selection shows a prompt and keeps the sheet open. Dismissal happens
                // only after the listener has been called.
                if (addIds.size() > 0){
                    if (listener != null){
                        listener.onClick(addIds);
                        dismiss();
                    }
                }else {
                    ToastUtils.show("请选择要关注的人");
                }
            }
        });

    }

    public interface OnClickOkListener{
        void onClick(List<Integer> addUids);
    }

    @Override
    protected int getMaxHeight() {
        // Assumes the context is an Activity; any other Context type throws ClassCastException
        // here.
        WindowManager wm = ((Activity)(getContext())).getWindowManager();
        DisplayMetrics displayMetrics= new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Caps the sheet at the screen height less 100dp. For example, a 2340px screen at density
        // 3 gives 2340 - 300 = 2040px.
        return displayMetrics.heightPixels - BGAQRCodeUtil.dp2px(getContext(), 100);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recommend_user;
    }
}
