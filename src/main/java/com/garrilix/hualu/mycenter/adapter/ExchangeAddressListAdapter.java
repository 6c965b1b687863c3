/*
 * Lists addresses, joining the address parts into one line and showing the normBg view only for
 * the default address.
 */
package com.garrilix.hualu.mycenter.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.AddressModel;

import java.util.List;

public class ExchangeAddressListAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public ExchangeAddressListAdapter(@Nullable List<AddressModel> data) {
        super(R.layout.item_exchange_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressModel item) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The last row gets an 85dp bottom margin instead of 20dp. The position is compared with
        // the data size, not the item count.
        if (holder.getBindingAdapterPosition() == getData().size()-1){
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(),85);
        }else{
            params.bottomMargin =  BGAQRCodeUtil.dp2px(getContext(),20);
        }
        holder.itemView.setLayoutParams(params);
        holder.setText(R.id.name, item.userName);
        holder.setText(R.id.phone, item.userPhone);
        // Null or empty city and area parts are left out of the joined line. An empty city with
        // area X gives province+X+detail. A present city with an empty area gives
        // province+city+detail.
        if (item.addressCity == null || "".equals(item.addressCity)) {
            holder.setText(R.id.addressDetail, item.addressProvince + (item.addressArea == null ? "" : item.addressArea) + item.addressDetail);
        } else {
            if (item.addressArea == null || "".equals(item.addressArea)) {
                holder.setText(R.id.addressDetail, item.addressProvince + item.addressCity + item.addressDetail);
            } else {
                holder.setText(R.id.addressDetail, item.addressProvince + item.addressCity + item.addressArea + item.addressDetail);
            }
        }
        if (item.addressIsDefault){
            holder.setVisible(R.id.normBg,true);
        }else{
            holder.setVisible(R.id.normBg,false);
        }
    }
}
