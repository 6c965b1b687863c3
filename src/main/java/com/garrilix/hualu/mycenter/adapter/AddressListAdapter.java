/*
 * Renders one address per row: name, phone and a joined address line. editAddress gets a selection
 * marker driven by isSelect, and normBg is shown only for the default address. The first bound
 * position also gets a 28dp top margin.
 */
package com.garrilix.hualu.mycenter.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.AddressModel;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public AddressListAdapter(List<AddressModel> models) {
        super(R.layout.address_list_item,models);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AddressModel item) {
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.editAddress,R.mipmap.fabu_xinjian_anniu_huati_xuanzhong);
        }else {
            holder.setBackgroundResource(R.id.editAddress,R.mipmap.fabu_xinjian_anniu_huati_daixuankuang);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Other positions are reset to a margin of 0. Otherwise a recycled holder that once sat at
        // position 0 would keep the 28dp margin.
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.topMargin = BGAQRCodeUtil.dp2px(getContext(),28f);
        }else {
            layoutParams.topMargin = 0;
        }

        holder.itemView.setLayoutParams(layoutParams);
        holder.setText(R.id.name,item.userName);
        holder.setText(R.id.phone,item.userPhone);

        // Parts are joined without separators. A null or empty city drops the city, and an empty
        // area adds nothing. For example, province "P", area "A" and detail "D" with no city gives
        // "PAD".
        if (item.addressCity == null || "".equals(item.addressCity)) {
            holder.setText(R.id.addressDetail,item.addressProvince+ (item.addressArea == null ? "" : item.addressArea) + item.addressDetail);
        }else {
            if (item.addressArea == null || "".equals(item.addressArea)) {
                holder.setText(R.id.addressDetail,item.addressProvince+item.addressCity+item.addressDetail);
            }else {
                holder.setText(R.id.addressDetail,item.addressProvince+item.addressCity+item.addressArea+item.addressDetail);
            }
        }


        if (item.addressIsDefault) {
            holder.setVisible(R.id.normBg,true);
        }else {
            holder.setVisible(R.id.normBg,false);
        }
    }
}
