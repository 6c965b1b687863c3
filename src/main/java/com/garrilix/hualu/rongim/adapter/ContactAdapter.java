/*
 * Binds each EachOtherUserModel to an item_contact row: the sex flag picks which of two image sets
 * is used for the avatar placeholder and error image and for the icon drawn left of the subtitle.
 * The subtitle text depends on whether the row is the logged-in user, a same-school contact, or
 * has a school name.
 */
package com.garrilix.hualu.rongim.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.api.EachOtherUserModel;
import com.garrilix.hualu.util.GlobalUtil;

import java.util.List;

/**
 * description:联系人adapter
 */

public class ContactAdapter extends BaseQuickAdapter<EachOtherUserModel, BaseViewHolder> {

    public ContactAdapter(List<EachOtherUserModel> list) {
        // The list becomes the adapter's data, and each entry is bound through convert.
        super(R.layout.item_contact, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EachOtherUserModel item) {
        TextView textView = helper.getView(R.id.tvDepartmentsName);
        // A true flag uses the _nan resources and a false flag the _nv resources.
        if (item.sex){
            // The placeholder shows while the avatar loads, and the error image replaces it if the
            // load fails.
            Glide.with(getContext()).load(item.headImg).dontAnimate()
                    .apply(new RequestOptions()
                            .error(R.mipmap.quexing_icon_nan)
                            .placeholder(R.mipmap.quexing_icon_nan))
                    .into((ImageView) helper.getView(R.id.headImg));
            // Passing null for the other sides leaves only the left drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan),
                    null,null,null);
        }else {
            Glide.with(getContext()).load(item.headImg).dontAnimate()
                    .apply(new RequestOptions()
                            .error(R.mipmap.quexing_icon_nv)
                            .placeholder(R.mipmap.quexing_icon_nv))
                    .into((ImageView) helper.getView(R.id.headImg));
            textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv),
                    null,null,null);
        }
        // The user's own row shows the bare department name.
        if (GlobalUtil.getUserInfo().id == item.id){
            textView.setText(item.departmentName);
        }else {
            if (item.sameSchool){
                textView.setText("校友・"+item.departmentName);
            }else {
                // A null or empty school name falls through to the fixed unverified label.
                if (item.schoolName!=null&&!item.schoolName.isEmpty()){
                    textView.setText(item.schoolName);
                }else {
                    textView.setText("未认证");
                }
            }
        }
        helper.setText(R.id.name,item.nickname);
    }
}
