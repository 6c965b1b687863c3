/*
 * Binds coupon-centre rows from CouponsCentreModel items into the same item_coupons layout that
 * CouponsAdapter uses, showing the amount, threshold, name and validity text. The button
 * background depends only on item.isReceive, both in the full bind and in a partial refresh with
 * the "couponsStatus" payload. Flipping that flag and notifying the row with the payload therefore
 * updates just the button.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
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
import com.garrilix.hualu.mall.api.CouponsCentreModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class CouponsCenterAdapter extends BaseQuickAdapter<CouponsCentreModel, BaseViewHolder> {

    public CouponsCenterAdapter(@Nullable List<CouponsCentreModel> data) {
        super(R.layout.item_coupons, data);
    }

    /**
     * Only the "couponsStatus" payload is handled. It picks one of two button images from
     * isReceive and leaves the rest of the row untouched; other payloads are ignored.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponsCentreModel item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("couponsStatus")) {
                    if (item.isReceive) {
                        helper.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_lijishiyong);
                    } else {
                        helper.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_lingqu);
                    }
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponsCentreModel item) {
        TextView textView = holder.getView(R.id.amount);
        // The amount is styled first, in a fixed colour, since nothing in this list's model
        // changes it.
        setSpannableString("¥", MathUtils.subZero(String.valueOf(item.couponValue)), textView);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row gets a 28dp top margin and every other row is set to 0dp, so recycled
        // views drop the gap. Each row keeps a 20dp bottom margin.
        if (holder.getBindingAdapterPosition() == 0) {
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 28f);
        } else {
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 0f);
        }
        params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 20f);
        holder.itemView.setLayoutParams(params);
        // Uses the same threshold and validity rules as the coupon list: useType 1 gives the
        // no-threshold label, and validityType 3 gives the long-term text instead of
        // validityEndData.
        if (item.useType == 1) {
            holder.setText(R.id.fullReductionAmount, "无门槛");
        } else {
            holder.setText(R.id.fullReductionAmount, "满" + MathUtils.subZero(String.valueOf(item.useAmount)) + "元可用");
        }
        holder.setText(R.id.couponsName, item.couponName);
        if (item.validityType == 3) {
            holder.setText(R.id.userDate, "此优惠券长期有效");
        } else {
            holder.setText(R.id.userDate, "有效期至" + item.validityEndData);
        }
        if (item.isReceive) {
            holder.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_lijishiyong);
        } else {
            holder.setBackgroundResource(R.id.button, R.mipmap.youhuiquan_anniu_lingqu);
        }
    }

    /**
     * Styles the currency sign at 18dp and the value at 28dp, both in #92F0C6. With "¥" and "8"
     * the two spans cover 0 to 1 and 1 to 2.
     */
    private void setSpannableString(String str1, String str2, TextView textView) {
        textView.setText("");
        SpannableString str = new SpannableString(str1 + str2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#92F0C6"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        str.setSpan(sizeSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#92F0C6"));
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(28, true);
        str.setSpan(sizeSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(str);

    }
}
