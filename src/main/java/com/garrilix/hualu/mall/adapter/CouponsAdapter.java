/*
 * Binds coupon rows in a RecyclerView from CouponsInfo.CouponsModel items, drawing the amount,
 * spend threshold, name, validity text and a look that depends on item.status. The full bind sets
 * margins, texts, backgrounds, colours and the date paint, then builds the amount text last
 * through setSpannableString, because its colours also depend on status. A partial refresh
 * carrying the "couponsStatus" payload only swaps the button background. Status values 0, 1 and 2
 * each get their own images and colours.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.CouponsInfo;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<CouponsInfo.CouponsModel, BaseViewHolder> {
    /**
     * Both fields hold only the spans from the most recent setSpannableString call. Each call
     * creates new span objects and overwrites both fields, so no two rows share a span.
     */
    ForegroundColorSpan colorSpan2;
    ForegroundColorSpan colorSpan1;

    public CouponsAdapter(@Nullable List<CouponsInfo.CouponsModel> data) {
        super(R.layout.item_coupons, data);
    }

    /**
     * Handles partial updates. When the payload list contains "couponsStatus", only the button
     * background is reset from item.status, and texts, margins and the other backgrounds stay as
     * they are. Other payload values are skipped, and a status outside 0 to 2 changes nothing.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponsInfo.CouponsModel item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("couponsStatus")) {
                    if (item.status == 0) {
                        helper.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_lijishiyong);
                    } else if (item.status == 1) {
                        helper.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_yishiyong);
                    } else if (item.status == 2) {
                        helper.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_yiguoqi);
                    }
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponsInfo.CouponsModel item) {

        TextView textView = holder.getView(R.id.amount);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the row bound at adapter position 0 gets a 20dp top margin. Every other row is set
        // to 0dp explicitly, because a recycled view that once sat at position 0 would otherwise
        // keep the extra gap.
        if (holder.getBindingAdapterPosition() == 0) {
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 20f);
        } else {
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 0f);
        }
        // Every row, the last one included, gets a 20dp bottom margin, so rows are 20dp apart.
        params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 20f);
        holder.itemView.setLayoutParams(params);
        // useType 1 shows the no-threshold label. Any other value shows the minimum spend:
        // useAmount is turned into text with String.valueOf and passed through MathUtils.subZero
        // before being placed between the two fixed text pieces.
        if (item.useType == 1) {
            holder.setText(R.id.fullReductionAmount, "无门槛");
        } else {
            holder.setText(R.id.fullReductionAmount, "满" + MathUtils.subZero(String.valueOf(item.useAmount)) + "元可用");
        }
        holder.setText(R.id.couponsName, item.title);
        // validityType 3 shows a fixed long-term text instead of a date. Every other value appends
        // validityEndData unchanged.
        if (item.validityType == 3) {
            holder.setText(R.id.userDate, "此优惠券长期有效");
        } else {
            holder.setText(R.id.userDate, "有效期至" + item.validityEndData);
        }
        TextView userDate = holder.getView(R.id.userDate);

        // Each status sets the button, both background halves, the name colour and the date paint
        // together, so a recycled row keeps none of its previous status look. #8092F0C6 is the
        // status-0 colour with alpha 0x80, about half opacity.
        if (item.status == 0) {
            holder.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_lijishiyong);
            holder.setBackgroundResource(R.id.amountImageView, R.mipmap.youhuiquan_beijing_zuo);
            holder.setBackgroundResource(R.id.couponsInfoImage, R.mipmap.youhuiquan_beijing_you);
            holder.setTextColor(R.id.couponsName, Color.parseColor("#92F0C6"));
            // setFlags replaces the whole flag set. Passing 0 clears any strike-through left by
            // status 1 or 2, and it also drops anti-aliasing, which the struck-through branches
            // add back explicitly.
            userDate.getPaint().setFlags(0);
        } else if (item.status == 1) {
            holder.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_yishiyong);
            holder.setBackgroundResource(R.id.amountImageView, R.mipmap.youhuiquan_beijing_zuo_yishiyong);
            holder.setBackgroundResource(R.id.couponsInfoImage, R.mipmap.youhuiquan_beijing_you_yishiyong);
            holder.setTextColor(R.id.couponsName, Color.parseColor("#8092F0C6"));
            userDate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (item.status == 2) {
            holder.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_yiguoqi);
            holder.setBackgroundResource(R.id.amountImageView, R.mipmap.youhuiquan_beijing_zuo_yishiyong);
            holder.setBackgroundResource(R.id.couponsInfoImage, R.mipmap.youhuiquan_beijing_you_yishiyong);
            holder.setTextColor(R.id.couponsName, Color.parseColor("#727272"));
            userDate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        setSpannableString(item.status, "¥", MathUtils.subZero(String.valueOf(item.couponValue)), textView);
    }

    /**
     * Joins str1 and str2 into one styled text. The first str1.length() characters get 18dp and
     * colorSpan1, and the rest get 28dp and colorSpan2; for "¥" and "50" the text is "¥50", with 0
     * to 1 small and 1 to 3 large. Every status other than 0 or 1 falls to the grey pair, the only
     * case where the sign and the number differ in colour.
     */
    private void setSpannableString(int status, String str1, String str2, TextView textView) {
        textView.setText("");
        SpannableString str = new SpannableString(str1 + str2);
        if (status == 0) {
            colorSpan1 = new ForegroundColorSpan(Color.parseColor("#92F0C6"));
            colorSpan2 = new ForegroundColorSpan(Color.parseColor("#92F0C6"));
        } else if (status == 1) {
            colorSpan1 = new ForegroundColorSpan(Color.parseColor("#8092F0C6"));
            colorSpan2 = new ForegroundColorSpan(Color.parseColor("#8092F0C6"));
        } else {
            colorSpan1 = new ForegroundColorSpan(Color.parseColor("#434343"));
            colorSpan2 = new ForegroundColorSpan(Color.parseColor("#727272"));
        }
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        str.setSpan(sizeSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(28, true);
        str.setSpan(sizeSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(str);

    }
}
