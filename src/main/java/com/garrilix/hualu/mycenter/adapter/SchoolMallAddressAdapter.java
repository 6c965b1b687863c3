/*
 * Binds saved addresses: school name and house number, contact name, phone, and a gender tag whose
 * text and colors come from the sex flag.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;

import java.util.List;

public class SchoolMallAddressAdapter extends BaseQuickAdapter<SchoolMallAddressModel, BaseViewHolder> {
    public SchoolMallAddressAdapter(@Nullable List<SchoolMallAddressModel> data) {
        super(R.layout.item_school_mall_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolMallAddressModel model) {
        // The last row gets an 85 dp bottom margin and every other row gets 20 dp. The else branch
        // resets a recycled row that was previously last. For example, with 4 addresses only
        // position 3 gets 85 dp. After an append, the old last row keeps its 85 dp until it is
        // bound again.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getBindingAdapterPosition() == getData().size() - 1) {
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 85);
        } else {
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 20);
        }
        holder.itemView.setLayoutParams(params);

        ShapeTextView shapeTextView = holder.getView(R.id.sexTag);
        // Each branch sets a fixed label and text color. The background uses that color's RGB with
        // an added alpha byte, giving a translucent tint of the text color.
        if (model.sex) {
            shapeTextView.setText("先生");
            shapeTextView.setTextColor(Color.parseColor("#70ACFA"));
            shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2670ACFA")).intoBackground();
        } else {
            shapeTextView.setText("女士");
            shapeTextView.setTextColor(Color.parseColor("#EC7F83"));
            shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#26EC7F83")).intoBackground();
        }

        // Two spaces separate the school name from the house number.
        holder.setText(R.id.addressDetail, model.schoolName + "  " + model.houseNumber);
        holder.setText(R.id.name, model.userName);
        holder.setText(R.id.phone, model.userPhone);
    }

}
