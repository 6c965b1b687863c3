/*
 * Renders wallet records as list rows: a business label, a signed amount whose sign and colour
 * follow the record's boolean type flag, a formatted creation date, and a divider shown on every
 * row but the last.
 */
package com.garrilix.hualu.mycenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.WalletRecordModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class WalletRecordAdapter extends BaseQuickAdapter<WalletRecordModel, BaseViewHolder> {

    public WalletRecordAdapter(List<WalletRecordModel> data) {
        super(R.layout.wallet_record_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WalletRecordModel model) {

        holder.setText(R.id.earningsName, model.bussType);

        // type true gives a '+' prefix in the orange resource colour and false gives '-' in white,
        // so amountNum 5 with type false shows "-5".
        if (model.type){
            holder.setText(R.id.price, "+" + model.amountNum);
            holder.setTextColor(R.id.price, getContext().getResources().getColor(R.color.color_FA8530));
        } else {
            holder.setText(R.id.price, "-" + model.amountNum);
            holder.setTextColor(R.id.price, getContext().getResources().getColor(R.color.white));
        }

        holder.setText(R.id.date, DateUtil.formatDate(model.createTime));

        // Both branches set visibility because holders are recycled; a holder reused after being
        // the last row must get its divider back.
        if (holder.getBindingAdapterPosition() == getItemCount() - 1){
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

    }
}
