/*
 * Renders withdrawal records as list rows with the target account, amount, request time and a
 * review status. The status code picks the label, the trailing icon and which of the reason and
 * arrival-time fields are shown, and the first row also gets an extra top margin. Each handled
 * status branch sets both the visibility and the text of the optional fields, so a recycled row
 * does not keep values from an earlier record.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.WithdrawalRecordModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordModel, BaseViewHolder> {

    public WithdrawalRecordAdapter(List<WithdrawalRecordModel> data) {
        super(R.layout.item_withdrawal_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WithdrawalRecordModel model) {

        // The layout params are changed in place and set back, so other rows must reset the margin
        // to 0 or a recycled first-row holder keeps its 28dp gap.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getBindingAdapterPosition() == 0){
            layoutParams.topMargin = BGAQRCodeUtil.dp2px(getContext(), 28);
        } else {
            layoutParams.topMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);

        holder.setText(R.id.account, model.targetAccount);

        TextView statusText = holder.getView(R.id.statusText);

        // Only codes 1, 2 and 3 are handled; any other code leaves the status text, icon and
        // optional fields as the recycled holder last had them.
        if (model.status == 1){ //审核中
            holder.setText(R.id.statusText, "审核中");
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.mipmap.icon_shenhezhong), null);

            holder.setGone(R.id.reasonTitle, true);
            holder.setGone(R.id.reason, true);
            holder.setText(R.id.reason, "");

            holder.setGone(R.id.accountTimeTitle, true);
            holder.setGone(R.id.accountTime, true);
            holder.setText(R.id.accountTime, "");
        } else if (model.status == 2){ //审核通过
            holder.setText(R.id.statusText, "审核通过");
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.mipmap.icon_tongguo), null);

            holder.setGone(R.id.reasonTitle, true);
            holder.setGone(R.id.reason, true);
            holder.setText(R.id.reason, "");

            holder.setGone(R.id.accountTimeTitle, false);
            holder.setGone(R.id.accountTime, false);
            holder.setText(R.id.accountTime, DateUtil.formatDate(model.handleTime));
        } else if (model.status == 3){ //审核拒绝
            holder.setText(R.id.statusText, "审核未通过");
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.mipmap.icon_weitongguo), null);
            holder.setText(R.id.reason, model.handleMark);

            holder.setGone(R.id.reasonTitle, false);
            holder.setGone(R.id.reason, false);

            holder.setGone(R.id.accountTimeTitle, true);
            holder.setGone(R.id.accountTime, true);
            holder.setText(R.id.accountTime, "");
        }

        // The amount and the request time are set outside the branches, so they are filled for
        // every status.
        holder.setText(R.id.amount, "¥" + model.cashAmount);
        holder.setText(R.id.withdrawalTime, DateUtil.formatDate(model.createTime));

    }
}
