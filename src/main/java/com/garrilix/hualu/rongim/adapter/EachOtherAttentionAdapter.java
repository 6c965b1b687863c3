/*
 * Binds each mutual-follow user into one row that shows an avatar, a name, a school or department
 * line with an icon chosen by the sex flag, and a selection badge. The row's state is read only
 * from the model's flags. Toggling `isSelected` or `alreadyExist` shows up only after the adapter
 * rebinds the row. Every branch writes the image, icon, text and badge, so a recycled row never
 * keeps a previous user's state.
 */
package com.garrilix.hualu.rongim.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.api.EachOtherUserModel;

import java.util.List;

public class EachOtherAttentionAdapter extends BaseQuickAdapter<EachOtherUserModel, BaseViewHolder> {

    public EachOtherAttentionAdapter(@Nullable List<EachOtherUserModel> data) {
        super(R.layout.item_rong_eath_other_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EachOtherUserModel item) {

        ImageView rongImageView = helper.getView(R.id.rongImageView);
        TextView userName = helper.getView(R.id.department);

        // The `sex` flag picks a matching pair: one resource serves as both the avatar's
        // placeholder and error image, and another becomes the left icon of the department text.
        if (item.sex) {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((RoundedImageView) helper.getView(R.id.headImg));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
            userName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((RoundedImageView) helper.getView(R.id.headImg));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
            userName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        helper.setText(R.id.name, item.userName);

        // Same-school users get a fixed prefix joined to their department name. Others show their
        // school name, or a fixed label when `schoolName` is null or empty.
        if (item.sameSchool) {
            helper.setText(R.id.department, "校友·" + item.departmentName);
        } else {
            if (item.schoolName == null || item.schoolName.isEmpty()) {
                helper.setText(R.id.department, "未认证");
            } else {
                helper.setText(R.id.department, item.schoolName);
            }
        }

        // `alreadyExist` outranks `isSelected`, so an existing member shows the existing badge
        // even if it is also flagged selected. There are three badges in total.
        if (item.alreadyExist) {
            rongImageView.setBackgroundResource(R.mipmap.tianjiachengyuan_yicunzai);
        } else {
            if (item.isSelected) {
                rongImageView.setBackgroundResource(R.mipmap.tianjiachengyuan_xuanzhong);
            } else {
                rongImageView.setBackgroundResource(R.mipmap.tianjiachengyuan_weixuanzhong);
            }
        }
    }
}
