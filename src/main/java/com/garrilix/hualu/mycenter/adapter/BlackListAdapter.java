/*
 * Renders one row from BlackUserModel: avatar, department and name, with cancel_button's text
 * chosen by isBlack. The sex flag picks both the avatar's placeholder/error image and the icon
 * drawn before the department text. Both therefore always come from the same branch.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.BlackUserModel;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackUserModel, BaseViewHolder> {
    public BlackListAdapter(List<BlackUserModel> data) {
        super(R.layout.item_black_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlackUserModel item) {
        TextView departmentView = holder.getView(R.id.department);

        if (item.sex) {
            // The placeholder shows while the avatar loads, and the same image replaces it if
            // loading fails.
            Glide.with(getContext()).load(item.headImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nan)
                            .error(R.mipmap.quexing_icon_nan))
                    .into((RoundedImageView) holder.getView(R.id.headImg));

            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable2 = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
            // The drawable goes on the left at its intrinsic size. Passing null for the other
            // three sides clears any drawable a recycled view had there.
            departmentView.setCompoundDrawablesWithIntrinsicBounds(drawable2,null,null,null);
        }else {
            Glide.with(getContext()).load(item.headImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nv)
                            .error(R.mipmap.quexing_icon_nv))
                    .into((RoundedImageView) holder.getView(R.id.headImg));
            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
            departmentView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        holder.setText(R.id.department,item.departmentName);
        holder.setText(R.id.name,item.userName);
        if (!item.isBlack) {
            holder.setText(R.id.cancel_button,"取消拉黑");
        }else {
            holder.setText(R.id.cancel_button,"拉黑");
        }
    }
}
