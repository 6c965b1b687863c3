/*
 * Binds coupons for selection, showing a styled amount, a usage threshold, a name and a validity
 * line. Whether the coupon can be used decides which control is shown and how transparent the row
 * is, and the isSelected flag picks the check icon. The first row gets an 18dp top margin, and
 * every row gets a 20dp bottom margin.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.CouponsInfo;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class SelectedCouponsAdapter extends BaseQuickAdapter<CouponsInfo.CouponsModel, BaseViewHolder> {
    public SelectedCouponsAdapter(List<CouponsInfo.CouponsModel> dataList) {
        super(R.layout.item_selected_coupons, dataList);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponsInfo.CouponsModel model) {
        TextView amountView = holder.getView(R.id.amount);
        // couponValue is turned into a string and passed through MathUtils.subZero before styling,
        // so the amount shown is whatever text subZero returns.
        setSpannableString("¥", MathUtils.subZero(String.valueOf(model.couponValue)),amountView);
        RecyclerView.LayoutParams  params= (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // Only position 0 gets top spacing. Other rows get their top margin set to 0 so that
        // recycled views lose it.
        if(holder.getBindingAdapterPosition()==0){
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 18);
        }else{
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 0);
        }
        params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 20);
        holder.itemView.setLayoutParams(params);


        // A useType of 1 shows the no-threshold text. Every other value shows "满X元可用", with
        // useAmount as X.
        if(model.useType==1){
            holder.setText(R.id.fullReductionAmount,"无门槛");
        }else{
            holder.setText(R.id.fullReductionAmount,"满"+MathUtils.subZero(String.valueOf(model.useAmount))+"元可用");
        }
        holder.setText(R.id.couponsName,model.title);
        // A validityType of 3 shows the long-term text, and any other type shows validityEndData
        // after the prefix.
        if(model.validityType==3){
            holder.setText(R.id.userDate,"此优惠券长期有效");
        }else{
            holder.setText(R.id.userDate,"有效期至"+model.validityEndData);
        }

        // A usable coupon shows the check and hides the button at full opacity. An unusable one
        // hides the check, shows the button and is drawn at half opacity.
        if(model.canUse){
            holder.setGone(R.id.select_check,false);
            holder.setGone(R.id.button,true);
            holder.itemView.setAlpha(1);
        }else{
            holder.setGone(R.id.select_check,true);
            holder.setGone(R.id.button,false);
            holder.itemView.setAlpha(0.5f);
        }
        // The check icon is set even when the check view is hidden, so it is already correct if
        // canUse later changes.
        if(model.isSelected){
            holder.setBackgroundResource(R.id.select_check,R.mipmap.youhuiquan_anniu_xaunzhong);
        }else{
            holder.setBackgroundResource(R.id.select_check,R.mipmap.youhuiquan_anniu_weixuanzhong);
        }
    }

    /**
     * The symbol is drawn at 18dp and the amount at 28dp, both in the same color. For "¥" and
     * "20", "¥" is 18dp and "20" is 28dp.
     */
    private void setSpannableString(String symbolString, String priceString, TextView textView){
        textView.setText("");
        SpannableString styleSymbol = new SpannableString(symbolString+priceString);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#92F0C6"));//十六进制的颜色
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#92F0C6"));//十六进制的颜色
        //AbsoluteSizeSpan span 字体大小
        AbsoluteSizeSpan a = new AbsoluteSizeSpan(18, true);//第二个参数boolean dip
        //如果true，表示前面的字体大小单位为dip，否则为像素，同上。
        styleSymbol.setSpan(a, 0,symbolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSymbol.setSpan(foregroundColorSpan1, 0,symbolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        AbsoluteSizeSpan a1 = new AbsoluteSizeSpan(28, true);
        // Unlike the goods price, the whole amount gets one size, so no minimum length is needed.
        styleSymbol.setSpan(a1, symbolString.length(),symbolString.length()+priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSymbol.setSpan(foregroundColorSpan2, symbolString.length(),symbolString.length()+priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(styleSymbol);// 分段设置不同文字颜色以及大小
    }
}
