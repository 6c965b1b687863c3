/*
 * Centered dialog showing a badge's name, description and icon, a list of its tasks, and a button
 * for claiming the badge. The BadgeTaskModel passed to setData drives the header, the claim
 * button's state and the task list. onCreate reads that model, so setData must come before the
 * dialog is built. Taps on task buttons and on the claim button go to two separate listeners.
 * refreshData lets the caller push updated task rows back in once onCreate has created the
 * adapter.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.adapter.BadgeTaskAdapter;
import com.garrilix.hualu.mycenter.model.BadgeTaskModel;
import com.garrilix.hualu.util.XClickUtil;

import java.util.List;

public class CustomTaskDialog extends CenterPopupView {

    /**
     * Must be non-null before onCreate. Its ruleData list is also indexed by the task click
     * handler.
     */
    private BadgeTaskModel taskModel;
    /**
     * Created in onCreate, so calling refreshData before that throws NullPointerException.
     */
    private BadgeTaskAdapter taskAdapter;

    private OnClickTaskListener listener;
    private OnClickReceiveListener receiveListener;

    public CustomTaskDialog setOnClickTaskListener(OnClickTaskListener listener){
        this.listener = listener;
        return this;
    }

    public CustomTaskDialog setOnClickReceiveListener(OnClickReceiveListener receiveListener){
        this.receiveListener = receiveListener;
        return this;
    }

    public CustomTaskDialog(@NonNull Context context) {
        super(context);
    }

    public CustomTaskDialog setData(BadgeTaskModel taskModel) {
        this.taskModel = taskModel;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        taskAdapter = new BadgeTaskAdapter(taskModel.ruleData);
        // Registers each row's button, so taps on it reach the child click listener set below.
        taskAdapter.addChildClickViewIds(R.id.taskButton);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.notifyDataSetChanged();

        TextView badgeName = findViewById(R.id.badgeName);
        TextView money = findViewById(R.id.money);
        ImageView badgeImg = findViewById(R.id.badgeImg);
        badgeName.setText(taskModel.name);
        money.setText(taskModel.desc);
        TextView receiveBtn = findViewById(R.id.receiveBtn);

        Glide.with(getContext()).load(taskModel.icon).dontAnimate().into(badgeImg);

        // Status 2 enables claiming. Status 3 shows the claimed label and disables the button. Any
        // other value shows the claim label with the button disabled.
        if (taskModel.status == 2){//可领取
            receiveBtn.setBackgroundResource(R.drawable.shape_badge_receive_bg);
            receiveBtn.setText("立即领取");
            receiveBtn.setEnabled(true);
        }else if (taskModel.status == 3){//领取成功
            receiveBtn.setBackgroundResource(R.drawable.shape_unfinished_task_bg);
            receiveBtn.setText("已领取");
            receiveBtn.setEnabled(false);
        }else {//未领取
            receiveBtn.setBackgroundResource(R.drawable.shape_unfinished_task_bg);
            receiveBtn.setText("立即领取");
            receiveBtn.setEnabled(false);
        }

        // Without a receive listener, taps do nothing. The button switches to the claimed style
        // and text before the callback runs, but it stays enabled.
        receiveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveListener != null) {
                    // The claim is reported only when XClickUtil.isFastDoubleClick returns true
                    // for this view with 1000 passed in.
                    if (XClickUtil.isFastDoubleClick(v, 1000)) {
                        receiveBtn.setBackgroundResource(R.drawable.shape_unfinished_task_bg);
                        receiveBtn.setText("已领取");
                        receiveListener.onReceive();
                    }
                }
            }
        });

        findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (listener != null) {
                    if (XClickUtil.isFastDoubleClick(view, 1000)) {
                        // jobStatus 3 sends nothing. jobStatus 1 notifies the listener and closes
                        // the dialog. Any other value notifies and leaves the dialog open; for
                        // example, a row with jobStatus 2 calls onClick(position) and the dialog
                        // stays up.
                        if (taskModel.ruleData.get(position).jobStatus != 3){
                            listener.onClick(position);
                        }

                        if (taskModel.ruleData.get(position).jobStatus == 1){
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    public interface OnClickTaskListener{
        void onClick(int position);
    }

    public interface OnClickReceiveListener{
        void onReceive();
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        // Requires an Activity context. The width is the screen width less 40dp; for example,
        // 1080px at density 3 gives 1080 - 120 = 960px.
        WindowManager wm = ((Activity)(getContext())).getWindowManager();
        DisplayMetrics displayMetrics= new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_task;
    }

    /**
     * Replaces both the model's list and the adapter's list, then redraws only the given row,
     * passing R.id.taskButton as the payload. The position must be a valid index in the new list.
     */
    public void refreshData(List<BadgeTaskModel.TaskInfo> ruleData, int position){
        taskModel.ruleData = ruleData;
        taskAdapter.setList(ruleData);
        taskAdapter.notifyItemChanged(position, R.id.taskButton);
    }
}
