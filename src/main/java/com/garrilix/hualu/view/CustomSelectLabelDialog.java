/*
 * Bottom sheet where the user toggles labels laid out in a wrapping flow, with at most nine
 * selected, and which returns the edited list on confirm or reports a cancel. setData copies each
 * incoming model into an internal list, so taps change only the copies until onSelect hands that
 * internal list back. The adapter is created in onCreate over the same internal list, and a
 * setData call made after that also refreshes the adapter.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.model.LableModel;
import com.garrilix.hualu.mycenter.adapter.DialogSelectLabelAdapter;

import java.util.ArrayList;

public class CustomSelectLabelDialog extends BottomPopupView {
    private OnSelectListener listener;

    public CustomSelectLabelDialog setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
        return this;
    }
    private DialogSelectLabelAdapter mAdapter;
    /**
     * Owned by the dialog and initialized empty, so onCreate still works if setData was never
     * called.
     */
    private ArrayList<LableModel> lableModelList= new ArrayList<>();

    public CustomSelectLabelDialog(@NonNull Context context) {
        super(context);
    }

    public CustomSelectLabelDialog setData(ArrayList<LableModel> lableModelList){
        this.lableModelList.clear();
        // Copies isSelect, id and labelValue field by field; no other LableModel fields are
        // carried over.
        for (int i = 0; i < lableModelList.size(); i++) {
            LableModel model = new LableModel();
            model.isSelect = lableModelList.get(i).isSelect;
            model.id = lableModelList.get(i).id;
            model.labelValue = lableModelList.get(i).labelValue;
            this.lableModelList.add(model);
        }
        // mAdapter exists only after onCreate. Earlier calls just fill the list, while later calls
        // also redraw it.
        if (mAdapter != null){
            mAdapter.setList(this.lableModelList);
            mAdapter.notifyDataSetChanged();

        }

        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());

        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //这里是设置主轴排列方式（从左侧开始排列）
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // Wrapping lets labels flow onto new lines instead of forming one long row.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);


        recyclerView.setLayoutManager(flexboxLayoutManager);

        mAdapter = new DialogSelectLabelAdapter(lableModelList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Scratch counter that is recounted from zero on each tap.
            private int selectLableCount;

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < lableModelList.size(); i++) {
                    if (lableModelList.get(i).isSelect){
                        selectLableCount++;
                    }
                }
                // The count is taken before the toggle. With 8 selected, any tap toggles and can
                // reach 9. With 9 selected, an unselected label is refused with a toast, while a
                // selected one is cleared, dropping the count to 8.
                if (selectLableCount < 9){
                    lableModelList.get(position).isSelect = !lableModelList.get(position).isSelect;
                }else {
                    if (lableModelList.get(position).isSelect){
                        lableModelList.get(position).isSelect = !lableModelList.get(position).isSelect;
                    }else {
                        ToastUtils.show("最多只能选择9个标签哦");
                    }

                }

                // Without this reset, the next tap would add to the previous count.
                selectLableCount = 0;

                mAdapter.setList(lableModelList);
                mAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Passes the internal copies, not the list given to setData.
                    listener.onSelect(lableModelList);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });


    }

    public interface OnSelectListener{
        void onSelect(ArrayList<LableModel> modelArrayList);
        void onCancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_label;
    }
}
