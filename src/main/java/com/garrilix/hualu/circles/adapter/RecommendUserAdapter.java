/*
 * Binds users to selectable rows showing avatar, name with a sex icon at its end, a school line
 * with a same-school tag, and a marker drawn from isSelect. The selection lives on the model, so
 * whatever toggles isSelect must rebind the row before the marker changes.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.AttentionRecommendUserModel;

import java.util.List;

public class RecommendUserAdapter extends BaseQuickAdapter<AttentionRecommendUserModel, BaseViewHolder> {

    public RecommendUserAdapter(List<AttentionRecommendUserModel> data) {
        super(R.layout.item_recommend_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionRecommendUserModel item) {
        RoundedImageView imageView = helper.getView(R.id.headImg);
        TextView nameTv = helper.getView(R.id.name);
        helper.setText(R.id.name, item.userName);
        // setGone with false shows the same-school tag, and the line then holds only
        // departmentName. Otherwise the tag is hidden and schoolName and departmentName are joined
        // with no separator.
        if (item.sameSchool) {
            helper.setGone(R.id.sameSchoolTag, false);
            helper.setText(R.id.department, item.departmentName);
        } else {
            helper.setGone(R.id.sameSchoolTag, true);
            helper.setText(R.id.department, item.schoolName + item.departmentName);
        }
        if (item.sex) {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into(imageView);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
        } else {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into(imageView);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
        }
        // Both branches set an image so a recycled row never shows the previous row's selection
        // marker.
        if (item.isSelect) {
            helper.setBackgroundResource(R.id.rongImageView, R.mipmap.qunliao_icon_xuanzhong);
        } else {
            helper.setBackgroundResource(R.id.rongImageView, R.mipmap.qunliao_icon_weixuanzhong);
        }
    }
}
