/*
 * A bottom popup with a single option wheel. Its list, default position, default value and title
 * are stored by chained setters and applied once in onCreate. Confirm reads the wheel's current
 * row and reports it to the listener. When setFiltrate supplies a non-empty list of taken numbers,
 * a row whose 1-based number is already in it is refused with a toast and the popup stays open.
 * Cancel only dismisses.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerWheelDialog extends BottomPopupView {

    private OnOptionPickedListener onOptionPickedListener;
    private List<?> data;
    private Object value;
    private String mTitle;
    /**
     * A 0-based wheel index, applied in onCreate before any default value.
     */
    private int position = 0;
    /**
     * Holds 1-based row numbers already in use. It starts empty, so the duplicate check is skipped
     * unless setFiltrate supplies entries.
     */
    private ArrayList<Integer> classNodes = new ArrayList<>();

    public OptionPickerWheelDialog(Context context) {
        super(context);
    }

    public OptionPickerWheelDialog setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
        return this;
    }

    public OptionPickerWheelDialog setData(List<?> data) {
        this.data = data;
        return this;
    }
    public OptionPickerWheelDialog setFiltrate(ArrayList<Integer> classNodes) {
        this.classNodes = classNodes;
        return this;
    }

    /**
     * 设置滚轮默认值
     *
     * @param value
     * @return
     */
    public OptionPickerWheelDialog setDefaultValue(Object value) {
        this.value = value;
        return this;
    }

    public OptionPickerWheelDialog setDefaultPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public OptionPickerWheelDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        OptionWheelLayout wheelLayout = findViewById(R.id.wheelLayout);
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (data != null) {
            wheelLayout.setData(data);
        }
        // The position is applied first and a non-null value afterwards, so when both are set the
        // value is applied last.
        wheelLayout.getWheelView().setDefaultPosition(position);
        if (value != null) {
            wheelLayout.setDefaultValue(value);
        }

        if (mTitle != null) {
            tvTitle.setText(mTitle);
        }

        wheelLayout.getWheelView().setCurtainEnabled(true);/*设置是否显示幕布*/
        wheelLayout.getWheelView().setCurtainCorner(1);/*设置窗帘角落*/
        wheelLayout.getWheelView().setCurtainColor(0x3399c6ec);/*设置窗帘颜色*/

            wheelLayout.getWheelView().setVisibleItemCount(3);/*设置可见行*/

        // The curtain radius is 7 dp in pixels, and the 18 and 16 text sizes use scaledDensity so
        // they follow font scaling. Colours and the three visible rows are fixed here rather than
        // set through setters.
        wheelLayout.getWheelView().setCurtainRadius(7 * getContext().getResources().getDisplayMetrics().density);/*设置窗帘半径*/
        wheelLayout.getWheelView().setAtmosphericEnabled(true);/*设置是否显示大气感*/
        wheelLayout.getWheelView().setTextColor(0x80ffffff);/*设置画笔颜色*/
        wheelLayout.getWheelView().setSelectedTextColor(0xff99c6ec);/*设置画笔选中颜色*/
        wheelLayout.getWheelView().setSelectedTextSize(18 * getContext().getResources().getDisplayMetrics().scaledDensity);/*选中的textSize*/
        wheelLayout.getWheelView().setTextSize(16 * getContext().getResources().getDisplayMetrics().scaledDensity);/*未选中的textSize*/
        wheelLayout.getWheelView().setSelectedTextBold(true);/*设置是否加粗*/

        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the list items to be Strings.
                String item = (String) wheelLayout.getWheelView().getCurrentItem();
                int position = wheelLayout.getWheelView().getCurrentPosition();
                // A null or empty filter accepts any row.
                if(classNodes!=null&&classNodes.size()>0){
                    // The position is 0-based while the stored numbers start at 1, so picking the
                    // third row gives position 2 and checks for 3.
                    Integer num = position+1;
                    if(classNodes.contains(num)){
                        // The popup stays open so that another row can be chosen.
                        ToastUtils.show("不可重复添加已存在的节数");
                    }else {
                        // Both the callback and the dismiss need a listener; without one the click
                        // has no effect.
                        if (onOptionPickedListener != null) {
                            onOptionPickedListener.onSelect(position, item);
                            dismiss();
                        }
                    }

                }else {
                    if (onOptionPickedListener != null) {
                        onOptionPickedListener.onSelect(position, item);
                        dismiss();
                    }
                }

            }
        });

        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_option_picker;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }


    public interface OnOptionPickedListener {
        /**
         * 选择回调
         *
         * @param position
         * @param item
         */
        void onSelect(int position, String item);
    }
}
