/*
 * Bottom sheet offering two options, man and woman, and holding the pick in one boolean where true
 * selects the man view. onCreate styles both TextViews from the initial value. Each tap updates
 * the field and restyles both views. Confirm reports the current value, while cancel closes
 * without any callback. setData should come before the views are built, since the styling reads
 * sex only once, in onCreate.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomSexDialog extends BottomPopupView {

    private OnSelectSexListener listener;

    public CustomSexDialog setOnSelectSexListener(OnSelectSexListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Defaults to false, so without setData the woman option starts highlighted.
     */
    private boolean sex;

    public CustomSexDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Calling this after onCreate changes what confirm reports, but not which option is
     * highlighted.
     */
    public CustomSexDialog setData(boolean sex){
        this.sex = sex;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView woman = findViewById(R.id.woman);
        TextView man = findViewById(R.id.man);

        // The chosen option gets the selected icon and white 18sp text, and the other gets the
        // unselected icon and gray 14sp text. Both views are set every time, so no earlier style
        // is left behind.
        if (sex){//男
            // The drawable goes in the bottom slot of the compound drawables, so the icon sits
            // below the text.
            man.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_xuanzhong));
            man.setTextColor(getContext().getResources().getColor(R.color.white));
            man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            woman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_weixuanzhong));
            woman.setTextColor(getContext().getResources().getColor(R.color.color_808080));
            woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else {//女
            woman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_xuanzhong));
            woman.setTextColor(getContext().getResources().getColor(R.color.white));
            woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            man.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_weixuanzhong));
            man.setTextColor(getContext().getResources().getColor(R.color.color_808080));
            man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // Tapping the option that is already chosen reapplies the same state, so repeated taps
        // change nothing.
        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = false;
                woman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_xuanzhong));
                woman.setTextColor(getContext().getResources().getColor(R.color.white));
                woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                man.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_weixuanzhong));
                man.setTextColor(getContext().getResources().getColor(R.color.color_808080));
                man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        });
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = true;
                man.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_xuanzhong));
                man.setTextColor(getContext().getResources().getColor(R.color.white));
                man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                woman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_weixuanzhong));
                woman.setTextColor(getContext().getResources().getColor(R.color.color_808080));
                woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        });

        // The listener is optional; the sheet closes either way.
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onSelectSex(sex);
                }
                dismiss();
            }
        });
        // Cancel sends nothing to the listener, so the caller keeps its previous value.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_sex;
    }

    public interface OnSelectSexListener{
        void onSelectSex(boolean sex);
    }
}
