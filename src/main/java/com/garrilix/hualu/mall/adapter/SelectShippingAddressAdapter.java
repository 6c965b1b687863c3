/*
 * Lists shipping addresses. The row whose id equals the stored addressId gets the selected-state
 * icon. The last row gets 85dp of bottom margin, and each row shows a colored title tag for the
 * sex flag along with the school, house number, name and phone.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;

import java.util.List;

/**
 * 选择收货地址
 */
public class SelectShippingAddressAdapter extends BaseQuickAdapter<SchoolMallAddressModel, BaseViewHolder> {
    /**
     * This holds the id of the selected address. Its default of 0 marks nothing as selected unless
     * an address actually has id 0.
     */
    private int addressId = 0;
    public SelectShippingAddressAdapter(List<SchoolMallAddressModel> dataList) {
        super(R.layout.item_select_shipping_address_content, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SchoolMallAddressModel model) {
        // Selection is decided only by id, so at most one icon state per row depends on
        // setSelection.
        if(model.id==addressId){
            holder.setBackgroundResource(R.id.editAddress,R.mipmap.fabu_xinjian_anniu_huati_xuanzhong);
        }else{
            holder.setBackgroundResource(R.id.editAddress,R.mipmap.fabu_xinjian_anniu_huati_daixuankuang);
        }
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The last row is measured against getData().size(), and every other row is reset to 0 so
        // that recycled views drop the margin.
        if(holder.getBindingAdapterPosition()==getData().size()-1){
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(),85);
        }else{
            params.bottomMargin = 0;
        }
        holder.itemView.setLayoutParams(params);

        ShapeTextView sexTag = holder.getView(R.id.sexTag);
        // true maps to "先生" and false to "女士". Each background uses the text color with a 0x26
        // alpha prefix, giving a faint tint of the same hue.
        if(model.sex){
            //男
            sexTag.setText("先生");
            sexTag.setTextColor(Color.parseColor("#70ACFA"));
            sexTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2670ACFA")).intoBackground();
        }else{
            //女
            sexTag.setText("女士");
            sexTag.setTextColor(Color.parseColor("#EC7F83"));
            sexTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#26EC7F83")).intoBackground();
        }
        holder.setText(R.id.addressDetail,model.schoolName+"  "+model.houseNumber);
        holder.setText(R.id.name,model.userName);
        holder.setText(R.id.phone,model.userPhone);
    }

    /**
     * This only stores the id. The caller must refresh the list, for example with
     * notifyDataSetChanged, for the icons to change.
     */
    public void setSelection(int addressId){
        this.addressId = addressId;
    }
}
