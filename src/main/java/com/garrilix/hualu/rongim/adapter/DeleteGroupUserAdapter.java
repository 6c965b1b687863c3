/*
 * Binds group members into rows of a member-removal list, each showing an avatar, name, department
 * and a selection mark. The sex flag picks both the avatar placeholder and the icon in front of
 * the department text, and isSelected picks the mark's image. The adapter only reads these fields,
 * so the code that changes isSelected has to rebind the row before the new mark appears.
 */
package com.garrilix.hualu.rongim.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;

import java.util.List;

public class DeleteGroupUserAdapter extends BaseQuickAdapter<GroupUserInfoModel.UserInfo, BaseViewHolder> {


    public DeleteGroupUserAdapter(List<GroupUserInfoModel.UserInfo> data) {
        super(R.layout.item_rong_delete_group_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserInfoModel.UserInfo item) {
        ImageView rongImageView = helper.getView(R.id.rongImageView);

        TextView department = helper.getView(R.id.department);

        // true selects the resources with nan in their names and false selects those with nv. Both
        // branches set the department icon, so a recycled row never keeps the other one.
        if(item.sex) {
            Glide.with(getContext()).load(item.headImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan)//默认图片
                            .error(R.mipmap.quexing_icon_nan)//错误地址
                    )
                    .into((RoundedImageView) helper.getView(R.id.headImg));

            department.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);
        }else{
            Glide.with(getContext()).load(item.headImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((RoundedImageView) helper.getView(R.id.headImg));

            department.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
        }

        helper.setText(R.id.name,item.userName);
        helper.setText(R.id.department, item.departmentName);

        // The selection mark is drawn as the view's background, not its image source, and both
        // states set it so recycled rows stay correct.
        if(item.isSelected){
            rongImageView.setBackgroundResource(R.mipmap.tianjiachengyuan_xuanzhong);
        }else{
            rongImageView.setBackgroundResource(R.mipmap.tianjiachengyuan_weixuanzhong);
        }

    }

}
