/*
 * Renders payment method rows from OrderPayInfo.PayTye entries, using id 1, 2 and 4 to choose the
 * label and icon. Row 4 shows a wallet balance and a usable or unusable style. Both come from
 * setCanUserBalance, which must be called before the rows bind. A single selected position, set
 * with setSelect, marks one row's icon as selected. The divider is hidden under the last row.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.OrderPayInfo;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 支付方式
 */

public class PayTypeAdapter extends BaseQuickAdapter<OrderPayInfo.PayTye, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as selected until setSelect is called.
     */
    private int position;
    private double balance;
    private boolean canUse;

    public PayTypeAdapter(List<OrderPayInfo.PayTye> data) {
        super(R.layout.item_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderPayInfo.PayTye model) {
        TextView payType = holder.getView(R.id.payType);
        // Ids other than 1, 2 and 4 get no text or icon changes, so a recycled view would keep its
        // previous content.
        if (model.id == 1) {
            payType.setText("微信支付");
            payType.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.chaoshi_icon_weixinzhifu_xuanze), null, null, null);
            holder.setVisible(R.id.payTypeIcon, true);
            holder.setVisible(R.id.balanceTip, false);
        } else if (model.id == 2) {
            payType.setText("支付宝支付");
            payType.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.chaoshi_icon_zhifubao_xuanze), null, null, null);
            holder.setVisible(R.id.payTypeIcon, true);
            holder.setVisible(R.id.balanceTip, false);
        } else if (model.id == 4) {
            // The balance is formatted through BigDecimal and MathUtils.formatToNumber inside the
            // label.
            payType.setText("钱包余额（¥" + MathUtils.formatToNumber(new BigDecimal(balance)) + "）");

            // When the balance can't be used, the selection icon is hidden, a tip is shown, and
            // the text and icon switch to the unusable style.
            if (canUse) {
                holder.setVisible(R.id.payTypeIcon, true);
                holder.setVisible(R.id.balanceTip, false);
                payType.setTextColor(Color.parseColor("#E7E7E7"));
                payType.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.chaoshi_icon_yue_xuanze), null, null, null);

            } else {
                holder.setVisible(R.id.payTypeIcon, false);
                holder.setVisible(R.id.balanceTip, true);
                payType.setTextColor(Color.parseColor("#898989"));
                payType.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.chaoshi_icon_yue_xuanze_yuebuzu), null, null, null);

            }
        }
        ImageView iconImageView = holder.getView(R.id.payTypeIcon);

        // Selection is compared by binding position, so after setSelect the adapter needs a notify
        // call to move the mark.
        if (position == holder.getBindingAdapterPosition()) {
            iconImageView.setSelected(true);
        } else {
            iconImageView.setSelected(false);

        }
        // Only the last row, at position size minus 1, hides its divider; all other rows show it.
        if (holder.getBindingAdapterPosition() == getData().size() - 1) {
            holder.setGone(R.id.line, true);
        } else {
            holder.setGone(R.id.line, false);
        }

    }

    public void setSelect(int position) {
        this.position = position;
    }

    public boolean getCanUserBalance() {
        return canUse;
    }

    /**
     * Stores the values without refreshing; the wallet row changes on its next bind.
     */
    public void setCanUserBalance(double pBalance, boolean pCanUse) {
        balance = pBalance;
        canUse = pCanUse;
    }
}
