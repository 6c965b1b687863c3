/*
 * A bottom sheet that lists the user's badges in a three-column grid and lets them mark at most
 * two as equipped. Equipping works by flipping each model's showFlag in the supplied list itself,
 * and equippedCount tracks how many flags are set. Confirming passes that same mutated list to the
 * listener, but only when the selection meets the count rule.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.adapter.EquippedBadgeAdapter;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;

import java.util.List;

public class EquippedBadgeDialog extends BottomPopupView {
    private View emptyView;
    private List<ReceiveBadgeModel> data;
    /**
     * This starts from the showFlag values present at onCreate, and every tap that flips a flag
     * moves it by one.
     */
    private int equippedCount;

    public EquippedBadgeDialog setOnClickConfirmListener(EquippedBadgeDialog.OnClickConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickConfirmListener{
        void onClickConfirm(List<ReceiveBadgeModel> list);
    }
    private OnClickConfirmListener listener;

    public EquippedBadgeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_badge_equipped;
    }

    public EquippedBadgeDialog setData(List<ReceiveBadgeModel> list) {
        this.data = list;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        emptyView = inflater.inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("快去获取徽章吧！");
        RecyclerView  recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        EquippedBadgeAdapter badgeAdapter = new EquippedBadgeAdapter(data);
        badgeAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(badgeAdapter);
        // The empty view is shown only when the list has no badges. The list must not be null.
        if (data.size() > 0) {
            badgeAdapter.getEmptyLayout().setVisibility(GONE);
        } else {
            badgeAdapter.getEmptyLayout().setVisibility(VISIBLE);
        }
        badgeAdapter.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).showFlag) {
                equippedCount++;
            }
        }
        badgeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cap is two badges. For example, with 2 equipped, tapping an unequipped badge
                // only shows a toast. Tapping an equipped badge instead unequips it, which drops
                // the count to 1.
                if (equippedCount > 1 && !data.get(position).showFlag) {
                    ToastUtils.show("只可佩戴2枚徽章");
                } else {
                    data.get(position).showFlag = !data.get(position).showFlag;
                    if (data.get(position).showFlag) {
                        equippedCount++;
                    } else equippedCount--;
                    badgeAdapter.setList(data);
                    // The payload limits the refresh to the badge flag part of the row instead of
                    // rebinding the whole item.
                    badgeAdapter.notifyItemChanged(position, R.id.badgeFlag);
                }
            }
        });

        findViewById(R.id.cancel_button).setOnClickListener(view -> dismiss());
        // With more than one badge, exactly two must be equipped. With a single badge, it must be
        // equipped. An empty list always gets the prompt. When no listener is set, tapping confirm
        // does nothing and the sheet does not close.
        findViewById(R.id.confirm).setOnClickListener(view -> {
            if (listener!=null){
             if (data.size()>1){
                 if (equippedCount==2){
                     listener.onClickConfirm(data);
                     dismiss();
                 }else {
                     ToastUtils.show("请佩戴2枚徽章");
                 }
             }else if (data.size()==1&&equippedCount==1){
                 listener.onClickConfirm(data);
                 dismiss();
             }else {
                 ToastUtils.show("请选择需要佩戴的徽章");
             }
            }
        });

    }
}
