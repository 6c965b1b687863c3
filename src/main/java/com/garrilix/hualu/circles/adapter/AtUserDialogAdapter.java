/*
 * Binds a list of users as selectable rows, each showing an avatar, the user name, a selection
 * image, and a department line whose left icon and text come from the sex and school fields. A
 * full bind in convert(helper, item) sets every view. A payload bind refreshes only the selection
 * image, so toggling isSelect and notifying with the payload "imgView" leaves the avatar load
 * untouched.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.AtUserTextModel;

import java.util.List;

public class AtUserDialogAdapter extends BaseQuickAdapter<AtUserTextModel, BaseViewHolder> {
    public AtUserDialogAdapter(List<AtUserTextModel> data) {
        super(R.layout.item_dialog_at_user, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AtUserTextModel item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Payloads are compared with equals against the string "imgView", and any other
                // payload leaves the row unchanged. The two background images here must match the
                // ones the full bind picks for isSelect.
                if (payloads.get(i).equals("imgView")){
                    ImageView imageView = helper.getView(R.id.imageView);
                    if (item.isSelect) {
                        //已选中
                        imageView.setBackgroundResource(R.mipmap.fabu_xinjian_anniu_huati_xuanzhong);
                    } else {
                        imageView.setBackgroundResource(R.mipmap.fabu_xinjian_anniu_huati_weixuanzhong);
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AtUserTextModel item) {
        TextView mTextView = helper.getView(R.id.department);
        ImageView mImageView = helper.getView(R.id.headImg);
        helper.setText(R.id.name,item.userName);
        // The avatar loads from item.headImg with animation off. A failed load shows a default
        // image resource.
        Glide.with(getContext())
                .load(item.headImg)
                .dontAnimate()
                .apply(new RequestOptions()
                        .error(R.mipmap.quexing_icon_nv)
                        .error(R.mipmap.quexing_icon_nv))
                .into(mImageView);
        if (item.isSelect) {
            //已选中
            helper.setBackgroundResource(R.id.imageView, R.mipmap.fabu_xinjian_anniu_huati_xuanzhong);
        } else {
            helper.setBackgroundResource(R.id.imageView, R.mipmap.fabu_xinjian_anniu_huati_weixuanzhong);
        }
        // item.sex picks which of two icons is drawn at the start of the department text, at the
        // icon's intrinsic size.
        if (item.sex){
            mTextView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan),null,null,null);
        }else{
            mTextView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv),null,null,null);
        }
        // The department text is chosen in this order: sameSchool gives "校友·" plus departmentName,
        // then a non-null, non-empty schoolName, then "未认证". For example, sameSchool false with
        // schoolName "" ends at "未认证".
        if (item.sameSchool){
            helper.setText(R.id.department,"校友·"+item.departmentName);
        }else{
            if (item.schoolName != null && !item.schoolName.isEmpty()){
                helper.setText(R.id.department,item.schoolName);
            }else {
                helper.setText(R.id.department,"未认证");
            }
        }
    }
}
